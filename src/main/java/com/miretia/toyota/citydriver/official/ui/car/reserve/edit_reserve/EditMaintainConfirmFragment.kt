/*
 * Shows the confirm step of editing a maintenance reservation and fills a summary view from
 * LiveData on the view model it shares with the host activity. The observers in initObserves write
 * car, factory, appointment, contact and parts data into viewReserveInfo, and the contact name and
 * number stay masked until the eye icon is tapped. When isEditReserve emits true, the next button
 * opens a dialog that compares the old and new date and factory, then calls submitEdit.
 * editReserveResult then either hands a success result back to the activity and finishes it, or
 * shows an error dialog.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import android.app.Activity
import android.app.Dialog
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
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMaintainConfirmBinding
import com.miretia.toyota.citydriver.official.databinding.ViewReserveInfoBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.car.reserve.CarReserveMaintainViewModel
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItem
import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItemListAdapter
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel.BaseEditCarReserveMaintainViewModel
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class EditMaintainConfirmFragment : BaseFragment() {
    private var _binding: FragmentMaintainConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentMaintainConfirmBinding get() = _binding!!
    /**
     * The cast throws if this fragment is hosted by any activity other than
     * EditCarReserveMaintainActivity.
     */
    private val _activity: EditCarReserveMaintainActivity get() = requireActivity() as EditCarReserveMaintainActivity
    /**
     * Scoped to the activity, so this screen reads the values the earlier steps of the same
     * activity wrote.
     */
    override val model: BaseEditCarReserveMaintainViewModel by activityViewModels()

    private val viewInfoBinding: ViewReserveInfoBinding
        get() = binding.viewReserveInfo

    /**
     * When true, the next tap on the eye icon reveals the full name and number. It starts true
     * because the observers first display masked values.
     */
    private var isVisible = true

    /**
     * Tapping a part opens it in the web view with its title, and parts without a url ignore the
     * tap.
     */
    private val _adapter = PeriodicPartsItemListAdapter(
        object : ItemClickCallback<PeriodicPartsItem> {
            override fun onClick(item: PeriodicPartsItem, position: Int) {
                if (item.url == null) return
                findNavController().navigateWithAnim(
                    R.id.action_maintain_confirm_to_web_view_activity,
                    WebViewActivity.createArgs {
                        url = item.url
                        title = item.title
                    }
                )
            }
        }
    )
    /**
     * Set by the reserveDetail observer and read by formatMsg; stays empty if the detail has no
     * appointment date or has not arrived yet.
     */
    var oldReserveDate = ""
    var oldReserveFactory = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Car info is requested on every view creation, not just the first.
        _binding = FragmentMaintainConfirmBinding.inflate(inflater)
        model.getCarInfoData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        _activity.setupStepBarAndToolBar(EditCarReserveMaintainActivity.STEP_CONFIRM)
        val viewInfoBinding = viewInfoBinding

        // Dials whatever text the factory contact field currently shows; blank text is ignored.
        viewInfoBinding.tvFactoryContact.setOnClickListener {
            val phoneNumber = viewInfoBinding.tvFactoryContact.text.toString().trim()
            if (phoneNumber.isNotEmpty()) {
                _activity.tryMakePhoneCall(phoneNumber)
            }
        }

        viewInfoBinding.rvParts.adapter = _adapter

        // Opens a fixed page, using the displayed recommended content as the page title; does
        // nothing while that text is empty.
        viewInfoBinding.tvRecommendedMaintenanceContent.setOnClickListener {
            if (viewInfoBinding.tvRecommendedMaintenanceContent.text.isEmpty()) return@setOnClickListener
            val title = viewInfoBinding.tvRecommendedMaintenanceContent.text.toString()
            if (title.isEmpty()) return@setOnClickListener
            findNavController().navigateWithAnim(
                R.id.action_maintain_confirm_to_web_view_activity,
                WebViewActivity.createArgs {
                    url = "https://www.toyota.com.tw/owner_maintenance.aspx#sectionPackageIntroduction"
                    this.title = title
                }
            )
        }

        viewInfoBinding.tvBpConfirmHint.isVisible = false

