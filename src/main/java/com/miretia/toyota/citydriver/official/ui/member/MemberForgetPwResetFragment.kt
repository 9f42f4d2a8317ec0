/*
 * Runs the final password-setting step of a forget-password flow. Both password fields push every
 * edit into a view model shared with the flow's other steps. The fragment then redraws field
 * borders, error labels and the submit button from that model's LiveData. initView wires the
 * toolbar, step bar and listeners, and initObserves subscribes with viewLifecycleOwner so each
 * observer stops with the view. The binding exists only between onCreateView and onDestroyView, so
 * both setup methods must run inside that window.
 */
package com.miretia.toyota.citydriver.official.ui.member

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberForgetPwStepResetBinding
import com.miretia.toyota.citydriver.official.getInputFieldStyleByResult
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog
import com.miretia.toyota.citydriver.official.ui.member.MemberForgetPwViewModel.ConfirmPwdUiState

class MemberForgetPwResetFragment : BaseFragment() {

    private var _binding: FragmentMemberForgetPwStepResetBinding? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws instead of returning a
     * stale or null view.
     */
    private val binding get() = _binding ?: throw UninitializedPropertyAccessException("_binding")

    // Shared with the other forget-password steps through the activity
    override val model: MemberForgetPwViewModel by activityViewModels {
        // The factory is used only when the activity has no instance yet; later steps get the same
        // model back, carrying the state that earlier steps entered.
        MemberForgetPwViewModelFactory(memberRepository, ioDispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false for attach leaves adding the view to the fragment manager, which attaches
        // the returned root itself.
        _binding = FragmentMemberForgetPwStepResetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps views from outliving the view; any later access fails through
        // the getter above.
        _binding = null
    }

    override fun initView() {
        // The back arrow pops one step, while the close button calls finishFlow only from the
        // callback handed to the confirmation dialog.
        setToolbar(
            binding.tbNavigation,
            getString(R.string.forget_pwd_title),
            navigationIconClickListener = {
                popUpWithNav()
            },
            isShowCloseButton = true,
            btnCloseClickListener = {
                val closeMessage = getString(R.string.forgot_password_process)
                showFlowFinishDialog(closeMessage) { model.finishFlow() }
            }
        )
        // selectedIndex is passed equal to stepCount, both 3.
        binding.stepBar.showSteps(
            stepCount = 3,
            selectedIndex = 3,
            text = getString(R.string.setting_new_pw)
        )
        binding.btnNext.setOnClickListener {
            // Firebase log
            MainApplication.sendFirbaseAnalyticsEventLog(
                FirebaseAnalytics.EventName.ForgetPw.OneID_ForgetPW_SetPW_Btn.toString())
            // resetPw takes no arguments, so it must rely on values the model already holds, which
            // the text watchers below keep current.
            model.resetPw()
        }
        binding.edtNewPwd.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Only null is skipped, so clearing a field still sends an empty string and
                // triggers revalidation.
                if (s == null) return
                model.setNewPwd(s.toString())
            }
        })
        binding.edtConfirmPwd.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                model.setConfirmNewPwd(s.toString())
            }
        })
        // Each checkbox toggles only its own field, so the two fields can show different
        // visibility.
        binding.chkShowOrHideNewPwd.setOnCheckedChangeListener { _, isChecked ->
            binding.edtNewPwd.setShowOrHidePwd(isChecked)
        }
        binding.chkShowOrHideConfirmPwd.setOnCheckedChangeListener { _, isChecked ->
            binding.edtConfirmPwd.setShowOrHidePwd(isChecked)
        }

    }

    override fun initObserves() {
        with(model) {
            // The button's enabled state comes only from the model; nothing here enables it
            // directly.
            isFormReadyToSubmit().observe(viewLifecycleOwner) { isReady ->
                binding.btnNext.isEnabled = isReady
            }
            isPwdInputValid().observe(viewLifecycleOwner) { isValid ->
                binding.edtNewPwd.background =
                    this@MemberForgetPwResetFragment.getInputFieldStyleByResult(isValid)
                // GONE rather than INVISIBLE, so the error label takes no space while the password
                // is valid.
                binding.tvPwdError.visibility = if (isValid) View.GONE else View.VISIBLE
            }
            // Only PASS, WRONG_FORMAT and NOT_MATCH change the UI; any other state leaves the
            // confirm field's border and label exactly as they were.
            confirmPwdUiState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    ConfirmPwdUiState.PASS -> {
                        binding.edtConfirmPwd.background =
                            this@MemberForgetPwResetFragment.getInputFieldStyleByResult(true)
                        binding.tvConfirmPwdError.visibility = View.GONE
                    }
                    ConfirmPwdUiState.WRONG_FORMAT -> {
                        binding.edtConfirmPwd.background =
                            this@MemberForgetPwResetFragment.getInputFieldStyleByResult(false)
                        // One label is shared by both failure states, with only its text swapped.
                        binding.tvConfirmPwdError.apply {
                            setText(R.string.wrong_format)
                            visibility = View.VISIBLE
                        }
                    }
                    ConfirmPwdUiState.NOT_MATCH -> {
                        binding.edtConfirmPwd.background =
                            this@MemberForgetPwResetFragment.getInputFieldStyleByResult(false)
                        binding.tvConfirmPwdError.apply {
                            setText(R.string.new_password_does_not_match)
                            visibility = View.VISIBLE
                        }
                    }
                    else -> {  }
                }
            }

        }
    }

}
