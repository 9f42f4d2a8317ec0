/*
 * Runs the screen for moving points to another member's account. Text watchers push every edit of
 * the account, point amount, password and OTP into PointTransferViewModel, and observers turn its
 * LiveData back into field backgrounds, error labels, the OTP section and the enabled state of the
 * confirm button. Confirming opens a dialog whose right button calls startTransfer. The result
 * event then opens either a success dialog, which clears the form and reloads the total, or a
 * failure dialog, which reloads the total when dismissed. The view binding exists only between
 * onCreateView and onDestroyView, so every helper that touches the binding must run inside that
 * window.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.transfer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.PointTransferResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPointTransferBinding
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.TransferPointFragment

/**
 * initView, initObserves and handleApiErrorMessage are overrides that are never called here, so
 * when they run is decided by BaseFragment.
 */
class PointTransferFragment : BaseFragment() {
    private var _binding: FragmentPointTransferBinding? = null
    /**
     * Non-null view of _binding. Reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily through the factory from the repositories and dispatcher inherited from
     * BaseFragment. It is scoped to this fragment, so it outlives a recreated view while the
     * fragment itself stays.
     */
    override val model: PointTransferViewModel by viewModels {
        PointTransferViewModelFactory(
            pointRepository,
            memberRepository,
            ioDispatcher
        )
    }
    /**
     * Unmasked account text, kept while the field shows a masked number. It is written when focus
     * leaves the field, put back when focus returns, and cleared after a successful transfer.
     */
    private var realAccount = ""
    /**
     * Three field backgrounds: default for untouched or reset fields, warning for a failed check,
     * and checked only for an account that passed and exists.
     */
    private val inputTextDefaultBgId = R.drawable.my_toyota_input_field
    private val inputTextWarningBgId = R.drawable.my_toyota_input_field_warning
    private val inputTextCheckedBgId = R.drawable.my_toyota_input_field_checked
    /**
     * These shortcuts read through binding on every access, so they are usable only while the view
     * exists.
     */
    private val edtAccount get() = binding.edtAccount
    private val errorAccount get() = binding.tvAccountError
    private val ivAccountChecked get() = binding.ivAccountChecked
    private val edtMovePoint get() = binding.edtMovePoint
    private val errorMovePoint get() = binding.tvMovePointError
    private val edtPwd get() = binding.edtPwd
    override fun initView() {
        // navigation tool bar
        with(binding) {
            with(toolbarPointTransfer) {
                btnClose.isGone = true
                toolbarTitle.text = getString(R.string.point_transfer)
                toolbar.setNavigationOnClickListener {
                    popUpWithNav()
                }
            }

            edtAccount.setOnFocusChangeListener { _, hasFocus ->
                onAccountFocusChange(hasFocus)
            }
            // Any text containing an asterisk is skipped, so only trimmed text without one, such
            // as what the user types, reaches setAccount.
            edtAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.trim().let {
                        if (it != null && !it.contains("*")) {
                            model.setAccount(it)
                        }
                    }
                }
            })
            // Empty or non-numeric text parses to 0, and so does a number too large for Int.
            // Clearing the field therefore sends setMovePoint(0) instead of leaving the old amount
            // in the model.
            edtMovePoint.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(text: Editable?) {
                    text?.let {
                        val input = try {
                            it.toString().trim().toInt()
                        } catch (e: NumberFormatException) {
                            0
                        }
                        model.setMovePoint(input)
                    }
                }
            })
            // Password and OTP are passed on untrimmed, exactly as typed.
            edtPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(text: Editable?) {
                    text?.let {
                        model.setPwd(it.toString())
                    }
                }
            })
            edtOtp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    s?.let { text ->
                        model.setOtp(text.toString())
                    }
                }
            })
            // Checked means visible: a null transformation shows plain text, and unchecking puts
            // the password mask back.
            chkEye.setOnCheckedChangeListener { _, isChecked ->
                edtPwd.transformationMethod =
                    if (isChecked) null else PasswordTransformationMethod()
            }

            btnForgetPwd.setOnClickListener {
                val action = PointTransferFragmentDirections.actionPointTransferToForgetPw()
                findNavController().navigate(action)
            }
            // The button always goes straight to the dialog; whether it can be pressed at all is
            // driven by the submittable observer.
            btnConfirm.setOnClickListener {
                showConfirmTransferDialog()
            }
            tOtpDescription.text = initOtpDescription()
            // Without LinkMovementMethod the ClickableSpan built in initOtpDescription would not
            // receive taps.
            tOtpDescription.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Show the full number while editing, a masked one otherwise
    private fun onAccountFocusChange(hasFocus: Boolean) {
        // On focus gain the stored real number goes back into the field. This also fires the
        // account watcher, which re-sends the number to the model.
        if (hasFocus) {
            binding.edtAccount.setText(realAccount)
            binding.imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgEye.context,
                    R.drawable.icon_visable
                )
            )
            return
        }
        binding.imgEye.setImageDrawable(
            ContextCompat.getDrawable(
                binding.imgEye.context,
                R.drawable.icon_invisable
            )
        )
        // The typed number must be saved before the field is overwritten with its masked form,
        // otherwise the real value would be lost.
        realAccount = binding.edtAccount.text.toString()
        binding.edtAccount.setText(InputMask().maskPhoneNumber(realAccount))
    }

    /**
     * Builds the OTP hint from a string resource by locating fixed marker substrings in its text.
     * Three markers are coloured with the chosen navigation-item colour, and one becomes an
     * underlined link that opens CUSTOMER_SERVICE. Each end index is the start plus the marker's
     * length, so every span covers exactly its marker.
     */
    private fun initOtpDescription(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder().append(
            getString(R.string.point_transfer_otp_description)
        )
        val s = spannable.toString()
        val msgStartIndex = s.indexOf("093XXXX123")
        val msgEndIndex = msgStartIndex + "093XXXX123".length
        val timeStartIndex = s.indexOf("5分鐘")
        val timeEndIndex = timeStartIndex + "5分鐘".length
        val countStartIndex = s.indexOf("5次")
        val countEndIndex = countStartIndex + "5次".length
        val customerStartIndex = s.indexOf("客服")
        val customerEndIndex = customerStartIndex + "客服".length
        val colorList = listOf(
            msgStartIndex to msgEndIndex,
            timeStartIndex to timeEndIndex,
            countStartIndex to countEndIndex
        )
        colorList.forEach {
            spannable.setSpan(
                ForegroundColorSpan(
                    requireContext().getColor(R.color.main_bottom_navigation_item_chosen)
                ),
                it.first,
                it.second,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Opens the address with an ACTION_VIEW intent from the tapped view's context, and draws
        // the linked text underlined in blue_normal.
        val customerMsg = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(CUSTOMER_SERVICE)
                }
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = requireContext().getColor(R.color.blue_normal)
            }
        }

        spannable.setSpan(
            customerMsg,
            customerStartIndex,
            customerEndIndex,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Replace the sample number with the user's masked mobile number
        val mobile = ApiSharedPreferenceStore.getInstance().mobile
        val regex = Regex("093XXXX123")
        // Substitution happens only for a stored mobile of exactly ten characters; otherwise the
        // sample marker stays in the text.
        if (mobile != null && mobile.length == 10) {
            val findResult = regex.find(spannable)
            if (findResult != null) {
                // Example: "0912345678" splits as 0912, 345 and 678 and becomes "0912XXX678". The
                // result is ten characters like the marker, so the offsets of the markers after it
                // do not shift.
                val maskedMobile = mobile.replace(Regex("(\\d{4})\\d{3}(\\d{3})"), "$1XXX$2")
                // range.last is inclusive, hence the +1 to get the exclusive end that replace
                // expects.
                spannable.replace(findResult.range.first, findResult.range.last + 1, maskedMobile)
            }
        }
        return spannable
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops with the view and does not run
     * against a null binding.
     */
    override fun initObserves() {
        with(model) {
            checkTransferOTPResult.observe(viewLifecycleOwner) {
                checkTransferOTP(it)
            }
            getMemberOTPSendResult.observe(viewLifecycleOwner) {
                getMemberOTPSendResult(it)
            }
            // Negative values are ignored; each non-negative value is shown in parentheses on the
            // send button.
            timeLeft.observe(viewLifecycleOwner) {
                if (it >= 0) {
                    binding.btnSendOtp.text =
                        getString(R.string.point_transfer_btn_otp, "(${it})")
                }
            }
            // On every change the button is enabled only while not counting and is relabelled with
            // the resend text. Later non-negative timeLeft values overwrite that label.
            isCounting.observe(viewLifecycleOwner) {
                with(binding.btnSendOtp) {
                    isEnabled = !it
                    text = getString(R.string.point_transfer_btn_otp_again)
                }
            }
            total.observe(viewLifecycleOwner) {
                binding.tvTotal.text = it
            }
            moveAccountFieldState.observe(viewLifecycleOwner) {
                updateMoveAccountFieldUi(it)
            }
            movePointFieldState.observe(viewLifecycleOwner) {
                updateMovePointFieldUi(it)
            }
            submittable.observe(viewLifecycleOwner) {
                binding.btnConfirm.isEnabled = it
            }
            // Success shows the transferred points. Fail shows the server message, and the total
            // is reloaded when that dialog is dismissed.
            transferResultEvent.observe(viewLifecycleOwner, EventObserver {
                when (it) {
                    is PointTransferResult.Success -> {
                        showTransferSuccessDialog(it.point)
                    }
                    is PointTransferResult.Fail -> {
                        showTransferFailDialog(it.message)
                    }
                }
            })
            // A valid-password event opens the same confirmation dialog as the confirm button.
            observeEvent(pwdIsValidEvent, viewLifecycleOwner) {
                showConfirmTransferDialog()
            }
        }
    }

    /**
     * Matching uses the argument's toString. The three codes mark the OTP field with a warning and
     * open a dialog; the third uses the dialog with the customer-service link. One literal message
     * is shown under the account field, and anything else goes to the generic failure dialog.
     */
    override fun handleApiErrorMessage(any: Any) {
        when (any.toString()) {
            "0340" -> {
                updateOtpErrView(getString(R.string.point_otp_error))
                showErrorDialog(getString(R.string.point_otp_error))
            }
            "0341" -> {
                updateOtpErrView(getString(R.string.otp_expired))
                showErrorDialog(getString(R.string.otp_expired))
            }
            "0342" -> {
                updateOtpErrView(getString(R.string.otp_limit_tip))
                showOtpLimitErrDialog()
            }
            "此手機號碼，查無會員資訊!" -> {
                errorAccount.text = any.toString()
                errorAccount.visibility = View.VISIBLE
            }
            else -> {
                showTransferFailDialog(any.toString())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPointTransferBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Asks the model whether OTP verification is still needed. The answer comes back through
     * checkTransferOTPResult and sets up the OTP section in checkTransferOTP.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.checkTransferOtp()
    }

    /**
     * DidNotPass always shows the warning background and the reason text. For Fine, true shows the
     * check icon and checked background, false shows the not-found message, and null keeps the
     * warning background with no message and no icon.
     */
    private fun updateMoveAccountFieldUi(state: MoveAccountUiState) {
        when (state) {
            is MoveAccountUiState.DidNotPass -> {
                val error = when (state.reason) {
                    MoveAccountNotPassReason.ACCOUNT_LENGTH_LESS_THAN_TEN -> getString(R.string.point_transfer_account_error)
                    MoveAccountNotPassReason.ACCOUNT_SAME_AS_CURRENT_USER -> getString(R.string.point_transfer_cannot_be_self)
                }

                with(binding) {
                    ivAccountChecked.visibility = View.GONE
                    edtAccount.background = getDrawable(inputTextWarningBgId)
                    errorAccount.text = error
                    errorAccount.visibility = View.VISIBLE
                }
            }
            is MoveAccountUiState.Fine -> {
                when (state.isExisted) {
                    true -> {
                        with(binding) {
                            ivAccountChecked.visibility = View.VISIBLE
                            edtAccount.background = getDrawable(inputTextCheckedBgId)
                            errorAccount.text = ""
                            errorAccount.visibility = View.GONE
                        }
                    }
                    false -> {
                        with(binding) {
                            ivAccountChecked.visibility = View.GONE
                            edtAccount.background = getDrawable(inputTextWarningBgId)
                            errorAccount.text = getString(R.string.point_transfer_account_not_find)
                            errorAccount.visibility = View.VISIBLE
                        }
                    }
                    null -> {
                        with(binding) {
                            ivAccountChecked.visibility = View.GONE
                            edtAccount.background = getDrawable(inputTextWarningBgId)
                            errorAccount.text = ""
                            errorAccount.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Fine returns the field to the default background and hides the error. DidNotPass shows a
     * warning for a zero amount or for an amount above the total.
     */
    private fun updateMovePointFieldUi(state: MovePointUiState) {
        when (state) {
            MovePointUiState.Fine -> {
                with(binding) {
                    edtMovePoint.background = getDrawable(inputTextDefaultBgId)
                    errorMovePoint.text = ""
                    errorMovePoint.visibility = View.GONE
                }
            }
            is MovePointUiState.DidNotPass -> {
                val error = when (state.reason) {
                    MovePointNotPassReason.POINT_IS_ZERO -> getString(R.string.point_transfer_move_can_not_transfer_zero)
                    MovePointNotPassReason.MORE_THEN_TOTAL -> getString(R.string.point_transfer_not_enough_points)
                }

                with(binding) {
                    edtMovePoint.background = getDrawable(inputTextWarningBgId)
                    errorMovePoint.text = error
                    errorMovePoint.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Account and points are read from the model when the dialog opens, so it shows the values the
     * watchers pushed last. The transfer starts only after the right button dismisses the dialog.
     */
    private fun showConfirmTransferDialog() {
        TwoButtonDialog(
            title = getString(R.string.point_transfer_dialog_title),
            fragment = TransferPointFragment.newInstance(model.account, model.movePoint),
            leftButtonText = getString(R.string.point_transfer_dialog_left_btn_title),
            rightButtonText = getString(R.string.point_transfer_dialog_right_btn_title),
            rightButtonClickCallback = {
                it?.dismiss()
                model.startTransfer()
            }
        ).show(childFragmentManager, DIALOG_TAG_CONFIRM_TRANSFER)
    }

    /**
     * The total is reloaded on every dismissal, so the balance is refreshed after each failed
     * attempt.
     */
    private fun showTransferFailDialog(message: String) {
        NoButtonDialog(
            title = getString(R.string.point_transfer_fail_dialog_title),
            fragment = JustTextFragment(message),
            onDismissCallback = {
                model.updateTotal()
            }
        ).show(childFragmentManager, DIALOG_TAG_TRANSFER_FAILED)
    }

    /**
     * This dialog shares its tag with the failure dialog.
     */
    private fun showOtpLimitErrDialog() {
        NoButtonDialog(
            title = getString(R.string.remind),
            fragment = JustSpannableFragment(formatMsg()),
            onDismissCallback = {
                model.updateTotal()
            }
        ).show(childFragmentManager, DIALOG_TAG_TRANSFER_FAILED)
    }

    /**
     * Applies the same link styling as initOtpDescription, but to the otp_limit text.
     */
    private fun formatMsg(): SpannableStringBuilder {
        val msg = getString(R.string.otp_limit)
        val spannable = SpannableStringBuilder().append(
            msg
        )
        val customerMsgStart = msg.indexOf("客服")
        val customerMsgEnd = msg.indexOf("客服") + "客服".length
        val customerMsg = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(CUSTOMER_SERVICE)
                }
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = requireContext().getColor(R.color.blue_normal)
            }
        }
        spannable.setSpan(
            customerMsg,
            customerMsgStart,
            customerMsgEnd,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * The point is appended with a space on each side so the span can be placed by counting back
     * from the end.
     */
    private fun showTransferSuccessDialog(point: Int) {
        val pointText = point.toString()
        val spannable = SpannableStringBuilder().apply {
            append(getString(R.string.point_transfer_success_dialog_content_1))
            append(" $point ")
            // Example: with point 25, " 25 " is appended and the length grows by 4. Start is
            // length minus 3 and end is length minus 1, so only "25" is coloured red and both
            // spaces are left plain.
            setSpan(
                ForegroundColorSpan(binding.root.context.getColor(R.color.red_dark)),
                length - (pointText.length + 1),
                length - 1,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(getString(R.string.point_transfer_success_dialog_content_2))
        }
        val content = JustSpannableFragment(spannable)
        val title = getString(R.string.point_transfer_success_dialog_title)
        val leftBtnTitle = getString(R.string.point_transfer_success_dialog_left_btn_title)
        val rightBtnTitle = getString(R.string.point_transfer_success_dialog_right_btn_title)

        // Dismissal and both buttons each call whenTransferSuccess; only the left button also
        // opens the share sheet.
        TwoButtonDialog(
            title = title,
            fragment = content,
            onDismissCallback = {
                whenTransferSuccess()
            },
            leftButtonText = leftBtnTitle,
            leftButtonClickCallback = {
                it?.dismiss()
                whenTransferSuccess()
                shareRecipe(pointText)
            },
            rightButtonText = rightBtnTitle,
            rightButtonClickCallback = {
                it?.dismiss()
                whenTransferSuccess()
            }
        ).show(childFragmentManager, DIALOG_TAG_TRANSFER_SUCCEED)
    }

    /**
     * The share text is built from the point string and the last three characters of the stored
     * mobile, which is null when no mobile is stored. If starting the chooser throws, the plain
     * send intent is started directly.
     */
    private fun shareRecipe(point: String) {
        val intent = Intent()
        val accountLast3digit = apiSharedStore.mobile?.let { it.substring(it.length - 3) }
        val msg = getString(R.string.point_transfer_point_msg_format, point, accountLast3digit)
        with(intent) {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, msg)
            type = "text/plain"
        }
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.point_transfer_select_share)))
        } catch (ex: Exception) {
            startActivity(intent)
        }
    }

    /**
     * Clearing the fields fires each watcher. The model then receives an empty account, 0 points
     * (empty text parses to 0), and an empty password and OTP. After that the total is reloaded
     * and the OTP requirement is checked again for the next transfer.
     */
    private fun whenTransferSuccess() {
        realAccount = ""
        with(binding) {
            edtAccount.setText("")
            edtAccount.background = getDrawable(inputTextDefaultBgId)
            errorAccount.visibility = View.GONE
            edtMovePoint.setText("")
            edtOtp.setText("")
            edtMovePoint.background = getDrawable(inputTextDefaultBgId)
            errorMovePoint.visibility = View.GONE
            edtPwd.setText("")
        }
        model.updateTotal()
        model.checkTransferOtp()
    }

    /**
     * When verification is not needed, the OTP block is hidden and the send button disabled. When
     * it is needed, the button gets a listener that disables the button at once, starts a
     * countdown of 180 and requests a code.
     */
    private fun checkTransferOTP(isVerified: Boolean) {
        val targetVisibility = if (isVerified) View.GONE else View.VISIBLE
        with(binding) {
            llOtp.visibility = targetVisibility
            btnSendOtp.isEnabled = !isVerified
            if (!isVerified) {
                tvOtpTitle.text = getString(R.string.point_transfer_otp_title, "-")
                btnSendOtp.let {
                    it.text = getString(R.string.point_transfer_btn_otp, "")
                    it.setOnClickListener {
                        btnSendOtp.isEnabled = false
                        model.startCountdown(180)
                        model.getMemberOTPSend()
                    }
                }
            }
        }
    }

    /**
     * Puts the message returned by the send request into the OTP title and hides any earlier OTP
     * error. Clearing the OTP field fires its watcher, so the model's OTP is reset to empty.
     */
    private fun getMemberOTPSendResult(otpMsg: String) {
        with(binding) {
            tvOtpTitle.text = getString(R.string.point_transfer_otp_title, otpMsg)
            tvOtpError.visibility = View.GONE
            edtOtp.setText("")
            edtOtp.background = getDrawable(inputTextDefaultBgId)
        }
    }

    /**
     * Used by the three OTP error codes in handleApiErrorMessage before their dialogs open.
     */
    private fun updateOtpErrView(msg: String) {
        binding.edtOtp.background = getDrawable(inputTextWarningBgId)
        binding.tvOtpError.text = msg
        binding.tvOtpError.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed; binding
        // must not be read after this.
        _binding = null
    }

    /**
     * The two failure dialogs share DIALOG_TAG_TRANSFER_FAILED, while confirmation and success
     * each have their own tag.
     */
    companion object {
        private const val CUSTOMER_SERVICE = "https://www.member-service.example/Contact/Member"
        private const val DIALOG_TAG_CONFIRM_TRANSFER = "dialog_tag_confirm_transfer"
        private const val DIALOG_TAG_TRANSFER_SUCCEED = "dialog_tag_transfer_succeed"
        private const val DIALOG_TAG_TRANSFER_FAILED = "dialog_tag_transfer_failed"
    }
}
