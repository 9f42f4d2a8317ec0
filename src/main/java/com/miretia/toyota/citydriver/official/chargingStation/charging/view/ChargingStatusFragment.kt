/*
 * Shows the live state of one charging order and drives the stop-charging and payment-failure
 * flows. initView sets up the toolbar, swallows system back presses and hands the navigation
 * arguments to the activity-shared ChargingViewModel. initObserves subscribes to the model's
 * LiveData streams and redraws the screen on each status emission. A CountDownTimer is restarted
 * on every emission, so a new fetch fires 15 s after the latest one arrived. The stop flow runs
 * from the confirm button to showPaymentDialog to model.doStopCharging, and its outcome returns
 * through the fail, loading and navigation event streams.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoStopChargingFailEnum
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.GrayLoadingDialog
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.FromPageEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.addSeparator
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.hide
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.show
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.withPercent
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingStatusBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showErrorDialog
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import timber.log.Timber

/**
 * A screen fragment whose state lives in ChargingViewModel; the only local state is the view
 * binding and the polling timer.
 */
class ChargingStatusFragment : BaseFragment() {

    private var _binding: FragmentChargingStatusBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView or
     * after onDestroyView has cleared it.
     */
    private val binding: FragmentChargingStatusBinding
        get() = checkNotNull(_binding)

    /**
     * Tags passed to show() for the dialogs this fragment opens on childFragmentManager.
     */
    companion object {
        private const val DIALOG_TAG_STOP_CHARGING = "dialog_tag_stop_charging"

        private const val DIALOG_TAG_PAYMENT_FAIL = "dialog_tag_payment_fail"
        // showPaymentFailDialog and showFailWithSingleButtonDialog both use
        // DIALOG_TAG_PAYMENT_FAIL; this separate tag is only for the bound-fail-operators notice.
        private const val DIALOG_TAG_BOUND_FAIL_OPERATORS = "dialog_tag_bound_Fail_operators"
    }

    /**
     * activityViewModels scopes the model to the host activity, so fromPageEnum and the order id
     * outlive this fragment and are seen by other fragments of the same activity.
     */
    override val model: ChargingViewModel by activityViewModels {
        // The factory is only used the first time the activity-scoped model is created; it gets
        // the repository and dispatcher properties in scope here.
        ChargingViewModel.Factory(
            chargingRepository,
            pointRepository,
            paymentRepository,
            chargingProcessRepository,
            ioDispatcher
        )
    }

