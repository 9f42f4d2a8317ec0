/*
 * Shows one saved car-service appointment and lets the user cancel it, edit it, add it to the
 * calendar or, for a bp record, open an insurance claim platform. initView parses the
 * "reserveJson" argument, picks a car from three activity-scoped view models and passes both to
 * reserveRecordModel.loadReserveRecordDetail. initObserves then renders the LiveData that this
 * model publishes. bpReserveDetail chooses the layout: null restores the regular layout, and
 * non-null hides the regular-only fields and fills the bp fields in the same views. Cancel and
 * edit go through the record model, and it answers through one-shot events.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarReserveMaintainDetailBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.car.reserve.CarReserveMaintainActivity
import com.miretia.toyota.citydriver.official.ui.car.reserve.CarReserveMaintainViewModel
import com.miretia.toyota.citydriver.official.ui.car.reserve.InsuranceClaimPlatform
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItem
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItemListAdapter
import com.miretia.toyota.citydriver.official.ui.car.reserve.isMaintenanceEventInCalender
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.EditCarReserveMaintenanceSuccessResult
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.EditReserveMaintenanceLaunchDelegate
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.showAppointmentSuccessfulDialog
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback
import com.miretia.toyota.citydriver.official.ui.main.home.HomeViewModel
import com.miretia.toyota.citydriver.official.ui.main.home.HomeViewModelFactory

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

class CarReserveRecordFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so every callback that touches views must run while the view exists.
     */
    private var _binding: FragmentCarReserveMaintainDetailBinding? = null

    /**
     * Activity-scoped, so other fragments of the same activity share it. Only currentCar and cars
     * are read here, as fallbacks when choosing a car.
     */
    override val model by activityViewModels<HomeViewModel> {
        HomeViewModelFactory(
            apiSharedStore,
            pointRepository,
            carAuthorizeRepository,
            tpiMiddleRepository,
            oauthRepository,
            ioDispatcher
        )
    }
    /**
     * Activity-scoped source of every value shown here. Its LiveData can already hold values when
     * this view is created, which is why initView reads reserveDetail directly.
     */
    private val reserveRecordModel by activityViewModels<CarReserveRecordViewModel> {
        CarReserveRecordViewModel.Factory(secretaryRepository, ioDispatcher)
    }
    /**
     * Only its car is read here. It is the first choice when a car is needed for loading or
     * editing.
     */
    private val maintainModel by activityViewModels<CarReserveMaintainViewModel> {
        CarReserveMaintainViewModel.Factory(
            ioDispatcher,
            secretaryRepository,
            tpiMiddleRepository,
            oauthRepository
        )
    }

    private val binding get() = checkNotNull(_binding)
    /**
     * requireActivity throws when the fragment is detached, and the cast assumes the host extends
     * BaseActivity.
     */
    private val baseActivity: BaseActivity get() = requireActivity() as BaseActivity
    private val viewInfoBinding get() = binding.viewReserveInfo

    /**
     * Created once per fragment instance and reused across view recreations. A part without a url
     * ignores taps, and any other part opens the web view with its url.
     */
    private val _adapter by lazy {
        PeriodicPartsItemListAdapter(object : ItemClickCallback<PeriodicPartsItem> {
            override fun onClick(item: PeriodicPartsItem, position: Int) {
                if(item.url == null) return
                findNavController().navigateWithAnim(
                    actionId = R.id.action_car_reserve_maintain_detail_to_web_view_activity,
                    args = WebViewActivity.createArgs { url = item.url }
                )
            }
        })
    }

    /**
     * Runs after a successful edit. It reloads the reserve list using the record's car-profile
     * number, or else the home model's current plate, and skips the reload when both are null or
     * blank. It then leaves this page and shows the success dialog.
     */
    private var editReserveMaintenanceLaunchDelegate =
        EditReserveMaintenanceLaunchDelegate(this) { it: EditCarReserveMaintenanceSuccessResult ->
            val carNumber =
                reserveRecordModel.currentCarProfile.value?.number
                    ?: model.currentCar.value?.licensePlateNumber

            if (!carNumber.isNullOrBlank()) {
                reserveRecordModel.getReserveList(carNumber)
            }
            findNavController().popBackStack()
            // The dialog is given the activity rather than this fragment, which has just been
            // popped.
            showAppointmentSuccessfulDialog(requireActivity(), it)
        }

    //region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCarReserveMaintainDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference. The binding getter throws from here until the next
        // onCreateView.
        _binding = null
    }

    // endregion

    // region Init

    override fun initView() {
        super.initView()

        setToolbar(
            binding.toolbarCarSecretary,
            getString(R.string.car_appointment_record_title),
            isShowCloseButton = false,
            navigationIconClickListener = { popUpWithNav() })

        // Cancel asks for confirmation first. Edit does nothing until reserveDetail has a value.
        binding.btnCancel.setOnClickListener { cancelReserve() }
        binding.btnEdit.setOnClickListener { toEditReserve() }

        // Dials whatever the contact view currently shows, which is the bp contact when a bp
        // record is displayed.
        viewInfoBinding.tvFactoryContact.setOnClickListener {
            val phoneNumber = viewInfoBinding.tvFactoryContact.text.toString()
            (activity as BaseActivity).tryMakePhoneCall(phoneNumber)
        }

        viewInfoBinding.rvParts.adapter = _adapter

        // The url is the view's own text, which is filled from recommendedMaintenanceContent.
        // Empty text ignores the tap.
        viewInfoBinding.tvRecommendedMaintenanceContent.setOnClickListener {
            val url = viewInfoBinding.tvRecommendedMaintenanceContent.text.toString()
            if (url.isEmpty()) return@setOnClickListener
            findNavController().navigateWithAnim(
                actionId = R.id.action_car_reserve_maintain_detail_to_web_view_activity,
                args = WebViewActivity.createArgs { this.url = url }
            )
        }

        // Snapshot of the record model's current values, taken before the argument below triggers
        // a new load.
        val appointmentDate = reserveRecordModel.reserveDetail.value?.appointmentDate
        val number = reserveRecordModel.currentCarProfile.value?.number
        val factoryName = reserveRecordModel.reserveDetail.value?.factoryName
        val factoryAddress = reserveRecordModel.reserveDetail.value?.factoryAddress

        // These values are read once, when initView runs, and are not observed. If any of them is
        // missing or blank, the calendar button's state is not checked here.
        if (appointmentDate != null && number != null && factoryAddress != null && factoryAddress.isNotBlank() && factoryName != null && factoryName.isNotBlank()) {
            setupAddToCalenderBtn(appointmentDate, number)
        }
        // The tap reads them again: the car's profile, which the record's view model loads when it
        // opens a record, may come after this page opens. With any of them missing it does nothing.
        binding.btnAddToCalender.setOnClickListener {
            val detail = reserveRecordModel.reserveDetail.value
            val date = detail?.appointmentDate
            val carNumber = reserveRecordModel.currentCarProfile.value?.number
            if (detail != null && date != null && carNumber != null && detail.factoryAddress.isNotBlank() && detail.factoryName.isNotBlank()) {
                baseActivity.tryGetReadCalenderPermission(
                    ViewReserveCalendarAction(this@CarReserveRecordFragment, date, carNumber, detail.factoryName, detail.factoryAddress)
                )
            }
        }
        viewInfoBinding.imgEye.setOnClickListener {
            setDataVisible()
        }

        // A missing or empty argument loads nothing, so the page shows whatever the record model
        // already holds. Cars are tried in this order: maintainModel.car, the home model's
        // currentCar, then the car in the home list whose plate equals the car-profile number as
        // it stands before this load.
        arguments?.getString("reserveJson")?.let { json ->
            if (json.isNotEmpty()) {
                try {
                    // Gson returns null for a JSON null literal, in which case nothing is loaded.
                    // Malformed JSON throws and is only logged below.
                    Gson().fromJson(json, GetReserveListResponse.Reserve::class.java)?.let { reserve ->
                        val car = maintainModel.car.value ?: model.currentCar.value ?: model.cars.value?.find { 
                            it.licensePlateNumber == reserveRecordModel.currentCarProfile.value?.number 
                        }
                        if (car != null) {
                            reserveRecordModel.loadReserveRecordDetail(reserve, car)
                        } else {
                            Timber.e("car is null, cannot load reserve record detail")
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Parse reserveJson failed")
                }
            }
        }
        
        // Hidden on every view creation and never shown in this fragment.
        binding.viewReserveInfo.tvBpConfirmHint.visibility = View.GONE
    }

    /**
     * Builds the confirmation text as content1, then the appointment text padded with a space on
     * each side in red, a newline, the factory name and content2. The whole text is centred.
     */
    private fun cancelReserve() {
        val content = SpannableStringBuilder().apply {
            append(getString(R.string.cancel_appointment_content1))
            val spanStart = length
            val appointment = viewInfoBinding.tvAppointment.text.toString()
            append(" ")
            append(appointment)
            append(" ")
            // Example: content1 of 10 chars and an appointment of 16 chars give spanStart 10 and
            // spanEnd 10+1+16+1 = 28, so 18 red chars including both spaces.
            val spanEnd = length
            setSpan(
                ForegroundColorSpan(getColor(R.color.red_normal)),
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after spanEnd from taking the red
            // colour.
            append("\n")
            append(viewInfoBinding.tvFactoryName.text)
            append(" ")
            append(getString(R.string.cancel_appointment_content2))
            // Applied last so that the range 0..length covers every appended part.
            setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The right button dismisses and asks the model to cancel. The result arrives through
        // cancelReserveSucceededEvent, whose observer shows the snackbar and pops the page. The
        // left button has no callback here.
        TwoButtonDialog(
            title = getString(R.string.cancel_appointment_title),
            fragment = JustSpannableFragment(content),
            leftButtonText = getString(R.string.cancel_appointment_left_btn),
            rightButtonText = getString(R.string.cancel_appointment_right_btn),
            rightButtonClickCallback = {
                it?.dismiss()
                reserveRecordModel.cancelReserve()
            },
        ).show(childFragmentManager, DIALOG_TAG_CANCEL_RESERVE)
    }

    private fun toEditReserve() {
        // The model turns this into navigateToEditCarReserveMaintainAction, which is handled in
        // initObserves.
        reserveRecordModel.reserveDetail.value?.let { detail ->
            reserveRecordModel.navigateToEditCarReserveMaintenance(detail)
        }
    }

    override fun initObserves() {
        super.initObserves()

        setupObservers(reserveRecordModel)

        reserveRecordModel.apply {
            currentCarProfile.observe(viewLifecycleOwner) { profile ->
                viewInfoBinding.tvCarPlate.text = profile.number
            }

            // Fills the regular-record views. The bpReserveDetail observer writes several of the
            // same views (appointment, factory name, address and contact, contact person and
            // number), so whichever observer fires last decides what they show.
            reserveDetail.observe(viewLifecycleOwner) { reserve ->
                Timber.d("reserve = $reserve")
                binding.toolbarCarSecretary.toolbarTitle.text = getString(R.string.car_appointment_record_title)
                viewInfoBinding.tvAppointment.text = reserve.appointmentDate?.let {
                    // 24-hour pattern with Locale.TAIWAN. A null date shows an empty string.
                    SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).format(it)
                } ?: ""
                viewInfoBinding.tvFactoryName.text = reserve.factoryName
                viewInfoBinding.tvFactoryAddress.text = reserve.factoryAddress
                viewInfoBinding.tvFactoryContact.text = reserve.factoryContact
                viewInfoBinding.tvServiceContent.text =
                    getString(R.string.car_reserve_maintain_tab_maintain)
                // Only an explicit true shows yes, and both false and null show no.
                viewInfoBinding.tvIsWaiting.text =
                    if (reserve.isWaitingAtTheFactory == true) getString(R.string.yes) else getString(
                        R.string.no
                    )
                // Masked on every emission, whatever the eye toggle's state.
                viewInfoBinding.tvContactPerson.text = InputMask().maskNameText(reserve.contactPerson.trim())
                viewInfoBinding.tvContactNumber.text = InputMask().maskPhoneNumber(reserve.contactNumber.trim())
                // The two arrays are parallel: the label at index i belongs to the key at index i.
                // For example, if the key array held "1","2","3" and contactTimePeriod were 2, the
                // label at index 1 would be shown.
                val contactTimePeriods = resources.getStringArray(R.array.car_reserve_maintain_contact_times)
                val contactTimePeriodsKey =
                    resources.getStringArray(R.array.car_reserve_maintain_contact_times_key)

                viewInfoBinding.tvContactTimePeriod.text =
                    if (reserve.contactTimePeriod != null) contactTimePeriods[contactTimePeriodsKey.indexOf(reserve.contactTimePeriod.toString())] else ""
                viewInfoBinding.tvOtherOpinions.text = reserve.otherOpinions
                // Only the exact string "Y" shows the regular-maintenance block, and null or any
                // other value hides it.
                viewInfoBinding.clTypeRegular.visibility =
                    if (reserve.rmFlag == "Y") View.VISIBLE else View.GONE
            }
            lastReceptionSpecialist.observe(viewLifecycleOwner) {
                viewInfoBinding.tvLastReceptionSpecialist.text = it
            }
            recommendedMaintenanceContent.observe(viewLifecycleOwner) {
                viewInfoBinding.tvRecommendedMaintenanceContent.text = it
            }

            periodicParts.observe(viewLifecycleOwner) {
                // ListAdapter diffs the new list against the current one.
                _adapter.submitList(it)
            }

            suggestionsToBeRepairedLastTime.observe(viewLifecycleOwner) {
                viewInfoBinding.tvSuggestionsToBeRepairedLastTime.text = it
            }
            // EventObserver delivers each cancellation once, so a re-subscribe does not pop the
            // page again.
            cancelReserveSucceededEvent.observe(viewLifecycleOwner, EventObserver {
                showMsgSnackBar(getString(R.string.your_appointment_has_been_cancelled))
                findNavController().popBackStack()
            })

            // One set of views serves both record kinds, so each branch sets the visibility of
            // every view the other branch changes. The null branch therefore undoes anything a
            // previous bp record altered.
            bpReserveDetail.observe(viewLifecycleOwner) { bpDetail ->
                if(bpDetail == null) {
                    binding.toolbarCarSecretary.toolbarTitle.text = getString(R.string.car_appointment_record_title)
                    
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.btnEdit.visibility = View.VISIBLE
                    binding.btnInsurance.visibility = View.GONE
                    binding.btnAddToCalender.visibility = View.VISIBLE
                    binding.btnAddToCalender.isEnabled = true
                    binding.btnAddToCalender.text = getString(R.string.add_to_calendar)
                    // Replaces any listener with captured values from the bp branch. This one
                    // reads the record and car profile at tap time, like the listener installed in
                    // initView.
                    binding.btnAddToCalender.setOnClickListener {
                        val detail = reserveRecordModel.reserveDetail.value
                        val date = detail?.appointmentDate
                        val carNumber = reserveRecordModel.currentCarProfile.value?.number
                        if (detail != null && date != null && carNumber != null && detail.factoryAddress.isNotBlank() && detail.factoryName.isNotBlank()) {
                            baseActivity.tryGetReadCalenderPermission(
                                ViewReserveCalendarAction(this@CarReserveRecordFragment, date, carNumber, detail.factoryName, detail.factoryAddress)
                            )
                        }
                    }
                    
                    viewInfoBinding.groupLastReceptionSpecialist.visibility = View.VISIBLE
                    viewInfoBinding.groupIsWaiting.visibility = View.VISIBLE
                    // Reads reserveDetail at the moment this observer fires, not at the moment the
                    // regular observer last ran.
                    viewInfoBinding.clTypeRegular.visibility =
                        if (reserveDetail.value?.rmFlag == "Y") View.VISIBLE else View.GONE
                    viewInfoBinding.clSuggestionsToBeRepairedLastTime.visibility = View.VISIBLE
                    // The contact-time period is hidden in both branches even though the
                    // reserveDetail observer fills its text.
                    viewInfoBinding.tvContactTimePeriodTitle.visibility = View.GONE
                    viewInfoBinding.tvContactTimePeriod.visibility = View.GONE
                    viewInfoBinding.tvOtherOpinionsTitle.visibility = View.VISIBLE
                    viewInfoBinding.tvOtherOpinions.visibility = View.VISIBLE
                    viewInfoBinding.layoutBpFields.tvPaymentTypeTitle.visibility = View.GONE
                    viewInfoBinding.layoutBpFields.tvPaymentType.visibility = View.GONE
                    viewInfoBinding.layoutBpFields.tvInsuranceCompanyTitle.visibility = View.GONE
                    viewInfoBinding.layoutBpFields.tvInsuranceCompany.visibility = View.GONE
                    viewInfoBinding.layoutBpFields.tvInsuranceNoTitle.visibility = View.GONE
                    viewInfoBinding.layoutBpFields.tvInsuranceNo.visibility = View.GONE
                    viewInfoBinding.layoutBpFields.tvBpHelpTitle.visibility = View.GONE
                    viewInfoBinding.layoutBpFields.tvBpHelp.visibility = View.GONE
                } else {
                    Timber.d("bpReserveDetail = $bpDetail")
                    binding.toolbarCarSecretary.toolbarTitle.text = getString(R.string.car_appointment_record_title_bp)
                    
                    // A bp record cannot be cancelled or edited from this page.
                    binding.btnCancel.visibility = View.GONE
                    binding.btnEdit.visibility = View.GONE
                    
                    // Example: dealer null and factory "F" give "F", and both null give "". trim
                    // removes the lone space in those cases.
                    val dealer = bpDetail.dealerName ?: ""
                    val factory = bpDetail.factoryName ?: ""
                    val factoryAlternateValue = "$dealer $factory".trim()
                    // Any other insurType, including null, counts as self-paid.
                    val isInsurance = bpDetail.insurType == "保險" || bpDetail.insurType == "Y"
                    val hasInsuranceNo = !bpDetail.insuranceNo.isNullOrBlank()

                    viewInfoBinding.tvAppointment.text = bpDetail.appointmentDate?.let {
                        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).format(it)
                    } ?: ""
                    viewInfoBinding.tvFactoryName.text = factoryAlternateValue
                    viewInfoBinding.tvFactoryAddress.text = bpDetail.factoryAddress ?: ""
                    viewInfoBinding.tvFactoryContact.text = bpDetail.factoryContact ?: ""
                    // Set to a fixed literal, and only in this branch.
                    viewInfoBinding.textView28.text = "服務項目"
                    viewInfoBinding.tvServiceContent.text = getString(R.string.car_reserve_record_service_content_bp)
                    viewInfoBinding.tvContactPerson.text = InputMask().maskNameText((bpDetail.contactPerson ?: "").trim())
                    viewInfoBinding.tvContactNumber.text = InputMask().maskPhoneNumber((bpDetail.contactNumber ?: "").trim())

                    viewInfoBinding.groupLastReceptionSpecialist.visibility = View.GONE
                    viewInfoBinding.groupIsWaiting.visibility = View.GONE
                    viewInfoBinding.clTypeRegular.visibility = View.GONE
                    viewInfoBinding.clSuggestionsToBeRepairedLastTime.visibility = View.GONE
                    viewInfoBinding.tvContactTimePeriodTitle.visibility = View.GONE
                    viewInfoBinding.tvContactTimePeriod.visibility = View.GONE
                    viewInfoBinding.tvOtherOpinionsTitle.visibility = View.GONE
                    viewInfoBinding.tvOtherOpinions.visibility = View.GONE

                    viewInfoBinding.layoutBpFields.tvPaymentTypeTitle.visibility = View.VISIBLE
                    viewInfoBinding.layoutBpFields.tvPaymentType.visibility = View.VISIBLE
                    viewInfoBinding.layoutBpFields.tvPaymentType.text = if (isInsurance) getString(R.string.car_reserve_record_payment_insurance) else getString(R.string.car_reserve_record_payment_self)

                    viewInfoBinding.layoutBpFields.tvInsuranceCompanyTitle.visibility = if (isInsurance) View.VISIBLE else View.GONE
                    viewInfoBinding.layoutBpFields.tvInsuranceCompany.visibility = if (isInsurance) View.VISIBLE else View.GONE
                    // The insurer code is looked up in INSURER_CODE_NAME_MAP. An unknown code is
                    // shown as is, and null shows "". The view is visible only for insurance.
                    viewInfoBinding.layoutBpFields.tvInsuranceCompany.text = INSURER_CODE_NAME_MAP[bpDetail.insuranceCompany] ?: bpDetail.insuranceCompany ?: ""

                    // Insurance with a number shows the number. Insurance without one shows the
                    // help text and the platform button instead. Self-paid shows neither.
                    val showInsuranceNo = isInsurance && hasInsuranceNo
                    viewInfoBinding.layoutBpFields.tvInsuranceNoTitle.visibility = if (showInsuranceNo) View.VISIBLE else View.GONE
                    viewInfoBinding.layoutBpFields.tvInsuranceNo.visibility = if (showInsuranceNo) View.VISIBLE else View.GONE
                    if (showInsuranceNo) {
                        viewInfoBinding.layoutBpFields.tvInsuranceNo.text = bpDetail.insuranceNo
                    }

                    // Insurance claims without a claim number still need help info and the platform button
                    val showBpHelp = isInsurance && !hasInsuranceNo
                    viewInfoBinding.layoutBpFields.tvBpHelpTitle.visibility = if (showBpHelp) View.VISIBLE else View.GONE
                    viewInfoBinding.layoutBpFields.tvBpHelp.visibility = if (showBpHelp) View.VISIBLE else View.GONE
                    if (showBpHelp) {
                        // "A" and "B" pick their own text, and any other value, including null,
                        // shows the pending text.
                        viewInfoBinding.layoutBpFields.tvBpHelp.text = when(bpDetail.helpType) {
                            "A" -> getString(R.string.car_reserve_record_help_self)
                            "B" -> getString(R.string.car_reserve_record_help_factory)
                            else -> getString(R.string.car_reserve_record_help_pending)
                        }
                    }

                    val bpAppointmentDate = bpDetail.appointmentDate
                    // The bp record's own plate wins, and the car profile's number is the
                    // fallback.
                    val bpLicensePlateNumber = bpDetail.licensePlateNumber ?: reserveRecordModel.currentCarProfile.value?.number
                    val bpFactoryName = factoryAlternateValue
                    val bpFactoryAddress = bpDetail.factoryAddress

                    // All four values must be present and non-blank, or the calendar button is
                    // hidden. Unlike the regular branch, the listener here captures the values
                    // from this emission.
                    if (bpAppointmentDate != null && !bpLicensePlateNumber.isNullOrBlank() && bpFactoryName.isNotBlank() && !bpFactoryAddress.isNullOrBlank()) {
                        binding.btnAddToCalender.visibility = View.VISIBLE
                        setupAddToCalenderBtn(bpAppointmentDate, bpLicensePlateNumber)
                        binding.btnAddToCalender.setOnClickListener {
                            baseActivity.tryGetReadCalenderPermission(
                                ObservedReserveCalendarAction(
                                    this@CarReserveRecordFragment,
                                    bpAppointmentDate,
                                    bpLicensePlateNumber,
                                    bpFactoryName,
                                    bpFactoryAddress
                                )
                            )
                        }
                    } else {
                        binding.btnAddToCalender.visibility = View.GONE
                    }

                    val showInsuranceBtn = showBpHelp
                    binding.btnInsurance.visibility = if (showInsuranceBtn) View.VISIBLE else View.GONE
                    // The listener is only set when the button is shown. A hidden button keeps any
                    // earlier listener but cannot be tapped.
                    if (showInsuranceBtn) {
                        binding.btnInsurance.setOnClickListener {
                            showInsurancePlatformDialog()
                        }
                    }
                }
            }

            // Uses the same car order as initView: maintain model, then home current car, then a
            // plate match in the home list. Without a car the edit is only logged.
            navigateToEditCarReserveMaintainAction.observe(
                viewLifecycleOwner,
                EventObserver {
                    val currentCarProfile = reserveRecordModel.currentCarProfile.value
                    val targetCar = maintainModel.car.value 
                        ?: model.currentCar.value 
                        ?: model.cars.value?.find { 
                            it.licensePlateNumber == currentCarProfile?.number 
                        }
                    
                    if(targetCar != null) {
                        editReserveMaintenanceLaunchDelegate.launch(requireActivity(), it, targetCar)
                    } else {
                        Timber.e("targetCar is null, cannot navigate to Edit Reserve")
                    }
                })
        }
    }

    /**
     * Passes a block to tryGetReadCalenderPermission. When that block runs, it disables the button
     * and shows the added text if a matching event exists for this date and plate, and otherwise
     * enables it with the add text. The block uses binding, so it must run while the view exists.
     */
    private fun setupAddToCalenderBtn(appointmentDate: Date, carNumber: String) {
        baseActivity.tryGetReadCalenderPermission {
            val isExist = baseActivity.isMaintenanceEventInCalender(appointmentDate, carNumber)
            binding.btnAddToCalender.isEnabled = !isExist
            binding.btnAddToCalender.text =
                if (isExist) getString(R.string.added_to_calendar) else getString(R.string.add_to_calendar)
        }
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isVisible = false
        setDataVisible()
    }

    /**
     * While this page is resumed the host's tab layout is hidden, and onStop shows it again. Both
     * calls do nothing when the host is not a CarReserveMaintainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as? CarReserveMaintainActivity)?.setTabLayoutVisible(false)
    }

    override fun onStop() {
        super.onStop()
        (activity as? CarReserveMaintainActivity)?.setTabLayoutVisible(true)
    }

    // Whether the next toggle shows the contact data unmasked
    private var isVisible = false
    /**
     * The bp record takes precedence over the regular record as the source of contact data.
     * Revealed values are shown raw and untrimmed. Masked values are trimmed first, and null
     * becomes "" before masking.
     */
    private fun setDataVisible() {
        val reserveDetail = reserveRecordModel.reserveDetail.value
        val bpDetail = reserveRecordModel.bpReserveDetail.value
        
        if (isVisible) {
            // The visible icon is set together with the unmasked text.
            binding.viewReserveInfo.imgEye.setImageDrawable(
                ContextCompat.getDrawable(binding.viewReserveInfo.imgEye.context, R.drawable.icon_visable)
            )
            
            if (bpDetail != null) {
                viewInfoBinding.tvContactPerson.text = bpDetail.contactPerson ?: ""
                viewInfoBinding.tvContactNumber.text = bpDetail.contactNumber ?: ""
            } else {
                viewInfoBinding.tvContactPerson.text = reserveDetail?.contactPerson ?: ""
                viewInfoBinding.tvContactNumber.text = reserveDetail?.contactNumber ?: ""
            }
        } else {
            binding.viewReserveInfo.imgEye.setImageDrawable(
                ContextCompat.getDrawable(binding.viewReserveInfo.imgEye.context, R.drawable.icon_invisable)
            )
            
            if (bpDetail != null) {
                viewInfoBinding.tvContactPerson.text = InputMask().maskNameText((bpDetail.contactPerson ?: "").trim())
                viewInfoBinding.tvContactNumber.text = InputMask().maskPhoneNumber((bpDetail.contactNumber ?: "").trim())
            } else {
                viewInfoBinding.tvContactPerson.text = InputMask().maskNameText((reserveDetail?.contactPerson ?: "").trim())
                viewInfoBinding.tvContactNumber.text = InputMask().maskPhoneNumber((reserveDetail?.contactNumber ?: "").trim())
            }
        }
        // The flag flips after every call, so it always describes the next call. The first call
        // from onViewCreated runs with false, masks the fields and sets it to true, so the first
        // eye tap reveals the data. The flag is a field, so onViewCreated resets it before that
        // first call.
        isVisible = !isVisible
    }

    companion object{
        private const val DIALOG_TAG_CANCEL_RESERVE = "dialog_tag_cancel_reserve"
        /**
         * Maps an insurer code to the name shown in the bp fields. It is read only when the
         * insurance-company text is set, and unknown codes fall through to the raw code.
         */
        private val INSURER_CODE_NAME_MAP = mapOf(
            "CI00" to "兆豐產物", "CN00" to "南山產物", "DI00" to "第一產物",
            "DR00" to "中國信託", "DT00" to "國泰世紀", "GT00" to "富邦產物",
            "HC00" to "和泰產物", "MT00" to "明台產物", "SK00" to "新光產物",
            "TE00" to "新安東京", "TI00" to "台灣產物", "TN00" to "泰安產物",
            "TP00" to "華山產物", "UL00" to "旺旺友聯", "WN00" to "華南產物"
        )
    }

    /**
     * The right button builds the claim URL from the bp record's dealerCode, factoryCode and
     * bpEvaNo, each null if no bp record is loaded, and opens it with ACTION_VIEW.
     */
    private fun showInsurancePlatformDialog() {
        TwoButtonDialog(
            title = getString(R.string.car_reserve_record_insurance_platform_title),
            fragment = JustSpannableFragment(
                android.text.SpannableStringBuilder(getString(R.string.car_reserve_record_insurance_platform_content))
            ),
            leftButtonText = getString(R.string.car_reserve_record_btn_cancel),
            rightButtonText = getString(R.string.car_reserve_record_btn_go),
            rightButtonClickCallback = { dialog ->
                dialog?.dismiss()
                val bpDetail = reserveRecordModel.bpReserveDetail.value
                val url = InsuranceClaimPlatform.buildUrl(
                    dlrcd = bpDetail?.dealerCode,
                    brnhcd = bpDetail?.factoryCode,
                    bpEvaNo = bpDetail?.bpEvaNo
                )
                try {
                    // startActivity throws ActivityNotFoundException when no app handles the URI.
                    // That failure, like any other here, is only logged.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    Timber.e(e, "open insurance platform failed")
                }
            }
        ).show(childFragmentManager, "dialog_tag_insurance_platform")
    }
}
