/*
 * Lets the user view, enter and delete a cloud-invoice barcode carrier. The view model's
 * barcodeValue drives the screen: a non-empty value shows the carrier layout and draws its barcode
 * image, and an empty one shows the entry layout and clears the input. Typed input is uppercased,
 * capped at 8 characters, and must match a pattern before submit is enabled. Submit and the delete
 * dialog both write through the model's setBarcodeValue, and the observer then updates the views.
 * The auto-show switch shows and writes the isAutoShowVehicle flag in the shared preference store.
 */
package com.miretia.toyota.citydriver.official.ui.main.carrier

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentBarcodeCarrierBinding
import com.miretia.toyota.citydriver.official.generateCloudInvoiceCarrier
import com.miretia.toyota.citydriver.official.openBrowser
import com.miretia.toyota.citydriver.official.popUpWithNav
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment

/**
 * 雲端發票-條碼
 */
class BarcodeCarrierFragment : BaseFragment() {
    companion object {
        private const val URL_E_INVOICE = "https://www.einvoice.nat.gov.tw/"
        /**
         * Tag under which the delete confirmation is added to the child fragment manager.
         */
        private const val DIALOG_TAG_DELETE = "dialog_tag_delete"
    }

    override val model by viewModels<BarcodeCarrierViewModel> {
        BarcodeCarrierViewModel.Factory(apiSharedStore)
    }

    private var _binding: FragmentBarcodeCarrierBinding? = null
    /**
     * The backing field is non-null only between onCreateView and onDestroyView, so reading
     * binding outside that window fails checkNotNull with an IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentBarcodeCarrierBinding.inflate(inflater).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    override fun initView() {
        super.initView()
        setToolbar(
            binding.tbNavigation,
            title = getString(R.string.cloud_invoice_vehicle_management),
            navigationIconClickListener = { popUpWithNav(findNavController()) }
        )

        model.initBarcode()

        binding.tvForget.setOnClickListener { openBrowser(URL_E_INVOICE) }
        binding.edtBarcode.apply {
            // AllCaps turns typed lowercase letters into capitals, so the pattern only needs A-Z.
            // LengthFilter stops input at 8 characters, the only length the check below accepts.
            filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(8))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only a full 8-character entry is checked. Shorter text keeps submit disabled
                    // and hides the error, so the error does not appear while the user is still
                    // typing.
                    if (length() == 8) {
                        // Requires a slash followed by exactly seven digits, capitals, plus, minus
                        // or dot. For example, /AB12+.- passes, while ABC12345 fails because it
                        // lacks the leading slash, and the error is shown.
                        val reg = "^/[0-9A-Z+\\-.]{7}$"
                        val result = text.matches(Regex(reg))
                        binding.btnSubmit.isEnabled = result
                        binding.tvConfirmPwdError.visibility = if (result) View.GONE else View.VISIBLE
                    } else {
                        binding.btnSubmit.isEnabled = false
                        binding.tvConfirmPwdError.visibility = View.GONE
                    }
                }
            })
        }
        binding.btnSubmit.setOnClickListener {
            hideSoftInput()
            val barcodeValue = binding.edtBarcode.text.toString()
            // Turning the switch on fires its change listener, which sets isAutoShowVehicle to
            // true in the store.
            binding.switchAutoShow.isChecked = true
            model.setBarcodeValue(barcodeValue)
        }
        binding.btnDelete.setOnClickListener { showDeleteDialog() }
        // The saved flag is applied before the listener is attached, so loading it does not write
        // it back to the store.
        ApiSharedPreferenceStore.getInstance().apply {
            binding.switchAutoShow.isChecked = isAutoShowVehicle
            binding.switchAutoShow.setOnCheckedChangeListener { _, isChecked ->
                isAutoShowVehicle = isChecked
            }
        }
    }

    private fun showDeleteDialog() {
        // The current carrier is read from the displayed text. With no carrier there is nothing to
        // delete, so no dialog opens.
        val oldCarrier = binding.tvValue.text.toString()
        if (oldCarrier.isEmpty()) return
        val msg = getString(R.string.invoice_carrier_is_about_to_be_deleted, oldCarrier)
        val spannable = createCustomSpannableString(msg, 11, msg.length, {
            it.isUnderlineText = false
            it.color = resources.getColor(R.color.red_normal, null)
        })
        // Confirming clears the value through setBarcodeValue(""). The barcodeValue observer then
        // switches to the empty layout and clears the input field.
        TwoButtonDialog(
            title = getString(R.string.delete_invoice_carrier_barcode),
            fragment = JustSpannableFragment(spannable),
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.confirm_deletion),
            rightButtonClickCallback = { dialog ->
                model.setBarcodeValue("")
                dialog?.dismiss()
                val successMsg = getString(R.string.delete_the_carrier_barcode_successfully)
                showMsgSnackBar(successMsg)
            }
        ).show(childFragmentManager, DIALOG_TAG_DELETE)
    }

    override fun initObserves() {
        super.initObserves()
        // A null or empty value counts as having no carrier and takes the else branch.
        model.barcodeValue.observe(viewLifecycleOwner) { value ->
            if (value?.isNotEmpty() == true) {
                binding.layoutWithoutCarrier.visibility = View.GONE
                binding.layoutWithCarrier.visibility = View.VISIBLE
                binding.tvValue.text = value
                binding.ivBarcode.also { iv ->
                    // Draw the barcode once the image view has been measured
                    val observer = iv.viewTreeObserver
                    // Before layout the image view's measured size can be zero, so the bitmap is
                    // generated on the next global layout at the measured width and height. Each
                    // non-empty emission adds a new listener, and that listener removes itself on
                    // its first call.
                    observer.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Removing a listener from a ViewTreeObserver that is no longer
                                // alive throws IllegalStateException, so this check guards the
                                // one-shot removal.
                                if (observer.isAlive) {
                                    observer.removeOnGlobalLayoutListener(this)
                                }
                                iv.setImageBitmap(
                                    generateCloudInvoiceCarrier(
                                        value,
                                        iv.measuredWidth,
                                        iv.measuredHeight
                                    )
                                )
                            }
                        }
                    )
                }
            } else {
                binding.layoutWithCarrier.visibility = View.GONE
                binding.layoutWithoutCarrier.visibility = View.VISIBLE
                // Clearing the input runs afterTextChanged with a length of 0, which disables
                // submit and hides the error.
                binding.edtBarcode.text.clear()
            }
        }
    }
}
