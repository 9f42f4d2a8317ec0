/*
 * Shows the user's auto-charge settings for their cars in one of three layouts: an empty screen
 * with an add-car button, an activate list for choosing a car, or a status list. Which layout
 * appears depends on the customer data published by a view model shared across the activity.
 * onResume either redirects to the tutorial or asks the model to reload. The customerDataV2
 * observer then fills in each car's vin from the activity's car list and picks the layout. Dialogs
 * send status, operator, cancel and delete actions back to the model, and load or binding failures
 * show a one-button dialog that finishes the activity.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarInfoData
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AutoChargeActivateAdapter
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AutoChargeStatusAdapter
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.NotAvailableAutoChargeCarAdapter
import com.miretia.toyota.citydriver.official.chargingStation.setting.dialog.AutoChargeOperatorFragment
import com.miretia.toyota.citydriver.official.chargingStation.setting.dialog.AutoChargeStatusDialog
import com.miretia.toyota.citydriver.official.chargingStation.setting.dialog.AutoChargeStatusDialogClickListener
import com.miretia.toyota.citydriver.official.chargingStation.setting.dialog.AutoChargeStatusDialogType
import com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel.ChargingAutoChargeSettingViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingAutoChargeSettingBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

class ChargingAutoChargeSettingFragment : BaseFragment() {

    companion object {
        /**
         * Each dialog gets its own tag when it is shown through childFragmentManager, so different
         * dialogs can be told apart in the fragment manager.
         */
        private const val DIALOG_TAG_AUTO_CHARGE_CUSTOMER_DATA_ERROR = "dialog_tag_auto_charge_customer_data_error"
        private const val DIALOG_TAG_AUTO_CHARGE_OPERATOR = "dialog_tag_auto_charge_operator"
        private const val DIALOG_TAG_BOUND_FAIL_OPERATORS = "dialog_tag_bound_fail_operators"
        private const val DIALOG_TAG_AUTO_CHARGE_STATUS = "dialog_tag_auto_charge_status"
    }

    // 共用的vm
    override val model: ChargingAutoChargeSettingViewModel by activityViewModels {
        // Because the model is scoped with activityViewModels, this factory runs only when the
        // activity has no instance yet; other fragments in the same activity receive that same
        // instance.
        ChargingAutoChargeSettingViewModel.Factory(
            secretaryRepository = secretaryRepository,
            chargingRepository = chargingRepository,
            ioDispatcher = ioDispatcher
        )

    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view hierarchy is not
     * kept; every use goes through ?. so calls made after the view is gone do nothing.
     */
    private var binding: FragmentChargingAutoChargeSettingBinding? = null

    /**
     * Assigned in initView only when a context is attached; observers and setStatusCase use these
     * adapters directly, so touching them before initView assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var autoChargeActivateAdapter: AutoChargeActivateAdapter
    private lateinit var notAvailableAutoChargeCarAdapter: NotAvailableAutoChargeCarAdapter
    private lateinit var autoChargeStatusAdapter: AutoChargeStatusAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container; the root view is returned as the fragment's view.
        binding = FragmentChargingAutoChargeSettingBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    //先判斷是否需要顯示啟用教學頁，不需要則重新取得customerDataV2
    override fun onResume() {
        super.onResume()
        (requireActivity() as ChargingAutoChargeSettingActivity).apply {
            // The flag lives on the activity and is cleared before redirecting, so the tutorial
            // opens only once. When the user comes back, onResume runs again and takes the reload
            // branch instead.
            if (directToAutoChargeTutorial) {
                directToAutoChargeTutorial = false
                redirect(R.id.action_charging_auto_charge_setting_fragment_to_auto_charge_tutorial)
            } else {
                // The explicit label picks the fragment's model, because inside apply the receiver
                // is the activity.
                this@ChargingAutoChargeSettingFragment.model.getCustDataV2()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides all three layouts so none of them stays visible from before; the next
        // customerDataV2 result turns exactly one back on.
        binding?.apply {
            emptyLayout.root.visibility = View.GONE
            activateLayout.visibility = View.GONE
            statusLayout.visibility = View.GONE
        }
    }

    override fun initView() {
        super.initView()

        // All three adapters depend on a context; if none is attached, they stay unassigned.
        context?.also { context ->
            autoChargeActivateAdapter = AutoChargeActivateAdapter(
                context = context,
                clickListener = object :
                    AutoChargeActivateAdapter.AutoChargeActivateAdapterClickListener {
                    override fun itemClicked() {
                        // btnAdd is enabled only while something is selected, which keeps the
                        // selected[0] read in the btnAdd handler in range.
                        binding?.btnAdd?.apply {
                            isEnabled = autoChargeActivateAdapter.selected.isNotEmpty()
                        }
                    }
                }
            )
            notAvailableAutoChargeCarAdapter = NotAvailableAutoChargeCarAdapter()

            autoChargeStatusAdapter = AutoChargeStatusAdapter(
                context = context,
                clickListener = object :
                    AutoChargeStatusAdapter.AutoChargeStatusAdapterClickListener {
                    override fun itemClicked(carInfoData: CarInfoData) {
                        // Cars with no plate or no status open no dialog.
                        if (carInfoData.carNumber.isNullOrEmpty()|| carInfoData.autoChargeStatus == null) return
                        // The status codes map to dialog types: 2 becomes ACTIVATED, 3 becomes
                        // PAUSED, and any other value, such as 1, becomes PREPARED. The status
                        // list never contains 0 or null, because setStatusCase filters them out.
                        val type = when (carInfoData.autoChargeStatus) {
                            2 -> AutoChargeStatusDialogType.ACTIVATED
                            3 -> AutoChargeStatusDialogType.PAUSED
                            else -> AutoChargeStatusDialogType.PREPARED
                        }
                        showStatusDialog(
                            type = type,
                            carInfoData = carInfoData
                        )
                    }
                }
            )
        }

        binding?.also { binding ->
            binding.autoChargeActivateRecyclerview.apply {
                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                isNestedScrollingEnabled = false
                adapter = autoChargeActivateAdapter
            }

            binding.notAvailableAutoChargeActivateRecyclerview.apply {
                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                isNestedScrollingEnabled = false
                adapter = notAvailableAutoChargeCarAdapter
            }

            binding.autoChargeStatusRecyclerview.apply {
                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                isNestedScrollingEnabled = false
                adapter = autoChargeStatusAdapter
            }

            // Both the activate and the status layouts have their own tutorial links, and each
            // pair leads to the same destination.
            binding.viewAutoChargeTutorialActivate.setOnClick {
                redirect(R.id.action_charging_auto_charge_setting_fragment_to_auto_charge_tutorial)
            }

            binding.viewAutoChargeTutorialStatus.setOnClick {
                redirect(R.id.action_charging_auto_charge_setting_fragment_to_auto_charge_tutorial)
            }

            binding.viewBindingTutorialActivate.setOnClick {
                redirect(R.id.action_charging_auto_charge_setting_fragment_to_binding_tutorial)
            }

            binding.viewBindingTutorialStatus.setOnClick {
                redirect(R.id.action_charging_auto_charge_setting_fragment_to_binding_tutorial)
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.apply {
            customerDataV2.observe(viewLifecycleOwner) {
                //用carInfoData的plateNumber來assign對應的車的vin
                val carList = (requireActivity() as ChargingAutoChargeSettingActivity).carList
                // Each car's vin is looked up by matching its plate against the activity's
                // licensePlateNumber values. A car with a plate but no match, or a null carList,
                // gets vin set to null. A car with no plate keeps whatever vin it already had.
                it.carInfo?.forEach { carInfoData ->
                    carInfoData.carNumber?.also {
                        carInfoData.vin = carList?.find { car ->
                            car.licensePlateNumber == carInfoData.carNumber
                        }?.vin
                    }
                }
                //判斷要setStatusCase還是setActivateCase
                if (!it.carInfo.isNullOrEmpty()) {
                    // If every car has status 0, the activate case is chosen. Otherwise the status
                    // case is chosen. For example, statuses [0,0] give activate, while [0,2],
                    // [1,2] and [0,null] give status, because a null status does not equal 0.
                    if (it.carInfo!!.all { carInfoData ->
                            carInfoData.autoChargeStatus == 0
                        }) {
                        setActivateCase()
                        //顯示可啟用的車在Activate頁上
                        it.carInfo?.also { carInfoList ->
                            if (carInfoList.isNotEmpty()) {
                                // In this branch every car has status 0, so the filtered list
                                // holds all of them. The resulting lists arrive through
                                // availableAutoChargeList and notAvailableAutoChargeList.
                                model.getAutoChargeInfo(carInfoList.filter { carInfoData ->
                                    carInfoData.autoChargeStatus == 0
                                })
                            }
                        }
                    } else {
                        //帶入所有非不可用的autoCharge連動狀態
                        setStatusCase(
                            it.carInfo?.any { carInfoData ->
                                carInfoData.autoChargeStatus?.let { autoChargeStatus ->
                                    autoChargeStatus == 1
                                } == true
                            } == true,
                            it.carInfo
                        )
                    }
                } else {
                    // This branch runs when carInfo is null or an empty list.
                    setEmptyCase()
                }
            }

            // Only a true payload opens the error dialog; false is ignored.
            getCustomerDataV2Error.observe(viewLifecycleOwner, ConsumableEventObserver {
                if (it) {
                    showCustomerDataV2ErrorDialog()
                }
            })

            availableAutoChargeList.observe(viewLifecycleOwner) {
                (autoChargeActivateAdapter).updateData(it)
                binding?.btnAdd?.isEnabled = autoChargeActivateAdapter.selected.isNotEmpty()
            }
            notAvailableAutoChargeList.observe(viewLifecycleOwner) {
                (notAvailableAutoChargeCarAdapter).updateData(it)
            }

            upAutoChargeCarFail.observe(viewLifecycleOwner) { errMsg ->
                val operatorName =
                    errMsg.replace(getString(R.string.binding_car_fail), ",").split(',')
                if (operatorName.isNotEmpty()) {
                    showBoundFailOperatorsDialog(operatorName[0])
                }
            }
            boundFailOperators.observe(viewLifecycleOwner, ConsumableEventObserver {
                if (it.isNotEmpty()) {
                    // The operator names are joined with the text_comma resource between them,
                    // with no leading separator. For example, names A, B, C give "A" + comma + "B"
                    // + comma + "C", and the result is shown in a single dialog.
                    var operators = ""
                    it.size.also { size ->
                        for (index in 0 until size) {
                            if (index != 0) {
                                operators =
                                    operators.plus(getString(R.string.text_comma))
                            }
                            operators = operators.plus(it[index].operatorName)
                        }
                        showBoundFailOperatorsDialog(operators)
                    }
                }
            })
        }
    }

    /**
     * The supplier string fills both placeholders of the content format. Whether the dialog is
     * closed or the confirm button is pressed, the activity is finished.
     */
    fun showBoundFailOperatorsDialog(supplier: String) {
        val title = getString(R.string.remind)
        val boundFailOperatorsContent =
            String.format(
                getString(R.string.charging_auto_charge_car_fail_dialog_content),
                supplier,
                supplier
            )
        val content = JustTextFragment(boundFailOperatorsContent)
        val dialog = SingleButtonDialog(
            title = title,
            fragment = content,
            closeCallback = {
                activity?.finish()
            },
            buttonText = getString(R.string.charging_common_confirm),
            buttonClickCallback = {
                it?.dismiss()
                activity?.finish()
            })
        dialog.show(childFragmentManager, DIALOG_TAG_BOUND_FAIL_OPERATORS)
    }

    /**
     * Sets up the no-cars layout and hides the other two. The add-car button forwards to
     * toAddCarActivity only when the host is a ChargingAutoChargeSettingActivity.
     */
    private fun setEmptyCase() {
        binding?.apply {
            setToolbar(
                toolbarLayout,
                title = getString(R.string.charging_setting_payment_for_car),
                navigationIconClickListener = {
                    navigateUp()
                },
                isShowCloseButton = false)
            emptyLayout.apply {
                root.visibility = View.VISIBLE
                // The click listener is set again each time this case is shown; setting it
                // replaces the previous one.
                addCarBtnLayout.nextBtn.apply {
                    text = getString(R.string.charging_car_setting_add_car)
                    setOnClick {
                        val activity = requireActivity()
                        if(activity is ChargingAutoChargeSettingActivity) {
                            activity.toAddCarActivity()
                        }
                    }
                }
            }
            activateLayout.visibility = View.GONE
            statusLayout.visibility = View.GONE
        }
    }

    /**
     * Sets up the activate layout, where the user picks a car to enable. The toolbar, buttons and
     * visibility are all reset on every call, so it can be entered from the observer or from the
     * status screen's button.
     */
    private fun setActivateCase() {
        binding?.apply {
            setToolbar(
                toolbarLayout,
                title = getString(R.string.charging_auto_charge_setting_add_car_title),
                navigationIconClickListener = {
                    navigateUp()
                },
                isShowCloseButton = false)
            llBottomBtn.setBackgroundResource(R.color.transparent)
            btnAdd.setOnClick {
                // Only the first selected car is submitted. btnAdd is enabled only while the
                // selection is non-empty.
                val autoChargeCar = autoChargeActivateAdapter.selected[0]
                model.doAutoChargeCar(autoChargeCar)
            }
            // Cancel only navigates up and sends nothing to the model.
            btnCancel.setOnClick {
                navigateUp()
            }
            // This opens car settings, which is a different route from the empty case, where the
            // activity's toAddCarActivity is called.
            textAddCar.setOnClick {
                redirect(R.id.action_charging_auto_charge_setting_fragment_to_charging_car_setting_activity)
            }
            activateLayout.visibility = View.VISIBLE
            emptyLayout.root.visibility = View.GONE
            statusLayout.visibility = View.GONE
        }
    }

    private fun setStatusCase(isPreparedExisted: Boolean, carInfoList: List<CarInfoData>?) {
        // When the list is null or empty, nothing changes, so the layouts keep whatever visibility
        // they already had.
        if (carInfoList.isNullOrEmpty()) return
        binding?.apply {
            setToolbar(
                toolbarLayout,
                title = getString(R.string.charging_auto_charge_setting_title),
                navigationIconClickListener = {
                    navigateUp()
                },
                isShowCloseButton = false)
            llSaveBtnLayout.apply {
                saveBtnLayout.nextBtn.apply {
                    text = getString(R.string.charging_auto_charge_setting_status_btn)
                    // The button's action depends on the list captured when the status screen was
                    // built. If any car has status 0, it switches to the activate screen and
                    // requests info for those cars; otherwise it shows the empty layout.
                    setOnClick {
                        if (carInfoList.any { it.autoChargeStatus == 0 }) {
                            setActivateCase()
                            //顯示可啟用的車在Activate頁上
                            if (carInfoList.isNotEmpty()) {
                                model.getAutoChargeInfo(carInfoList.filter { carInfoData ->
                                    carInfoData.autoChargeStatus == 0
                                })
                            }
                        } else {
                            setEmptyCase()
                        }
                    }
                }
            }
            // Only cars whose status is neither null nor 0 are shown, sorted in ascending order of
            // status. For example, statuses [3,0,1,null,2] are shown as 1, 2, 3.
            autoChargeStatusAdapter.updateData(carInfoList.filter {
                it.autoChargeStatus != null && it.autoChargeStatus != 0
            }.sortedBy {
                it.autoChargeStatus
            })
            // The prepared hint is hidden and the third bottom note gets the prepared label with
            // an empty hint text.
            preparedHitContainer.visibility = View.GONE
            bottomNotePrefix3.text = getString(R.string.charging_auto_charge_setting_prepared)
            bottomHintText3.text = ""
            // The button is disabled while any car has status 1. For example, statuses [1,2]
            // disable it and [2,3] enable it. This matches the isPreparedExisted value computed in
            // the observer.
            if (isPreparedExisted) {
                llSaveBtnLayout.apply {
                    saveBtnLayout.nextBtn.apply {
                        isEnabled = false
                    }
                }
            } else {
                llSaveBtnLayout.apply {
                    saveBtnLayout.nextBtn.apply {
                        isEnabled = true
                    }
                }
            }
            // Exactly one layout is left visible, as in the other two cases.
            statusLayout.visibility = View.VISIBLE
            emptyLayout.root.visibility = View.GONE
            activateLayout.visibility = View.GONE
        }
    }


    /**
     * Each dialog action is passed to the model. Reactivate sends status 2 and pause sends status
     * 3, both with no operator list; cancel and delete have their own model calls. These codes
     * match the mapping in the status adapter's click handler.
     */
    private fun showStatusDialog(type: AutoChargeStatusDialogType, carInfoData: CarInfoData) {
        context?.also { context ->
            AutoChargeStatusDialog(
                type = type,
                carInfoData = carInfoData,
                context = context,
                clickListener = object : AutoChargeStatusDialogClickListener {
                    override fun setOperatorClicked(carInfoData: CarInfoData) {
                        // The operator dialog is opened on top of the status dialog, using the
                        // same car data.
                        showOperatorDialog(carInfoData)
                    }

                    override fun reactivateClicked(carPlate: String) {
                        model.upAutoChargeCar(
                            carPlate,
                            2,
                            null
                        )
                    }

                    override fun pauseClicked(carPlate: String) {
                        model.upAutoChargeCar(
                            carPlate,
                            3,
                            null
                        )
                    }

                    override fun cancelClicked(carPlate: String) {
                        model.clAutoChargeCar(carPlate)
                    }

                    override fun deleteClicked(carPlate: String) {
                        model.delAutoChargeCar(carPlate)
                    }
                }
            ).show(childFragmentManager, DIALOG_TAG_AUTO_CHARGE_STATUS)
        }
    }

    private fun showOperatorDialog(carInfoData: CarInfoData) {
        val content = AutoChargeOperatorFragment(
            carInfoData = carInfoData
        )
        // The right button dismisses the dialog and then sends the car's plate with a null status
        // and the operator list read from the content fragment at that moment. The left button
        // only cancels.
        val dialog = TwoButtonDialog(
            title = getString(R.string.charging_auto_charge_setting_operator),
            fragment = content,
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.charging_auto_charge_setting_update),
            rightButtonClickCallback = {
                it?.dismiss()
                model.upAutoChargeCar(carInfoData.carNumber!!, null, content.getList())
            }
        )
        dialog.show(childFragmentManager, DIALOG_TAG_AUTO_CHARGE_OPERATOR)
    }

    //共用自動充電撈取客戶資料(getCustomerDataV2)失敗的錯誤訊息
    private fun showCustomerDataV2ErrorDialog() {
        // Whether the user closes the dialog or presses confirm, the activity is finished, so the
        // screen is left whenever customer data cannot be loaded.
        val title = getString(R.string.charging_auto_charge_setting_error_dialog_title)
        val content = JustTextFragment(
            getString(R.string.charging_auto_charge_setting_error_dialog_content)
        )
        val dialog = SingleButtonDialog(
            title = title,
            fragment = content,
            closeCallback = {
                activity?.finish()
            },
            buttonText = getString(R.string.charging_common_confirm),
            buttonClickCallback = {
                it?.dismiss()
                activity?.finish()
            })
        dialog.show(childFragmentManager, DIALOG_TAG_AUTO_CHARGE_CUSTOMER_DATA_ERROR)
    }
}
