/*
 * Hosts the password-reset screen and reacts to two events from a view model shared at activity
 * scope. A finish event navigates up. A successful reset clears the tokens and sends the user back
 * to login. Inside LoginActivity, that means popping back to the login destination with a
 * snackbar. Elsewhere, it starts LoginActivity with a flag extra and finishes the current
 * activity.
 */
package com.miretia.toyota.citydriver.official.ui.member

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.clearTokens
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberForgetPwBinding
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.member.login.LoginActivity

class MemberForgetPwFragment : BaseFragment() {
    private var _binding: FragmentMemberForgetPwBinding? = null
    /**
     * activityViewModels scopes the model to the host activity, so every fragment in that activity
     * gets the same instance and its events.
     */
    override val model: MemberForgetPwViewModel by activityViewModels {
        MemberForgetPwViewModelFactory(memberRepository, ioDispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMemberForgetPwBinding.inflate(inflater)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initObserves() {
        super.initObserves()
        // Observing with viewLifecycleOwner binds these observers to the view's lifetime, not the
        // fragment's.
        model.finishFlowAction.observeEvent(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        model.resetPwResult.observeEvent(viewLifecycleOwner) {
            // 重設密碼成功，要登出重新登入
            logInAgain()
        }
    }

    private fun logInAgain() {
        // Tokens are cleared before either branch, so the user is logged out whichever route is
        // taken.
        clearTokens()
        if (activity is LoginActivity) {
            showMsgSnackBar(getString(R.string.password_changed_successfully_please_log_in_again))
            // With inclusive false, loginFragment stays on the back stack and every destination
            // above it is removed.
            findNavController().popBackStack(R.id.loginFragment, false)
        } else {
            // 不在登入流程中，開啟登入頁並結束目前的 Activity
            Intent(requireActivity(), LoginActivity::class.java)
                .also {
                    // The boolean extra tells the started LoginActivity that this launch follows a
                    // password change.
                    it.putExtra("key_come_from_change_pwd", true)
                    startActivity(it)
                }
            // The safe call skips finish when the fragment is no longer attached to an activity.
            activity?.finish()
        }
    }
}
