/*
 * Runs the first step of a forgot-password flow: the user enters a phone number, Next unlocks only
 * at a valid length, and a tap passes the text to the view model's verifyIdentity. The observer in
 * initObserves handles verifyIdentityResult. NoMember shows an inline error. Half, Member and
 * YoxiMember hide that error and navigate to the OTP step with a Bundle built for that member
 * state. The view model is activity-scoped, so any fragment of the same activity that requests
 * MemberForgetPwViewModel gets this instance.
 */
package com.miretia.toyota.citydriver.official.ui.member

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.MemberState
import com.miretia.hotaiandroidappsharelib.model.VerifyIdentityResult
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberForgetPwInputPhoneNumberBinding
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar

class MemberForgetPwInputPhoneNumberFragment : BaseFragment() {
    private lateinit var _binding: FragmentMemberForgetPwInputPhoneNumberBinding
    private val binding get() = _binding

    /**
     * The factory only runs when the activity does not yet hold a MemberForgetPwViewModel.
     */
    override val model by activityViewModels<MemberForgetPwViewModel> {
        MemberForgetPwViewModelFactory(memberRepository, ioDispatcher)
    }

    /**
     * Any API error object is shown in a dialog using its toString() text.
     */
    override fun handleApiErrorMessage(any: Any) {
        showErrorDialog(any.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding =
            FragmentMemberForgetPwInputPhoneNumberBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        setToolbar(
            binding.tbNavigation,
            getString(R.string.forget_pwd_title),
            navigationIconClickListener = { popUpWithNav() },
            isShowCloseButton = false
        )
        binding.stepBar.showSteps(3, 1, getString(R.string.input_phone_number))
        // The layout also holds description, validation-code, password, countdown, resend and
        // send-OTP views; this step hides each one so they take no space.
        binding.tvDesc.visibility = View.GONE
        binding.clAreaValidate.visibility = View.GONE
        binding.clAreaPassword.visibility = View.GONE
        binding.tvMsgValidate.visibility = View.GONE
        binding.edtMsgValidate.visibility = View.GONE
        binding.llFinalCountDown.visibility = View.GONE
        binding.btnResendValidatedCode.visibility = View.GONE
        binding.btnSendOtp.visibility = View.GONE
        setPhoneNumber()
        // The error text is set once here, and initObserves only toggles its visibility.
        binding.tvMsgValidateError.text = getString(R.string.phone_number_error)
        binding.tvMsgValidateError.visibility = View.GONE
        // Next starts disabled; the watcher from setPhoneNumber enables it once the length fits.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(
                FirebaseAnalytics.EventName.ForgetPw.OneID_ForgetPW_Btn.toString()
            )
            // The raw field text is sent untrimmed, and Next can only be tapped while its length
            // is in 10..12.
            model.verifyIdentity(binding.edtPhone.text.toString())
        }
    }

    override fun initObserves() {
        model.verifyIdentityResult.observeEvent(viewLifecycleOwner) { verifyIdentityResult ->
            when (verifyIdentityResult) {
                is VerifyIdentityResult.NoMember -> {
                    // The user stays on this screen, and the error stays visible until a later
                    // result of another kind hides it.
                    binding.tvMsgValidateError.visibility = View.VISIBLE
                }
                VerifyIdentityResult.Half -> {
                    binding.tvMsgValidateError.visibility = View.GONE
                    // A half member gets no email argument, unlike Member and YoxiMember.
                    val args = MemberForgetPwSendOtpFragment.createArgs(MemberState.HALF_MEMBER)
                    navigateToNext(args)
                }
                is VerifyIdentityResult.Member -> {
                    binding.tvMsgValidateError.visibility = View.GONE
                    val args = MemberForgetPwSendOtpFragment.createArgs(
                        MemberState.MEMBER,
                        verifyIdentityResult.email
                    )
                    navigateToNext(args)
                }
                is VerifyIdentityResult.YoxiMember -> {
                    binding.tvMsgValidateError.visibility = View.GONE
                    val args = MemberForgetPwSendOtpFragment.createArgs(
                        MemberState.YOXI_MEMBER,
                        verifyIdentityResult.email
                    )
                    navigateToNext(args)
                }
            }
        }
    }

    /**
     * All three member kinds use this one navigation action; only the Bundle differs.
     */
    private fun navigateToNext(args: Bundle) {
        findNavController().navigate(
            R.id.action_memberForgetPwInputPhoneNumberFragment_to_memberForgetPwHalfMemberValidatgingOtpFragment,
            args
        )
    }

    private fun setPhoneNumber() {
        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Next is only enabled for input of 10 to 12 characters
                binding.btnNext.isEnabled = !s.isNullOrEmpty() && (s.length in 10..12)
            }
        })
    }
}
