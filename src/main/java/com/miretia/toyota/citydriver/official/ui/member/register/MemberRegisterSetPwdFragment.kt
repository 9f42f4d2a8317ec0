/*
 * Runs the password step of member sign-up. onCreateView reads the sign-up phone from the fragment
 * arguments. initView sets up the step bar and toolbar, and it routes every edit in the password
 * and confirm fields to the view model's validators. onViewCreated observes the view model's
 * validity events and updates the error rows, the field backgrounds and whether the confirm button
 * is enabled. The toolbar's close action asks for confirmation and then returns to the login
 * screen.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.MemberRegisterSetPwdFragmentBinding
import com.miretia.toyota.citydriver.official.getInputFieldStyleByResult
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog

class MemberRegisterSetPwdFragment : BaseFragment() {
    /**
     * memberRepository and ioDispatcher come from BaseFragment and are passed straight to the
     * factory when the view model is first needed.
     */
    override val model by viewModels<MemberRegisterSetPwdViewModel> {
        MemberRegisterSetPwdViewModelFactory(memberRepository, ioDispatcher)
    }
    private var _binding: MemberRegisterSetPwdFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var passPhone = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MemberRegisterSetPwdFragmentBinding.inflate(layoutInflater, container, false)

        // A missing argument bundle or phone entry throws a NullPointerException here, so the
        // previous step must supply BUNDLE_SIGN_UP_PHONE.
        passPhone = arguments?.getString(BUNDLE_SIGN_UP_PHONE)!!

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view tree, for example
        // while it sits on the back stack.
        _binding = null
    }

    override fun initView() {
        super.initView()
        initStepBar()
        initInputFieldListener()
        initViewClickListener()
    }

    private fun initStepBar() {
        binding.stepBar.showSteps(3, 2, getString(R.string.set_member_password))
        setToolbar(
            binding.tbNavigation,
            getString(R.string.member_center_register),
            navigationIconClickListener = {
                showFlowFinishDialog(getString(R.string.register)) {
                    // Passing false removes every destination above loginFragment but keeps
                    // loginFragment, so the whole registration flow is left.
                    findNavController().popBackStack(R.id.loginFragment, false)
                }
            }, isShowCloseButton = true
        )
    }

    private fun initInputFieldListener() {
        // Runs on every change, including deletions. The text, or null, goes to the view model,
        // which reports the result through isPwdInputValid.
        binding.edtPwd.addTextChangedListener {
            model.checkIsPwdValid(it?.toString())
        }
        binding.edtConfirmPwd.addTextChangedListener {
            model.checkIsConfirmPwdValid(it?.toString())
        }
    }

    private fun initViewClickListener() {
        // The click handler here only logs the analytics event for this step.
        binding.btnConfirm.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(
                FirebaseAnalytics.EventName.Register.OneID_SignUp_Password_Next_Btn.toString()
            )
        }
        binding.chkShowOrHidePwd.setOnCheckedChangeListener { _, isChecked ->
            binding.edtPwd.setShowOrHidePwd(isChecked)
        }
        binding.chkShowOrHideConfirmPwd.setOnCheckedChangeListener { _, isChecked ->
            binding.edtConfirmPwd.setShowOrHidePwd(isChecked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A true result hides the error row, a false one shows it, and the field background is
        // chosen from the same flag.
        model.isPwdInputValid.observe(viewLifecycleOwner, EventObserver {
            binding.clPwdInputFieldError.visibility = if (it) GONE else VISIBLE
            binding.edtPwd.background = getInputFieldStyleByResult(it)
        })

        model.isConfirmPwdInputValid.observe(viewLifecycleOwner, EventObserver {
            binding.clConfirmPwdInputFieldError.visibility = if (it) GONE else VISIBLE
            binding.edtConfirmPwd.background = getInputFieldStyleByResult(it)
        })

        // The button is enabled only when the view model reports that all input is valid.
        model.isAllInputValid.observe(viewLifecycleOwner, EventObserver {
            binding.btnConfirm.isEnabled = it
        })
    }

    companion object {
        const val BUNDLE_SIGN_UP_PHONE = "signUpPhone"
    }
}
