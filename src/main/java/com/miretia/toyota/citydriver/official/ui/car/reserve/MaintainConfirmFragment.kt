/*
 * Shows the confirm step of a car reservation. It fills a read-only summary from the LiveData of
 * the activity-scoped CarReserveMaintainViewModel, and the next button submits the reservation.
 * Whether the reservation is on the BP path decides which sections are shown and whether the
 * payment, insurance and help rows are filled. The BP test passes when the view model flag is set
 * or when the grandparent fragment is a BPFragment. The submit result arrives as a one-shot event.
 * On success the fragment stores a result on the host activity's intent, may compress and upload
 * the chosen BP photos, and then finishes the activity; on failure it shows an error dialog.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.app.Activity
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMaintainConfirmBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MaintainConfirmFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws through !! if it
     * is read outside that window, so listeners and observers that touch views must stay tied to
     * the view lifecycle.
     */
    private var _binding: FragmentMaintainConfirmBinding? = null
    internal val binding get() = _binding!!
    override val model: CarReserveMaintainViewModel by activityViewModels()
    /**
     * Toggle flag for setDataVisible. It holds the state the next toggle will apply, so true means
     * the next call shows the unmasked contact name and phone.
     */
    private var isVisible = false

    /**
     * Pairs of display label and insurer code. The bpInsurCd value from the view model is matched
     * against the second element to pick the label. The first pair has an empty code, so an empty
     * code shows that first label.
     */
    internal val insuranceCompanies = listOf(
            "請選擇" to "",
            "和泰產險" to "14",
            "富邦產險" to "05",
            "國泰世紀產險" to "03",
            "新光產險" to "08",
            "華南產險" to "06",
            "泰安產險" to "07",
            "第一產險" to "01",
            "兆豐產險" to "12",
            "旺旺友聯產險" to "13",
            "明台產險" to "10",
            "臺灣產物保險" to "02",
            "合作金庫產險" to "18",
            "其他" to "99",
    )

    /**
     * Casts the host activity, so this fragment only works inside CarReserveMaintainActivity; any
     * other host makes this getter throw ClassCastException.
     */
    internal val _activity: CarReserveMaintainActivity
        get() = requireActivity() as CarReserveMaintainActivity

    private val viewInfoBinding get() = binding.viewReserveInfo

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMaintainConfirmBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment instance, which can outlive its view, does not keep
        // destroyed views alive.
        _binding = null
    }

    override fun initView() {
        super.initView()
        // Marks the confirm step on the shared step bar and toolbar before the listeners are
        // wired.
        _activity.setupStepBarAndToolBar(CarReserveMaintainActivity.STEP_CONFIRM)

        viewInfoBinding.apply {
            tvFactoryContact.setOnClickListener {
                // Dials whatever text the factory observer last wrote into the contact view; blank
                // text does nothing.
                val phoneNumber = tvFactoryContact.text.toString().trim()
                if (phoneNumber.isNotEmpty()) {
                    _activity.tryMakePhoneCall(phoneNumber)
                }
            }

            rvParts.adapter = _adapter

            // Opens the fixed maintenance package page in the web view, titled with the
            // recommended content text. Empty text leads to no navigation.
            tvRecommendedMaintenanceContent.setOnClickListener {
                if (tvRecommendedMaintenanceContent.text.isNotEmpty()) {
                    val title = tvRecommendedMaintenanceContent.text.toString()
                    if (title.isEmpty()) return@setOnClickListener
                    findNavController().navigateWithAnim(
                            R.id.action_maintain_confirm_to_web_view_activity, WebViewActivity.createArgs {
                        url = "https://www.automaker.example/owner_maintenance.aspx#sectionPackageIntroduction"
                        this.title = title
                    }
                    )
                }
            }

            binding.apply {
                viewInfoBinding.tvAppointment.setOnClickListener {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_Send_Date_text.toString())
                }

                viewInfoBinding.tvFactoryName.setOnClickListener {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_Send_Repair_text.toString())
                }

                // Only starts the submission; the outcome is handled by the reserveResult observer
                // registered in initObserves.
                btnNext.setOnClickListener {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_Send_Btn_Action.toString())
                    model.submit()
                }

                viewInfoBinding.imgEye.setOnClickListener { setDataVisible() }

                // The same BP test is repeated in initObserves and both results must agree: this
                // one hides the non-BP sections, and that one shows the BP field block. The
                // regular/temporary switch also needs isRmChecked to be true; a null value counts
                // as false.
                val isFromBP = model.isFromBP ||
                        parentFragment?.parentFragment is BPFragment
                // 週期或臨時切換維護
                clTypeRegular.isVisible = !isFromBP &&
                        (model.isRmChecked.value ?: false)
                // 上次接待專員
                groupLastReceptionSpecialist.isVisible = !isFromBP
                // 等待
                groupIsWaiting.isVisible = !isFromBP
                // 上次去廠查修內容
                clSuggestionsToBeRepairedLastTime.isVisible = !isFromBP
                // 客戶其它意見
                tvOtherOpinionsTitle.isVisible = !isFromBP
                tvOtherOpinions.isVisible = !isFromBP
                // 送BP 維修資訊提醒
                tvBpConfirmHint.isGone = !isFromBP
            }
        }
    }

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached to rvParts
     * by initView and fed by the periodicParts observer. Tapping an item opens its url in the web
     * view, titled with the item title; items with a null url ignore taps.
     */
    private val _adapter = PeriodicPartsItemListAdapter(object :
            ItemClickCallback<PeriodicPartsItem> {
        override fun onClick(item: PeriodicPartsItem, position: Int) {
            if (item.url == null) return
            findNavController().navigateWithAnim(
                    R.id.action_maintain_confirm_to_web_view_activity, WebViewActivity.createArgs {
                url = item.url
                title = item.title
            }
            )
        }
    })

    override fun initObserves() {
        super.initObserves()
        model.apply {
            // An appointment string that parseAppointment cannot read leaves the previous text
            // unchanged. A parsed date is shown as year/month/day with a 24-hour clock.
            appointment.observe(viewLifecycleOwner) { appointmentDateTimeString ->
                val date = CarReserveMaintainViewModel.parseAppointment(appointmentDateTimeString)
                    ?: return@observe

                viewInfoBinding.tvAppointment.text = SimpleDateFormat(
                        "yyyy/MM/dd HH:mm", Locale.TAIWAN
                ).format(date)
            }

            car.observe(viewLifecycleOwner) { car ->
                viewInfoBinding.tvCarPlate.text = car.licensePlateNumber
            }

            // A null factory clears all three text views instead of leaving stale values.
            factory.observe(viewLifecycleOwner) { point ->
                viewInfoBinding.tvFactoryName.text = point?.name
                viewInfoBinding.tvFactoryAddress.text = point?.address
                viewInfoBinding.tvFactoryContact.text = point?.contact
            }

            lastReceptionSpecialist.observe(viewLifecycleOwner) { value ->
                viewInfoBinding.tvLastReceptionSpecialist.text = value
            }

            // The emitted value is ignored; the label depends only on model.isFromBP, using the
            // estimation tab text for BP and the maintenance tab text otherwise.
            serviceContent.observe(viewLifecycleOwner) {
                viewInfoBinding.tvServiceContent.text = getString(
                        if (model.isFromBP) {
                            R.string.car_reserve_maintain_tab_estimation
                        } else {
                            R.string.car_reserve_maintain_tab_maintain
                        }
                )
            }

            // Only true shows yes; false and null both show no.
            isWaitInFactory.observe(viewLifecycleOwner) { value ->
                viewInfoBinding.tvIsWaiting.text = if (value == true) "是" else "否"
            }

            recommendedMaintenanceContent.observe(viewLifecycleOwner) { value ->
                viewInfoBinding.tvRecommendedMaintenanceContent.text = value
            }

            periodicParts.observe(viewLifecycleOwner) { list ->
                _adapter.submitList(list)
            }

            suggestionsToBeRepairedLastTime.observe(viewLifecycleOwner) { value ->
                viewInfoBinding.tvSuggestionsToBeRepairedLastTime.text = value
            }

            // Each update is shown masked. setDataVisible rewrites these same two views from the
            // current values when the eye icon is toggled.
            userName.observe(viewLifecycleOwner) { contactPerson ->
                val mask = InputMask()
                viewInfoBinding.tvContactPerson.text = mask.maskNameText(contactPerson)
            }

            phoneNumber.observe(viewLifecycleOwner) { contactNumber ->
                val mask = InputMask()
                viewInfoBinding.tvContactNumber.text = mask.maskPhoneNumber(contactNumber)
            }

            // timePeriod is a pair, and only its second element is displayed.
            timePeriod.observe(viewLifecycleOwner) { value ->
                viewInfoBinding.tvContactTimePeriod.text = value.second
            }

            // Merged with the view model's other opinion text; see joinOtherOpinions.
            otherOpinions.observe(viewLifecycleOwner) { value ->
                viewInfoBinding.tvOtherOpinions.text = joinOtherOpinions(value.toString())
            }

            // EventObserver delivers each submit result once. On success the car, the appointment
            // date and the factory must be non-null, because the !! calls below throw otherwise.
            reserveResult.observe(viewLifecycleOwner, EventObserver { result ->
                if (result.result) {
                    val successResult = CarReserveMaintenanceSuccessResult(
                            licensePlateNumber = model.car.value!!.licensePlateNumber,
                            date = model.getAppointmentDate()!!,
                            factory = model.factory.value!!,
                            isFromBP = model.isFromBP,
                            bpHelp = model.bpHelp.value,
                            bpInsurCd = model.bpInsurCd.value,
                            dlrcd = result.dlrcd,
                            brnhcd = result.brnhcd,
                            bpevano = result.bpevano
                    )

                    // The host's launching intent is reused as the result intent, with the success
                    // data under success_result_data. RESULT_OK is set before any upload, so the
                    // caller receives it even if the upload fails.
                    val intent =
                            _activity.intent.putExtra(
                                    "success_result_data", successResult as Serializable
                            )
                    _activity.setResult(Activity.RESULT_OK, intent)

                    val photoUris = model.bpPhotos.value
                    val bpevano = result.bpevano
                    val dlrcd = result.dlrcd
                    val brnhcd = result.brnhcd
                    // The upload runs only on the BP path, with at least one photo and non-blank
                    // bpevano, dlrcd and brnhcd from the server. If any of these is missing, the
                    // activity finishes at once.
                    if (!model.isFromBP ||
                            photoUris.isNullOrEmpty() ||
                            bpevano.isNullOrBlank() ||
                            dlrcd.isNullOrBlank() ||
                            brnhcd.isNullOrBlank()
                    ) {
                        _activity.finish()
                        return@EventObserver
                    }

                    // The coroutine uses the fragment's lifecycleScope, not the view's. It
                    // compresses on Dispatchers.IO and then uploads. The finally block finishes
                    // the activity whether the upload succeeds or throws.
                    lifecycleScope.launch {
                        try {
                            val resolver = requireContext().contentResolver
                            // Photos that cannot be opened or decoded come back as null and are
                            // dropped by mapNotNull. The upload may therefore carry fewer photos
                            // than were chosen, or none at all.
                            val compressedList = withContext(Dispatchers.IO) {
                                photoUris.mapNotNull { uri ->
                                    compressToMaxSize(resolver, uri)
                                }
                            }

                            model.uploadBpPhotos(
                                    dlrcd = dlrcd,
                                    brnhcd = brnhcd,
                                    bpevano = bpevano,
                                    photos = compressedList
                            )
                        } catch (e: Exception) {
                            // An upload error is only logged, because the reservation itself has
                            // already succeeded.
                            Timber.w("BP photo upload failed (non-fatal): ${e.message}")
                        } finally {
                            _activity.finish()
                        }
                    }
                } else {
                    // Falls back to a fixed message when the server result has no message.
                    showErrorDialogWithTitleAndMessage(
                            title = getString(R.string.car_reserve_maintenance_fail_dialog_title),
                            message = result.message ?: "server未提供錯誤資訊",
                    )
                }
            })

            // 判定是否從 BP 按鈕進入（父 Fragment 或 ViewModel 的 isFromBP 旗標）
            val isFromBP = model.isFromBP ||
                    parentFragment?.parentFragment is BPFragment

            // Shows the BP field block only on the BP path; otherwise the else branch hides it.
            if (isFromBP) {
                viewInfoBinding.layoutBpFields.root.visibility = View.VISIBLE

                // --- Payment Type ---
                model.bpInsur.observe(viewLifecycleOwner) { bpInsur ->
                    val isSelfPay = bpInsur == "A"
                    // A bpInsur value of "A" is treated as self-pay. Any other value, including
                    // null, takes the insurance branch. The self-pay branch hides the company,
                    // number and help rows and returns before the nested observers are registered.
                    val bp = viewInfoBinding.layoutBpFields

                    // 付款方式
                    bp.tvPaymentTypeTitle.visibility = View.VISIBLE
                    bp.tvPaymentType.visibility = View.VISIBLE
                    bp.tvPaymentType.text =
                            if (isSelfPay) "自費" else "保險"

                    if (isSelfPay) {
                        bp.tvInsuranceCompanyTitle.visibility = View.GONE
                        bp.tvInsuranceCompany.visibility = View.GONE
                        bp.tvInsuranceNoTitle.visibility = View.GONE
                        bp.tvInsuranceNo.visibility = View.GONE
                        bp.tvBpHelpTitle.visibility = View.GONE
                        bp.tvBpHelp.visibility = View.GONE
                        return@observe
                    }

                    // --- Insurance Company ---
                    model.bpInsurCd.observe(viewLifecycleOwner) { bpInsurCd ->
                        val compName =
                                insuranceCompanies.find { it.second == bpInsurCd }?.first
                                        ?: "其他"
                        // An unmatched code, including null, shows the last label in
                        // insuranceCompanies.
                        bp.tvInsuranceCompanyTitle.visibility = View.VISIBLE
                        bp.tvInsuranceCompany.visibility = View.VISIBLE
                        bp.tvInsuranceCompany.text = compName
                    }

                    // --- Has Insurance No ---
                    model.bpHasInsurNo.observe(viewLifecycleOwner) { hasInsurNo ->
                        binding.viewReserveInfo.tvBpConfirmHint.apply {
                            // The hint text depends on the insurance number answer: true picks the
                            // has-number text, and false or null picks the no-number text.
                            text = getString(
                                    when {
                                        isSelfPay -> R.string.reserve_bp_date_warring_desc
                                        hasInsurNo == true -> R.string.reserve_bp_date_warring_has_insur_no_desc
                                        else -> R.string.reserve_bp_date_warring_not_has_insur_no_desc
                                    }
                            )
                        }

                        // With an insurance number, the number rows are shown and the help rows
                        // hidden; without one, the reverse.
                        if (hasInsurNo == true) {
                            // --- Insurance No ---
                            bp.tvInsuranceNoTitle.visibility = View.VISIBLE
                            bp.tvInsuranceNo.visibility = View.VISIBLE
                            model.bpInsurNo.observe(viewLifecycleOwner) { insurNo ->
                                bp.tvInsuranceNo.text = insurNo ?: ""
                            }

                            bp.tvBpHelpTitle.visibility = View.GONE
                            bp.tvBpHelp.visibility = View.GONE
                        } else {
                            bp.tvInsuranceNoTitle.visibility = View.GONE
                            bp.tvInsuranceNo.visibility = View.GONE

                            // --- Help Option ---
                            bp.tvBpHelpTitle.visibility = View.VISIBLE
                            bp.tvBpHelp.visibility = View.VISIBLE
                            // A help value of "A" or "B" maps to one of the two labels; anything
                            // else shows an empty text.
                            model.bpHelp.observe(viewLifecycleOwner) { help ->
                                bp.tvBpHelp.text = when (help) {
                                    "A" -> "自行填寫出險資料"
                                    "B" -> "入廠後再辦理出險作業"
                                    else -> ""
                                }
                            }
                        }
                    }
                }

            } else {
                // On the non-BP path the whole BP block is hidden, and none of the BP observers
                // are registered.
                viewInfoBinding.layoutBpFields.root.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once to start in the masked state. With isVisible false, it shows the invisible
        // icon and masked values, then flips the flag to true.
        setDataVisible()
    }

    /**
     * Empty parts are dropped before joining with a full-width comma. So "x" and "" give "x", and
     * "x" and "y" give "x，y".
     */
    private fun joinOtherOpinions(otherOpinions: String) =
            listOf(model.getOtherOpinion(), otherOpinions).filter { it.isNotEmpty() }.joinToString("，")

    private fun setDataVisible() {
        // True shows the raw view model values with the visible icon; false shows the masked
        // values with the invisible icon.
        if (isVisible) {
            binding.viewReserveInfo.imgEye.setImageDrawable(
                    ContextCompat.getDrawable(
                            binding.viewReserveInfo.imgEye.context, R.drawable.icon_visable
                    )
            )

            viewInfoBinding.tvContactPerson.text = model.userName.value.toString()
            viewInfoBinding.tvContactNumber.text = model.phoneNumber.value.toString()
        } else {
            binding.viewReserveInfo.imgEye.setImageDrawable(
                    ContextCompat.getDrawable(
                            binding.viewReserveInfo.imgEye.context, R.drawable.icon_invisable
                    )
            )
            viewInfoBinding.tvContactPerson.text =
                    InputMask().maskNameText(model.userName.value.toString())
            viewInfoBinding.tvContactNumber.text =
                    InputMask().maskPhoneNumber(model.phoneNumber.value.toString())
        }
        // Flipped after the views are updated, so the next tap does the opposite.
        isVisible = !isVisible
    }
    /**
     * Encodes the image at uri as JPEG, lowering the quality until the bytes fit within maxKb
     * times 1024. Returns null if anything throws.
     */
    internal fun compressToMaxSize(
        resolver: ContentResolver,
        uri: Uri,
        maxKb: Int = 200
    ): ByteArray? {
        return try {
            // A stream that cannot be opened, or an image that cannot be decoded, returns null.
            val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
            var quality = 90
            var result: ByteArray
            // Trace: the loop tries quality 90, 80 and so on down to 20. After the pass at 20,
            // quality becomes 10 and the loop stops, so there are at most eight passes. The last
            // result is returned even if it is still above the limit, which is 204800 bytes for
            // the default of 200.
            do {
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
                result = bos.toByteArray()
                quality -= 10
            } while (result.size > maxKb * 1024 && quality > 10)
            result
        } catch (e: Exception) { null }
    }

}
