/*
 * Lets the user choose how a charging invoice is issued, fill in its details, and then asks the
 * shared view model to verify and save them. initView reads the customer data JSON from the host
 * activity's intent, keeps any stored email addresses, and wires every spinner, text watcher and
 * eye toggle so that each edit goes into the model and re-checks whether the confirm button is
 * enabled. initObserves then reacts to the model. A change of invoice type switches which inputs
 * are shown and resets the content; the donation list fills its spinner and calls loadCurrentData
 * to restore saved values; a successful update returns RESULT_OK to the activity. Email fields
 * show a masked copy unless they are focused or toggled visible, and the unmasked text is kept in
 * realMail and realCompanyMail.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerDataV2
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingInvoiceViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.hideKeyboard
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.oneSlash
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showIf
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingInvoiceBinding
import com.miretia.toyota.citydriver.official.setToolbar
import timber.log.Timber
import java.util.Locale

class ChargingInvoiceFragment : BaseFragment(), ActionMode.Callback {

    // The input fields' text-selection menu (copy, paste) is not offered.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    /**
     * Registered on every text input through setCustomSelectionActionModeCallback, so all of them
     * share these callbacks.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChargingInvoiceBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * The unmasked addresses are cleared before the base teardown, and the binding is released
     * only after it, so nothing refers to the destroyed views afterwards.
     */
    override fun onDestroyView() {
        realMail = ""
        realCompanyMail = ""
        super.onDestroyView()
        binding = null
    }

    override fun initView() {
        super.initView()
        // The argument is read only when the host is ChargingInvoiceActivity. In any other host it
        // stays null, and every later lookup falls back to the defaults below.
        invoiceArgument = (requireActivity() as? ChargingInvoiceActivity)?.intent?.getParcelableExtra("CHARGING_INVOICE_BUNDLE_KEY")
        val customerData = invoiceArgument?.customerDataStr?.let {
            try {
                // Any parse failure is logged and treated as if no customer data were present, so
                // the screen opens with type 0 and empty fields.
                Gson().fromJson<CustomerDataV2>(it, object : TypeToken<CustomerDataV2>() {}.type)
            } catch (e: Exception) {
                Timber.e("fail to parse object from string, ${e.message}")
                null
            }
        }
        val invoiceInfo = customerData?.invoice
        // A missing invoice falls back to type 0. This value is used both as the initial spinner
        // position and to decide which stored address to remember.
        val enterInvoiceType = (invoiceInfo?.invType ?: 0)
        if (invoiceInfo != null) {
            // Only the email-based types keep an address. Example: invType 4 with companyEmail
            // null stores "" in realCompanyMail, and realMail keeps its default "".
            when (enterInvoiceType) {
                0 -> realMail = invoiceInfo.invContent
                4 -> realCompanyMail = invoiceInfo.companyEmail ?: ""
            }
        }
        binding?.apply {
            setToolbar(toolbarLayout, getString(R.string.charging_invoice_title), false, {
                navigateUp()
            }, false)
            // Spinner entries come from the name array. Positions line up with invoiceTypeId, so
            // position n stands for type id invoiceTypeId[n].
            invoiceTypeAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, invoiceTypeName)

            invoiceContentLayout.apply {
                invoiceTypeSpinner.apply {
                    adapter = invoiceTypeAdapter
                    // The stored type value is used directly as a spinner position here.
                    // loadCurrentData later selects again by looking up the id's index.
                    setSelection(enterInvoiceType)
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            Timber.d("onItemSelected: ${invoiceTypeName[position]}")
                            // The model receives the id mapped from the position. Positions 0 and
                            // 4 then re-mask the matching email field, because false is passed as
                            // the visibility flag.
                            model.updateInvoiceType(invoiceTypeId[position], invoiceTypeName[position])
                            when (position) {
                                0 -> onMailFocusChange(imgEye, invoiceDataInput, false, realMail)
                                4 -> onMailFocusChange(invoiceBusinessInputLayout.imgEye, invoiceBusinessInputLayout.invoiceEmailInput, false, realCompanyMail)
                            }
                            nextBtnLayout.nextBtn.isEnabled = model.checkNextBtnEnableOrNot()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            // Do nothing
                        }
                    }
                }
                invoiceDonateSpinner.apply {
                    adapter = donateTargetAdapter
                    setSelection(0)
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            Timber.d("onItemSelected: ${donateTargetAdapter?.getItem(position)}")
                            // The position indexes into the model's donation list, which backs
                            // this adapter. If the list has not arrived yet, no target is
                            // recorded.
                            model.donateTargetList.value?.get(position)?.let { model.updateDonateTarget(it.loveCode, it.org) }
                            nextBtnLayout.nextBtn.isEnabled = model.checkNextBtnEnableOrNot()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            // Do nothing
                        }
                    }
                }
                invoiceDataInput.apply {
                    // Stops the copy/paste menu from opening on this field.
                    setCustomSelectionActionModeCallback(this@ChargingInvoiceFragment)
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            // Do nothing
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Upper-casing applies only while the model's type is 1 or 2. Email
                            // content for type 0 is written into this same field by
                            // onMailFocusChange and is left as typed.
                            if (model.invoiceType.value == 1 || model.invoiceType.value == 2) {
                                var newMaskString = s.toString().uppercase(Locale.ROOT)
                                model.updateInvoiceData(newMaskString)
                                // Detach while rewriting the text so this watcher is not triggered again
                                invoiceDataInput.removeTextChangedListener(this)
                                newMaskString = s.toString().uppercase(Locale.ROOT)
                                invoiceDataInput.setText(newMaskString)
                                invoiceDataInput.setSelection(start + count)
                                invoiceDataInput.addTextChangedListener(this)
                            }
                            nextBtnLayout.nextBtn.isEnabled = model.checkNextBtnEnableOrNot()
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Do nothing
                        }
                    })
                }
                // Toggles between the masked and the real address. isEmailShow is shared with the
                // business email toggle below.
                imgEye.setOnClickListener {
                    isEmailShow = !isEmailShow
                    onMailFocusChange(imgEye, invoiceDataInput, isEmailShow, realMail)
                }
                edtRealMail.apply {
                    setCustomSelectionActionModeCallback(this@ChargingInvoiceFragment)
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            // Do nothing
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Do nothing
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Edits are ignored unless type 0 is active. The model and realMail
                            // get the raw text, and invoiceDataInput is refreshed with a masked or
                            // clear copy.
                            if (model.invoiceType.value == 0) {
                                model.updateInvoiceData(s.toString()).also {
                                    realMail = s.toString()
                                }
                                onMailFocusChange(imgEye, invoiceDataInput, isEmailShow, realMail)
                            }
                        }
                    })
                    // Losing focus hides the keyboard and masks the displayed copy. Gaining focus
                    // shows the address in full.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) hideKeyboard(this)

                        onMailFocusChange(imgEye, invoiceDataInput, hasFocus, realMail)
                    }
                    // Prefilling fires afterTextChanged above, so the model is updated only if the
                    // type is already 0 at this point.
                    setText(realMail)
                }
                invoiceBusinessInputLayout.apply {
                    // Inside invoiceBusinessInputLayout.apply, names such as imgEye and
                    // edtRealMail refer to the business layout's own views, not the ones used for
                    // type 0.
                    invoiceTaxInput.apply {
                        setCustomSelectionActionModeCallback(this@ChargingInvoiceFragment)
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                // Do nothing
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                // Do nothing
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // The tax number goes through the same updateInvoiceData call as
                                // the other types' content. The type observer also pushes this
                                // field for type 4.
                                model.updateInvoiceData(s.toString())
                                nextBtnLayout.nextBtn.isEnabled = model.checkNextBtnEnableOrNot()
                            }
                        })
                    }
                    invoiceCompanyNameInput.apply {
                        setCustomSelectionActionModeCallback(this@ChargingInvoiceFragment)
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                // Do nothing
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                // Do nothing
                            }

                            override fun afterTextChanged(s: Editable?) {
                                model.updateCompanyName(s.toString())
                                nextBtnLayout.nextBtn.isEnabled = model.checkNextBtnEnableOrNot()
                            }
                        })
                    }
                    invoiceCompanyAddressInput.apply {
                        setCustomSelectionActionModeCallback(this@ChargingInvoiceFragment)
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                // Do nothing
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                // Do nothing
                            }

                            override fun afterTextChanged(s: Editable?) {
                                model.updateCompanyAddress(s.toString())
                                nextBtnLayout.nextBtn.isEnabled = model.checkNextBtnEnableOrNot()
                            }
                        })
                    }
                    invoiceEmailInput.apply {
                        setCustomSelectionActionModeCallback(this@ChargingInvoiceFragment)
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                // Do nothing
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                // The watcher detaches while it moves the cursor to the end of the
                                // inserted text, then re-checks the confirm button and attaches
                                // again.
                                this@apply.removeTextChangedListener(this)
                                this@apply.setSelection(start + count)
                                nextBtnLayout.nextBtn.isEnabled = model.checkNextBtnEnableOrNot()
                                this@apply.addTextChangedListener(this)
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Do nothing
                            }
                        })
                    }
                    // Uses the same isEmailShow flag as the personal email eye, so each toggle
                    // flips the state that both fields read.
                    imgEye.setOnClickListener {
                        isEmailShow = !isEmailShow
                        onMailFocusChange(imgEye, invoiceEmailInput, isEmailShow, realCompanyMail)
                    }
                    edtRealMail.apply {
                        setCustomSelectionActionModeCallback(this@ChargingInvoiceFragment)
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                // Do nothing
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                // Do nothing
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Stored only while type 4 is active. The company address goes to
                                // the model and to realCompanyMail, and the displayed copy is then
                                // refreshed.
                                if (model.invoiceType.value == 4) {
                                    model.updateCompanyEmail(s.toString()).also {
                                        realCompanyMail = s.toString()
                                    }
                                    onMailFocusChange(imgEye, invoiceEmailInput, isEmailShow, realCompanyMail)
                                }
                            }
                        })
                        setOnFocusChangeListener { _, hasFocus ->
                            if (!hasFocus) hideKeyboard(this)

                            onMailFocusChange(imgEye, invoiceEmailInput, hasFocus, realCompanyMail)
                        }
                        // Prefill from the address remembered in initView. As with the personal
                        // email, the model is updated only if type 4 is already active.
                        setText(realCompanyMail)
                    }
                }
                nextBtnLayout.nextBtn.apply {
                    text = getString(R.string.confirm)
                    // Only starts verification. The outcome comes back through invoiceUpdateResult
                    // in initObserves.
                    setOnClick { model.verifyInvoiceData() }
                }
            }
            // The button starts disabled and is enabled only when a listener's
            // checkNextBtnEnableOrNot call allows it.
            invoiceContentLayout.nextBtnLayout.nextBtn.isEnabled = false
        }
    }

    /**
     * When hasFocus is true, the real text and the open-eye icon are shown; otherwise the
     * closed-eye icon and InputMask().maskEmail of the text, with null treated as "". Setting the
     * text fires the target field's watchers, so for invoiceEmailInput this also re-checks the
     * confirm button.
     */
    private fun onMailFocusChange(imgEye: ImageView, editText: EditText, hasFocus: Boolean, text: String?) {
        if (hasFocus) {
            editText.setText(text)
            imgEye.setImageDrawable(ContextCompat.getDrawable(imgEye.context, R.drawable.icon_visable))
        } else {
            imgEye.setImageDrawable(ContextCompat.getDrawable(imgEye.context, R.drawable.icon_invisable))
            editText.setText(InputMask().maskEmail(text.orEmpty()))
        }
    }

    override fun initObserves() {
        super.initObserves()
        // The same argument string is parsed again, this time as CustomerData rather than
        // CustomerDataV2, to supply the stored content for the first type emission.
        val customerData = invoiceArgument?.customerDataStr?.let {
            try {
                Gson().fromJson<CustomerData>(it, object : TypeToken<CustomerData>() {}.type)
            } catch (e: Exception) {
                Timber.e("fail to parse object from string, ${e.message}")
                null
            }
        }
        val invoiceInfo = customerData?.invoice
        model.apply {
            invoiceType.observe(viewLifecycleOwner) {
                binding?.invoiceContentLayout?.apply {
                    // The eye icon and the real-address input appear only for type 0. The donation
                    // layout appears for 3, the business form for 4, and the shared data input for
                    // every other type.
                    imgEye.visibility = if (it == 0) View.VISIBLE else View.GONE
                    invoiceDonateLayout.showIf(it == 3)
                    invoiceBusinessInputLayout.root.showIf(it == 4)
                    invoiceDataInput.showIf(it != 3 && it != 4)
                    edtRealMail.visibility = if (it == 0) View.VISIBLE else View.GONE
                    // On the first emission the stored content is restored, and for type 1 an
                    // empty content becomes oneSlash(). Any later type change clears the field, or
                    // sets oneSlash() for type 1.
                    invoiceDataInput.setText(
                        when {
                            isInit -> {
                                when (it) {
                                    1 -> {
                                        if (invoiceInfo?.invContent?.isEmpty() == true) oneSlash() else invoiceInfo?.invContent
                                    }
                                    else -> {
                                        if (invoiceInfo?.invContent?.isEmpty() == true) emptyString() else invoiceInfo?.invContent
                                    }
                                }
                            }
                            else -> {
                                when (it) {
                                    1 -> oneSlash()
                                    else -> emptyString()
                                }
                            }
                        }
                    )
                    // From here on, any type change resets the content instead of restoring saved
                    // data.
                    if (isInit) {
                        isInit = false
                    }
                    // Pushes the shown content into the model so the model matches the fields after
                    // every type change: the address for type 0, the tax number for type 4.
                    model.updateInvoiceData(
                        when (it) {
                            // Example: switching to type 4 sends the current tax number, while
                            // type 2 sends the upper-cased text now in invoiceDataInput.
                            0 -> realMail.orEmpty()
                            4 -> invoiceBusinessInputLayout.invoiceTaxInput.text.toString()
                            else -> binding?.invoiceContentLayout?.invoiceDataInput?.text.toString()
                        }
                    )
                }
            }
            donateTargetList.observe(viewLifecycleOwner) {
                // The spinner shows each target's org, and its positions match the model's list,
                // which the donation listener indexes by position.
                donateTargetAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, it.map { donateDetail ->
                    donateDetail.org
                })
                binding?.invoiceContentLayout?.invoiceDonateSpinner?.adapter = donateTargetAdapter
                // Saved values are restored only after the donation list has arrived, so a stored
                // type 3 love code can be matched to a spinner row.
                loadCurrentData()
            }
            // this. is needed because the local invoiceInfo value would otherwise shadow the
            // model's invoiceInfo inside model.apply.
            this.invoiceInfo.observe(viewLifecycleOwner, ConsumableEventObserver {
                updateInvoiceSetting(it)
            })
            invoiceUpdateResult.observe(
                viewLifecycleOwner,
                ConsumableEventObserver {
                    // Only a true result closes the screen, after it marks the activity result OK
                    // for whoever launched it.
                    if (it) {
                        activity?.setResult(Activity.RESULT_OK)
                        navigateUp()
                    }
                }
            )
            // Called after all observers are registered, so the donation list it loads reaches the
            // observer above and triggers loadCurrentData.
            fetchDonateTargetList()
        }
    }

    /**
     * Restores the stored invoice into the inputs. Nothing happens when the argument has no
     * invoice or its type is not in invoiceTypeId, because indexOf returns -1 and the lookup
     * stops.
     */
    private fun loadCurrentData() {
        val contentLayout = binding?.invoiceContentLayout
        val customerData = invoiceArgument?.customerDataStr?.let {
            try {
                Gson().fromJson<CustomerData>(it, object : TypeToken<CustomerData>() {}.type)
            } catch (e: Exception) {
                Timber.e("fail to parse object from string, ${e.message}")
                null
            }
        }
        val invoiceInfo = customerData?.invoice
        contentLayout?.apply {
            if (invoiceInfo != null) {
                // The stored type id is converted to its spinner position. Example: if
                // invoiceTypeId is [0,1,2,3,4], type 3 selects position 3.
                invoiceTypeId.indexOf(invoiceInfo.invType).takeIf { with -> with != -1 }?.let {
                    invoiceTypeSpinner.setSelection(it)
                    when (invoiceInfo.invType) {
                        1, 2 -> {
                            invoiceDataInput.setText(invoiceInfo.invContent)
                        }
                        3 -> {
                            model.donateTargetList.value?.let {
                                // Selects the row whose love code matches the stored content. If
                                // several rows match, the last one stays selected, and if none
                                // match, the selection is left unchanged.
                                for ((index, value) in it.withIndex()) {
                                    if (value.loveCode == invoiceInfo.invContent) {
                                        invoiceDonateSpinner.setSelection(index)
                                    }
                                }
                            }
                        }
                        // Type 0 only refreshes the display of realMail, using the current eye
                        // state.
                        0 -> onMailFocusChange(imgEye, invoiceDataInput, isEmailShow, realMail)
                        4 -> {
                            invoiceBusinessInputLayout.apply {
                                invoiceTaxInput.setText(invoiceInfo.invContent)
                                invoiceCompanyNameInput.setText(invoiceInfo.companyName)
                                invoiceCompanyAddressInput.setText(invoiceInfo.companyAddr)
                                // The company address is stored before the masked copy is shown,
                                // so the eye toggle and the focus listener can later reveal the
                                // real text.
                                realCompanyMail = invoiceInfo.companyEmail ?: ""
                                model.updateCompanyEmail(realCompanyMail)
                                onMailFocusChange(imgEye, invoiceEmailInput, false, realCompanyMail)
                            }
                        }
                        else -> {
                            Timber.e("unknown invoice type ${invoiceInfo.invType} !!")
                        }
                    }
                }
            }
        }
    }

    /**
     * Scoped to the activity, so the instance is shared with the host activity and any fragment in
     * it that requests the same model.
     */
    override val model: ChargingInvoiceViewModel by activityViewModels {
        ChargingInvoiceViewModel.Factory(RepositoryDelegate.chargingRepository, DispatchersDelegate.ioDispatcher)
    }
    /**
     * Name and id arrays are read lazily from resources and must stay the same length and order,
     * because both are indexed by spinner position.
     */
    private val invoiceTypeName by lazy { resources.getStringArray(R.array.charging_invoice_type_name) }
    private val invoiceTypeId by lazy { resources.getIntArray(R.array.charging_invoice_type) }
    private var binding: FragmentChargingInvoiceBinding? = null
    /**
     * Set in initView and read again by initObserves and loadCurrentData, so initView must run
     * first for saved data to be restored.
     */
    private var invoiceArgument: ChargingInvoiceArgument? = null
    private var donateTargetAdapter: ArrayAdapter<String>? = null
    private var invoiceTypeAdapter: ArrayAdapter<String>? = null
    /**
     * When true, the email fields show the real address; it is flipped by either eye icon.
     */
    private var isEmailShow = false
    private var realMail: String? = ""
    private var realCompanyMail: String = ""
    /**
     * True until the first invoice type emission, which is the only one that restores stored
     * content instead of clearing it.
     */
    private var isInit = true
}
