/*
 * Screen that collects a password, enables submit only when the text passes
 * InputCheckHelper.checkPwdOldRuleV2, and asks the view model to confirm it. Each edit is pushed
 * to the view model through setPwd. The fragment observes pwd to toggle the button and calls
 * navigateToNext when pwdIsValidEvent fires. In initView, listeners are attached before reset is
 * called.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberPwdValidationBinding

class MemberPwdValidationFragment : BaseFragment() {
    /**
     * Scoped to the hosting activity, so this instance and its state outlive the fragment and are
     * shared with other fragments of that activity.
     */
    private val modelDelegate: MemberPwdValidationViewModel by activityViewModels()

    override val model: MemberPwdValidationViewModel
        get() = modelDelegate

    private var _binding: FragmentMemberPwdValidationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentMemberPwdValidationBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMemberPwdValidationBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment no longer keeps the destroyed view hierarchy alive.
        _binding = null
    }

    override fun initView() {
        super.initView()

        binding.apply {
            // 輸入密碼
            edtPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    model.setPwd(s.toString())
                }
            })

            // 顯示隱藏密碼
            chkShowOrHideConfirmPwd.setOnCheckedChangeListener { _, isChecked ->
                // 控制顯示或隱藏密碼
                edtPwd.setShowOrHidePwd(isChecked)
            }

            // 送出
            btnSubmit.setOnClickListener {
                model.confirmPwd()
            }
        }

        model.reset()
    }

    override fun initObserves() {
        super.initObserves()

        model.apply {
            // 輸入密碼
            pwd.observe(viewLifecycleOwner) {
                val isPwdVerified = InputCheckHelper.checkPwdOldRuleV2(it)
                binding.btnSubmit.isEnabled = isPwdVerified
            }

            observeEvent(pwdIsValidEvent, viewLifecycleOwner) {
                navigateToNext()
            }
        }
    }
}
