/*
 * Hosts a three-step payment password change flow inside a nested navigation graph and moves
 * between steps by reacting to events from activity-scoped view models. Validation success stores
 * the old password in the model and opens the new-password step. That step passes the new password
 * as an argument to the confirm step. The confirm step's submit calls the update in this
 * fragment's model, and success shows a snackbar and leaves the flow. Destination changes redraw
 * the step bar and close button, and the listener for them is only registered between onResume and
 * onPause.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayPwdChangeBinding
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.setting.PayPwdConfirmForSettingViewModel
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.setting.PayPwdSettingNewViewModel
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.validation.PayPwdValidationViewModel

class PayPwdChangeFragment : BaseFragment(), NavController.OnDestinationChangedListener {
    private var _binding: FragmentPayPwdChangeBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    override val model: PayPwdChangeViewModel by viewModels {
        PayPwdChangeViewModel.Factory(
            apiSharedPreferenceStore = apiSharedStore,
            paymentRepository = paymentRepository,
            ioDispatcher = ioDispatcher
        )
    }

    /**
     * Activity-scoped, so every fragment of the same activity that asks for this type shares one
     * instance and its events.
     */
    private val pwdValidationViewModel: PayPwdValidationViewModel by activityViewModels {
        PayPwdValidationViewModel.Factory(paymentRepository, ioDispatcher)
    }

    private val pwdSettingNewViewModel: PayPwdSettingNewViewModel by activityViewModels()

    private val pwdConfirmForSettingViewModel: PayPwdConfirmForSettingViewModel by activityViewModels()

    /**
     * Looked up again on every access, so it needs the view to exist and the nested
     * NavHostFragment to be attached, or the cast fails.
     */
    private val navController: NavController
        get() {
            val navHostFragment = childFragmentManager.findFragmentById(
                R.id.nav_pay_pwd_change
            ) as NavHostFragment
            return navHostFragment.navController
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPayPwdChangeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        // The navigation icon passes the inner controller to popUpWithNav, unlike the close
        // button's call below.
        setToolbar(
            binding.tbNavigation,
            getString(R.string.change_payment_password),
            navigationIconClickListener = { popUpWithNav(navController) }
        )
        // The close button starts hidden, and onDestinationChanged shows it once the flow is past
        // validation.
        setCloseIsVisible(false)
        binding.tbNavigation.btnClose.setOnClickListener {
            val confirmMsg = getString(R.string.change_payment_password_process)
            showFlowFinishDialog(confirmMsg) { popUpWithNav() }
        }
    }

    override fun initObserves() {
        super.initObserves()

        pwdValidationViewModel.apply {
            navigateToNextAction.observeEvent(viewLifecycleOwner) {
                // Hands the validated value to the model before advancing, so it is already set by
                // the time the confirm step submits.
                model.setOldPwd(it)
                navController.navigateWithAnim(R.id.action_payPwdValidationFragment_to_payPwdSettingFragment)
            }
        }

        pwdSettingNewViewModel.apply {
            navigateToNextAction.observeEvent(viewLifecycleOwner) { newPwd ->
                val args = bundleOf("newPwd" to newPwd)
                navController.navigateWithAnim(R.id.action_payPwdSettingForChangeFragment_to_payPwdConfirmForChangeFragment, args)
            }
        }

        pwdConfirmForSettingViewModel.apply {
            submitAction.observeEvent(viewLifecycleOwner) { newPwd ->
                model.updatePayPwd(newPwd)
            }
        }

        model.apply {
            updateSucceededAction.observeEvent(viewLifecycleOwner) {
                showMsgSnackBar(getString(R.string.changed_payment_password_successfully))
                // Uses popUpWithNav without the inner controller, so the whole change flow is
                // left.
                popUpWithNav()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // NavController also calls a new listener at once with its current destination, so the
        // step bar is refreshed on every resume.
        navController.addOnDestinationChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Maps each destination to a step index and title, for example the confirm destination to
        // FORM_CONFIRM's index. Any other destination id throws.
        val (step, title) = when (destination.id) {
            R.id.payPwdValidationFragment -> {
                PayPwdChangeStep.PASSWORD_VALIDATION.index to getString(R.string.enter_the_original_password)
            }
            R.id.payPwdSettingForChangeFragment -> {
                PayPwdChangeStep.FORM_SETTING.index to getString(R.string.set_new_password)
            }
            R.id.payPwdConfirmForChangeFragment -> {
                PayPwdChangeStep.FORM_CONFIRM.index to getString(R.string.confirm_new_password)
            }
            else -> throw RuntimeException("UNEXPECTED NavDestination.Id =${destination.id}")
        }
        // True only for the steps after validation, whose index is greater.
        setCloseIsVisible(step > PayPwdChangeStep.PASSWORD_VALIDATION.index)

        // The step count is the number of PayPwdChangeStep constants, so adding a constant
        // lengthens the bar.
        binding.stepBar.showSteps(
            stepCount = PayPwdChangeStep.values().size,
            selectedIndex = step,
            text = title
        )
    }

    private fun setCloseIsVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no toolbar space.
        binding.tbNavigation.btnClose.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
