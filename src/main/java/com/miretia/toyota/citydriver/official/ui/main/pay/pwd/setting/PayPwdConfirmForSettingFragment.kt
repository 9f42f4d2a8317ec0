/*
 * Collects a second entry of a four-character payment password and checks it against the newPwd
 * navigation argument. Each edit to edtPayPwd is pushed into the activity-scoped view model's pwd,
 * and the observer of pwd redraws four indicator images from its length. At length 4 a mismatch
 * shows the error text and background, clears the field and reopens the keyboard. A match restores
 * the default background, hides the keyboard, calls submit and then clears the field.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.lifecycleScope
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayPwdConfirmForSettingBinding
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.hasValue
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.noValue
import kotlinx.coroutines.delay

class PayPwdConfirmForSettingFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentPayPwdConfirmForSettingBinding? = null

    private val binding get() = _binding!!

    override val model: PayPwdConfirmForSettingViewModel by activityViewModels()
    private val args: PayPwdConfirmForSettingFragmentArgs by navArgs()

    /**
     * These getters yield null once the view is gone, so the observer's safe calls skip the images
     * instead of throwing.
     */
    private val ivP1: AppCompatImageView? get() = _binding?.ivP1
    private val ivP2: AppCompatImageView? get() = _binding?.ivP2
    private val ivP3: AppCompatImageView? get() = _binding?.ivP3
    private val ivP4: AppCompatImageView? get() = _binding?.ivP4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPayPwdConfirmForSettingBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        binding.llInputArea.setOnClickListener {
            startKeyIn()
        }
        binding.edtPayPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit reaches setPwd, including the clear() calls in the observer, which set
            // pwd to "" and so reset all four indicators.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    model.setPwd(s.toString())
                }
            }
        })
    }

    override fun initObserves() {
        super.initObserves()
        model.pwd.observe(viewLifecycleOwner) {
            // Lengths above 4 match no branch, leaving the indicators as they were.
            when (it.length) {
                0 -> {
                    ivP1?.noValue()
                    ivP2?.noValue()
                    ivP3?.noValue()
                    ivP4?.noValue()
                }
                1 -> {
                    ivP1?.hasValue()
                    ivP2?.noValue()
                    ivP3?.noValue()
                    ivP4?.noValue()
                }
                2 -> {
                    ivP1?.hasValue()
                    ivP2?.hasValue()
                    ivP3?.noValue()
                    ivP4?.noValue()
                }
                3 -> {
                    ivP1?.hasValue()
                    ivP2?.hasValue()
                    ivP3?.hasValue()
                    ivP4?.noValue()
                }
                4 -> {
                    ivP1?.hasValue()
                    ivP2?.hasValue()
                    ivP3?.hasValue()
                    ivP4?.hasValue()
                    // For example, newPwd "1234" with an entry of "1243" takes the error branch,
                    // while "1234" takes the submit branch.
                    if (it != args.newPwd) {
                        binding.tvError.visibility = View.VISIBLE
                        binding.llInputArea.background =
                            getDrawable(R.drawable.bg_pay_pwd_layout_error)
                        binding.edtPayPwd.text?.clear()
                        startKeyIn()
                    } else {
                        binding.tvError.visibility = View.GONE
                        binding.llInputArea.background =
                            getDrawable(R.drawable.bg_pay_pwd_layout_default)
                        hideSoftInput()
                        // submit reads the current pwd value, so it must run before the clear
                        // below resets pwd to "".
                        model.submit()
                        binding.edtPayPwd.text?.clear()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Waits until the fragment is resumed, then another 500 ms, before opening the keyboard on
        // the field.
        lifecycleScope.launchWhenResumed {
            delay(500)
            startKeyIn()
        }
    }

    private fun startKeyIn() {
        showSoftInput(binding.edtPayPwd)
    }
}
