/*
 * Lets the user choose how parking invoices are delivered: a mobile barcode carrier, or email with
 * an optional tax number. initView picks its starting values from preferences or, when the
 * FROM_PARKING_SETTING argument is true, from the model's carUserInfo. It then wires two radio
 * buttons that keep each other exclusive, and an invoice field whose input is checked by the
 * model's check methods. The last unmasked value is kept in invoiceTypeText and in the local email
 * and carrier variables shared by the listeners. The button then either navigates to the confirm
 * screen or calls save, and the saveResult observer returns RESULT_OK to the activity.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentParkingAutomaticChargeInvoiceSettingBinding
import com.miretia.toyota.citydriver.official.ui.parking.info.MapsBaseViewModelFactory
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.ViewModelFramework

/**
 * Returning false from onCreateActionMode cancels the action mode, so the text-selection menu
 * never opens on the two fields that use this callback.
 */
class InvoiceSettingFragment : BaseFragment(), ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}

    private lateinit var binding: FragmentParkingAutomaticChargeInvoiceSettingBinding
    /**
     * Holds the real, unmasked value for the current mode, because the field may be showing a
     * masked email; save and navigation read this instead of the field.
     */
    var invoiceTypeText = ""

    /**
     * Scoped to the activity, so carUserInfo and the validation LiveData are the same instance
     * other fragments in that activity see.
     */
    override val model: ViewModelFramework by activityViewModels {
        MapsBaseViewModelFactory(
            tpiMiddleRepository, mochiCloudRepository, memberRepository, ioDispatcher
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParkingAutomaticChargeInvoiceSettingBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun initView() {
        super.initView()
        val isEdit = requireArguments().getBoolean("FROM_PARKING_SETTING")
        val binding = binding
        val parkingEmail = ApiSharedPreferenceStore.getInstance().parkingEmail
        // A non-null but empty parkingEmail falls back to the account email; a null parkingEmail
        // gives "" rather than the account email.
        var email = if (parkingEmail != null && parkingEmail.isEmpty()) {
            ApiSharedPreferenceStore.getInstance().email ?: ""
        } else {
            ApiSharedPreferenceStore.getInstance().parkingEmail ?: ""
        }
        var carrier = ""
        var taxNumber = ""
        val carUser = model.carUserInfo
        var isCarrier = false
        var isEmail = true
        // Edit mode starts from the saved receipt: type "carrier_mobile_barcode" selects carrier
        // mode with its barcode, and any other type selects email mode with ubn as the tax number.
        if(isEdit) {
            if (carUser != null) {
                email = carUser.email ?: ""
                carUser.receipt?.let {
                    if (it.type == "carrier_mobile_barcode") {
                        isEmail = false
                        isCarrier = true
                        carrier = it.barcode
                    } else {
                        carrier = ""
                        taxNumber = it.ubn
                        isCarrier = false
                        isEmail = true
                    }
                }
            }
            // Edit mode assumes a ParkingInfoActivity host, and the else branch assumes a
            // ParkingAutomaticChargeActivity host; either cast throws ClassCastException under
            // another host.
            val toolbarBinding = (activity as ParkingInfoActivity).toolbarParkingInfo
            toolbarBinding.toolbarTitle.text = getString(R.string.invoice_type)
            toolbarBinding.btnClose.visibility = View.GONE
            binding.stepBar.visibility = View.GONE
        }else{
            binding.btnNext.text = getString(R.string.next)
            carrier = if (model.fetchInvoiceVehicle().isNullOrEmpty()) {
                ""
            } else {
                model.fetchInvoiceVehicle().toString()
            }
            // Runs validation with whatever invoiceTypeText holds at this point, which is empty on
            // a fresh fragment.
            model.checkEmail(invoiceTypeText)
            val parkingActivity = (activity as ParkingAutomaticChargeActivity)
            parkingActivity.binding.toolbar.toolbarTitle.text =
                getString(R.string.parking_automatic_charge_enable)
        }

        binding.stepBar.showSteps(4, 3, getString(R.string.setting_invoice))
        binding.tvDesc.text = getString(R.string.parking_automatic_charge_invoice_setting_desc)

        binding.rdBtnCarrier.run {
            // Turning one radio on sets the other to the opposite state, which fires the other
            // listener once; that listener's own write-back matches the current state, so the
            // recursion stops there.
            setOnCheckedChangeListener { _, carrierBoolean ->
                binding.run {
                    imgEye.visibility = if (carrierBoolean) View.GONE else View.VISIBLE
                    edtTaxNumber.visibility = if (carrierBoolean) View.GONE else View.VISIBLE
                    tvTaxNumber.visibility = if (carrierBoolean) View.GONE else View.VISIBLE
                    rdBtnEmail.isChecked = !carrierBoolean
                }
                if (carrierBoolean) {
                    // Carrier codes are capped at 8 characters; email mode clears the filters so
                    // longer addresses fit.
                    binding.edtInvoiceType.filters = arrayOf(InputFilter.LengthFilter(8))
                    binding.edtInvoiceType.setText(carrier)
                    invoiceTypeText = carrier
                } else {
                    binding.edtInvoiceType.filters = arrayOf()
                    binding.edtInvoiceType.setText(email)
                    invoiceTypeText = email
                }

                // An empty carrier field is seeded with "/" so it never stays blank in carrier
                // mode.
                if (carrierBoolean && binding.edtInvoiceType.text.isNullOrEmpty()) {
                    setEditTextVehicleSettingDefault(binding.edtInvoiceType)
                }
            }
            // Set after the listener is installed, so a change of state here runs the listener and
            // applies the matching text and visibility.
            isChecked = isCarrier
        }

        binding.rdBtnEmail.run {
            // Set before this listener exists, so this assignment triggers only the carrier
            // listener.
            binding.rdBtnEmail.isChecked = !isCarrier
            setOnCheckedChangeListener { _, emailBoolean ->
                binding.run {
                    imgEye.visibility = if (emailBoolean) View.VISIBLE else View.GONE
                    edtTaxNumber.visibility = if (emailBoolean) View.VISIBLE else View.GONE
                    tvTaxNumber.visibility = if (emailBoolean) View.VISIBLE else View.GONE
                    rdBtnCarrier.isChecked = !emailBoolean
                }
                if (emailBoolean) {
                    binding.edtInvoiceType.filters = arrayOf()
                    binding.edtInvoiceType.setText(email)
                    invoiceTypeText = email
                } else {
                    binding.edtInvoiceType.filters = arrayOf(InputFilter.LengthFilter(8))
                    binding.edtInvoiceType.setText(carrier)
                    invoiceTypeText = carrier
                }
                // Masks the email again after a mode switch; the call returns at once when carrier
                // mode is now on.
                onEdtInvoiceTypeFocusChange(false)
            }
            isChecked = isEmail
            binding.rdBtnCarrier.isChecked = !isEmail
        }

        binding.edtInvoiceType.run {
            customSelectionActionModeCallback = this@InvoiceSettingFragment
            setOnFocusChangeListener { _, hasFocus ->
                onEdtInvoiceTypeFocusChange(hasFocus)
            }

            // Also fires on programmatic setText calls, including the masked text and the "/"
            // default, so each of them passes through validation too.
            doAfterTextChanged { editable ->
                invoiceTypeText = if (binding.rdBtnCarrier.isChecked) {
                    // Carrier mode keeps every edit, including the "/" default, as the current
                    // carrier value.
                    carrier = editable.toString()
                    carrier.toString()
                } else {
                    // Masked text (containing '*') must not replace the stored email
                    if (!editable.toString().contains("*")) {
                        email = editable.toString()
                    }
                    email
                }
                if (binding.rdBtnCarrier.isChecked) {
                    model.checkCarrier(invoiceTypeText)
                    // If the user deletes everything, "/" is written back; that re-enters this
                    // watcher with non-empty text, so the loop stops after one pass, leaving "/"
                    // with the cursor at index 1.
                    if (binding.edtInvoiceType.text.isNullOrEmpty()) {
                        setEditTextVehicleSettingDefault(binding.edtInvoiceType)
                    }
                } else {
                    model.checkEmail(invoiceTypeText)
                }
            }

            // Fills the field after the watcher is attached, so the starting value is validated
            // straight away.
            if (binding.rdBtnCarrier.isChecked) {
                this.setText(carrier)
            } else {
                this.setText(email)
            }
        }

        binding.edtTaxNumber.run {
            customSelectionActionModeCallback = this@InvoiceSettingFragment
            setText(taxNumber)

            // Every change to the tax number is validated by the model, even though the field is
            // hidden in carrier mode.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    model.checkTaxNumber(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        // Outside the FROM_PARKING_SETTING flow the button logs an analytics event and moves to
        // the confirm screen; inside it, the button saves directly.
        binding.btnNext.run {
            setOnClickListener {
                if (!requireArguments().getBoolean("FROM_PARKING_SETTING")) {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_SetInvoice_Btn.toString())
                    goToParkingAutomaticInforConfirm()
                } else {
                    save()
                }
            }
            text = if (!requireArguments().getBoolean("FROM_PARKING_SETTING")) {
                getString(R.string.next)
            } else {
                getString(R.string.save_changed)
            }
        }
        // Shows the email masked from the start, since the field has no focus yet.
        onEdtInvoiceTypeFocusChange(false)
    }

    /**
     * Only email mode masks its text. On focus the full address from invoiceTypeText is restored
     * with the visible-eye icon; on blur the field shows InputMask().maskEmail of it, and the
     * watcher keeps that masked text out of the stored email.
     */
    private fun onEdtInvoiceTypeFocusChange(hasFocus: Boolean) {
        if (!binding.rdBtnEmail.isChecked) return
        if (hasFocus) {
            binding.edtInvoiceType.setText(invoiceTypeText)
            binding.imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgEye.context, R.drawable.icon_visable
                )
            )
        } else {
            binding.imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgEye.context, R.drawable.icon_invisable
                )
            )

            binding.edtInvoiceType.setText(InputMask().maskEmail(invoiceTypeText))
        }
    }

    /**
     * Builds the receipt from the current mode. Email mode sends "b2b" when a tax number is
     * entered and "carrier_member" otherwise, with an empty barcode. Carrier mode sends
     * "carrier_mobile_barcode" with the field text as the barcode and no tax number.
     */
    private fun save() {
        val email: String
        val receiptType: String
        val barcode: String
        val tax: String
        with(binding) {
            if (rdBtnEmail.isChecked) {
                email = invoiceTypeText
                if (edtTaxNumber.text.isNotEmpty()) {
                    receiptType = "b2b"
                    barcode = ""
                    tax = edtTaxNumber.text.toString()
                } else {
                    receiptType = "carrier_member"
                    barcode = ""
                    tax = edtTaxNumber.text.toString()
                }
            } else {
                // Carrier mode sends a stored email instead of the field's content, resolved the
                // same way as at the start of initView.
                email = if ((ApiSharedPreferenceStore.getInstance().parkingEmail?.isEmpty()
                        ?: false)
                ) ApiSharedPreferenceStore.getInstance().email
                    ?: "" else ApiSharedPreferenceStore.getInstance().parkingEmail ?: ""
                receiptType = "carrier_mobile_barcode"
                barcode = edtInvoiceType.text.toString()
                tax = ""
            }
        }
        // The outcome arrives through saveResult, observed in initObserves.
        model.updateInvoiceInfo(email, receiptType, barcode, tax)
    }

    /**
     * Ignores the error payload and always shows the invoice-format error message.
     */
    override fun handleApiErrorMessage(any: Any) {
        val message = getString(R.string.parking_invoice_format_error)
        showErrorDialog(message)
    }

    /**
     * Writes "/" and puts the cursor after it at index 1, so the user keeps typing after the
     * slash.
     */
    fun setEditTextVehicleSettingDefault(editText: EditText) {
        editText.setText("/")
        editText.setSelection(editText.text.toString().length)
    }

    private fun goToParkingAutomaticInforConfirm() {
        val binding = binding
        // Mirrors save's mapping: the carrier radio wins first, then a non-empty tax number gives
        // Email (sent as "b2b" by save), and otherwise Member.
        val invoiceType = when {
            binding.rdBtnCarrier.isChecked  -> {
                InvoiceSettingViewModel.InvoiceType.Carrier
            }
            binding.edtTaxNumber.text.isNotEmpty() -> {
                InvoiceSettingViewModel.InvoiceType.Email
            }
            else -> {
                InvoiceSettingViewModel.InvoiceType.Member
            }
        }

        findNavController().navigate(
            R.id.action_parkingAutomaticChargeInvoiceSettingFragment_to_parkingAutomaticInforConfirmFragment,
            requireArguments().apply {
                putInt("INVOICE_TYPE", invoiceType.type)
                putString("INVOICE_TYPE_TEXT", invoiceTypeText)
                putString("TAX_NO", binding.edtTaxNumber.text.toString())
            }
        )
    }

    override fun initObserves() {
        super.initObserves()

        model.apply {
            // Three validation streams all write btnNext.isEnabled, so the button follows
            // whichever of them emitted last.
            isAllInputValidated.observe(viewLifecycleOwner, EventObserver { isEnable ->
                binding.btnNext.isEnabled = isEnable
            })
            isCarrierNoValidated.observe(viewLifecycleOwner, EventObserver { isEnable ->
                binding.btnNext.isEnabled = isEnable
            })
            isEmailValidated.observe(viewLifecycleOwner, EventObserver {
                binding.btnNext.isEnabled = it
            })
            saveResult.observe(viewLifecycleOwner, EventObserver { status ->
                requireActivity().let { activity ->
                    val intent = activity.intent.also {
                        // Puts STATUS on the activity's own intent, so a caller reading the result
                        // receives it together with the RESULT_OK code before this screen
                        // navigates up.
                        it.putExtra("STATUS", status)
                    }
                    activity.setResult(
                        android.app.Activity.RESULT_OK, intent
                    )
                    findNavController().navigateUp()
                }
            })
        }
    }
}
