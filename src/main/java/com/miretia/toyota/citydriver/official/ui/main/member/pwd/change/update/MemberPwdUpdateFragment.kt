/*
 * Screen where the member types a new password twice and submits it together with the old
 * password, which is taken from the fragment arguments. Each edit in either field is pushed into
 * the activity-scoped view model. The fragment observes the model's LiveData to flag badly
 * formatted input. It also switches both field backgrounds, the mismatch message and the submit
 * button. initView asks the model to compare the pair before any listener is attached.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.change.update

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberPwdUpdateBinding
import com.miretia.toyota.citydriver.official.getDrawable

/**
 * 會員中心.更改密碼
 */
class MemberPwdUpdateFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if read
     * outside that window.
     */
    private var _binding: FragmentMemberPwdUpdateBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the entered values outlive this fragment's view and can be
     * shared with other fragments of the same activity.
     */
    override val model: MemberPwdUpdateViewModel by activityViewModels()
    private lateinit var oldPwd: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMemberPwdUpdateBinding.inflate(inflater)

        // The caller must supply ARG_OLD_PWD; a missing arguments bundle or key throws here.
        oldPwd = requireArguments().getString(ARG_OLD_PWD)!!

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun initView() {
        super.initView()
        model.checkNewPwdAreSame()

        binding.edtPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field, is forwarded, so the model always
                // mirrors the field.
                model.setNewPwd(s.toString())
            }

        })

        binding.chkShowOrHideConfirmPwd.setOnCheckedChangeListener { _, checked ->
            binding.edtPwd.setShowOrHidePwd(checked)
        }

        binding.edtPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                model.setNewPwdAgain(s.toString())
            }

        })

        binding.chkShowOrHideConfirmPwdAgain.setOnCheckedChangeListener { _, checked ->
            binding.edtPwdAgain.setShowOrHidePwd(checked)
        }

        binding.btnSubmit.setOnClickListener {
            // Only the old password is passed; the new values are already held by the model.
            model.submitModify(oldPwd)
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.newPwd.observe(viewLifecycleOwner) { newPwd ->
            if(InputCheckHelper.checkPWD(newPwd).not()) {
                // An entry that fails checkPWD gets the wrong_format error shown on the field
                // itself.
                binding.edtPwd.error = getString(R.string.wrong_format)
            }

        }

        model.newPwdAgain.observe(viewLifecycleOwner) { newPwdAgain ->
            if(InputCheckHelper.checkPWD(newPwdAgain).not()) {
                binding.edtPwdAgain.error = getString(R.string.wrong_format)
            }
        }

        model.areNewPwdSame.observe(viewLifecycleOwner) { isSame ->
            val bg: Int

            // When both fields match, the normal backgrounds are shown and the button is enabled
            // only if the first field also passes checkPWD. When they differ, both get error
            // backgrounds and the message appears, while the button keeps its previous state.
            if(isSame) {
                bg = R.drawable.my_toyota_input_field

                val pwd = binding.edtPwd.text.toString()
                binding.btnSubmit.isEnabled = InputCheckHelper.checkPWD(pwd)
            }else {
                bg = R.drawable.my_toyota_input_field_error
            }

            binding.layoutNewPwd.background = getDrawable(bg)
            binding.layoutNewPwdAgain.background = getDrawable(bg)

            binding.tvErrorMsg.isVisible = isSame.not()
        }

    }

    companion object {
        /**
         * Argument key under which the caller passes the old password; it is read in onCreateView.
         */
        const val ARG_OLD_PWD = "arg_old_pwd"
    }
}
