/*
 * First screen of the auto-charge tutorial. It shows a toolbar with the tutorial title and a
 * next-step button that follows the navigation action to step two. The view binding exists only
 * between onCreateView and onDestroyView. initView and setupBarLayout reach it through null-safe
 * lets, so they do nothing once the view is gone.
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
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingAutoChargeTutorialStep1Binding
import com.miretia.toyota.citydriver.official.setToolbar

class ChargingAutoChargeTutorialStep1Fragment : BaseFragment() {

    private var binding: FragmentChargingAutoChargeTutorialStep1Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingAutoChargeTutorialStep1Binding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held while the fragment itself lives
        // on, for example on the back stack.
        binding = null
    }

    override fun initView() {
        super.initView()
        setupBarLayout()
        // Next btn
        binding?.let {
            it.nextBtnLayout.nextBtn.run {
                text = getString(R.string.charging_common_next_step)
                // Moves forward through the graph action, so step two is pushed on top of this
                // screen and back returns here.
                setOnClick {
                    redirect(R.id.action_charging_auto_charge_tutorial_step_1_to_2)
                }
            }
        }
    }

    private fun setupBarLayout() {
        binding?.let {
            val authBar = getString(R.string.charging_auto_charge_opening_title)
            // The toolbar's back action goes up one destination in the tutorial graph.
            setToolbar(it.toolbarLayout, authBar, false, { navigateUp() }, false)
        }
    }

}
