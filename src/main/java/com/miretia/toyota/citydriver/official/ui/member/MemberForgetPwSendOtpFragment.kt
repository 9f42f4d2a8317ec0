/*
 * Runs the identity check step of the forgot-password flow. What it does depends on the member
 * state in its navigation arguments: it either requests an OTP at once, or lets the user type an
 * ID number or email, checks it on every edit and asks the view model to send an OTP. Events from
 * the view model then show the OTP field and start a one-minute countdown that hides the resend
 * button. A successful verification navigates to the reset screen. The view model is scoped to the
 * activity, so its state is shared with the other screens that obtain it the same way.
 */
package com.miretia.toyota.citydriver.official.ui.member

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.MemberState
import com.miretia.hotaiandroidappsharelib.model.OtpVerifyData
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberForgetPwInputPhoneNumberBinding
import com.miretia.toyota.citydriver.official.getInputFieldStyleByResult
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog

class MemberForgetPwSendOtpFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and never cleared, so reading it before the first inflate throws.
     */
    private lateinit var _binding: FragmentMemberForgetPwInputPhoneNumberBinding
    private val binding get() = _binding
    /**
     * Created lazily by startCountDown and reused for restarts. It is cancelled and nulled in
     * onDestroyView because onTick writes into the binding.
     */
    private var timer: CountDownTimer? = null
    private val args by navArgs<MemberForgetPwSendOtpFragmentArgs>()
    /**
     * Scoped to the activity, so the factory only matters when no instance of this view model
     * exists there yet.
     */
    override val model: MemberForgetPwViewModel by activityViewModels {
        MemberForgetPwViewModelFactory(memberRepository, ioDispatcher)
    }

    companion object {
        /**
         * The keys match the navArgs fields memberState and email. With a null email, tvEmailHint
         * keeps whatever text the layout gives it.
         */
        fun createArgs(memberState: MemberState, email: String? = null) =
            bundleOf(
                "memberState" to memberState,
                "email" to email,
            )
    }

    override fun handleApiErrorMessage(any: Any) {
        showErrorDialog(any.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMemberForgetPwInputPhoneNumberBinding.inflate(layoutInflater, container, false)
        .also {
            _binding = it
        }.root

    override fun onDestroyView() {
        // Cancelled before the view goes away so a pending tick or onFinish does not touch views
        // that no longer exist.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun initView() {
        setToolbar(
            binding.tbNavigation,
            getString(R.string.forget_pwd_title),
            false,
            { popUpWithNav() },
            true,
            {
                // The trailing toolbar action asks for confirmation first and only calls
                // finishFlow from the dialog's callback.
                showFlowFinishDialog(getString(R.string.forgot_password_process)) {
                    this@MemberForgetPwSendOtpFragment.model.finishFlow()
                }
            }
        )

        // This filter will capitalize all input source
        val filters = binding.edtValidateId.filters
        // Appending to the existing array keeps any filters already set on the field; assigning a
        // new array would drop them.
        val newFilters = filters + InputFilter.AllCaps()
        binding.edtValidateId.filters = newFilters

        binding.stepBar.showSteps(3, 2, getString(R.string.id_validate))

        binding.apply {
            tvDesc.apply {
                visibility = View.VISIBLE
                text = getString(R.string.desc_validate_id_or_email)
            }
            clAreaValidate.visibility = View.VISIBLE
            clAreaPassword.visibility = View.GONE

            tvTitlePhone.visibility = View.GONE
            edtPhone.visibility = View.GONE

            tvMsgValidateError.apply {
                text = getString(R.string.msg_validate_error)
                visibility = View.GONE
            }
            // This shows the resend button, but initWorkArea below hides it again, so the screen
            // starts with neither countdown nor resend visible.
            setCountDownArea(false)

            edtMsgValidate.text.clear()

            // Resets both input fields, checks rbId and attaches every listener. The member-state
            // branch below then overrides that default layout.
            initWorkArea()

            // Any state not listed keeps the ID/email chooser exactly as initWorkArea left it.
            when (args.memberState) {
                MemberState.HALF_MEMBER -> {
                    tvDesc.apply {
                        visibility = View.GONE
                        text = ""
                    }
                    clAreaValidate.visibility = View.GONE

                    tvMsgValidate.visibility = View.VISIBLE
                    edtMsgValidate.visibility = View.VISIBLE

                    btnSendOtp.visibility = View.GONE
                    btnNext.visibility = View.VISIBLE

                    // HALF_MEMBER skips identity input entirely: sendOtp passes null, and the OTP
                    // field and Next button are already visible for the reply.
                    sendOtp()
                }

                MemberState.YOXI_MEMBER -> {
                    tvDesc.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.desc_validate_id_or_email)
                    }

                    // MUST use email to do validation
                    rbId.visibility = View.GONE
                    // Checking rbEmail fires its listener with true, which calls
                    // checkRadioGroup(false) and swaps to the email field and hint.
                    rbEmail.isChecked = true

                    // The hint is only formatted when an email was passed; otherwise the layout
                    // text stays.
                    if (args.email != null) {
                        tvEmailHint.text = getString(R.string.email_hint, args.email)
                    }
                    clAreaValidate.visibility = View.VISIBLE
                }

                MemberState.MEMBER -> {
                    tvDesc.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.desc_validate_id_or_email)
                    }
                    if (args.email != null) {
                        tvEmailHint.text = getString(R.string.email_hint, args.email)
                    }
                    clAreaValidate.visibility = View.VISIBLE

                }

                else -> {}
            }
        }
    }

    override fun initObserves() {
        model.apply {
            // Each send or resend that succeeds switches the screen to OTP entry mode and restarts
            // the countdown.
            otpSent.observe(viewLifecycleOwner, EventObserver {
                binding.apply {
                    btnResendValidatedCode.visibility = View.GONE
                    btnSendOtp.visibility = View.GONE
                    btnNext.visibility = View.VISIBLE

                    tvMsgValidateError.visibility = View.GONE

                    tvMsgValidate.visibility = View.VISIBLE
                    edtMsgValidate.run {
                        visibility = View.VISIBLE
                        // The second value of the event is used to prefill the code. When it is
                        // empty, whatever the user already typed is left untouched.
                        if (it.second.isNotEmpty()) {
                            setText(it.second)
                        }
                    }

                    llWrongForamt.visibility = View.GONE

                    // Passing true starts the timer, so every new otpSent event restarts the count
                    // from 60.
                    setCountDownArea(true)
                }
            })

            hasGetOtpIdResult.observe(viewLifecycleOwner, EventObserver {
                // Reached only after verifyOTP succeeds, which is triggered by btnNext.
                findNavController().navigate(R.id.action_memberForgetPwValidateMsgFragment_to_memberForgetPwResetFragment)
            })

            // The text watcher does not run here, so btnNext stays enabled and the user can edit
            // the code and retry.
            otpIsInvalid.observeEvent(viewLifecycleOwner) {
                binding.apply {
                    tvMsgValidateError.run {
                        visibility = View.VISIBLE
                        text = getString(R.string.msg_validate_error)
                    }
                    edtMsgValidate.background = getInputFieldStyleByResult(false)
                }
            }
        }
    }

    private fun initWorkArea() {
        binding.apply {
            rbId.apply {
                visibility = View.VISIBLE
                // The two listeners map to one flag: rbId checked, or rbEmail unchecked, gives
                // true and shows the ID input; the reverse shows the email input.
                setOnCheckedChangeListener { _, isChecked -> checkRadioGroup(isChecked) }
                // Set after the listener is attached, so checkRadioGroup runs, but only if this
                // actually changes the checked state.
                isChecked = true
            }
            rbEmail.apply {
                visibility = View.VISIBLE
                setOnCheckedChangeListener { _, isChecked -> checkRadioGroup(isChecked.not()) }
            }

            edtValidateId.apply {
                visibility = View.VISIBLE
                text.clear()

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Every edit re-runs the ID check and updates both btnSendOtp and the
                    // wrong-format row.
                    override fun afterTextChanged(s: Editable?) {
                        InputCheckHelper.checkIDNumber(s.toString()).also {
                            updateValidateArea(it)
                        }
                    }
                })
            }
            edtValidateEmail.apply {
                text.clear()

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


                    override fun afterTextChanged(s: Editable?) {
                        // Shares updateValidateArea with the ID watcher, so whichever field was
                        // edited last decides the button state.
                        InputCheckHelper.checkEmail(s.toString()).also {
                            updateValidateArea(it)
                        }
                    }
                })
            }
            edtValidateId.visibility = View.VISIBLE

            btnNext.apply {
                visibility = View.GONE
                text = getString(R.string.next)

                // Stays disabled until the OTP watcher below reports a code that passes
                // checkOTPCode.
                isEnabled = false

                setOnClickListener {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ForgetPw.OneID_ForgetPW_Member_Next1_Btn.toString())

                    // The result comes back later through hasGetOtpIdResult on success or
                    // otpIsInvalid on failure.
                    model.verifyOTP(binding.edtMsgValidate.text.toString())
                }
            }

            btnResendValidatedCode.apply {
                // Resending reuses sendOtp, which rereads the current field contents.
                setOnClickListener { sendOtp() }

                visibility = View.GONE
            }

            tvMsgValidate.visibility = View.GONE
            edtMsgValidate.apply {
                visibility = View.GONE
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


                    override fun afterTextChanged(s: Editable?) {
                        InputCheckHelper.checkOTPCode(s.toString()).also {
                            // One result drives both the Next button and the field style, so they
                            // always agree after an edit.
                            binding.btnNext.isEnabled = it
                            binding.edtMsgValidate.background = getInputFieldStyleByResult(it)
                        }
                    }
                })
            }

            btnSendOtp.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // The check is repeated at click time, separate from the enabled state set by
                    // the watchers. Only the checked option counts, and for ID either rbId's own
                    // text or the ID field passing checkIDNumber is enough.
                    val isIdValid = rbId.isChecked && (
                            InputCheckHelper.checkIDNumber((rbId.text.toString())) ||
                                    InputCheckHelper.checkIDNumber(edtValidateId.text.toString())
                            )
                    val isEmailValid = rbEmail.isChecked && (InputCheckHelper.checkEmail(edtValidateEmail.text.toString()))

                    // Input that fails both checks is ignored with no message beyond the
                    // wrong-format row.
                    if (isIdValid || isEmailValid) {
                        sendOtp()
                    }
                }
            }
            llWrongForamt.visibility = View.GONE
        }
    }

    private fun sendOtp() {
        // The payload depends on the member state. States without a branch send nothing.
        when (args.memberState) {
            MemberState.HALF_MEMBER -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ForgetPw.OneID_ForgetPW_AssMem_OTP_Btn.toString())
                model.sendOTP(null)
            }
            MemberState.YOXI_MEMBER -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ForgetPw.OneID_ForgetPW_Member_OTP_Btn.toString())
                // YOXI members always send the email field, whatever the radio buttons show.
                OtpVerifyData.Email(binding.edtValidateEmail.text.toString())
                    .also {
                        model.sendOTP(it)
                    }
            }

            MemberState.MEMBER -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ForgetPw.OneID_ForgetPW_Member_OTP_Btn.toString())
                binding.run {
                    // MEMBER follows the radio choice: the ID field when rbId is checked,
                    // otherwise the email field.
                    if (rbId.isChecked) {
                        OtpVerifyData.Identification(edtValidateId.text.toString())
                    } else {
                        OtpVerifyData.Email(edtValidateEmail.text.toString())
                    }
                }.also {
                    model.sendOTP(it)
                }
            }
            else -> {}
        }
    }

    /**
     * checkRadioGroup never calls this. After switching options, the button keeps the state left
     * by the previously edited field until the new field is edited.
     */
    private fun updateValidateArea(isValidated: Boolean) {
        binding.apply {
            btnSendOtp.isEnabled = isValidated
            llWrongForamt.visibility = if (isValidated) View.GONE else View.VISIBLE
        }
    }

    /**
     * Exactly one of the two input/hint pairs is visible at a time.
     */
    private fun checkRadioGroup(isId: Boolean) {
        binding.apply {
            edtValidateId.visibility = if (isId) View.VISIBLE else View.GONE
            tvIdHint.visibility = if (isId) View.VISIBLE else View.GONE

            edtValidateEmail.visibility = if (isId) View.GONE else View.VISIBLE
            tvEmailHint.visibility = if (isId) View.GONE else View.VISIBLE
        }
    }

    private fun startCountDown() {
        // The instance is only built when null, so a restart cancels the running count and starts
        // the same timer again from the full duration.
        timer?.cancel()
        if (timer == null) {
            // 1 * 60 * 1000 = 60000 ms in total, with a tick every 1000 ms.
            timer = object : CountDownTimer(1 * 60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the seconds, for example 59400 ms shows 59.
                    binding.tvCountDown.text = (millisUntilFinished.toInt() / 1000).toString()
                }

                override fun onFinish() {
                    // When the minute runs out, the countdown hides and the resend button appears.
                    setCountDownArea(false)
                }
            }
        }
        timer?.start()
    }

    /**
     * Passing false only swaps visibility; it does not cancel a timer that is already running.
     */
    private fun setCountDownArea(isCountDownStarted: Boolean) {
        binding.apply {
            llFinalCountDown.visibility = if (isCountDownStarted) View.VISIBLE else View.GONE
            btnResendValidatedCode.visibility = if (isCountDownStarted) View.GONE else View.VISIBLE

            if (isCountDownStarted) {
                startCountDown()
            }
        }
    }
}
