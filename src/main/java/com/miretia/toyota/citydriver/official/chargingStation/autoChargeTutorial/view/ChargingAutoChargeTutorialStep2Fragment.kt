/*
 * Second tutorial screen, the same as the first except that its next-step button follows the
 * action to step three. The binding is created in onCreateView and cleared in onDestroyView, and
 * the view setup runs only while the binding is present.
 */
package com.miretia.toyota.citydriver.official.chargingStation.autoChargeTutorial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingAutoChargeTutorialStep2Binding
import com.miretia.toyota.citydriver.official.setToolbar

class ChargingAutoChargeTutorialStep2Fragment : BaseFragment() {

    private var binding: FragmentChargingAutoChargeTutorialStep2Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingAutoChargeTutorialStep2Binding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the fragment would keep the old view tree alive after its view is
        // destroyed.
        binding = null
    }

    override fun initView() {
        super.initView()
        setupBarLayout()
        // Next btn
        binding?.let {
            it.nextBtnLayout.nextBtn.run {
                text = getString(R.string.charging_common_next_step)
                // Pushes step three, so back from there returns to this screen.
                setOnClick {
                    redirect(R.id.action_charging_auto_charge_tutorial_step_2_to_3)
                }
            }
        }
    }

    private fun setupBarLayout() {
        binding?.let {
            val authBar = getString(R.string.charging_auto_charge_opening_title)
            // Back navigates up, which returns to step one.
            setToolbar(it.toolbarLayout, authBar, false, { navigateUp() }, false)
        }
    }

}
