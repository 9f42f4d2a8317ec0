/*
 * Hosts the forgot-payment-password flow inside a nested navigation graph and moves through it in
 * response to one-shot events from three activity-scoped view models. PayForgetPwdViewModel events
 * open step two and then the new-password form. The setting view model's event opens the confirm
 * screen, passing the new password along. The confirm view model's submit goes to model.resetPwd,
 * and its success shows a snackbar. While the fragment is resumed, destination changes update the
 * step bar, the title and the close button.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.forget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayForgetPwdBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.setting.PayPwdConfirmForSettingViewModel
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.setting.PayPwdSettingNewViewModel

class PayForgetPwdFragment: BaseFragment(), NavController.OnDestinationChangedListener {
    private var _binding: FragmentPayForgetPwdBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so fragments in the same activity that ask for this view model get
     * the same instance.
     */
    override val model : PayForgetPwdViewModel by activityViewModels {
        PayForgetPwdViewModelFactory(memberRepository, paymentRepository, ioDispatcher)
    }

    private val pwdSettingNewViewModel: PayPwdSettingNewViewModel by activityViewModels()
    private val pwdConfirmForSettingViewModel: PayPwdConfirmForSettingViewModel by activityViewModels()

    /**
     * Looks up the NavHostFragment again on every access. It therefore only works once the view
     * holding nav_pay_forget_pwd exists, and the cast fails if it is missing.
     */
    private val navController: NavController
        get() {
            val navHostFragment =
                childFragmentManager.findFragmentById(R.id.nav_pay_forget_pwd) as NavHostFragment
            return navHostFragment.navController
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPayForgetPwdBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        // The back arrow pops within the inner graph through navController. The close button below
        // asks for confirmation and then calls popUpWithNav with no controller.
        setToolbar(
            binding.tbNavigation,
            getString(R.string.forget_pay_pwd),
            navigationIconClickListener = { popUpWithNav(navController) }
        )

        // Starts hidden; onDestinationChanged decides its visibility afterwards.
        setCloseIsVisible(false)
        binding.tbNavigation.btnClose.setOnClickListener {
            showFlowFinishDialog(getString(R.string.forget_payment_password_process)) {
                popUpWithNav()
            }
        }
    }

    override fun initObserves() {
        super.initObserves()
        // PayForgetPwdViewModel
        model.navigateToTwoAction.observeEvent(viewLifecycleOwner) {
            navController.navigateWithAnim(R.id.action_payForgetPwdStepOne_to_payForgetPwdStepTwo)
        }

        model.navigateToSettingAction.observeEvent(viewLifecycleOwner) {
            navController.navigateWithAnim(R.id.action_payForgetPwdStepTwo_to_payPwdSettingForChangeFragment)
        }

        // PayPwdSettingNewViewModel
        pwdSettingNewViewModel.navigateToNextAction.observeEvent(viewLifecycleOwner){
            // The confirm destination receives the new password under the key newPwd.
            val b = bundleOf(
                "newPwd" to it
            )
            navController.navigateWithAnim(R.id.action_payPwdSettingForChangeFragment_to_payPwdConfirmForChangeFragment2, b)
        }

        // PayPwdConfirmForSettingViewModel
        pwdConfirmForSettingViewModel.submitAction.observeEvent(viewLifecycleOwner){ newPwd ->
            model.resetPwd(newPwd)
        }

        model.resetPwdSucceeded.observeEvent(viewLifecycleOwner){
            handleOnResetSucceeded()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so step-bar updates only touch the
        // binding while the view is active. NavController also reports the current destination as
        // soon as the listener is added.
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
        val index: Int
        val title: String
        // Each known destination maps to a step-bar index and a title. For example,
        // payPwdSettingForChangeFragment gives FORM_SETTING.index and the set_new_pay_pw title.
        // Any other destination throws.
        when (destination.id) {
            // The member-password check comes before the bar's steps: none is selected yet.
            R.id.payForgetPwdStepOne -> {
                index = 0
                title = getString(R.string.forget_pay_pwd)
            }
            R.id.payForgetPwdStepTwo -> {
                index = PayForgetPwdStep.ONE.index
                title = getString(R.string.input_otp_code)
            }
            R.id.payPwdSettingForChangeFragment -> {
                index = PayForgetPwdStep.FORM_SETTING.index
                title = getString(R.string.set_new_pay_pw)
            }
            R.id.payPwdConfirmForChangeFragment -> {
                index = PayForgetPwdStep.FORM_CONFIRM.index
                title = getString(R.string.confirm_pay_pw)
            }
            else -> throw RuntimeException("UNEXPECTED NavDestination.Id =${destination.id}")
        }

        // The close button shows only when the index is greater than PayForgetPwdStep.ONE.index.
        setCloseIsVisible(index > PayForgetPwdStep.ONE.index)
        // The total step count is the number of PayForgetPwdStep values, and index selects the
        // highlighted step.
        binding.stepBar.showSteps(PayForgetPwdStep.values().size, index, title)
    }

    private fun handleOnResetSucceeded(){
        val msg = getString(R.string.set_new_pay_pw_success)
        showMsgSnackBar(msg)
        // Called after the snackbar is shown.
        popUpWithNav()
    }

    private fun setCloseIsVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the toolbar.
        binding.tbNavigation.btnClose.visibility = if(isVisible) View.VISIBLE else View.GONE
    }
}
