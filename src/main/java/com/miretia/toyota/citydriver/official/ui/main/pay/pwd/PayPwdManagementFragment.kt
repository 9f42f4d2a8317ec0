/*
 * Shows the payment-password management menu. Two rows navigate to the change-password and
 * forgot-password screens, and a biometrics row toggles the stored biometric flag. Turning
 * biometrics off happens directly here. Turning it on goes through the activity-shared view model,
 * which emits an event that this fragment observes and turns into navigation to the biometric
 * setup screen. The switch only mirrors apiSharedStore.isUsingBioMetric and is resynced on each
 * resume.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayPwdManagementBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showMsgSnackBar

class PayPwdManagementFragment : BaseFragment() {

    private var _binding: FragmentPayPwdManagementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity rather than owned by this fragment, so it outlives this
     * fragment's view.
     */
    override val model: PayPwdManagementViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPayPwdManagementBinding.inflate(inflater)
        setToolbar(
            binding.tb,
            getString(R.string.payment_password_management),
            navigationIconClickListener = { popUpWithNav(findNavController()) },
            isShowCloseButton = false
        )
        return _binding?.root
    }

    override fun initView() {
        super.initView()
        binding.layoutChangePaymentPassword.setOnClickListener {
            findNavController().navigateWithAnim(R.id.action_payPwdManagement_to_payPwdChange)
        }
        binding.layoutForgetPayPwd.setOnClickListener {
            findNavController().navigateWithAnim(R.id.action_global_payForgetPwdMain)
        }
        binding.tv3.setOnClickListener {
            // The label tap drives the change. When the flag is on, it is cleared and the switch
            // is updated at once. When it is off, nothing is stored here, and the setup flow is
            // left to turn it on.
            if (apiSharedStore.isUsingBioMetric) {
                apiSharedStore.isUsingBioMetric = false
                binding.switchBiometrics.isChecked = apiSharedStore.isUsingBioMetric
                showMsgSnackBar(getString(R.string.use_biometrics_turned_off))
            } else {
                model.navigateToSet()
            }
        }
    }

    override fun initObserves() {
        super.initObserves()
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // navigation never runs without a view.
        model.navigateToSetAction.observeEvent(viewLifecycleOwner) {
            findNavController().navigateWithAnim(R.id.action_payPwdManagement_to_setBioMetric)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resynced here so that a change to the flag made while this screen was hidden, such as
        // after returning from biometric setup, shows on the switch.
        binding.switchBiometrics.isChecked = apiSharedStore.isUsingBioMetric
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not held while the fragment
        // itself stays alive.
        _binding = null
    }
}
