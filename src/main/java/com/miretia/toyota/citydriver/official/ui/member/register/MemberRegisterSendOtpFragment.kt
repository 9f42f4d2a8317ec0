/*
 * Runs the first step of sign-up. The user types a phone number and agrees to the terms, then
 * sends the number for an account check. Next they enter the OTP, and a non-empty OTP id from the
 * view model moves on to the password step with the phone number. Text watchers pass every edit to
 * the view model's checks, and the view model's events drive error states, button enablement and
 * the OTP area. switchOtpArea toggles between phone entry and code entry and starts a 60-second
 * countdown when entering code mode; onDestroyView cancels that timer.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.MemberRegisterSendOtpFragmentBinding
import com.miretia.toyota.citydriver.official.getInputFieldStyleByResult
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

class MemberRegisterSendOtpFragment : BaseFragment() {
    /**
     * viewModels scopes the instance to this fragment, so the factory with memberRepository,
     * tpiMiddleRepository and ioDispatcher runs only when no instance exists yet.
     */
    override val model: MemberRegisterSendOtpViewModel by viewModels {
        MemberRegisterSendOtpViewModelFactory(
            memberRepository,
            tpiMiddleRepository,
            ioDispatcher
        )
    }

    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: MemberRegisterSendOtpFragmentBinding
    val binding: MemberRegisterSendOtpFragmentBinding
        get() = _binding

    /**
     * Whatever error object arrives is shown through its toString(); the account-exists case also
     * reuses this path with a plain string.
     */
    override fun handleApiErrorMessage(any: Any) {
        showErrorDialog(any.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = MemberRegisterSendOtpFragmentBinding.inflate(layoutInflater, container, false)
        val view = binding.root
        return view
    }

    override fun initObserves() {
        super.initObserves()

        model.let {
            // true means the number is already registered; only the error dialog appears, and the
            // OTP area stays closed.
            it.isAccountExist.observe(viewLifecycleOwner, EventObserver { isAccountExist ->
                if (isAccountExist) handleApiErrorMessage(getString(R.string.account_is_already_exist))
            })

            // TextUtils.isEmpty also treats null as empty, so a null or blank id is ignored; the
            // phone is read from the field at event time, and !! throws if its text is null.
            it.otpId.observe(viewLifecycleOwner, EventObserver { otpId ->
                if (!TextUtils.isEmpty(otpId)) {
                    goNextStep(binding.edtPhone.text?.toString()!!)
                }
            })

            // An invalid phone shows the error row and swaps the field background through
            // getInputFieldStyleByResult.
            it.isPhoneInputValid.observe(viewLifecycleOwner, EventObserver { isPhoneInputValid ->
                binding.clPhoneInputFieldError.isVisible = !isPhoneInputValid
                binding.edtPhone.background = getInputFieldStyleByResult(isPhoneInputValid)
            })

            // The Next button is enabled only while the code is valid, so checkOtp cannot be
            // pressed with a rejected code.
            it.isOtpInputValid.observe(viewLifecycleOwner, EventObserver { isOtpInputValid ->
                binding.btnNext.isEnabled = isOtpInputValid
                binding.clOtpInputFieldError.isVisible = !isOtpInputValid
                binding.edtOtpCode.background = getInputFieldStyleByResult(isOtpInputValid)
            })

            // Any otpResult event opens code mode and starts the countdown; its payload is not
            // read.
            it.otpResult.observe(viewLifecycleOwner, EventObserver {
                switchOtpArea(enable = true)
            })

            // Filling the code field triggers its afterTextChanged watcher, so otpInputCheck
            // validates the filled code like a typed one.
            it.devOtpResult.observe(viewLifecycleOwner, EventObserver {
                binding.edtOtpCode.setText(it)
            })

            // A null payload is skipped, so the terms label stays unset until AllTerms arrives.
            it.termsData.observeEvent(viewLifecycleOwner) { data ->
                data?.let {
                    setTermsLabelColorAndClickEvent(it)
                }
            }

            it.isAllInputValidated.observe(viewLifecycleOwner, EventObserver { allInputValidated ->
                binding.btnSendOtp.isEnabled = allInputValidated
            })
        }

        // Called after every observer above is registered, so values it pushes reach them.
        model.syncUiData()
    }

    override fun initView() {
        super.initView()

        initStepBar()
        initInputFieldListener()
        initViewClickListener()
        setLabelColorAndClickEvent()
    }

    private fun initStepBar() {
        binding.let {
            it.stepBar.showSteps(3, 1, getString(R.string.check_phone_valid))
            setToolbar(it.tbNavigation, getString(R.string.member_center_register))
        }
    }

    private fun initInputFieldListener() {
        binding.let {
            it.edtPhone.apply {
                // Cleared before the watcher is attached, so the clear itself does not fire
                // phoneInputCheck.
                text.clear()
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    // Every change, including deleting down to an empty string, sends the whole
                    // current text to phoneInputCheck.
                    override fun afterTextChanged(s: Editable?) {
                        s?.let { it ->
                            it.toString().let { phone ->
                                model.phoneInputCheck(phone)
                            }
                        }
                    }

                })
            }

            it.edtOtpCode.apply {
                // As with the phone field, clearing first keeps otpInputCheck from running on the
                // reset.
                text.clear()
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    // Each edit sends the full code string to otpInputCheck, which decides
                    // btnNext's state through isOtpInputValid.
                    override fun afterTextChanged(s: Editable?) {
                        s?.let { it ->
                            it.toString().let { otpCode ->
                                model.otpInputCheck(otpCode)
                            }
                        }
                    }

                })
            }
        }
    }

    private fun initViewClickListener() {
        binding.let {
            // The analytics event is logged before the account check starts.
            it.btnSendOtp.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(
                    FirebaseAnalytics.EventName.Register.OneID_SignUp_VerifyNum_Btn.toString()
                )
                sendOtpToCheckAccount()
            }

            it.btnNext.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(
                    FirebaseAnalytics.EventName.Register.OneID_SignUp_Next_Btn.toString()
                )
                checkOtp()
            }

            // The phone field is disabled in code mode, so a resend goes to the same number that
            // was checked.
            it.btnResendOtpCode.setOnClickListener {
                resendOtpCode()
            }

            // Returns to phone-entry mode; see switchOtpArea for what this hides and shows.
            it.tvChangePhone.setOnClickListener {
                switchOtpArea(enable = false)
            }

            // The visible icon is swapped by hand to mirror the checkbox, and the agreement state
            // goes to the view model.
            it.chkboxRealTermsChkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.ivTermsAgree.setImageResource(R.drawable.ic_inbox_check)
                } else {
                    binding.ivTermsAgree.setImageResource(R.drawable.ic_inbox_uncheck)
                }
                model.setTermsAgree(isChecked)
            }
        }
    }

    private fun setLabelColorAndClickEvent() {
        val txtKnowMiretia = getString(R.string.not_yet_know_miretia_member)
        val txtLearnMore = getString(R.string.learn_more)
        SpannableStringBuilder().apply {
            append(txtKnowMiretia)
            // Ranges come from string lengths: if the first text has 10 chars and the link text 4,
            // black covers 0–10 and the link and red spans cover 10–14.
            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.black_normal)),
                0,
                txtKnowMiretia.count(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            append(txtLearnMore)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the member page with ACTION_VIEW, which hands the link to whatever
                        // app handles it.
                        Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse("https://www.member-portal.example/member/")
                        }.run {
                            startActivity(this)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false     // 移除底线
                    }
                },
                txtKnowMiretia.count(),
                txtKnowMiretia.count() + txtLearnMore.count(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // Colors the link text red over the same range as the clickable span.
            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.red_normal)),
                txtKnowMiretia.count(),
                txtKnowMiretia.count() + txtLearnMore.count(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }.run {
            binding.tvKnowMore.let {
                // LinkMovementMethod is what routes taps to ClickableSpan; without it the link
                // text does not react.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.text = this
            }
        }
    }

    private fun sendOtpToCheckAccount() {
        // !! throws a NullPointerException if the field's text is null.
        model.checkAccount(binding.edtPhone.text?.toString()!!)
    }

    private fun resendOtpCode() {
        model.sendOtp(binding.edtPhone.text?.toString()!!)
    }

    private fun checkOtp() {
        model.checkOtp(binding.edtOtpCode.text?.toString()!!)
    }

    private fun goNextStep(phone: String) {
        // The phone number is passed to the next destination under the "signUpPhone" key.
        bundleOf(
            "signUpPhone" to phone,
        ).let {
            findNavController().navigate(
                R.id.action_memberRegisterSendOtpFragment_to_memberRegisterSetPwdFragment,
                it,
                navigationAnimRightSlideInToLeft
            )
        }
    }

    /**
     * enable = true locks the phone field and terms checkbox and hides the send button area, while
     * showing change-phone, Next and the countdown; false does the reverse.
     */
    private fun switchOtpArea(enable: Boolean) {
        binding.let {
            it.edtPhone.isEnabled = !enable
            it.llSendOtpContainer.isVisible = !enable
            it.chkboxRealTermsChkbox.isEnabled = !enable
            it.tvChangePhone.isVisible = enable
            it.llNextContainer.isVisible = enable
            it.llFinalCountDown.isVisible = enable
        }

        startCountDown(enable)
    }

    /**
     * Created lazily on the first start and then reused; it is never set back to null.
     */
    private var timer: CountDownTimer? = null
    /**
     * true cancels any running countdown and restarts it from 60 seconds; false only changes
     * visibility and does not cancel the timer.
     */
    fun startCountDown(isStart: Boolean) {
        if (isStart) {
            timer?.cancel()
            if (timer == null) {
                timer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 59,400 ms left shows 59 and 1,999 ms
                        // shows 1.
                        val second: Int = millisUntilFinished.toInt() / 1000
                        binding.tvCountDown.text = second.toString()
                    }

                    override fun onFinish() {
                        // When the time runs out, the countdown row is swapped for the resend
                        // button while code mode stays open.
                        startCountDown(false)
                    }
                }
            }

            timer?.start()
        }

        binding.let {
            // The countdown and the resend button are never visible together.
            it.llFinalCountDown.isVisible = isStart
            it.btnResendOtpCode.isVisible = !isStart
        }
    }

    private fun setTermsLabelColorAndClickEvent(allTerms: AllTerms) {
        // The trailing space keeps the lead-in text apart from the terms title.
        val txtAppTermStart = "${getString(R.string.i_have_read_and_agree)} "
        val txtAppTermTitle = getString(R.string.terms_of_application)

        SpannableStringBuilder().apply {
            append(txtAppTermStart)
            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.black_normal)),
                0,
                txtAppTermStart.count(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            append(txtAppTermTitle)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The third element of appUseTerms is used as the dialog body.
                        showTermsDialog(txtAppTermTitle, allTerms.appUseTerms.third)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The link color is set in the draw state here instead of through a
                        // separate ForegroundColorSpan.
                        ds.color = requireContext().getColor(R.color.red_normal)
                        ds.isUnderlineText = false     // 移除底线
                    }
                },
                txtAppTermStart.count(),
                txtAppTermStart.count() + txtAppTermTitle.count(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // This span starts where the title ends and runs to the builder's end, which is the
            // same index, so it covers no characters.
            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.black_normal)),
                txtAppTermStart.count() + txtAppTermTitle.count(),
                this.count(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.run {
            binding.tvTerms.let {
                it.movementMethod = LinkMovementMethod.getInstance()
                // SPANNABLE keeps the spans attached to the text stored in the TextView.
                it.setText(this, TextView.BufferType.SPANNABLE)
            }
        }
    }

    private fun showTermsDialog(title: String, message: String) {
        NoButtonDialog(
            title,
            JustTextFragment(formatHtmlContent(message))
        ).show(
            childFragmentManager,
            "terms${System.currentTimeMillis()}"
        )
    }

    // Turns literal "\n" sequences in the terms text into real line breaks
    private fun formatHtmlContent(source: String): String {
        return source.replace("\\n", "\n")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks from writing to tvCountDown once the view is gone; a later
        // startCountDown(true) cancels and restarts the same timer object.
        timer?.cancel()
    }
}
