/*
 * Signs the user into the payment wallet with either a four-digit PIN typed into a hidden field or
 * a biometric prompt, then navigates on once the view model reports the card list. Typed input
 * goes through a TextWatcher that mirrors the length into four indicator images and submits on the
 * fourth digit. The signResult observer builds the shared bundle with the access token. The later
 * cardList observer adds a NO_CARD flag and the fragment arguments before navigating, so the token
 * is only forwarded if signResult arrived first. API errors clear the field, show the error area
 * and reopen the keyboard.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.createBiometricPrompt
import com.miretia.toyota.citydriver.official.createPromptInfo
import com.miretia.toyota.citydriver.official.databinding.FragmentPayLoginBinding
import com.miretia.toyota.citydriver.official.getInputFieldStyleByResult
import com.miretia.toyota.citydriver.official.tryBiometricAuthentication
import com.miretia.toyota.citydriver.official.ui.main.pay.setting.PaymentSignInPayViewModel
import com.miretia.toyota.citydriver.official.ui.main.pay.setting.PaymentSignInViewModelFactory
import kotlinx.coroutines.delay

class PaySignInFragment : BaseFragment() {
    private var _binding: FragmentPayLoginBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the backing field is
     * null and this getter throws.
     */
    private val binding get() = _binding!!
    /**
     * Obtained through activityViewModels, so the instance is shared with other fragments of the
     * hosting activity and outlives this fragment's view.
     */
    override val model: PaymentSignInPayViewModel by activityViewModels(factoryProducer = {
        PaymentSignInViewModelFactory(
            apiSharedStore,
            paymentRepository,
            ioDispatcher
        )
    })

    /**
     * Stays null until a signResult event arrives; the cardList observer only adds values when it
     * is non-null.
     */
    private var bundle: Bundle? = null

    private fun getNavController(): NavController? {
        return if (activity == null) null
        else Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
    }

    private fun isEnableBioMetric(): Boolean {
        return apiSharedStore.isUsingBioMetric
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayLoginBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the delayed callbacks below check _binding because they may
        // run after this.
        _binding = null
    }

    override fun initView() {
        super.initView()

        // The digits live in a hidden EditText, so tapping the visible indicator area just opens
        // the keyboard on it.
        binding.llInputArea.setOnClickListener {
            startKeyIn()
        }

        binding.btnForgetPayPwd.setOnClickListener {
            //跳轉忘記密碼頁面
            findNavController().navigate(R.id.action_global_payForgetPwdMain)
        }

        // The same isUsingBioMetric flag decides below whether a tap shows the prompt or opens the
        // settings screen, so label and behaviour stay in step.
        if (isEnableBioMetric()) {
            binding.btnRecognizing.setText(getString(R.string.using_face_id))
        } else {
            binding.btnRecognizing.setText(getString(R.string.setting_face_id))
        }

        binding.btnRecognizing.setOnClickListener {
            //跳轉使用臉部辨識登入頁面
            if (isEnableBioMetric()) {
                // On successful authentication the callback calls signIn without a PIN.
                val biometricPrompt = createBiometricPrompt(
                    requireContext(),
                    this@PaySignInFragment
                ) {
                    //與BE取得token
                    model.signIn()
                }

                val promptInfo =
                    createPromptInfo(getString(R.string.prompt_info_title), getString(R.string.prompt_info_cancel))

                tryBiometricAuthentication(
                    this@PaySignInFragment,
                    biometricPrompt,
                    promptInfo
                )
            } else {
                // 跳轉設定面容 ID 頁面
                findNavController().navigate(R.id.action_main_to_activity_pay_pwd_management)
            }
        }

        binding.llErrorMsgArea.visibility = View.GONE

        // The watcher is attached only afterwards in initPwdInput, so this clear does not update
        // the indicator images.
        cleanInput()

        initPwdInput()
    }

    override fun initObserves() {
        super.initObserves()
        // Each token replaces the bundle with a new one, dropping any values from an earlier
        // attempt.
        model.signResult.observe(viewLifecycleOwner, EventObserver<String> {
            //保存token
            bundle = Bundle().apply {
                this.putString("ACCESS_TOKEN", it)
            }
        })

        model.cardList.observe(viewLifecycleOwner, EventObserver<List<CreditCard>> { cards ->
            bundle?.let { bundle ->
                bundle.putBoolean(NO_CARD, cards.isEmpty())
                // 把FragmentArgs的值傳到bundle
                bundle.putAll(arguments)
            }
            // Three routes: FROM_PARKING_INFO goes to card management with the bundle,
            // FROM_PARKING_INFO2 returns an empty Bundle through the host activity, and anything
            // else goes to the pay main screen with the bundle.
            if (arguments?.getBoolean("FROM_PARKING_INFO", false) == true) {
                findNavController().navigate(
                    R.id.action_payLoginFragment_popto_payCreditCardManagementActivity,
                    bundle
                )
            } else if (arguments?.getBoolean("FROM_PARKING_INFO2", false) == true) {
                (activity as PaySignInActivity).sendDataBackToPreviousActivity(Bundle())
            } else {
                findNavController().navigate(R.id.action_payLoginFragment_to_payMainFragment, bundle)
            }
        })
    }

    override fun handleApiErrorMessage(any: Any) {
        // The watcher is attached by now, so clearing also resets all four indicators to dashes.
        cleanInput()
        binding.llErrorMsgArea.visibility = View.VISIBLE
        binding.llInputArea.background = getInputFieldStyleByResult(false)
        // Waits 350 ms before showing the keyboard, and checks _binding again in case the view is
        // gone by then.
        binding.edtLoginPwdHideRealOne.postDelayed({
            _binding?.let { showSoftInput(it.edtLoginPwdHideRealOne) }
        }, 350)
        // A locked wallet shows a dialog in addition to the inline error.
        if (any.toString() == "PAYMENT_CENTER_WALLET_PASSWORD_LOCKED") {
            showErrorDialog(getString(R.string.payment_center_wallet_password_locked))
        }
    }

    private fun initPwdInput() {
        binding.edtLoginPwdHideRealOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The length picks how many indicators are filled. For example, "12" has length 2,
                // so ivPw1 and ivPw2 show pw_circle and ivPw3 and ivPw4 show dash. A null text or
                // a length above 4 falls to else and leaves the images unchanged.
                when (s?.length) {
                    0 -> {
                        binding.ivPw1.setImageResource(R.drawable.dash)
                        binding.ivPw2.setImageResource(R.drawable.dash)
                        binding.ivPw3.setImageResource(R.drawable.dash)
                        binding.ivPw4.setImageResource(R.drawable.dash)
                    }

                    1 -> {
                        binding.ivPw1.setImageResource(R.drawable.pw_circle)
                        binding.ivPw2.setImageResource(R.drawable.dash)
                        binding.ivPw3.setImageResource(R.drawable.dash)
                        binding.ivPw4.setImageResource(R.drawable.dash)
                    }

                    2 -> {
                        binding.ivPw1.setImageResource(R.drawable.pw_circle)
                        binding.ivPw2.setImageResource(R.drawable.pw_circle)
                        binding.ivPw3.setImageResource(R.drawable.dash)
                        binding.ivPw4.setImageResource(R.drawable.dash)
                    }

                    3 -> {
                        binding.ivPw1.setImageResource(R.drawable.pw_circle)
                        binding.ivPw2.setImageResource(R.drawable.pw_circle)
                        binding.ivPw3.setImageResource(R.drawable.pw_circle)
                        binding.ivPw4.setImageResource(R.drawable.dash)
                    }

                    4 -> {
                        binding.ivPw1.setImageResource(R.drawable.pw_circle)
                        binding.ivPw2.setImageResource(R.drawable.pw_circle)
                        binding.ivPw3.setImageResource(R.drawable.pw_circle)
                        binding.ivPw4.setImageResource(R.drawable.pw_circle)
                        // At four digits the keyboard is closed and the PIN is submitted straight
                        // away.
                        hideSoftInput()
                        goNextStep()
                    }

                    else -> {}
                }
            }
        })
    }

    private fun goNextStep() {
        // Reads the field again so that only an exactly four-character PIN reaches signIn.
        val inputPwd = binding.edtLoginPwdHideRealOne.text.toString()

        if (inputPwd.isNotEmpty() && inputPwd.length == 4) {
            model.signIn(inputPwd)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once resumed, wait briefly and then start biometric sign-in or PIN input
        lifecycleScope.launchWhenResumed {
            delay(500L)
            if (isEnableBioMetric()) {
                _binding?.btnRecognizing?.performClick()
            } else {
                startKeyIn()
            }
        }
    }

    private fun cleanInput() {
        if (_binding != null) {
            binding.edtLoginPwdHideRealOne.text?.clear()
        }
    }

    private fun startKeyIn() {
        showSoftInput(binding.edtLoginPwdHideRealOne)
    }

    companion object {
        /**
         * Bundle key that tells the next screen whether the card list was empty.
         */
        const val NO_CARD = "NO_CARD"
    }
}