// btn 透過 binding 設定
        binding.apply {
            viewInfoBinding.tvAppointment.setOnClickListener{
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_Send_Date_text.toString())
            }
            viewInfoBinding.tvFactoryName.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_Send_Repair_text.toString())
            }
            // The default action submits directly. When isEditReserve emits true, this listener is
            // replaced by the confirmation dialog.
            btnNext.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_Send_Btn_Action.toString())
                model.submit()
            }
        }

        viewInfoBinding.imgEye.setOnClickListener {
            setDataVisible()
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.isEditReserve.observe(viewLifecycleOwner) {
            if (!it) {
                model.getCarInfoData()
            }
        }

        // Also requests car info on every emission. For an edit, it swaps the warning text and
        // button label and routes the button through showConfirmDialog instead of submit.
        model.isEditReserve.observe(viewLifecycleOwner) {
            model.getCarInfoData()
            if (it) {
                binding.tvWarningLabel.text = getString(R.string.car_reserve_maintain_desc_confirm_edit)
                binding.btnNext.apply {
                    text = getString(R.string.car_reserve_maintain_confirm_edit_appointment)
                    setOnClickListener {
                        showConfirmDialog()
                    }
                }
            }
        }

        model.reserveDetail.observe(viewLifecycleOwner) {
            // Formats the existing appointment as year/month/day hour:minute; a null date gives an
            // empty string, which then shows as a blank in the dialog.
            oldReserveDate = it.appointmentDate?.let { date ->
                SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).format(date)
            }.orEmpty()
            oldReserveFactory = it.factoryName.orEmpty()
            // The regular-type block shows only when rmFlag is exactly "Y".
            viewInfoBinding.clTypeRegular.isVisible = it.rmFlag == "Y"
        }

        model.appointment.observe(viewLifecycleOwner) { appointmentString ->
            val date = CarReserveMaintainViewModel.parseAppointment(appointmentString)
            if (date == null) return@observe
            val formatted = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).format(date)
            viewInfoBinding.tvAppointment.text = formatted
        }

        model.car.observe(viewLifecycleOwner) { car ->
            viewInfoBinding.tvCarPlate.text = car.licensePlateNumber
        }

        model.factory.observe(viewLifecycleOwner) { factory ->
            viewInfoBinding.apply {
                tvFactoryName.text = factory.name
                tvFactoryAddress.text = factory.address
                tvFactoryContact.text = factory.contact
            }
        }

        // Each null field becomes an empty string, so stale text from an earlier value is cleared.
        model.carInfoLiveData.observe(viewLifecycleOwner) {
            with(viewInfoBinding) {
                tvLastReceptionSpecialist.text = it.peekContent().lastReceptionSpecialist ?: ""
                tvServiceContent.text = it.peekContent().regularMaintenanceItems ?: ""
                tvSuggestionsToBeRepairedLastTime.text = it.peekContent().repairSuggestions ?: ""
            }
        }

        model.isWaitInFactory.observe(viewLifecycleOwner) {
            // Shows one of two fixed labels depending on the flag.
            viewInfoBinding.tvIsWaiting.text = if (it) "是" else "否"
        }

        model.recommendedMaintenanceContent.observe(viewLifecycleOwner) {
            viewInfoBinding.tvRecommendedMaintenanceContent.text = it
        }

        model.periodicParts.observe(viewLifecycleOwner) {
            _adapter.submitList(it)
        }

        model.userName.observe(viewLifecycleOwner) {
            viewInfoBinding.tvContactPerson.text = InputMask().maskNameText(it)
        }

        model.phoneNumber.observe(viewLifecycleOwner) {
            viewInfoBinding.tvContactNumber.text = InputMask().maskPhoneNumber(it)
        }

        model.timePeriod.observe(viewLifecycleOwner) {
            // Only the second element of the pair (its display text) is shown.
            viewInfoBinding.tvContactTimePeriod.text = it.second
        }

        model.otherOpinions.observe(viewLifecycleOwner) {
            // The view model's getOtherOpinion() text is prefixed to the emitted value.
            viewInfoBinding.tvOtherOpinions.text = model.getOtherOpinion() + it
        }

        // On success, the car, appointment date and factory must all be set, because the !!
        // operators throw on any null.
        model.editReserveResult.observe(viewLifecycleOwner, EventObserver {
            if (it.result) {
                val result = EditCarReserveMaintenanceSuccessResult(
                    model.car.value!!.licensePlateNumber,
                    model.getAppointmentDate()!!,
                    model.factory.value!!
                )
                // putExtra returns the same launching intent, so that intent, with the result
                // added, becomes the activity's result data.
                val data = _activity.intent.putExtra("success_result_data", result as Serializable)
                _activity.setResult(Activity.RESULT_OK, data)
                _activity.finish()
            } else {
                showErrorDialogWithTitleAndMessage(
                    getString(R.string.car_reserve_maintenance_fail_dialog_title),
                    it.message ?: "server未提供錯誤資訊"
                )
            }
        })
    }

    /**
     * The left button only dismisses. The right button logs the send event, takes oneId from the
     * stored access token, submits the edit with its string form and then dismisses.
     */
    private fun showConfirmDialog() {
        TwoButtonDialog(
            getString(R.string.car_reserve_maintain_confirm_edit_appointment),
            JustSpannableFragment(formatMsg()),
            leftButtonText = getString(R.string.cancel_appointment_left_btn),
            leftButtonClickCallback = { dialog: Dialog? -> dialog?.dismiss() },
            rightButtonText = getString(R.string.car_reserve_maintain_confirm_edit_appointment_btn),
            rightButtonClickCallback = { dialog: Dialog? ->
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_Send_Btn_Action.toString())
                val oneId = JWTUtil.getOneId(ApiSharedPreferenceStore.getInstance().accessToken)
                model.submitEdit(oneId.toString())
                dialog?.dismiss()
            }
        ).show(
            childFragmentManager, "DIALOG_TAG_EDIT_RESERVE_CONFIRM"
        )
    }

    /**
     * Builds the centred dialog text: old date and factory, then new date and factory. Each span
     * start is taken before a leading space and each end after a trailing space, so the red colour
     * also covers both spaces. For example, if content1 is 6 characters and the old date is 16,
     * the first red span runs from index 6 to 24.
     */
    private fun formatMsg(): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(getString(R.string.car_reserve_edit_appointment_content1))
            var start = this.length
            append(" ")
            append(oldReserveDate)
            append(" ")
            var end = this.length
            setSpan(
                ForegroundColorSpan(getColor(R.color.red_normal)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(getString(R.string.car_reserve_edit_appointment_content2))
            append(" ")
            append(oldReserveFactory)
            append(" ")
            append(getString(R.string.car_reserve_edit_appointment_content3))
            append("\n")
            append(getString(R.string.car_reserve_edit_appointment_content4))
            start = this.length
            append(" ")
            // The new date and factory come from the text views rather than the view model, so
            // they show whatever the observers last wrote there.
            append(binding.viewReserveInfo.tvAppointment.text.toString())
            append(" ")
            end = this.length
            setSpan(
                ForegroundColorSpan(getColor(R.color.red_normal)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(getString(R.string.car_reserve_edit_appointment_content2))
            append(" ")
            append(binding.viewReserveInfo.tvFactoryName.text.toString())
            append(" ")
            append(getString(R.string.car_reserve_edit_appointment_content3))

            // Applied last so that it spans the full finished text from index 0 to its end.
            setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Toggles between raw and masked contact values and swaps the eye icon to match; the raw path
     * shows the current LiveData values as they are.
     */
    private fun setDataVisible() {
        if (isVisible) {
            binding.viewReserveInfo.imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.viewReserveInfo.imgEye.context,
                    R.drawable.icon_visable
                )
            )
            viewInfoBinding.tvContactPerson.text = model.userName.value.toString()
            viewInfoBinding.tvContactNumber.text = model.phoneNumber.value.toString()
        } else {
            binding.viewReserveInfo.imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.viewReserveInfo.imgEye.context,
                    R.drawable.icon_invisable
                )
            )
            viewInfoBinding.tvContactPerson.text =
                InputMask().maskNameText(model.userName.value.toString())
            viewInfoBinding.tvContactNumber.text =
                InputMask().maskPhoneNumber(model.phoneNumber.value.toString())
        }
        // Flipped only after the views are updated, so the check above always sees the state from
        // before this tap.
        isVisible = !isVisible
    }
}
