/*
 * Shows the last step of the charging binding tutorial. It inflates the view binding, fills in the
 * step bar and toolbar, and labels the next button so that tapping it finishes the hosting
 * activity. The binding exists only between onCreateView and onDestroyView. initView, which the
 * BaseFragment flow calls, reads the binding through safe calls, so it does nothing when no view
 * is present.
 */
package com.miretia.toyota.citydriver.official.chargingStation.bindingTutorial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingBindingTutorialStep5Binding
import com.miretia.toyota.citydriver.official.setToolbar

class ChargingBindingTutorialStep5Fragment :
    BaseFragment() {

    /**
     * Nullable so that it can be cleared when the view is destroyed; every use goes through a safe
     * call.
     */
    private var binding: FragmentChargingBindingTutorialStep5Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingBindingTutorialStep5Binding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from keeping the destroyed view hierarchy
        // alive while the fragment instance lives on.
        binding = null
    }

    override fun initView() {
        super.initView()
        setupBarLayout()
        binding?.apply {
            nextBtnLayout.nextBtn.text = getString(R.string.charging_binding_tutorial_binding_now)
            nextBtnLayout.nextBtn.setOnClick {
                // Finishing the activity, instead of navigating, leaves the whole tutorial flow at
                // once.
                activity?.finish()
            }
        }
    }

    override fun handleApiErrorMessage(any: Any) {
        showErrorDialog(any.toString())
    }

    private fun setupBarLayout() {
        binding?.apply {
            stepBar.showSteps(5, 5, getString(R.string.charging_binding_tutorial_step5))

            // The back arrow navigates up to the previous step, while the close button finishes
            // the activity just as the next button does.
            setToolbar(
                toolbarLayout,
                getString(R.string.charging_binding_tutorial_title),
                navigationIconClickListener = {
                    navigateUp()
                },
                isShowCloseButton = true,
                btnCloseClickListener = {
                    activity?.finish()
                }
            )
        }
    }

}
