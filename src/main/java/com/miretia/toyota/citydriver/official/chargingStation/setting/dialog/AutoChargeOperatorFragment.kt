/*
 * Shows a car's charging operators in a two-column checkable grid and hands back the adapter's
 * list, toggled states included. onCreateView fills the adapter from the car's autoChargingInfo.
 * getList reads the list back, so it is meant to be called after the view is built.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AutoChargingInfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarInfoData
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AutoChargeOperatorAdapter
import com.miretia.toyota.citydriver.official.databinding.DialogContentChargingSettingAutoChargeOperatorBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

/**
 * The default lets the system re-create it, without the car; the dialog then closes, as its update
 * button's callback is gone too.
 */
class AutoChargeOperatorFragment(private val carInfoData: CarInfoData? = null) :
    BaseDialogContentFragment() {
    private lateinit var binding: DialogContentChargingSettingAutoChargeOperatorBinding
    private val operatorAdapter = AutoChargeOperatorAdapter()
    /**
     * Set only when the car has a non-empty list; reading it otherwise throws, as it is lateinit.
     */
    private lateinit var autoChargingInfo: List<AutoChargingInfoData>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a car the enclosing dialog is closed, yet the view is still built and returned.
        if (carInfoData == null) (parentFragment as? DialogFragment)?.dismiss()
        binding = DialogContentChargingSettingAutoChargeOperatorBinding.inflate(
            inflater, container, false
        )

        binding.recyclerOperator.layoutManager =
            GridLayoutManager(binding.recyclerOperator.context, 2)
        binding.recyclerOperator.adapter = operatorAdapter
        // A null or empty list submits nothing to the adapter.
        carInfoData?.autoChargingInfo?.let {
            if (it.isNotEmpty()) {
                autoChargingInfo = it
                operatorAdapter.submitList(autoChargingInfo)
            }
        }
        return binding.root
    }

    // 使用並取得當前充電業者列表(含啟用與停用)
    fun getList(): List<AutoChargingInfoData> {
        return operatorAdapter.list
    }

}
