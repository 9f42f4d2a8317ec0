/*
 * Final step of the payment-password setup flow. It hides any open keyboard, sets a toolbar whose
 * back icon asks the user to confirm leaving the flow, and shows step 3 of 3. Two buttons both
 * lead to the completed screen, but only one also turns on the biometric flag in shared
 * preferences. The view model is scoped to the activity, so this screen shares one instance with
 * the other fragments in that activity.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPaymentPasswordRecognizingBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog

class PaymentPasswordRecognizing : BaseFragment() {
    private lateinit var binding: FragmentPaymentPasswordRecognizingBinding
    /**
     * With activityViewModels the factory runs only when the activity has no instance yet; later
     * fragments get the same object.
     */
    private val modelDelegate : PwdSettingPayViewModel by activityViewModels {
        PayPwdSettingViewModelFactory(
            paymentRepository,
            ioDispatcher
        )
    }
    override val model: PwdSettingPayViewModel
        get() = modelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentPasswordRecognizingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()

        val view = requireView()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_IMPLICIT_ONLY hides the keyboard only if it was not opened explicitly by the user,
        // so an explicitly shown keyboard stays up.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)

        setToolbar(
            binding.tbNavigation,
            getString(R.string.set_payment_password),
            isShowNavigationIcon = true,
            navigationIconClickListener = {
                showFlowFinishDialog(getString(R.string.set_pay_pwd)) {
                    // popBackStack returns false when there is nothing to pop, for example if this
                    // is the graph's start destination, and the activity's back handling then
                    // takes over.
                    if (!findNavController().popBackStack()) {
                        activity?.onBackPressed()
                    }
                }
            }
        )

        binding.stepBar.showSteps(3, 3, getString(R.string.enable_quick_login))
        binding.btnRecognizing.setOnClickListener {
            // Only this button writes the flag. The "next" button leaves whatever value was stored
            // before.
            ApiSharedPreferenceStore.getInstance().isUsingBioMetric = true
            navigateToSettingCompleted()
        }
        binding.btnNext.setOnClickListener { navigateToSettingCompleted() }
    }

    private fun navigateToSettingCompleted() {
        val navDestination =
            R.id.action_paymentPasswordRecognizing_to_payPwdSettingCompletedFragment
        // The fragment's own arguments bundle is forwarded as is, so the completed screen receives
        // the same inputs this screen was given.
        findNavController().navigate(navDestination, arguments)
    }
}
