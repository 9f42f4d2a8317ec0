/*
 * Shows a member's profile loaded by MemberProfileViewModel, lets the user edit name, gender and
 * email, and submits the changes. initView wires listeners that push each edit, together with the
 * last loaded profile, into the view model, then asks it to load data. initObserves fills the
 * views from the loaded profile and reflects validation, submittability and result events back
 * onto the screen. The profile field is shared between the observer that sets it and the listeners
 * that read it. Account and password rows open their own change screens, and a tappable span in
 * the remark text opens a customer service form in a web view.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.Gender
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.NameInputFilter
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberProfileBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.replaceMiddle3CharToStart
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment

class MemberProfileFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is cleared there so
     * the fragment keeps no views after they are destroyed.
     */
    private var _binding: FragmentMemberProfileBinding? = null
    /**
     * Non-null view of the binding; reading it before onCreateView or after onDestroyView throws.
     */
    private val binding get() = _binding!!

    /**
     * The latest profile from the view model, passed with every name, gender and email edit as the
     * reference for those edits.
     */
    private lateinit var profile: MemberProfile

    /**
     * Built lazily on first access through the view model's Factory from a dispatcher and three
     * repositories.
     */
    override val model by viewModels<MemberProfileViewModel> {
        MemberProfileViewModel.Factory(
            ioDispatcher = ioDispatcher,
            memberRepository = memberRepository,
            tpiMiddleRepository = tpiMiddleRepository,
            oauthRepository = oauthRepository
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the caller attaches the returned root.
        _binding = FragmentMemberProfileBinding.inflate(inflater)
        setToolbar(binding.tb, getString(R.string.member_profile), isShowCloseButton = false)

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()

        binding.tvAccount.setOnClickListener {
            navigateToModifyMemberAccount()
        }

        binding.tvPwd.setOnClickListener {
            navigateToModifyMemberPwd()
        }

        // Name input goes through NameInputFilter before any text watcher sees it.
        binding.edtName.filters = arrayOf(NameInputFilter())

        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every change, including the programmatic setText from the profile observer, is
                // sent with the current profile for validation.
                model.setNewName(s.toString(), profile)
            }
        })

        // Maps the checked radio button to a Gender; checking any id other than the two buttons
        // throws.
        binding.rdGenderArea.setOnCheckedChangeListener { group, checkedId ->
            model.setNewGender(
                when (checkedId) {
                    binding.rdbtnMale.id -> Gender.Male
                    binding.rdbtnFemale.id -> Gender.Female
                    else -> throw RuntimeException("UNEXPECTED ID: $checkedId")
                },
                profile
            )
        }

        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Like the name watcher, fires on each edit and on the observer's setText.
                model.setNewEmail(s.toString(), profile)
            }
        })

        val customerService = getString(R.string.please_provide_proof_to_customer_service_to_apply)

        // 字元 30 到 34 為可點擊的客服連結
        val spannable = customerService.createCustomSpannableString(
            30,
            34,
            { textPaint ->
                textPaint.color = getColor(R.color.red_normal)
                // Only the colour marks the link; the default underline is turned off.
                textPaint.isUnderlineText = false
            }
        ) {
            handleCustomerServiceFormClick()
        }

        // Both the SPANNABLE buffer type and LinkMovementMethod are needed for the clickable span
        // to receive taps.
        binding.tvRemark.setText(spannable, TextView.BufferType.SPANNABLE);
        binding.tvRemark.movementMethod = LinkMovementMethod.getInstance();

        // Called last so all listeners above are attached before loading starts.
        model.getData()
    }

    private fun navigateToModifyMemberAccount() {
        findNavController().navigateWithAnim(MemberProfileFragmentDirections.actionMemberProfileToMemberAccountChange())
    }

    private fun navigateToModifyMemberPwd() {
        findNavController().navigateWithAnim(MemberProfileFragmentDirections.actionMemberProfileToMemberPwdChange())
    }

    override fun initObserves() {
        super.initObserves()

        model.profile.observe(viewLifecycleOwner) {
            // Assigned before any setText or check below, because those calls fire the watchers
            // and gender listener, which read profile.
            profile = it
            with(binding) {
                tvAccount.text = it.account
                edtName.setText(it.name)
                rdGenderArea.check(
                    when (it.gender) {
                        Gender.Male -> binding.rdbtnMale.id
                        Gender.Female -> binding.rdbtnFemale.id
                    }
                )
                edtBirthYear.setText(it.birthdayYear)
                edtBirthMonth.setText(it.birthdayMonth)
                edtBirthDay.setText(it.birthdayDayOfMonth)
                // The ID number is shown after passing through replaceMiddle3CharToStart rather
                // than as stored.
                edtIdNumber.setText(replaceMiddle3CharToStart(it.idNumber))
                edtEmail.setText(it.email)

                // Re-set on each profile emission; submitModify takes no arguments, so the edited
                // values are whatever the view model gathered from the listeners.
                btnSubmit.setOnClickListener {
                    model.submitModify()
                }
            }
        }

        model.newNameValidationResult.observe(viewLifecycleOwner) {
            // A true result hides the error layout and false shows it; isInvisible keeps its
            // space, so the form does not shift.
            binding.layoutNameInputFieldError.root.isInvisible = it
        }

        model.newEmailValidationResult.observe(viewLifecycleOwner) {
            binding.layoutEmailInputFieldError.root.isInvisible = it
        }

        model.submittable.observe(viewLifecycleOwner) {
            // The button's enabled state follows the view model's submittability as a whole.
            binding.btnSubmit.isEnabled = it
        }

        model.updateProfileSucceededAction.observeEvent(viewLifecycleOwner) {
            showMsgSnackBar(getString(R.string.update_profile_successfully))

            // 本機端帳號 EMail 若從未被設定過，便設為會員資料最新版本的 EMail
            val sharedPreferenceStore = ApiSharedPreferenceStore.getInstance()
            if (sharedPreferenceStore.parkingEmail.isNullOrEmpty()) {
                // Takes the value from the email field, i.e. the email just submitted.
                sharedPreferenceStore.parkingEmail = binding.edtEmail.text.toString()
            }
        }

        // A second, dialog-based notice used when the payment mailbox must also change.
        model.paymentMailboxModificationAction.observeEvent(viewLifecycleOwner) {
            showPaymentMailboxModificationDialog()
        }
    }

    override fun handleApiErrorMessage(any: Any) {
        super.handleApiErrorMessage(any)
        // After the base handling, the error object's string form is shown in a dialog.
        showErrorDialog(any.toString())
    }

    private fun handleCustomerServiceFormClick() {
        // Opens the web view activity through the global navigation action with the form's address
        // and title.
        findNavController().navigate(
            R.id.action_global_webViewActivity,
            WebViewActivity.createArgs(
                url = "https://www.member-portal.example/Contact/Member",
                title = getString(R.string.customer_service_form)
            ),
        )
    }

    @Suppress("unused")
    private fun mailToCustomerService() {
        val adress = getString(R.string.customer_service_email)
        val subject = getString(R.string.customer_service_email_subject)
        val body = getString(R.string.customer_service_email_body)
        val uriString = Uri.parse("mailto:").buildUpon()
            .appendQueryParameter("subject", subject)
            .appendQueryParameter("body", body)
            .appendQueryParameter("to", adress)
            .build()

        val mailIntent = Intent(Intent.ACTION_SENDTO, uriString)

        startActivity(
            Intent.createChooser(
                mailIntent,
                getString(R.string.select_the_sending_letter_application)
            )
        )
    }

    private fun showPaymentMailboxModificationDialog() {
        val msg = getString(R.string.the_e_invoice_mailbox_also_needs_to_be_changed)
        val colorMsg = SpannableString(msg)
        // Both spans use fixed character offsets into the resource string, so the string must be
        // at least 38 characters long and the coloured words must sit at those positions.
        colorMsg.setSpan(ForegroundColorSpan(getColor(R.color.red_dark)), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        colorMsg.setSpan(ForegroundColorSpan(getColor(R.color.red_dark)), 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The dialog's content is the coloured message wrapped in JustSpannableFragment, shown
        // with a single confirm button.
        SingleButtonDialog(
            title = getString(R.string.data_updated_successfully),
            fragment = JustSpannableFragment(
                colorMsg
            ),
            buttonText = getString(R.string.confirm)
        ).show(childFragmentManager, DIALOG_TAG_PAYMENT_MAIL_BOX_MODIFICATION)
    }

    /**
     * The tag lets the child fragment manager identify the shown dialog.
     */
    companion object {
        private const val DIALOG_TAG_PAYMENT_MAIL_BOX_MODIFICATION =
            "dialog_tag_payment_mail_box_modification"
    }
}
