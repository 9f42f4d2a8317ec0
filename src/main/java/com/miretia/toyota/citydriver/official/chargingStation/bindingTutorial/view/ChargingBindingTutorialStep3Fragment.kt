/*
 * Third tutorial step screen: onCreateView inflates the layout binding, and initView then sets the
 * step bar, toolbar and next button, whose click follows the step 3 to 4 navigation action. It
 * keeps the same lifecycle rules as the other steps: the binding exists only between onCreateView
 * and onDestroyView.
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
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingBindingTutorialStep3Binding
import com.miretia.toyota.citydriver.official.setToolbar

class ChargingBindingTutorialStep3Fragment : BaseFragment() {

    /**
     * Null before the view is created and after it is destroyed, and every access is a null-safe
     * run block.
     */
    private var binding: FragmentChargingBindingTutorialStep3Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingBindingTutorialStep3Binding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view hierarchy from being retained by the
        // fragment.
        binding = null
    }

    override fun initView() {
        super.initView()
        setupBarLayout()
        // Works only if onCreateView has already set binding; otherwise the block is skipped.
        binding?.run {
            nextBtnLayout.nextBtn.text = getString(R.string.charging_common_next_step)
            nextBtnLayout.nextBtn.setOnClick {
                // Passes redirect the action id that leads from step 3 to step 4.
                redirect(R.id.action_charging_binding_tutorial_step_3_to_4)
            }
        }
    }

    override fun handleApiErrorMessage(any: Any) {
        showErrorDialog(any.toString())
    }

    private fun setupBarLayout() {
        binding?.run {
            // The 5 is shared by all step fragments, and the second argument is this step's
            // number, 3.
            stepBar.showSteps(5, 3, getString(R.string.charging_binding_tutorial_step3))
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
