/*
 * Runs a three-step account change flow inside a nested navigation host: checking the password,
 * requesting an SMS code for the new account, then verifying that code. The three step view models
 * are activity-scoped and emit one-shot events, and this fragment turns them into navigation
 * inside the nested graph. A verified code is passed to the fragment's own view model. When the
 * account update succeeds, tokens are cleared and the app restarts at the login screen. While
 * resumed, a destination listener keeps the step bar and the close button in sync with the current
 * step.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change

import android.content.Intent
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
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.clearTokens
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberAccountChangeBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog
import com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.get.MemberGetSmsOtpViewModel
import com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.get.MemberGetSmsOtpViewModelFactory
import com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.validation.MemberSmsOtpValidationViewModel
import com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.validation.MemberSmsOtpValidationViewModelFactory
import com.miretia.toyota.citydriver.official.ui.main.member.pwd.validation.MemberPwdValidationViewModel
import com.miretia.toyota.citydriver.official.ui.main.member.pwd.validation.MemberPwdValidationViewModelFactory
import com.miretia.toyota.citydriver.official.ui.member.login.LoginActivity

class MemberAccountChangeFragment : BaseFragment(), NavController.OnDestinationChangedListener {

    private var _binding: FragmentMemberAccountChangeBinding? = null
    private val binding get() = _binding!!

    override val model: MemberAccountChangeViewModel by viewModels {
        MemberAccountChangeViewModelFactory(memberRepository, ioDispatcher)
    }

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for this type through
     * activityViewModels gets this instance, and its events reach this host.
     */
    private val pwdValidationViewModel: MemberPwdValidationViewModel by activityViewModels {
        MemberPwdValidationViewModelFactory(memberRepository, ioDispatcher)
    }

    private val getSmsOtpViewModel: MemberGetSmsOtpViewModel by activityViewModels {
        MemberGetSmsOtpViewModelFactory(memberRepository, ioDispatcher)
    }

    private val smsOtpValidationViewModel: MemberSmsOtpValidationViewModel by activityViewModels {
        MemberSmsOtpValidationViewModelFactory(memberRepository, ioDispatcher)
    }

    /**
     * Looked up again on every access. The cast fails if the nested host is not in the child
     * fragment manager, so use it only while the view exists.
     */
    private val navController: NavController
        get() {
            val navHostFragment =
                childFragmentManager.findFragmentById(R.id.nav_member_account_modify) as NavHostFragment
            return navHostFragment.navController
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMemberAccountChangeBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        // The toolbar back action is given the nested nav controller, while the close button below
        // calls popUpWithNav with no argument after the confirmation dialog.
        setToolbar(binding.tbNavigation, getString(R.string.member_account_change), false, {
            popUpWithNav(navController)
        })
        // Hidden at start; onDestinationChanged shows it again on any step past the first.
        setCloseIsVisible(false)
        binding.tbNavigation.btnClose.setOnClickListener {
            showFlowFinishDialog(getString(R.string.ac_change)) {
                popUpWithNav()
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        //atomic work
        model.updateAccountSucceededAction.observeEvent(viewLifecycleOwner) {
            logInAgain()
        }

        //flow stage track
        pwdValidationViewModel.navigateToNextAction.observeEvent(viewLifecycleOwner) {
            // Passing the password check moves the flow to the step that requests the SMS code.
            navController.navigateWithAnim(R.id.action_memberPwdValidationFragment_to_memberGetSmsOtpFragment)
        }

        // The send result goes to the validation destination under ARGS_OTP_SEND. The shared
        // validation model is told a code was sent after the navigation call.
        getSmsOtpViewModel.navigateToNextAction.observeEvent(viewLifecycleOwner) { smsOtpSendArgs ->
            val bundle = bundleOf(ARGS_OTP_SEND to smsOtpSendArgs)
            navController.navigateWithAnim(
                R.id.action_memberGetSmsOtpFragment_to_memberSmsOtpValidationFragment,
                bundle
            )
            smsOtpValidationViewModel.handleSmsSendSucceeded()
        }

        // The phone number and code from a successful verification drive updateAccount, whose
        // success event leads to logInAgain above.
        smsOtpValidationViewModel.verifySmsOtpCodeSucceededAction.observeEvent(viewLifecycleOwner) { smsOtpSendArgs ->
            model.updateAccount(smsOtpSendArgs.phoneNumber, smsOtpSendArgs.otpCode)
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached only while resumed. Attaching it reports the current
        // destination at once, so the step bar is refreshed on every resume.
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
        val stepText: String
        // Any destination other than these three throws, so a new destination in the nested graph
        // needs its own branch here.
        when (destination.id) {
            R.id.memberPwdValidationFragment -> {
                index = MemberAccountChangePage.PASSWORD_VALIDATION.ordinal
                stepText = getString(R.string.enter_the_original_password)
            }

            R.id.memberGetSmsOtpFragment -> {
                index = MemberAccountChangePage.GET_SMS_OTP.ordinal
                stepText = getString(R.string.enter_new_account)
            }

            R.id.memberSmsOtpValidationFragment -> {
                index = MemberAccountChangePage.SMS_OPT_VERIFICATION.ordinal
                stepText = getString(R.string.id_validate)
            }

            else -> throw RuntimeException("UNEXPECTED NavDestination.Id =${destination.id}")
        }
        // If a page has ordinal 0, the close button stays hidden. For ordinal 1, it is shown and
        // the bar displays step 2 of the enum's total size.
        setCloseIsVisible(index > 0)
        binding.stepBar.showSteps(MemberAccountChangePage.values().size, index + 1, stepText)
    }

    /**
     * Tokens are cleared before LoginActivity starts with the change-account flag. Finishing the
     * current activity keeps back navigation from returning to this flow.
     */
    private fun logInAgain() {
        clearTokens()
        Intent(requireActivity(), LoginActivity::class.java).apply {
            putExtra("key_come_from_change_account", true)
        }.let {
            startActivity(it)
            activity?.finish()
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button takes no space in the toolbar.
     */
    private fun setCloseIsVisible(isVisible: Boolean) {
        binding.tbNavigation.btnClose.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        //to target SmsOtpValidationFragment
        const val ARGS_OTP_SEND = "args_otp_send"
    }
}
