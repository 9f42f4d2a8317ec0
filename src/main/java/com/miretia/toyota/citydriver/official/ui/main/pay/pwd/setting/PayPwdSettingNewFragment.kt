/*
 * Collects a four-character payment password from an edit text and shows progress in four
 * indicator images. Each text change goes into the activity-scoped view model, and its pwd
 * observer fills the indicators up to the current length. On the fourth character the observer
 * hides the keyboard, has the model emit its navigation event, then clears the field. Clearing
 * loops back as an empty value and resets every indicator.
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
import androidx.lifecycle.lifecycleScope
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayPwdSettingNewBinding
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.hasValue
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.noValue
import kotlinx.coroutines.delay

class PayPwdSettingNewFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this instance, with its password and navigation event, is
     * shared with anything else in that activity that uses activityViewModels.
     */
    override val model: PayPwdSettingNewViewModel by activityViewModels()

    private var _binding: FragmentPayPwdSettingNewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the indicator getters below read
     * the nullable field instead.
     */
    private val binding get() = _binding!!

    private val ivP1: AppCompatImageView?
        get() = _binding?.ivP1

    private val ivP2: AppCompatImageView?
        get() = _binding?.ivP2

    private val ivP3: AppCompatImageView?
        get() = _binding?.ivP3

    private val ivP4: AppCompatImageView?
        get() = _binding?.ivP4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentPayPwdSettingNewBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept while the fragment lives on.
        _binding = null
    }

    override fun initView() {
        super.initView()

        binding.run {
            llInputArea.setOnClickListener {
                startKeyIn()
            }
            edtPayPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Fires for typed input and also for the clear() in the observer, so an empty
                // string reaches the model too.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        model.setPwd(it.toString())
                    }
                }
            })

        }
    }

    override fun initObserves() {
        super.initObserves()
        model.pwd.observe(viewLifecycleOwner) { pwd ->
            when (pwd.length) {
                0 -> {
                    ivP1.noValue()
                    ivP2.noValue()
                    ivP3.noValue()
                    ivP4.noValue()
                }
                1 -> {
                    ivP1.hasValue()
                    ivP2.noValue()
                    ivP3.noValue()
                    ivP4.noValue()
                }
                2 -> {
                    ivP1.hasValue()
                    ivP2.hasValue()
                    ivP3.noValue()
                    ivP4.noValue()
                }
                3 -> {
                    ivP1.hasValue()
                    ivP2.hasValue()
                    ivP3.hasValue()
                    ivP4.noValue()
                }
                4 -> {
                    ivP1.hasValue()
                    ivP2.hasValue()
                    ivP3.hasValue()
                    ivP4.hasValue()

                    hideSoftInput()
                    // Must run before the clear below, because clearing synchronously pushes an
                    // empty string into pwd and the event would capture that instead.
                    model.navigateToNext()
                    binding.edtPayPwd.text?.clear()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenResumed {
            // Waits half a second after the fragment resumes before showing the keyboard.
            delay(500)
            startKeyIn()
        }
    }

    private fun startKeyIn() {
        showSoftInput(binding.edtPayPwd)
    }
}
