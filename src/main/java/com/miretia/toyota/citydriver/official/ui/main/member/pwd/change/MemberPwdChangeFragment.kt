/*
 * Hosts a two-step password change flow in a nested NavHostFragment and keeps the toolbar and step
 * bar in sync with the nested destination. Activity-scoped validation and update view models emit
 * one-shot events. A validation event moves the nested graph to the update step, carrying the old
 * password. An update-success event clears tokens and restarts at LoginActivity. The destination
 * listener is attached only between onResume and onPause, and it reads the binding, so the view
 * must exist while it is attached.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.change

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
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberPwdChangeBinding
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog
import com.miretia.toyota.citydriver.official.ui.main.member.pwd.change.update.MemberPwdUpdateViewModel
import com.miretia.toyota.citydriver.official.ui.main.member.pwd.change.update.MemberPwdUpdateViewModelFactory
import com.miretia.toyota.citydriver.official.ui.main.member.pwd.validation.MemberPwdValidationViewModel
import com.miretia.toyota.citydriver.official.ui.main.member.pwd.validation.MemberPwdValidationViewModelFactory
import com.miretia.toyota.citydriver.official.ui.member.login.LoginActivity
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.clearTokens

class MemberPwdChangeFragment : BaseFragment(), NavController.OnDestinationChangedListener {

    private var _binding: FragmentMemberPwdChangeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override val model: MemberPwdChangeViewModel by viewModels()

    /**
     * Scoped to the activity, so any fragment in the same activity that requests this type gets
     * this same instance and its events reach this host.
     */
    private val pwdValidationViewModel: MemberPwdValidationViewModel by activityViewModels {
        MemberPwdValidationViewModelFactory(memberRepository, ioDispatcher)
    }

    private val pwdUpdateViewModel: MemberPwdUpdateViewModel by activityViewModels {
        MemberPwdUpdateViewModelFactory(memberRepository, ioDispatcher)
    }

    /**
     * Looked up again on each access; it throws if the container is empty or holds something other
     * than a NavHostFragment.
     */
    private val navController
        get() = childFragmentManager.findFragmentById(R.id.nav_member_pwd_modify)
            .let { it as NavHostFragment }
            .navController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMemberPwdChangeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        // The back icon pops within the nested graph, while the close button below calls
        // popUpWithNav without the nested controller, and only after the user confirms the dialog.
        setToolbar(
            binding.tbNavigation,
            getString(R.string.member_password_change),
            navigationIconClickListener = { popUpWithNav(navController) }
        )

        // Hidden at first; onDestinationChanged decides its later visibility.
        setCloseIsVisible(false)
        binding.tbNavigation.btnClose.setOnClickListener {
            showFlowFinishDialog(getString(R.string.pw_change)) {
                popUpWithNav()
            }
        }
    }

    override fun initObserves() {
        super.initObserves()
        pwdValidationViewModel.navigateToNextAction.observeEvent(viewLifecycleOwner) {
            // The event value is the old password, forwarded to the update step under
            // "arg_old_pwd".
            navController.navigateWithAnim(
                R.id.action_memberPwdValidationFragment_to_memberPwdUpdateFragment,
                bundleOf("arg_old_pwd" to it)
            )
        }

        pwdUpdateViewModel.modifySucceededAction.observeEvent(viewLifecycleOwner) { logInAgain() }
    }

    override fun onResume() {
        super.onResume()
        // Adding the listener makes NavController report the current destination at once, so the
        // step bar and title refresh on every resume.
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
        // Maps each nested destination to a step and title; for example, memberPwdUpdateFragment
        // gives FORM with the "set new password" title. Any other destination id throws.
        val (step: MemberPwdChangeStep, titleText: String) = when (destination.id) {
            R.id.memberPwdValidationFragment -> MemberPwdChangeStep.PASSWORD_VALIDATION to
                    getString(R.string.enter_the_original_password)

            R.id.memberPwdUpdateFragment -> MemberPwdChangeStep.FORM to
                    getString(R.string.set_new_password)

            else -> throw RuntimeException("UNEXPECTED NavDestination.Id =${destination.id}")
        }

        // Close is shown only for steps whose index is greater than that of PASSWORD_VALIDATION.
        setCloseIsVisible(step.index > MemberPwdChangeStep.PASSWORD_VALIDATION.index)
        // The total step count comes from the number of enum constants, so adding a constant
        // changes the bar.
        binding.stepBar.showSteps(MemberPwdChangeStep.values().size, step.index, titleText)
    }

    private fun logInAgain() {
        // Tokens are cleared before login starts. The extra tells LoginActivity where the user
        // came from, and finishing this activity keeps back navigation from returning to the flow.
        clearTokens()
        Intent(requireActivity(), LoginActivity::class.java).apply {
            putExtra("key_come_from_change_pwd", true)
        }.also {
            startActivity(it)
            activity?.finish()
        }
    }

    private fun setCloseIsVisible(boolean: Boolean) {
        binding.tbNavigation.btnClose.visibility = if (boolean) View.VISIBLE else View.GONE
    }
}
