/*
 * Runs the payment screen for a finished charging order. It reads launch arguments into the
 * activity-scoped ChargingViewModel, renders the order detail once, and wires rows for coupon,
 * point discount, credit card and invoice. Observers copy the model's LiveData into views, open
 * dialogs for repay failures and open the result page on success. The initDataReady flag turns
 * true on the first customerData emission; until then initObserves requests getInitData, and
 * afterwards onResume requests getResumeData. Exits and cancels are routed by model.fromPageEnum,
 * and the toolbar and the failure dialogs route HISTORY differently.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingOrderDetail
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRepayFailEnum
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.FromPageEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.Extension
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.addSeparator
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.dollar
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.getFeeDisplay
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.getOneDecimalPlace
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.textIf
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.toChineseTime
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ChargingUtils
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.chargingStation.common.util.DatetimeUtils
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingPaymentBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showErrorDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.main.creditCard.management.PayCreditCardManagementActivity
import timber.log.Timber

/**
 * Uses activityViewModels, so every fragment in the same activity shares one ChargingViewModel and
 * reads the same order, coupon and card state.
 */
class ChargingPaymentFragment : BaseFragment() {

    companion object {
        private const val DIALOG_TAG_NO_CREDIT_CARD = "dialog_tag_no_credit_card"
        /**
         * Both repay-failure dialogs, two-button and single-button, are shown under this one tag.
         */
        private const val DIALOG_TAG_REPAY_FAIL = "dialog_tag_repay_fail"
    }

    private var _binding: FragmentChargingPaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifetime code such
     * as viewLifecycleOwner observers may use it.
     */
    private val binding get() = _binding!!

    /**
     * This is a field of the fragment instance, not the view, so it stays true across view
     * re-creation, for example when returning through the back stack. That stops initObserves from
     * fetching the initial data a second time.
     */
    private var initDataReady = false

