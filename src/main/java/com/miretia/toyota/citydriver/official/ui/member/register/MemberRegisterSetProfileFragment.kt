/*
 * Collects a new member's name, gender, birth date, ID number and email, checks each field as it
 * is typed, and submits them to finish registration. Each text watcher passes its field's text to
 * a check method on the view model. The model replies with one-shot validation events, which this
 * fragment uses to show or hide error rows, restyle fields, move focus to the next field and
 * enable the submit button. Once sign-up completes, the push and advertising ids are synced, and
 * only a successful sync opens the completed page. The tokens from the navigation args go to the
 * model after every observer is attached.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.Gender
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.NameInputFilter
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.getAllCapTransformationMethod
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.MemberRegisterSetProfileFragmentBinding
import com.miretia.toyota.citydriver.official.getInputFieldStyleByResult
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog
import com.miretia.toyota.citydriver.official.utility.AppUtility
import com.zendadex.hipushcoresdk.HiInboxManager

import timber.log.Timber

class MemberRegisterSetProfileFragment : BaseFragment() {
    
    /**
     * Set in onCreateView; any read through binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: MemberRegisterSetProfileFragmentBinding
    
    private val binding: MemberRegisterSetProfileFragmentBinding
        get() = _binding
    
    /**
     * Holds isSignUp, accessToken and refreshToken, the same keys that createArgs builds.
     */
    private val args: MemberRegisterSetProfileFragmentArgs by navArgs()
    
    /**
     * Created lazily on first access, with a factory built from the repositories and dispatcher
     * inherited from BaseFragment.
     */
    override val model: MemberRegisterSetProfileViewModel by viewModels {
        MemberRegisterSetProfileViewModelFactory(
            apiSharedStore, memberRepository, tpiMiddleRepository,
            ioDispatcher, pushRepository, oauthRepository
        )
    }
    
    /**
     * Shows whatever error object the base class passes, turned into text with toString.
     */
    override fun handleApiErrorMessage(any: Any) {
        showErrorDialog(any.toString())
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MemberRegisterSetProfileFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    
    override fun initView() {
        super.initView()
        // BackButton
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Replaces the default back behaviour by jumping to the login graph instead of
                // popping this step. The callback is tied to this fragment's lifecycle, so it
                // stops applying once the fragment is destroyed.
                override fun handleOnBackPressed() {
                    findNavController().navigate(R.id.action_memberRegisterSetProfileFragment_to_login_graph)
                }
            })
        initStepBar()
        initInputFieldListener()
        initViewClickListener()
    }
    
    override fun initObserves() {
        super.initObserves()
        // Runs once per sign-up completion event. The advertising id is fetched asynchronously,
        // and the sync starts only inside its callback.
        observeEvent(model.isSignUpCompleted, viewLifecycleOwner) {
            getAdvertisingId { googleAdId ->
                val hiPushRegId = when (checkNotice()) {
                    // When checkNotice() is false, -1L is sent in place of the inbox registration
                    // id.
                    true -> HiInboxManager.getInstance(requireContext()).registerId
                    false -> -1L
                }
                // The app id string resource is parsed with toLong, which throws
                // NumberFormatException if the resource is not numeric.
                model.syncFcmRegisterId(
                    requireContext(), hiPushRegId, getString(R.string.hipushcoresdk_app_id).toLong(),
                    AppUtility.getAppVersionName(requireContext()), googleAdId
                )
            }
        }
        model.isNameValidated.observe(viewLifecycleOwner, EventObserver { validated ->
            binding.clNameInputFieldError.visibility = if (!validated) View.VISIBLE else View.GONE
            binding.edtName.background = getInputFieldStyleByResult(validated)
        })

        // Focus advances year, month, day, ID, email. Each step fires as soon as the model reports
        // the current text valid, so focus can jump while the user is still in the middle of the
        // field.
        model.isYearValidated.observe(viewLifecycleOwner, EventObserver { validated ->
            if (validated)
                binding.edtBirthMonth.requestFocus()
            
            binding.clYearInputFieldError.visibility =
                if (!validated) View.VISIBLE else View.GONE
            binding.edtBirthYear.background = getInputFieldStyleByResult(validated)
        })

        model.isMonthValidated.observe(viewLifecycleOwner, EventObserver { validated ->
            if (validated)
                binding.edtBirthDay.requestFocus()
            
            binding.clMonthInputFieldError.visibility =
                if (!validated) View.VISIBLE else View.GONE
            binding.edtBirthMonth.background = getInputFieldStyleByResult(validated)
        })

        model.isDayValidated.observe(viewLifecycleOwner, EventObserver { validated ->
            if (validated)
                binding.edtIdNumber.requestFocus()
            
            binding.clDayInputFieldError.visibility =
                if (!validated) View.VISIBLE else View.GONE
            binding.edtBirthDay.background = getInputFieldStyleByResult(validated)
        })
        
        model.isIdValidated.observe(viewLifecycleOwner, EventObserver { validated ->
            if (validated)
                binding.edtEmail.requestFocus()
            
            binding.clIdNumberInputFieldError.visibility =
                if (!validated) View.VISIBLE else View.GONE
            binding.edtIdNumber.background = getInputFieldStyleByResult(validated)
        })

        model.isEmailValidated.observe(viewLifecycleOwner, EventObserver { validated ->
            binding.clEmailInputFieldError.visibility =
                if (!validated) View.VISIBLE else View.GONE
            binding.edtEmail.background = getInputFieldStyleByResult(validated)
        })

        // The submit button follows the model's combined verdict; it stays in its layout state
        // until the first event arrives.
        model.isAllInputValidated.observe(viewLifecycleOwner, EventObserver { enabled ->
            binding.btnRegCompleted.isEnabled = enabled
        })

        // Prefill only overwrites name and email when they are non-empty. Gender only ever checks
        // the female radio and never unchecks it. setText fires the text watchers, so prefilled
        // values are validated too.
        model.profile.observe(viewLifecycleOwner) {
            Timber.d("test = $it")
            if (it.name.isNotEmpty()) {
                binding.edtName.setText(it.name)
            }
            if (it.gender == Gender.Female) {
                binding.rdbtnFemale.isChecked = true
            }
            if (it.email.isNotEmpty()) {
                binding.edtEmail.setText(it.email)
            }
        }
        
        // Leaving this screen depends on the push id sync succeeding, not just on sign-up
        // completing.
        observeEvent(model.fcmRegisterIdSuccess, viewLifecycleOwner) {
            goCompletedPage()
        }

        // Called after every observer is registered, so the model's first emissions reach the
        // handlers above.
        model.syncUiData(
            Pair(args.accessToken, args.refreshToken)
        )
    }
    
    private fun initStepBar() = binding.run {
        stepBar.showSteps(3, 3, getString(R.string.set_member_profile))
        
        // The title is chosen by isSignUp, and the close button is shown only for full sign-up.
        // Confirming the finish dialog pops back to loginFragment and keeps it on the stack,
        // because the inclusive argument is false.
        setToolbar(
            tbNavigation,
            when (args.isSignUp) {
                true -> getString(R.string.member_center_register)
                false -> getString(R.string.half_member_center_register)
            },
            false,
            isShowCloseButton = args.isSignUp,
            btnCloseClickListener = {
                showFlowFinishDialog(getString(R.string.register)) {
                    findNavController().popBackStack(R.id.loginFragment, false)
                }
            }
        )
    }
    
    private fun initViewClickListener() = binding.run {
        btnRegCompleted.setOnClickListener {
            // The analytics event is logged on every tap, before any data is read or sent.
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Register.OneID_SignUp_FinishSignUp_Btn.toString())

            val name = edtName.text.toString()
            val email = edtEmail.text.toString()
            // If neither radio is checked, the gender falls through to Female.
            val gender = if (rdbtnMale.isChecked) Gender.Male else Gender.Female
            val birYear = edtBirthYear.text.toString()
            val birMon = edtBirthMonth.text.toString()
            val birDay = edtBirthDay.text.toString()
            val id = edtIdNumber.text.toString()

            //send data
            model.setProfile(
                name, email, birYear, birMon, birDay,
                gender, id, args.accessToken, args.refreshToken
            )
        }
    }

    private fun initInputFieldListener() = binding.run {
        // Assigning the array replaces any filters the layout set on this field.
        edtName.filters = arrayOf(NameInputFilter())
        edtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                model.checkNameInputValidated(s?.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        edtBirthYear.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                model.checkYearInputValidated(s?.toString())
                // The day check takes year, month and day together. Editing the year therefore
                // re-runs it, but only when month and day already hold text.
                if (edtBirthMonth.text.toString().isNotEmpty() && edtBirthDay.text.toString()
                        .isNotEmpty()
                ) {
                    // The year comes from the Editable and may be null, whereas month and day are
                    // read from the fields as non-null strings.
                    model.checkDayInputValidated(
                        s?.toString(),
                        edtBirthMonth.text.toString(),
                        edtBirthDay.text.toString()
                    )
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        edtBirthMonth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                model.checkMonthInputValidated(s?.toString())
                // Mirrors the year watcher: a month change re-checks the day only when year and
                // day are both filled.
                if (edtBirthYear.text.toString()
                        .isNotEmpty() && edtBirthDay.text.toString().isNotEmpty()
                ) {
                    model.checkDayInputValidated(
                        edtBirthYear.text.toString(),
                        s?.toString(),
                        edtBirthDay.text.toString()
                    )
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        edtBirthDay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Unlike the year and month watchers, this call is made even when year or month is
                // empty, passing "" for them.
                model.checkDayInputValidated(
                    edtBirthYear.text.toString(),
                    edtBirthMonth.text.toString(),
                    s?.toString()
                )
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The transformation only changes how the ID is displayed. The click handler and the
        // watcher still read the text exactly as typed.
        edtIdNumber.transformationMethod = getAllCapTransformationMethod()
        edtIdNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                model.checkIdInputValidated(s?.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        edtEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                model.checkEmailInputValidated(s?.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The slide-in animation options come from BaseFragment.
     */
    private fun goCompletedPage() {
        findNavController().navigate(
            R.id.action_memberRegisterSetProfileFragment_to_memberRegisterCompletedFragment,
            null,
            navigationAnimRightSlideInToLeft
        )
    }
    
    companion object {
        fun newInstance() = MemberRegisterSetProfileFragment()
        /**
         * These keys must match the argument names that navArgs reads into
         * MemberRegisterSetProfileFragmentArgs; a renamed key leaves that argument unset.
         */
        fun createArgs(isSignUp: Boolean, accessToken: String, refreshToken: String) = bundleOf(
            "isSignUp" to isSignUp,
            "accessToken" to accessToken,
            "refreshToken" to refreshToken
        )
    }
}
