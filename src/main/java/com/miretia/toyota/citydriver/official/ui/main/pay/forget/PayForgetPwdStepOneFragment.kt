/*
 * Gates the send button on the typed password passing the old-password rule and lets the member
 * show or hide it. The fragment hands the password to a model shared at activity scope, so the
 * later steps of the flow see the same model and its state. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.forget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayForgetPwdStepOneBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim

/**
 * First screen of the forget-password flow: the member's own password proves who asks, then
 * [PayForgetPwdViewModel.confirmPwd] sends the SMS code and moves on to step two.
 */
class PayForgetPwdStepOneFragment : BaseFragment() {

    /**
     * activityViewModels scopes the model to the host activity, so each step fragment that asks
     * for PayForgetPwdViewModel in that activity gets this one instance. The factory runs only the
     * first time.
     */
    override val model: PayForgetPwdViewModel by activityViewModels {
        PayForgetPwdViewModelFactory(memberRepository, paymentRepository, ioDispatcher)
    }
    private var _binding: FragmentPayForgetPwdStepOneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPayForgetPwdStepOneBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // Starts disabled so that an empty field cannot send. The text watcher below enables
            // the button only while the input passes checkPwdOldRuleV2.
            btnSendOtp.isEnabled = false
            edtPwd.doAfterTextChanged {
                btnSendOtp.isEnabled = InputCheckHelper.checkPwdOldRuleV2(it?.toString())
            }
            chkShowOrHideConfirmPwd.setOnCheckedChangeListener { _, isChecked ->
                edtPwd.setShowOrHidePwd(isChecked)
            }
            btnSendOtp.setOnClickListener {
                model.confirmPwd(edtPwd.text.toString())
            }
            // The member's forgotten password is the member centre's flow, one graph up.
            btnForgetPwd.setOnClickListener {
                // Two hops up the fragment tree reach the fragment whose NavController runs
                // actionPayForgetPwdToForgetPw. Each requireParentFragment call throws if that
                // parent is missing.
                requireParentFragment().requireParentFragment().findNavController()
                    .navigateWithAnim(PayForgetPwdFragmentDirections.actionPayForgetPwdToForgetPw())
            }
        }
    }
}
