/*
 * Screen where the user enters a phone number to request an SMS one-time password. Each edit is
 * pushed into an activity-scoped view model. The fragment observes that model's phoneNumber to
 * show a format error and to enable the submit button, which asks the model to send the OTP. API
 * errors reported through the base class are shown in an error dialog.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.get

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberGetSmsOtpBinding

class MemberGetSmsOtpFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this model can outlive the fragment and can be shared with
     * other fragments of that activity.
     */
    override val model: MemberGetSmsOtpViewModel by activityViewModels()

    private var _binding: FragmentMemberGetSmsOtpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMemberGetSmsOtpBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun initView() {
        super.initView()

        binding.edtAccount.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit, including clearing the field, sends the whole current text.
                    // Checking happens in the phoneNumber observer, not here.
                    model.setPhoneNumber(s.toString())
                }
            })
        }

        binding.btnSubmit.setOnClickListener {
            model.requestSendSmsOtp()
        }

        // Called after the listeners are attached.
        model.reset()
    }

    override fun initObserves() {
        super.initObserves()

        model.phoneNumber.observe(viewLifecycleOwner, {
            // An empty number shows no error but keeps the submit button disabled
            val result = it.isNotEmpty() && InputCheckHelper.checkAccount(it)
            // For example, text that fails checkAccount shows wrong_format and disables the
            // button, while text that passes clears the error and enables it.
            val errorMsg = if (it.isEmpty() || result) null else getString(R.string.wrong_format)
            binding.edtAccount.error = errorMsg
            binding.btnSubmit.isEnabled = result
        })
    }

    override fun handleApiErrorMessage(any: Any) {
        super.handleApiErrorMessage(any)

        // The base class handles the error first. Then its toString text is shown in a dialog.
        showErrorDialog(any.toString())
    }
}
