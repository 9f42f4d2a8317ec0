/*
 * Renders the empty state offering to add a car, with a toolbar and a single button. The binding
 * exists only from onCreateView to onDestroyView. setEmptyCase runs from initView and does nothing
 * when the binding is null. The button delegates to
 * ChargingStationEmptyCarListActivity.toAddCarActivity. Because of the safe cast, clicking does
 * nothing under any other host.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingStationEmptyCarListBinding
import com.miretia.toyota.citydriver.official.setToolbar

class ChargingStationEmptyCarListFragment : BaseFragment() {
    private var binding: FragmentChargingStationEmptyCarListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentChargingStationEmptyCarListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView() {
        super.initView()
        setEmptyCase()
    }

    private fun setEmptyCase() {
        binding?.let {
            // The navigation icon navigates up, and the close button is hidden.
            setToolbar(
                it.toolbarLayout,
                getString(R.string.charging_setting_payment_for_car),
                navigationIconClickListener = { navigateUp() },
                isShowCloseButton = false
            )

            it.emptyLayout.apply {
                // Forces the included empty layout visible whatever its default visibility in the
                // layout file.
                root.visibility = View.VISIBLE
                addCarBtnLayout.nextBtn.apply {
                    text = getString(R.string.charging_car_setting_add_car)
                    // The safe cast makes this a no-op when the host is not
                    // ChargingStationEmptyCarListActivity.
                    setOnClick {
                        (requireActivity() as? ChargingStationEmptyCarListActivity)?.toAddCarActivity()
                    }
                }
            }
        }
    }

}
