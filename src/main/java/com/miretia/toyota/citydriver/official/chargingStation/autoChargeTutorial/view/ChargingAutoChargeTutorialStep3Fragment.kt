/*
 * Last tutorial screen. Its button reads as an activate label rather than "next step". Tapping it
 * opens the auto-charge setting activity and closes the whole tutorial activity, so none of the
 * tutorial screens stay on the back stack. The binding is kept only between onCreateView and
 * onDestroyView.
 */
package com.miretia.toyota.citydriver.official.chargingStation.autoChargeTutorial.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.setting.view.ChargingAutoChargeSettingActivity
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingAutoChargeTutorialStep3Binding
import com.miretia.toyota.citydriver.official.setToolbar

class ChargingAutoChargeTutorialStep3Fragment : BaseFragment() {

    private var binding: FragmentChargingAutoChargeTutorialStep3Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingAutoChargeTutorialStep3Binding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy while the fragment object may still exist.
        binding = null
    }

    override fun initView() {
        super.initView()
        setupBarLayout()
        // Next btn
        binding?.let {
            it.nextBtnLayout.nextBtn.run {
                text = getString(R.string.charging_auto_charge_opening_activate)
                setOnClick {
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing setting activity in this
                    // task to the front instead of creating a second one.
                    startActivity(
                        Intent(activity, ChargingAutoChargeSettingActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    )
                    // Finishing the host activity removes all three steps at once, so back from
                    // the settings screen does not return to the tutorial.
                    activity?.finish()
                }
            }
        }
    }

    private fun setupBarLayout() {
        binding?.let {
            val authBar = getString(R.string.charging_auto_charge_opening_title)
            // Back goes up to step two.
            setToolbar(it.toolbarLayout, authBar, false, { navigateUp() }, false)
        }
    }

}
