/*
 * Fourth tutorial step screen: the binding from onCreateView feeds initView, which sets the step
 * bar to step 4, configures the toolbar, and sends the next button through the step 4 to 5
 * navigation action. Its structure and lifecycle handling match the other step fragments, so edits
 * to the shared pattern should be kept in step across them.
 */
package com.miretia.toyota.citydriver.official.chargingStation.bindingTutorial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingBindingTutorialStep4Binding
import com.miretia.toyota.citydriver.official.setToolbar

class ChargingBindingTutorialStep4Fragment : BaseFragment() {

    /**
     * Only valid between onCreateView and onDestroyView; null-safe access makes later calls
     * harmless.
     */
    private var binding: FragmentChargingBindingTutorialStep4Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingBindingTutorialStep4Binding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be collected while the fragment
        // survives.
        binding = null
    }

    override fun initView() {
        super.initView()
        setupBarLayout()
        // Assumes onCreateView has already filled binding; with null, no button text or click
        // handler is set.
        binding?.run {
            nextBtnLayout.nextBtn.text = getString(R.string.charging_common_next_step)
            nextBtnLayout.nextBtn.setOnClick {
                // Hands redirect the action id for moving from step 4 to step 5.
                redirect(R.id.action_charging_binding_tutorial_step_4_to_5)
            }
        }
    }

    override fun handleApiErrorMessage(any: Any) {
        showErrorDialog(any.toString())
    }

    private fun setupBarLayout() {
        binding?.run {
            // As in every step, the first argument is 5; the second is this fragment's step, 4.
            stepBar.showSteps(5, 4, getString(R.string.charging_binding_tutorial_step4))
            setToolbar(
                toolbarLayout,
                getString(R.string.charging_binding_tutorial_title),
                navigationIconClickListener = {
                    navigateUp()
                },
                isShowCloseButton = false
            )
        }
    }

}