    /**
     * The factory is only invoked when the activity holds no ChargingViewModel yet; otherwise the
     * existing instance is returned.
     */
    override val model by activityViewModels<ChargingViewModel> {
        ChargingViewModel.Factory(chargingRepository, pointRepository, paymentRepository, chargingProcessRepository, ioDispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChargingPaymentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        when (initDataReady) {
            // Reached when coming back from the card-management or invoice activity started below,
            // so their changes can be reloaded.
            true -> model.getResumeData()
            false -> return
        }
    }

    override fun initView() {
        super.initView()

        with(binding) {
            arguments?.let {
                // Missing keys fall back to an empty order id and the CHARGING origin. The model
                // receives the origin as a raw string.
                val orderIdFromNotCharging = it.getString("orderIdFromNotCharging", "")
                val fromPageEnumString =
                    it.getString("fromPageEnum", "CHARGING")
                model.setOrderIdFromNotCharging(
                    orderIdFromNotCharging,
                    fromPageEnumString
                )
                val orderDetail = it.getString("orderDetailFromHistory", "")
                // Only set when launched from history. The operator name is copied onto the model
                // before the detail object itself is stored.
                if (!orderDetail.isBlank()) {
                    val chargingOrderDetail = (Gson().fromJson(orderDetail, ChargingOrderDetail::class.java))
                    model.operatorName = chargingOrderDetail.operatorName
                    model.setChargingOrderDetail(chargingOrderDetail)
                }
            }

            // Close routing: CHARGING finishes the activity, while MAP and HISTORY navigate back
            // to the station or history fragment. Any other origin leaves the close button with no
            // effect.
            setToolbar(
                toolbarLayout,
                getString(R.string.charging_payment_title),
                false,
                btnCloseClickListener = {
                    when (model.fromPageEnum) {
                        FromPageEnum.CHARGING -> activity?.finish()
                        FromPageEnum.MAP -> redirect(R.id.action_charging_payment_fragment_to_charging_station_fragment)
                        FromPageEnum.HISTORY -> redirect(R.id.action_charging_payment_fragment_to_charging_history_fragment)
                        else -> {}
                    }
                },
            )

            // Reads the current value once, with no observer. If the detail is not present yet,
            // these views keep their layout defaults and are not refreshed later in this file.
            model.chargingOrderDetail.value?.run {
                chargingPaymentChargeAmount.text =
                    if (chargedKwh == null) "-" else chargedKwh?.getOneDecimalPlace()?.addSeparator()
                // Cutting the string to 19 characters keeps exactly the "yyyy-MM-dd HH:mm:ss" part
                // and drops any suffix after it. The source must have at least 19 characters,
                // otherwise substring throws. A null time leaves the text null.
                binding.chargingStartTime.text = chargingStartTime?.substring(0, 19)?.let {
                    DatetimeUtils.patternConvert(it, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm")
                }
                binding.chargingEndTime.text = chargingEndTime?.substring(0, 19)?.let {
                    DatetimeUtils.patternConvert(
                        it,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyy/MM/dd HH:mm"
                    )
                }
                chargingPeriod.text = chargingTotalTime.toChineseTime()

                var chargingFeeDCText = ""
                var chargingFeeACText = ""

                // Only fees with a non-blank name, a non-null amount and a non-blank unit count.
                // If several entries share a name, the last one wins.
                fees?.forEach { fee ->
                    if (!fee.name.isNullOrBlank()
                        && fee.amount != null
                        && !fee.unit.isNullOrBlank()) {

                        if (fee.name == "chargingFeeDC") {
                            chargingFeeDCText = fee.amount.getFeeDisplay() +" "+ fee.unit
                        }
                        if (fee.name == "chargingFeeAC") {
                            chargingFeeACText = fee.amount.getFeeDisplay() +" "+ fee.unit
                        }
                    }
                }

                chargingPaymentRetryLayout.apply {
                    chargingPaymentStationName.text = locationName
                    chargingPaymentConnectorSpec.text = connectorType
                    // The DC price is shown when present. The AC price is the fallback, and the
                    // field is empty when neither fee was found.
                    chargingPaymentPricing.text = chargingFeeDCText.ifBlank { chargingFeeACText }
                    chargingPaymentTotalFee.text = chargingAmount.toString().addSeparator().dollar()
                    chargingPaymentOvertimeFee.text = idleAmount.toString().addSeparator().dollar()
                    // The auto-charge marker is only visible when the order started with auto
                    // charging.
                    useAutoCharge.isVisible = autoChargeStart
                }
            }

            nextBtnLayout.nextBtn.run {
                text = getString(R.string.charging_payment_confirm_payment)
                // Disables itself before doRepay so repeated taps cannot submit twice. The
                // nextBtnEnabled observer below is what turns it back on. usePoint takes the
                // switch state at tap time.
                setOnClick {
                    // 付款需檢查信用卡資料
                    if (model.paymentCard.value != null) {
                        this.isEnabled = false
                        model.doRepay(usePoint = chargingPaymentRetryLayout.discountWithPointSwitch.isChecked)
                    } else {
                        showNoCreditCardDialog()
                    }
                }
            }

            chargingPaymentRetryLayout.apply {
                couponLayout.setOnClick {
                    redirect(R.id.action_charging_payment_fragment_to_charging_coupon_fragment)
                }

                // Also fires when the customerData observer sets isChecked to a different value,
                // so the loaded setting is sent back through updatePointSetting too.
                discountWithPointSwitch.setOnCheckedChangeListener { _, isChecked ->
                    Timber.d("switch discount to ${isChecked}")
                    model.updatePointSetting(isChecked)
                }
                paymentMethodLayout.setOnClick {
                    startActivity(Intent(activity, PayCreditCardManagementActivity::class.java))
                }
                invoiceTypeLayout.setOnClick {
                    // Does nothing until customerData has loaded. The invoice screen receives the
                    // customer data as JSON inside ChargingInvoiceArgument.
                    model.customerData.value?.run {
                        val intent = Intent(activity, ChargingInvoiceActivity::class.java)
                        intent.putExtras(ChargingInvoiceArgument(this.toJson()).toBundle())
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        with(binding.chargingPaymentRetryLayout) {
            model.customerData.observe(viewLifecycleOwner) {
                // The first emission marks initial data as loaded, which switches onResume to
                // refreshing with getResumeData.
                initDataReady = true

                discountWithPointSwitch.isChecked = it.isUsePointToPay

                // typeName stays empty when there is no context, no invoice, or an unknown invoice
                // type id. The view then shows the "no config" text instead.
                Extension.run {
                    var typeName = emptyString()
                    context?.let { ctx ->
                        it.invoice?.let { invoice ->
                            typeName = ChargingUtils.getInvoiceTypeNameById(ctx, invoice.invType) ?: ""
                        }
                    }
                    invoiceTypeName.textIf(
                        typeName.isNotEmpty(),
                        typeName,
                        getString(R.string.charging_setting_no_config)
                    )
                }
            }

            model.selectedCoupon.observe(viewLifecycleOwner) {
                val couponNameView = binding.chargingPaymentRetryLayout.couponName
                // A null coupon shows the coupon hint text.
                couponNameView.text = it?.couponName ?: getString(R.string.charging_service_coupon_hint)
            }

            model.paymentCard.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.chargingPaymentRetryLayout.paymentMethodName.text =
                        it.bankName + " " + it.cardNo
                } else {
                    binding.chargingPaymentRetryLayout.paymentMethodName.text =
                        getString(R.string.charging_service_credit_card_hint)
                }
            }

            model.miretiaPoint.observe(viewLifecycleOwner) {
                discountWithPointText.text = it
            }
        }

        // Failure kinds: DEFAULT shows a generic error, and FAIL offers pay-later or pay-now with
        // the server message. DUPLICATE_PAYMENT shows the server message with one confirm button,
        // and NETWORK_ISSUE shows the fixed connection-error text.
        model.showRepayFailDialog.observe(viewLifecycleOwner, ConsumableEventObserver { failData ->
            when (failData.failEnum) {
                DoRepayFailEnum.DEFAULT -> showFailDefaultDialog()
                DoRepayFailEnum.FAIL -> showPaymentFailDialog(failData.failString)
                DoRepayFailEnum.DUPLICATE_PAYMENT -> {
                    val errorTitle = getString(R.string.charging_common_error_title)
                    showFailWithSingleButtonDialog(title = errorTitle, failString = failData.failString)
                }
                DoRepayFailEnum.NETWORK_ISSUE -> {
                    val errorTitle = getString(R.string.charging_common_error_title)
                    showFailWithSingleButtonDialog(title = errorTitle, failString = getString(R.string.connect_error))
                }
            }
        })

        model.goToPaymentResultPage.observe(viewLifecycleOwner, ConsumableEventObserver {

            // A false event is ignored and the user stays on this page.
            if(it) {
                redirect(R.id.action_charging_payment_fragment_to_charging_payment_result_fragment)
            }
        })

        // Turns the confirm button back on or off after a payment attempt.
        model.nextBtnEnabled.observe(viewLifecycleOwner, ConsumableEventObserver { enabled ->
            binding.nextBtnLayout.nextBtn.isEnabled = enabled
        })

        // Skipped when the view is recreated after customerData has already arrived.
        if (!initDataReady) {
            model.getInitData()
        }
    }

    private fun showNoCreditCardDialog() {
        // Shown when confirming without a card. The user has to add one through the payment method
        // row first.
        val dialog = NoButtonDialog(
            title = getString(R.string.charging_common_error_title),
            fragment = JustTextFragment(
                content = getString(R.string.charging_service_dialog_no_credit_card_content)
            )
        )
        dialog.show(childFragmentManager, DIALOG_TAG_NO_CREDIT_CARD)
    }

    private fun showFailDefaultDialog() {
        showErrorDialog(
            title = getString(R.string.charging_common_error_title),
            message = getString(R.string.charging_common_error_message)
        )
    }

    private fun showPaymentFailDialog(failString: String) {
        // Closing the dialog or choosing pay later both leave by origin, and HISTORY finishes the
        // activity here instead of going back to the history page. Pay now only dismisses the
        // dialog, so the user stays on this page.
        val dialog = TwoButtonDialog(
            title = getString(R.string.charging_status_dialog_payment_fail_title),
            fragment = JustTextFragment(content = failString),
            closeCallback = {
                when (model.fromPageEnum) {
                    FromPageEnum.CHARGING -> activity?.finish()
                    FromPageEnum.MAP -> redirect(R.id.action_charging_payment_fragment_to_charging_station_fragment)
                    FromPageEnum.HISTORY -> activity?.finish()
                    else -> {}
                }
            },
            leftButtonText = getString(R.string.charging_status_dialog_pay_later),
            leftButtonClickCallback = {
                it?.dismiss()
                when (model.fromPageEnum) {
                    FromPageEnum.CHARGING -> activity?.finish()
                    FromPageEnum.MAP -> redirect(R.id.action_charging_payment_fragment_to_charging_station_fragment)
                    FromPageEnum.HISTORY -> activity?.finish()
                    else -> {}
                }
            },
            rightButtonText = getString(R.string.charging_status_dialog_pay_now),
            rightButtonClickCallback = {
                it?.dismiss()
            }
        )

        dialog.show(childFragmentManager, DIALOG_TAG_REPAY_FAIL)
    }

    private fun showFailWithSingleButtonDialog(title: String, failString: String) {
        // Confirm dismisses the dialog and then leaves by origin, with the same routing as the
        // pay-later button.
        val dialog = SingleButtonDialog(
            title = title,
            fragment = JustTextFragment(
                content = failString
            ),
            buttonText = getString(R.string.charging_common_confirm),
            buttonClickCallback = {
                it?.dismiss()
                when (model.fromPageEnum) {
                    FromPageEnum.CHARGING -> activity?.finish()
                    FromPageEnum.MAP -> redirect(R.id.action_charging_payment_fragment_to_charging_station_fragment)
                    FromPageEnum.HISTORY -> activity?.finish()
                    else -> {}

                }
            }
        )

        dialog.show(childFragmentManager, DIALOG_TAG_REPAY_FAIL)
    }
}
