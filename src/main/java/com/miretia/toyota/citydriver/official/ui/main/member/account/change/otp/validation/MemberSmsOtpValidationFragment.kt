/*
 * Runs the SMS OTP entry screen. onCreateView reads SmsOtpSendArgs from the arguments. initView
 * sends each OTP edit to the view model, and sends resend and submit requests with the args' phone
 * number. initObserves reacts to the view model in two ways: each successful-send event starts a
 * countdown that hides the resend button, and each otpCode value enables or disables the submit
 * button through InputCheckHelper.checkOTPCode.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberSmsOtpValidationBinding
import com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.SmsOtpSendArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 會員簡訊 OTP 驗證頁面
 */
class MemberSmsOtpValidationFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so its otpCode and send events outlive this fragment's view.
     */
    private val viewModel: MemberSmsOtpValidationViewModel by activityViewModels()
    override val model get() = viewModel

    private lateinit var args: SmsOtpSendArgs

    private var _binding: FragmentMemberSmsOtpValidationBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentMemberSmsOtpValidationBinding.inflate(inflater)
        // The arguments must hold a SmsOtpSendArgs under ARGS_OTP_SEND; a missing bundle or
        // another type throws here.
        args = requireArguments().getSerializable(ARGS_OTP_SEND) as SmsOtpSendArgs
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        binding.edtOtpCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Passes the whole current text on every edit, so the view model always holds the
                // field's latest value.
                viewModel.setOtpCode(s.toString())
            }
        })
        binding.btnResendSms.setOnClickListener {
            viewModel.requestSendSmsOtp(args.phoneNumber)
        }
        binding.btnSubmit.setOnClickListener {
            viewModel.submit(args.phoneNumber)
        }
    }

    override fun initObserves() {
        super.initObserves()
        with(viewModel) {
            smsSendSucceeded.observeEvent(viewLifecycleOwner) {
                startCountDown()
            }
            otpCode.observe(viewLifecycleOwner) {
                binding.btnSubmit.isEnabled = InputCheckHelper.checkOTPCode(it)
            }
        }
    }

    // 倒數期間隱藏重新發送按鈕；畫面可能已銷毀，故以 _binding 安全存取
    private fun startCountDown() {
        val countDown = COUNT_DOWN
        lifecycleScope.launch {
            _binding?.btnResendSms?.visibility = View.GONE
            _binding?.layoutCountDown?.visibility = View.VISIBLE
            _binding?.tvCountDown?.text = countDown.toString()
            // Runs countDown + 1 times, showing 60, 59, … 0 one second apart, so the countdown
            // stays visible for about 61 seconds.
            repeat(countDown + 1) {
                _binding?.tvCountDown?.text = (countDown - it).toString()
                delay(1_000)
            }
            _binding?.layoutCountDown?.visibility = View.GONE
            _binding?.btnResendSms?.visibility = View.VISIBLE
        }
    }

    override fun handleApiErrorMessage(any: Any) {
        super.handleApiErrorMessage(any)
        // Shows the argument's toString() as the dialog text, after the base class has handled it.
        showErrorDialog(any.toString())
    }

    companion object {
        const val ARGS_OTP_SEND = "args_otp_send"
        private const val COUNT_DOWN = 60
    }
}
