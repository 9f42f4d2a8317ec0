/*
 * Shows the outcome of one charging order. The fragment reads its launch arguments and hands the
 * order id, the origin page name and, if present, a JSON-decoded order detail to an
 * activity-scoped ChargingViewModel. It then observes that model's order detail and fills the
 * result card from it. The origin page held in model.fromPageEnum decides three things: what the
 * toolbar back action does, whether the bottom button is shown and whether a success snackbar
 * appears. Toolbar clicks, button clicks and observer updates all read fromPageEnum when they run,
 * so they use whatever value the arguments have set.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingOrderDetail
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.FromPageEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.addSeparator
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.dollar
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.getFeeDisplay
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.getOneDecimalPlace
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.negDollar
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showIf
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.toChineseTime
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.twoDash
import com.miretia.toyota.citydriver.official.chargingStation.common.util.DatetimeUtils
import com.miretia.toyota.citydriver.official.chargingStation.history.view.ChargingHistoryActivity
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingPaymentResultBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import timber.log.Timber

class ChargingPaymentResultFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException from the !! operator.
     */
    private var _binding: FragmentChargingPaymentResultBinding? = null
    private val binding get() = _binding!!
    /**
     * The model is scoped to the hosting activity, so order data and the origin page set here are
     * shared with the other fragments of that activity.
     */
    override val model: ChargingViewModel by activityViewModels {
        ChargingViewModel.Factory(
            chargingRepository,
            pointRepository,
            paymentRepository,
            chargingProcessRepository,
            ioDispatcher
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChargingPaymentResultBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree reference once the view is gone; observers bound to
        // viewLifecycleOwner stop in the same phase.
        _binding = null
    }

    override fun initView() {
        super.initView()

        // The empty callback consumes system back presses while this fragment is active, so the
        // user can leave only through the toolbar or the bottom button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }

        setToolbar(
            binding.toolbarLayout,
            getString(R.string.charging_payment_result_title),
            false
        ) {
            // Chooses the exit by origin: CHARGING closes the whole activity, HISTORY pops back,
            // MAP navigates to the station screen, and any other value does nothing.
            when (model.fromPageEnum) {
                FromPageEnum.CHARGING -> {
                    this.activity?.finish()
                }
                FromPageEnum.HISTORY -> {
                    this.navigateUp()
                }
                FromPageEnum.MAP -> {
                    this.redirect(R.id.action_charging_payment_result_fragment_to_charging_station_fragment)
                }
                else -> {}
            }
        }


        // With no arguments nothing is pushed to the model, and it keeps its earlier order id and
        // origin. A missing key falls back to an empty order id and to the CHARGING name.
        arguments?.let {
            val orderIdFromNotCharging = it.getString("orderIdFromNotCharging", "")
            val fromPageEnum = it.getString("fromPageEnum", FromPageEnum.CHARGING.name)

            model.setOrderIdFromNotCharging(
                orderIdFromNotCharging,
                fromPageEnum
            )

            // A blank value skips parsing, so the order detail must then come from the model
            // itself; a non-blank value is expected to be JSON of ChargingOrderDetail.
            val orderDetailFromHistory = it.getString("orderDetailFromHistory", "")
            if (orderDetailFromHistory.isNotBlank()) {
                val gson = Gson()
                val history =
                    gson.fromJson(orderDetailFromHistory, ChargingOrderDetail::class.java)

                model.setChargingOrderDetail(history)
            }
        }

        // Runs after setOrderIdFromNotCharging, so the button layout follows the origin given in
        // this fragment's arguments.
        with(binding.bottomBtnLayout) {
            when (model.fromPageEnum) {
                FromPageEnum.CHARGING -> {
                    confirmBtn.isEnabled = true
                    confirmBtn.text = getString(R.string.charging_payment_result_go_to_history)
                    // Opens the history screen and then finishes this activity, so backing out of
                    // history does not return to this result.
                    confirmBtn.setOnClick {
                        Timber.d("onClick confirm btn")
                        val intent =
                            Intent(this@ChargingPaymentResultFragment.requireActivity(), ChargingHistoryActivity::class.java)
                        startActivity(intent)
                        this@ChargingPaymentResultFragment.activity?.finish()
                    }
                }
                FromPageEnum.HISTORY -> {
                    root.visibility = View.GONE
                }
                FromPageEnum.MAP -> {
                    root.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        with(model.chargingOrderDetail) {
            // Rebuilds every field on each non-null emission; a null detail leaves the screen as
            // it is.
            observe(viewLifecycleOwner) {
                if (it != null) {

                    // A fee counts only when its name, amount and unit are all present, and a
                    // later entry with the same name overwrites an earlier one. For example, a
                    // single entry chargingFeeAC with unit 元/kWh fills only modelPricingAC, and
                    // modelPricingDC stays empty.
                    var modelPricingDC = ""
                    var modelPricingAC = ""
                    it.fees.forEach { it1 ->
                        if (!it1.name.isNullOrBlank() && it1.amount != null && !it1.unit.isNullOrBlank()) {
                            when (it1.name) {
                                "chargingFeeDC" -> {
                                    modelPricingDC =
                                        "${it1.amount.getFeeDisplay()} ${it1.unit}"
                                }
                                "chargingFeeAC" -> {
                                    modelPricingAC =
                                        "${it1.amount.getFeeDisplay()} ${it1.unit}"
                                }
                            }
                        }
                    }

                    with(binding) {
                        chargingPaymentTotalAmount.text =
                            it.creditCardAmount.toString().addSeparator()

                        // A null kWh value shows "-"; any other value is rounded to one decimal
                        // place and then gets separators.
                        chargingPaymentChargeAmount.text =
                            if (it.chargedKwh == null) "-"
                            else it.chargedKwh?.getOneDecimalPlace()?.addSeparator()

                        // Reformats the timestamp from the yyyy-MM-dd HH:mm:ss pattern to
                        // yyyy/MM/dd HH:mm, so the seconds are dropped from the display.
                        chargingStartTime.text =
                            DatetimeUtils.patternConvert(
                                it.chargingStartTime,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy/MM/dd HH:mm"
                            )

                        chargingEndTime.text =
                            DatetimeUtils.patternConvert(
                                it.chargingEndTime,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy/MM/dd HH:mm"
                            )

                        chargingPeriod.text = it.chargingTotalTime.toChineseTime()

                        with(binding.chargingPaymentResultLayout) {
                            setItemStatus(it.orderStatus)
                            chargingOrderNumber.text = it.orderId
                            chargingStationName.text = it.locationName
                            chargingVendor.text = it.operatorName
                            chargingConnectorSpec.text = it.connectorType
                            // Prefers the DC price. If the DC price is blank, the AC price is
                            // shown, and that may itself be empty when neither fee qualified.
                            chargingPricing.text =
                                modelPricingDC.takeIf { v -> v.isNotBlank() } ?: modelPricingAC
                            chargingPayCard.text = it.creditCardNumber
                            chargingBankName.text = it.bankName
                            // Maps invoice type codes 0 to 4 to fixed labels; any other code shows
                            // empty text.
                            chargingInvoiceType.text =
                                when (it.invType) {
                                    0 -> "寄到電子信箱"
                                    1 -> "手機條碼載具"
                                    2 -> "自然人憑證載具"
                                    3 -> "捐贈發票"
                                    4 -> "三聯式電子發票"
                                    else -> ""
                                }
                            // For invType 3 the company name is shown in place of the invoice
                            // content.
                            chargingInvoiceData.text =
                                if (it.invType != 3) it.invContent else it.companyName
                            chargingTotalFee.text =
                                it.chargingAmount.toString().dollar()
                            chargingOvertimeFee.text = it.idleAmount.toString().dollar()
                            with(chargingCoupon) {
                                // A zero deduction shows the two-dash placeholder with the default
                                // text color; any other amount is shown as a negative dollar value
                                // in red.
                                if (it.couponDeduct == 0) {
                                    text = twoDash()
                                } else {
                                    text = it.couponDeduct.toString().negDollar()
                                    setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.charging_common_card_content_text_color_red
                                        )
                                    )
                                }
                            }
                            // A zero point deduction shows the no-discount string; otherwise the
                            // raw point count is shown.
                            chargingMiretiaPoint.text = if (it.htPointsDeduct == 0) {
                                getString(R.string.charging_common_no_discount)
                            } else {
                                "${it.htPointsDeduct}"
                            }
                        }
                    }

                    // The HISTORY origin hides the bottom buttons again on each update. Every
                    // other origin shows the payment-success snackbar each time a non-null detail
                    // arrives.
                    if (model.fromPageEnum == FromPageEnum.HISTORY) {
                        binding.bottomBtnLayout.root.visibility = View.GONE
                    } else
                        showMsgSnackBar(getString(R.string.charging_payment_result_payment_success))
                }
            }
        }
    }

    /**
     * Each of the five status rows gets true only for its own code from 1 to 5, so at most one row
     * gets true. A status outside 1 to 5 passes false to all five rows.
     */
    private fun setItemStatus(status: Int) {
        with(binding.chargingPaymentResultLayout) {
            // 未支付(充電中)
            itemStatusCharging.showIf(status == 1)
            // 未支付(待支付)
            itemStatusPending.showIf(status == 2)
            // 完成支付
            itemStatusSuccess.showIf(status == 3)
            // 中止充電-沒有結算資料
            itemStatusAbort.showIf(status == 4)
            // 中止充電-有結算資料
            itemStatusSettlement.showIf(status == 5)
        }
    }
}