    /**
     * 每15s撈一次充電狀態api
     */
    private val getChargingStatusTimer = object : CountDownTimer(15 * 1000, 1 * 1000) {
        // Runs once the full 15000 ms countdown ends and requests a fresh status without the
        // loading indicator; nothing here restarts the timer, only the next chargingStatus
        // emission does.
        override fun onFinish() {
            model.getChargingStatus(needLoading = false)
        }

        // The tick interval is 1000 ms, but ticks are ignored; the timer is used only as a
        // one-shot delay.
        override fun onTick(p0: Long) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without a parent, and onDestroyView clears it again.
        _binding = FragmentChargingStatusBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view is torn down so no further status fetch is queued
        // after the view is gone.
        getChargingStatusTimer.cancel()
        super.onDestroyView()
        // Cleared last so the binding getter fails fast if something reads it after this point.
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        // Registers an empty callback tied to this fragment's lifecycle, so the system back press
        // is consumed and does nothing while the fragment is at least started; leaving is only
        // possible through the toolbar or the status and dialog handlers.
        requireActivity().onBackPressedDispatcher.addCallback(this) { }

        binding.toolbarLayout.run {
            // The toolbar exit differs from the other exit paths in this file: HISTORY navigates
            // up here, while the status and dialog handlers finish the activity for HISTORY.
            setToolbar(
                toolbarBinding = binding.toolbarLayout,
                title = getString(R.string.charging_status_title),
                isShowCloseButton = false,
                navigationIconClickListener = {
                    when (model.fromPageEnum) {
                        FromPageEnum.CHARGING -> {
                            activity?.finish()
                        }
                        FromPageEnum.HISTORY,
                        FromPageEnum.MAP,
                        -> {
                            // MAP and HISTORY both pop this fragment off the navigation stack; any
                            // other FromPageEnum value makes the icon do nothing.
                            navigateUp()
                        }
                        else -> {}
                    }
                }
            )
        }
        arguments?.let {
            // If the argument is missing, an empty order id is passed on.
            val orderIdFromNotCharging = it.getString(
                "orderIdFromNotCharging",
                ""
            )
            // Defaults to the text "CHARGING" when no origin is given; the model receives the raw
            // string, not a FromPageEnum.
            val fromType = it.getString(
                "fromPageEnum",
                "CHARGING"
            )
            // Runs only when arguments exist; without a bundle the model keeps whatever order id
            // and origin it already had.
            model.setOrderIdFromNotCharging(orderIdFromNotCharging, fromType)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObserves() {
        super.initObserves()

        with(model) {
            // The timer is restarted before the null check, so even a null emission schedules the
            // next fetch 15 s later.
            chargingStatus.observe(viewLifecycleOwner) { startStatus ->
                getChargingStatusTimer.cancel()
                getChargingStatusTimer.start()

                startStatus ?: return@observe

                // Statuses 2 and 3 each clear the loading dialog and ask the model to load the
                // order list, 4 and 5 leave the screen, and every other value redraws the status
                // view.
                when (startStatus.orderStatus) {
                    // Passing false asks for the order list without the result page.
                    2 -> {
                        model.setDoStopChargingShowLoading(null)
                        model.getOrderListForNextPage(false)
                    }
                    // Same as status 2, but toResultPage = true is requested.
                    3 -> {
                        model.setDoStopChargingShowLoading(null)
                        model.getOrderListForNextPage(toResultPage = true)
                    }
                    // Exit target comes from fromPageEnum: CHARGING and HISTORY finish the
                    // activity, MAP navigates up, and other values keep the screen open.
                    4,
                    5,
                    -> {
                        model.setDoStopChargingShowLoading(null)
                        when (model.fromPageEnum) {
                            FromPageEnum.CHARGING,
                            FromPageEnum.HISTORY,
                            -> {
                                activity?.finish()
                            }
                            FromPageEnum.MAP -> {
                                navigateUp()
                            }
                            else -> {}
                        }
                    }
                    else -> {
                        /** 更新充電狀態畫面 */
                        startStatus.percentage?.toInt().let {
                            // A null percentage shows the lightning image in place of the
                            // percentage row; otherwise the integer value is shown through
                            // withPercent.
                            if (it == null) {
                                binding.imageLighting.visibility = View.VISIBLE
                                binding.llChargingPercentage.visibility = View.GONE
                            } else {
                                binding.imageLighting.visibility = View.GONE
                                binding.llChargingPercentage.visibility = View.VISIBLE
                                binding.chargingProgressText.text = it.toString().withPercent()
                            }
                        }

                        // Status 6 is the only value inside this branch that replaces the
                        // connector-based view with the overtime view.
                        val isOverTimeStatus = startStatus.orderStatus == 6

                        // In the overtime view only the error tag is shown, the idle time replaces
                        // the holding time, and the confirm button is disabled with no click
                        // handler set here.
                        if (isOverTimeStatus) {
                            /** 會員超時未離開充電站情況 */
                            model.setDoStopChargingShowLoading(null)
                            binding.apply {
                                this.chargingStatusTagCharging.root.hide()
                                chargingStatusTagComplete.root.hide()
                                chargingStatusTagError.root.show()
                                chargingStatusTagError.txtContent.text =
                                    getString(R.string.charging_status_tag_overtime)

                                // A null idleTime is formatted as an empty string.
                                chargingStatusHoldingTime.text = String.format(
                                    getString(R.string.charging_status_idle_time),
                                    startStatus.idleTime ?: ""
                                )

                                bottomBtnLayout.hintText.visibility = View.VISIBLE
                                bottomBtnLayout.hintText.text =
                                    getString(R.string.charging_status_overtime_notify)

                                bottomBtnLayout.confirmBtn.apply {
                                    isEnabled = false
                                    text = getString(R.string.charging_status_finish_charging)
                                }
                            }
                        } else {
                            // Connector status 0 only opens the loading dialog with a fixed
                            // message; values 1, 2 and 3 each show exactly one of the three tags
                            // with a matching hint, and any other value hides all tags and the
                            // hint.
                            when (startStatus.connectorStatus) {
                                0 -> {
                                    // A non-null text shows the gray loading dialog through the
                                    // doStopChargingShowLoading stream, while null hides it.
                                    model.setDoStopChargingShowLoading(
                                        "\u8a02\u55ae\u7d50\u7b97\u4e2d\uff0c\u73fe\u5728\u60a8\u5df2\u53ef\u5148\u62d4\u69cd\u96e2\u958b"
                                    )
                                }
                                /** 正常充電狀態 */
                                1 -> {
                                    /** 充電中 */
                                    binding.apply {
                                        chargingStatusTagCharging.root.show()
                                        chargingStatusTagComplete.root.hide()
                                        chargingStatusTagError.root.hide()

                                        bottomBtnLayout.hintText.visibility = View.VISIBLE
                                        bottomBtnLayout.hintText.text =
                                            getString(R.string.charging_status_detach_unsafely_warning)
                                    }
                                }
                                2 -> {
                                    /** 充電完成 */
                                    binding.apply {
                                        chargingStatusTagCharging.root.hide()
                                        chargingStatusTagComplete.root.show()
                                        chargingStatusTagError.root.hide()

                                        bottomBtnLayout.hintText.visibility = View.VISIBLE
                                        bottomBtnLayout.hintText.text =
                                            getString(R.string.charging_status_complete_notify)
                                    }
                                }
                                3 -> {
                                    /** 充電發生錯誤 */
                                    binding.apply {
                                        chargingStatusTagCharging.root.hide()
                                        chargingStatusTagComplete.root.hide()
                                        chargingStatusTagError.root.show()
                                        chargingStatusTagError.txtContent.text =
                                            getString(R.string.charging_status_tag_error)

                                        bottomBtnLayout.hintText.visibility = View.VISIBLE
                                        bottomBtnLayout.hintText.text =
                                            getString(R.string.charging_status_error_notify)
                                    }
                                }
                                /** 其餘狀況 */
                                else -> {
                                    // Clearing the text as well as hiding the hint keeps a stale
                                    // message from reappearing if the hint is made visible again.
                                    binding.apply {
                                        chargingStatusTagCharging.root.hide()
                                        chargingStatusTagComplete.root.hide()
                                        chargingStatusTagError.root.hide()

                                        bottomBtnLayout.hintText.visibility = View.GONE
                                        bottomBtnLayout.hintText.text = ""
                                    }
                                }
                            }

                            // Holding time and the confirm button are set for every connector
                            // status, including 0.
                            binding.apply {
                                chargingStatusHoldingTime.text = String.format(
                                    getString(R.string.charging_status_holding_time),
                                    startStatus.chargingTotalTime
                                )

                                //結束充電按鈕
                                bottomBtnLayout.confirmBtn.apply {
                                    // With stopChargingType 1 the button is disabled and its text
                                    // says stopping cannot be done from the app; any other value
                                    // enables it and wires the click to the stop-charging
                                    // confirmation dialog.
                                    if (startStatus.stopChargingType == 1) {
                                        isEnabled = false
                                        text = getString(R.string.charging_status_finish_charging_can_not_by_app)
                                    } else {
                                        isEnabled = true
                                        text = getString(R.string.charging_status_finish_charging)

                                        setOnClick {
                                            Timber.d("onClick confirm btn")
                                            showPaymentDialog()
                                        }
                                    }
                                }
                            }
                        }

                        // The manual refresh asks for a status fetch with the loading indicator,
                        // unlike the timer's silent fetch.
                        binding.chargingStatusRefreshBtn.setOnClick {
                            model.getChargingStatus(true)
                        }

                        // These fields are filled for every status that reaches this branch,
                        // overtime included, and each null value shows "--".
                        binding.apply {
                            chargingStatusInfo.txtPower.text = startStatus.power?.toInt()?.toString() ?: "--"
                            // The value is converted to an integer before addSeparator is applied;
                            // the fee on the next line skips that conversion and is passed through
                            // addSeparator as it is.
                            chargingStatusInfo.txtChargedKwh.text = startStatus.chargedKwh?.toInt()?.toString()?.addSeparator() ?: "--"
                            chargingStatusInfo.txtChargingFee.text = startStatus.chargingFee?.toString()?.addSeparator() ?: "--"

                            chargingStatusStationName.text = startStatus.locationName

                            chargingStatusChargerSerial.text = startStatus.connectorId

                            // A blank or null phone hides the icon; the dial handler is bound only
                            // when a number exists.
                            if (!startStatus.phone.isNullOrBlank()) {
                                chargingStatusStationPhoneIcon.setOnClick {
                                    // The number is appended to a tel: scheme; ACTION_DIAL opens
                                    // the dialer with it filled in and does not place the call.
                                    val telUri = "tel:" + startStatus.phone
                                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(telUri)))
                                }
                            } else {
                                chargingStatusStationPhoneIcon.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Each fail kind picks a dialog: DEFAULT shows a generic error, FAIL offers pay later
            // or pay now, and the others show one button that leaves the screen.
            showPaymentFailDialog.observe(
                viewLifecycleOwner,
                ConsumableEventObserver { failInfo ->
                    when (failInfo.failEnum) {
                        DoStopChargingFailEnum.DEFAULT -> {
                            showFailDefaultDialog()
                        }
                        DoStopChargingFailEnum.FAIL -> {
                            showPaymentFailDialog(failInfo.failString)
                        }
                        DoStopChargingFailEnum.DUPLICATE_PAYMENT -> {
                            showFailWithSingleButtonDialog(
                                getString(R.string.charging_common_error_title),
                                failInfo.failString,
                            )
                        }
                        DoStopChargingFailEnum.SETTLEMENT -> {
                            showFailWithSingleButtonDialog(
                                getString(R.string.charging_status_do_stop_charging_settlement_dialog_title),
                                failInfo.failString,
                            )
                        }
                        // The network case ignores failString and always shows the fixed
                        // connection error text.
                        DoStopChargingFailEnum.NETWORK_ISSUE -> {
                            showFailWithSingleButtonDialog(
                                getString(R.string.charging_common_error_title),
                                getString(R.string.connect_error),
                            )
                        }
                        else -> {}
                    }
                }
            )

            // Only a true payload navigates; false is ignored.
            goToPaymentResultPage.observe(
                viewLifecycleOwner,
                ConsumableEventObserver { bool ->
                    if (bool) {
                        this@ChargingStatusFragment
                            .redirect(R.id.action_charging_status_fragment_to_charging_payment_result_fragment)
                    }
                }
            )

            goToPaymentPage.observe(
                viewLifecycleOwner,
                ConsumableEventObserver { bool ->
                    if (bool) {
                        this@ChargingStatusFragment
                            .redirect(R.id.action_charging_status_fragment_to_charging_payment_fragment)
                    }
                }
            )
            // The payload wraps an optional text: non-null shows the dialog, null hides it.
            doStopChargingShowLoading.observe(
                viewLifecycleOwner,
                ConsumableEventObserver {
                    val content = it.content
                    if (content != null) {
                        // isVisible() may return null; the != true check treats null the same as
                        // false, so the dialog opens unless it is already showing.
                        if (GrayLoadingDialog.isVisible() != true) {
                            GrayLoadingDialog.show(parentFragmentManager, content)
                        }
                    } else {
                        GrayLoadingDialog.hide()
                    }
                }
            )
            // The context check comes before getString, since getString on a Fragment throws when
            // it is not attached.
            showAutoChargeToast.observe(
                viewLifecycleOwner,
                ConsumableEventObserver { bool ->
                    if (bool && context != null) {
                        showMsgSnackBar(getString(R.string.charging_status_auto_charge_toast))
                    }
                }
            )
            boundFailOperators.observe(
                viewLifecycleOwner,
                ConsumableEventObserver { operators ->
                    if (!operators.isNullOrEmpty()) {
                        // Names are joined with the localized comma text and no leading separator,
                        // e.g. operators named A, B and C become A, comma, B, comma, C.
                        val operatorName = buildString {
                            repeat(operators.size) { i ->
                                if (i != 0) {
                                    append(getString(R.string.text_comma))
                                }
                                append(operators[i].operatorName)
                            }
                        }
                        // The joined name is passed as both format arguments of the dialog
                        // template.
                        val content = String.format(
                            getString(R.string.charging_auto_charge_car_fail_dialog_content),
                            operatorName,
                            operatorName
                        )
                        // The close callback does nothing and the button only dismisses, so this
                        // notice never leaves the screen.
                        SingleButtonDialog(
                            title = getString(R.string.remind),
                            fragment = JustTextFragment(content),
                            closeCallback = {},
                            buttonText = getString(R.string.charging_common_confirm),
                            buttonClickCallback = {
                                it?.dismiss()
                            },
                        ).show(childFragmentManager, DIALOG_TAG_BOUND_FAIL_OPERATORS)
                    }
                },
            )
        }
        // Called after every observer above is registered.
        model.getCustDataV2()
    }

    /**
     * Confirmation before stopping: cancel only closes the dialog, while confirm dismisses it and
     * then calls doStopCharging, whose result comes back through the fail, loading and navigation
     * streams observed in initObserves.
     */
    fun showPaymentDialog() {
        TwoButtonDialog(
            title = getString(R.string.charging_status_dialog_title_finish),
            fragment = JustTextFragment(
                getString(R.string.charging_status_dialog_content_finish_and_pay)
            ),
            leftButtonText = getString(R.string.charging_common_cancel),
            rightButtonText = getString(R.string.charging_common_confirm),
            rightButtonClickCallback = {
                it?.dismiss()
                model.doStopCharging()
            },
        ).show(childFragmentManager, DIALOG_TAG_STOP_CHARGING)
    }

    /**
     * Used for the DEFAULT fail kind, with generic title and message strings and no navigation.
     */
    private fun showFailDefaultDialog() {
        showErrorDialog(
            title = getString(R.string.charging_common_error_title),
            message = getString(R.string.charging_common_error_message),
        )
    }

    /**
     * 付款結果：失敗
     */
    private fun showPaymentFailDialog(failString: String) {
        val resultContentFragment = JustTextFragment(failString)

        // Closing the dialog and pressing pay later both leave the screen by fromPageEnum
        // (CHARGING and HISTORY finish the activity, MAP navigates up); only pay now stays, asking
        // the model for the order list with toResultPage = false.
        TwoButtonDialog(
            title = getString(R.string.charging_status_dialog_payment_fail_title),
            fragment = resultContentFragment,
            closeCallback = {
                when (model.fromPageEnum) {
                    FromPageEnum.CHARGING,
                    FromPageEnum.HISTORY -> {
                        activity?.finish()
                    }
                    FromPageEnum.MAP -> {
                        navigateUp()
                    }
                    else -> {}
                }
            },
            leftButtonText = getString(R.string.charging_status_dialog_pay_later),
            leftButtonClickCallback = {
                it?.dismiss()
                when (model.fromPageEnum) {
                    FromPageEnum.CHARGING,
                    FromPageEnum.HISTORY -> {
                        activity?.finish()
                    }
                    FromPageEnum.MAP -> {
                        navigateUp()
                    }
                    else -> {}
                }
            },
            rightButtonText = getString(R.string.charging_status_dialog_pay_now),
            rightButtonClickCallback = {
                it?.dismiss()
                model.getOrderListForNextPage(toResultPage = false)
            },
        ).show(childFragmentManager, DIALOG_TAG_PAYMENT_FAIL)
    }

    /**
     * A one-button failure notice whose button dismisses it and then leaves the screen using the
     * same fromPageEnum rules as the payment-fail dialog.
     */
    private fun showFailWithSingleButtonDialog(
        title: String,
        failString: String,
    ) {
        val resultContentFragment = JustTextFragment(failString)

        // Unlike showPaymentFailDialog, no close callback is passed here.
        SingleButtonDialog(
            title = title,
            fragment = resultContentFragment,
            buttonText = getString(R.string.charging_common_confirm),
            buttonClickCallback = {
                it?.dismiss()
                when (model.fromPageEnum) {
                    FromPageEnum.CHARGING,
                    FromPageEnum.HISTORY -> {
                        activity?.finish()
                    }
                    FromPageEnum.MAP -> {
                        navigateUp()
                    }
                    else -> {}
                }
            },
        ).show(childFragmentManager, DIALOG_TAG_PAYMENT_FAIL)
    }
}
