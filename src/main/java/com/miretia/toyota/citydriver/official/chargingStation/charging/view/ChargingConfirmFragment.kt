/*
 * Shows the confirmation step before a charge starts. It parses the connector description passed
 * as a JSON string in the arguments, fills the station, speed, plug and price fields, and lets the
 * user set coupon, points, card and invoice. State lives in a ChargingViewModel shared with the
 * host activity. The start button calls doRemoteStart, and a non-blank orderId from the model
 * opens the connect dialog, whose button calls doRemoteCheck. Loading, failure and navigation
 * results come back through observed events.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVConnectorInfoFromScan
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRemoteCheckFailData
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRemoteCheckFailEnum
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRemoteStartFailEnum
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.GrayLoadingDialog
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.content.ChargingStartChargeDialogFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.getFeeDisplay
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.textIf
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ChargingUtils
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingConfirmBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showErrorDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.main.creditCard.management.PayCreditCardManagementActivity
import java.util.Locale
import timber.log.Timber

class ChargingConfirmFragment : BaseFragment() {

    /**
     * Scoped to the activity, so values such as info, selected coupon and orderId persist between
     * this fragment and the other charging screens.
     */
    override val model: ChargingViewModel by activityViewModels()

    private var _binding: FragmentChargingConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws IllegalStateException
     * if a callback touches the view outside that window.
     */
    private val binding get() = checkNotNull(_binding)

    // fields from args
    private var eVConnectorInfoArgument: EVConnectorInfoArgument? = null
    /**
     * Assigned only when the argument parses, and read by showConnectionDialog, so the parse must
     * succeed before an orderId arrives.
     */
    private lateinit var dialogContent: String

    /**
     * Becomes true on the first customerData emission and never resets; it switches later loads
     * from getInitData to getResumeData.
     */
    private var initDataReady = false

    /**
     * The cast throws ClassCastException if this fragment is hosted by any other activity.
     */
    private val chargingActivity get() = (requireActivity() as ChargingActivity)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChargingConfirmBinding.inflate(inflater)
        // reset orderId in case contain old value ( just back from charging status page )
        model.resetOrderId()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Skips the reload until customerData has arrived once. Before that, initObserves'
        // getInitData call is the only load. On return from the card or invoice screens, this
        // refreshes the data.
        if (initDataReady) {
            model.getResumeData()
        }
    }

    override fun initView() {
        super.initView()
        // If the key is absent or arguments is null, the whole let block below is skipped and the
        // fields keep their layout defaults.
        eVConnectorInfoArgument = arguments?.getParcelable("EV_CONNECTOR_INFO_BUNDLE_KEY")

        setToolbar(
            binding.toolbarLayout,
            getString(R.string.charging_service_title),
            navigationIconClickListener = { this.navigateUp() },
            isShowCloseButton = false
        )

        binding.apply {

            eVConnectorInfoArgument?.let {

                // Any Gson exception is logged and turned into null, so a bad string leaves the
                // fields empty instead of crashing.
                fun parseEVConnectorInfoFromScanStr(): EVConnectorInfoFromScan? {
                    val json = it.eVConnectorInfoFromScanStr
                    return try {
                        Gson().fromJson(json, object : TypeToken<EVConnectorInfoFromScan?>() {}.type)
                    } catch (e: Exception) {
                        Timber.e("fail to parse object from string, ${e.message}")
                        null
                    }
                }

                parseEVConnectorInfoFromScanStr()?.let {
                    model.info = it
                    model.operatorName = it.operatorName
                    chargingDeviceSerial.text = it.connectorId
                    chargingStationName.text = it.name
                    // Inside this lambda, it is the parsed info and vol is the voltage. For
                    // maxPower 60.0 and maxVoltage 500.0 the text is "60kW / 500V". A null voltage
                    // gives "60kW". toInt truncates, so 7.4 becomes 7.
                    it.maxVoltage?.let {vol -> chargingSpeed.text = "${it.maxPower.toInt()}kW / ${vol.toInt()}V" }
                        ?: run{ chargingSpeed.text = "${it.maxPower.toInt()}kW"}
                    chargingPowerPlugType.text = it.connectorType
                    // Locale.ROOT keeps case conversion independent of the device language, so
                    // "app_first" also matches "APP_FIRST".
                    val isAppFirst = it.launchFlow.uppercase(Locale.ROOT)
                    // Any value other than APP_FIRST, including blank, gets the generic connection
                    // text.
                    dialogContent = when(isAppFirst) {
                        "APP_FIRST" ->
                            getString(R.string.charging_service_connect_charger_app_first)
                        else ->
                            getString(R.string.charging_service_connect_charger)
                    }
                    var dc = ""
                    var ac = ""
                    // A fee with a blank name, blank unit or null amount is skipped, and names
                    // other than the two below are ignored. A later duplicate overwrites an
                    // earlier one. A missing fee leaves its price as the empty string.
                    it.fees.forEach { fee ->
                        if ( !fee.name.isNullOrBlank() && fee.amount != null && !fee.unit.isNullOrBlank()){
                            // Formats as the getFeeDisplay text, a space, then the unit, for
                            // example an amount with unit "kWh" becomes "<fee> kWh".
                            if (fee.name == "chargingFeeDC") dc = fee.amount.getFeeDisplay() + " " + fee.unit
                            if (fee.name == "chargingFeeAC") ac = fee.amount.getFeeDisplay() + " " + fee.unit
                        }
                    }
                    // power type 0 shows the AC price, any other the DC price
                    chargingPrice.text =  if (it.powerType == 0) ac else dc
                }
            }

            nextBtnLayout.nextBtn.text = getString(R.string.charging_service_ready_to_start)
            // layout click listeners
            couponLayout.setOnClick {
                redirect(
                    R.id.action_charging_confirm_fragment_to_charging_coupon_fragment,
                    Bundle().apply {
                        // model.info is read at click time, so it reflects what the parse block
                        // stored.
                        putString("KEY_CHARGING_STATION_LOCATION_ID", model.info.locationId)
                    }
                )
            }
            // Android fires this listener whenever the checked state changes, including when the
            // customerData observer sets it from the loaded data.
            discountWithPointSwitch.setOnCheckedChangeListener { _, isChecked ->
                Timber.d("switch discount to $isChecked")
                model.updatePointSetting(isChecked)
            }
            paymentMethodLayout.setOnClick {
                // The card screen is a separate activity. On return, onResume reloads via
                // getResumeData once the initial data has loaded.
                val intent = Intent(activity, PayCreditCardManagementActivity::class.java)
                startActivity(intent)
            }
            invoiceTypeLayout.setOnClick {
                // Does nothing until customerData has loaded. The customer data travels to the
                // invoice screen as a JSON string inside the bundle.
                model.customerData.value?.let {
                    val intent = Intent(activity, ChargingInvoiceActivity::class.java)
                    intent.putExtras(ChargingInvoiceArgument(customerDataStr = it.toJson()).toBundle())
                    startActivity(intent)
                }
            }
            nextBtnLayout.nextBtn.setOnClick {
                // Starting requires a payment card. The point-discount choice is read from the
                // switch at the moment of the click.
                if (model.paymentCard.value != null)
                    model.doRemoteStart(binding.discountWithPointSwitch.isChecked)
                else
                    showNoCreditCardDialog()
            }
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.apply {
            customerData.observe(viewLifecycleOwner) {
                // Set before the views update, so every later onResume reloads.
                initDataReady = true
                binding.apply {
                    // Changing this from the loaded value also triggers updatePointSetting through
                    // the switch listener.
                    discountWithPointSwitch.isChecked = it.isUsePointToPay
                    // A null invoice, a null context or an unknown invType all give an empty name,
                    // which shows the "not configured" text.
                    val typeName = it.invoice?.let { invoice ->
                        context?.let { context ->
                            ChargingUtils.getInvoiceTypeNameById(context, invoice.invType) ?: ""
                        }
                    } ?: emptyString()
                    invoiceTypeName.textIf(
                        typeName.isNotEmpty(),
                        typeName,
                        getString(R.string.charging_setting_no_config)
                    )
                }
            }
            selectedCoupon.observe(viewLifecycleOwner) {
                binding.apply {
                    // A null coupon shows the hint text instead of a name.
                    couponName.text =
                        it?.couponName ?: getString(R.string.charging_service_coupon_hint)
                }
            }
            paymentCard.observe(viewLifecycleOwner) {
                // A present card shows its bank name and card number separated by a space. A null
                // card shows the hint.
                it?.let { card ->
                    binding.paymentMethodName.text =
                        card.bankName + " " + card.cardNo
                } ?: run {
                    binding.paymentMethodName.text =
                        getString(R.string.charging_service_credit_card_hint)
                }
            }
            miretiaPoint.observe(viewLifecycleOwner) {
                binding.discountWithPointText.text = it
            }
            orderId.observe(viewLifecycleOwner) {
                // Only a non-blank id opens the dialog, so the empty or reset value set in
                // onCreateView is ignored.
                if (!it.isNullOrBlank()) showConnectionDialog()
            }
            doRemoteCheckShowLoading.observe(
                viewLifecycleOwner, ConsumableEventObserver {
                    // Reads the launch flow from model.info when the event arrives, matching the
                    // same APP_FIRST rule as the dialog text.
                    val loadingHint = when(model.info.launchFlow.uppercase(Locale.ROOT)){
                        "APP_FIRST" -> getString(R.string.charging_service_dialog_loading_hint_app_first)
                        else -> getString(R.string.charging_service_dialog_loading_hint)
                    }
                    // show or hide loading dialog based on [it] value
                    if (it) {
                        GrayLoadingDialog.show(parentFragmentManager, loadingHint)
                    } else {
                        GrayLoadingDialog.hide()
                    }
                }
            )
            showConnectionFailDialog.observe(
                viewLifecycleOwner, ConsumableEventObserver {
                    // Qualified with the fragment because inside model.apply the bare name refers
                    // to the model's LiveData property.
                    this@ChargingConfirmFragment.showConnectionFailDialog(it)
                }
            )
            goToStatusPage.observe(
                viewLifecycleOwner, ConsumableEventObserver {
                    if (it) {
                        // redirect to charging status
                        redirect(R.id.action_charging_confirm_fragment_to_charging_status_fragment)
                    }
                }
            )

            showDoRemoteStartFailDialog.observe(
                viewLifecycleOwner, ConsumableEventObserver {
                    // DEFAULT shows the generic error. NETWORK_ISSUE shows the connection error,
                    // and CHARGING shows the server's own message. Only the last two leave the
                    // page when confirmed.
                    when(it.failEnum){
                        DoRemoteStartFailEnum.DEFAULT ->{
                            // show error dialog
                            showFailDefaultDialog()
                        }
                        DoRemoteStartFailEnum.NETWORK_ISSUE ->{
                            // show error dialog
                            val failMessage = getString(R.string.connect_error)
                            val failTitle = getString(R.string.charging_common_error_title)
                            showFailWithSingleButtonDialog(failTitle, failMessage)
                        }
                        DoRemoteStartFailEnum.CHARGING ->{
                            val failMessage = it.failString
                            val failTitle = getString(R.string.charging_common_error_title)
                            showFailWithSingleButtonDialog(failTitle, failMessage)
                        }
                    }
                }
            )

        }
        // load the initial data only until it has arrived once
        if (!initDataReady) model.getInitData()
    }

    private fun showNoCreditCardDialog() {
        // Shows only a message with no button, telling the user that no credit card is set.
        NoButtonDialog(
            title = getString(R.string.charging_common_error_title),
            fragment = JustTextFragment(getString(R.string.charging_service_dialog_no_credit_card_content))
        ).show(childFragmentManager, DIALOG_TAG_NO_CREDIT_CARD)
    }

    /**
     * Opened by the orderId observer. The button's doRemoteCheck reports back through
     * doRemoteCheckShowLoading, showConnectionFailDialog and goToStatusPage.
     */
    private fun showConnectionDialog() {
        SingleButtonDialog(
            title = getString(R.string.charging_service_start_to_charge),
            fragment = ChargingStartChargeDialogFragment(dialogContent),
            buttonText = getString(R.string.charging_service_start_to_charge),
            buttonClickCallback = {
                // start the remote check when the button is clicked
                model.doRemoteCheck()
            }
        ).show(childFragmentManager, DIALOG_TAG_START_CHARGING)
    }

    private fun showConnectionFailDialog(doRemoteCheckFailData: DoRemoteCheckFailData) {
        // Only SPECIAL shows the server-supplied text. Every other failure type falls back to the
        // generic connection-failed message.
        val message = when(doRemoteCheckFailData.failEnum){
            DoRemoteCheckFailEnum.SPECIAL -> doRemoteCheckFailData.failString
            DoRemoteCheckFailEnum.NETWORK_ISSUE -> getString(R.string.connect_error)
            else -> getString(R.string.charging_service_dialog_connection_failed)
        }
        // The right button finishes the whole charging activity. The left one only dismisses,
        // leaving the user on this page to try again.
        TwoButtonDialog(
            title = getString(R.string.charging_service_dialog_connection_failed_title),
            fragment = JustTextFragment(message),
            rightButtonText = getString(R.string.charging_service_dialog_back_to_map),
            rightButtonClickCallback = {
                it?.dismiss()
                chargingActivity.finish()
            },
            leftButtonText = getString(R.string.charging_common_confirm),
            leftButtonClickCallback = {
                it?.dismiss()
            }
        ).show(childFragmentManager, DIALOG_TAG_CONNECTION_FAILED)
    }

    private fun showFailDefaultDialog() {
        showErrorDialog(
            getString(R.string.charging_common_error_title),
            getString(R.string.charging_common_error_message)
        )
    }

    /**
     * Confirming dismisses the dialog and then navigates back from this confirmation page.
     */
    private fun showFailWithSingleButtonDialog(title: String, failString: String){
        SingleButtonDialog(
            title = title,
            fragment = JustTextFragment(failString),
            buttonText = getString(R.string.charging_common_confirm),
            buttonClickCallback = {
                it?.dismiss()
                // 關閉建立交易畫面，回到上一頁
                navigateUp()
            }
        ).show(childFragmentManager, DIALOG_TAG_DO_REMOTE_START_FAIL)
    }

    /**
     * Each dialog has its own tag in childFragmentManager, so the different dialogs are registered
     * separately.
     */
    companion object {
        private const val DIALOG_TAG_NO_CREDIT_CARD = "dialog_tag_no_credit_card"
        private const val DIALOG_TAG_START_CHARGING = "dialog_tag_start_charging"
        private const val DIALOG_TAG_CONNECTION_FAILED = "dialog_tag_connection_failed"
        private const val DIALOG_TAG_DO_REMOTE_START_FAIL = "dialog_tag_do_remote_start_fail"
    }
}
