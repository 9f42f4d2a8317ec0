/*
 * Collects invoice details as one step of the charging-opening flow, then passes them on to the
 * confirmation screen. initView reads the argument bundle and wires two spinners, one for the
 * invoice type and one for the donation target. It also sets text watchers that push each field
 * into ChargingInvoiceViewModel and recompute whether the next button is enabled. initObserves
 * reacts to that view model: the chosen type switches which layouts are visible, the donation list
 * fills its spinner, and an invoice result triggers navigation together with values carried over
 * from the previous step. realMail and realCompanyMail hold the unmasked mail text, so the eye
 * icon can switch a field between that text and a masked form.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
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
import androidx.fragment.app.viewModels
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingInvoiceViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.hideKeyboard
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.oneSlash
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showIf
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel.ChargingOpeningViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingOpeningInvoiceBinding
import com.miretia.toyota.citydriver.official.setToolbar
import timber.log.Timber

/**
 * The fragment acts as its own ActionMode.Callback and is attached to every text input set up in
 * initView.
 */
class ChargingOpeningInvoiceFragment : BaseFragment(), ActionMode.Callback {

    // The input fields' text-selection menu (copy, paste) is not offered.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}

  /**
   * Set in onCreateView and cleared in onDestroyView, so every use goes through binding?. and does
   * nothing while no view exists.
   */
  private var binding: FragmentChargingOpeningInvoiceBinding? = null

  /**
   * Read in initView; if the bundle has no such entry it stays null, and the invoiceInfo observer
   * then skips navigation.
   */
  private var invoiceArgument: ChargingOpeningInvoiceArgument? = null

  /**
   * Activity-scoped, so it is shared with other fragments of the same activity, unlike
   * invoiceViewModel below, which is scoped to this fragment alone.
   */
  override val model by activityViewModels<ChargingOpeningViewModel> {
    ChargingOpeningViewModel.Factory(
      secretaryRepository,
      carAuthorizeRepository,
      paymentRepository,
      chargingRepository,
      tpiMiddleRepository,
      ioDispatcher
    )
  }

  private val invoiceViewModel by viewModels<ChargingInvoiceViewModel> {
    ChargingInvoiceViewModel.Factory(chargingRepository, ioDispatcher)
  }

  /**
   * invoiceTypeName and invoiceTypeId are parallel arrays indexed by spinner position; they must
   * keep the same length and order, or onItemSelected pairs a name with the wrong id or reads past
   * the end.
   */
  private val invoiceTypeName by lazy {
    resources.getStringArray(R.array.charging_invoice_type_name)
  }

  private val invoiceTypeId by lazy {
    resources.getIntArray(R.array.charging_invoice_type)
  }

  private var invoiceTypeAdapter: ArrayAdapter<String>? = null

  /**
   * Stays null until donateTargetList first emits, so the donation spinner has no adapter before
   * then.
   */
  private var donateTargetAdapter: ArrayAdapter<String>? = null

  /**
   * One flag shared by both eye-icon click handlers; each click flips it and re-renders the
   * matching mail field.
   */
  private var isEmailShow = true

  /**
   * Unmasked mail typed into edtRealMail for type 0; the visible field may hold only its masked
   * form.
   */
  private var realMail = ""

  /**
   * Unmasked company mail for type 4; it is not reset in onDestroyView, so setText in initView
   * restores it when the view is recreated.
   */
  private var realCompanyMail = ""

  override fun initObserves() {
    super.initObserves()

    setupObservers(invoiceViewModel)

    // Visibility follows the type id, not the spinner position. For example, type 3 shows only the
    // donation layout, type 4 shows the business layout with its mail field, and type 1 shows the
    // data input prefilled with oneSlash(). Any other id shows the data input empty.
    invoiceViewModel.invoiceType.observe(viewLifecycleOwner) { invoiceType ->
      binding?.invoiceContentLayout?.apply {
        invoiceDonateLayout.showIf(invoiceType == 3)
        invoiceBusinessInputLayout.root.showIf(invoiceType == 4)
        invoiceDataInput.showIf(invoiceType != 3 && invoiceType != 4)
        invoiceDataInput.setText(if (invoiceType == 1) oneSlash() else emptyString())
        edtRealMail.visibility = (if (invoiceType == 0) View.VISIBLE else View.GONE)
        invoiceBusinessInputLayout.edtRealMail.visibility =
          (if (invoiceType == 4) View.VISIBLE else View.GONE)
      }
    }

    // Every emission builds a new adapter from the org names, in list order, so spinner positions
    // match indexes in donateTargetList.
    invoiceViewModel.donateTargetList.observe(viewLifecycleOwner) { list ->
      donateTargetAdapter = ArrayAdapter(
        requireContext(),
        android.R.layout.simple_spinner_dropdown_item,
        list.map { it.org }
      )
      binding?.invoiceContentLayout?.apply {
        invoiceDonateSpinner.adapter = donateTargetAdapter
      }
    }

    // Navigation reuses the plate list, card and point choice from the incoming argument and adds
    // the invoice just received.
    invoiceViewModel.invoiceInfo.observe(
      viewLifecycleOwner,
      ConsumableEventObserver { invoice ->
        invoiceArgument?.run {
          redirect(
            R.id.action_charging_opening_invoice_fragment_to_charging_opening_confirm_fragment,
            ChargingOpeningConfirmArgument(
              carPlateList,
              creditCard,
              isUsePointToPay,
              invoice
            ).toBundle()
          )
        }
      }
    )

    // Called after every observer above is registered, so the fetched list reaches the
    // donateTargetList observer.
    invoiceViewModel.fetchDonateTargetList()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentChargingOpeningInvoiceBinding.inflate(inflater)
    return binding?.root
  }

  override fun onDestroyView() {
    // Clears the unmasked personal mail, so a recreated view starts with an empty one.
    realMail = ""
    super.onDestroyView()
    binding = null
  }

  override fun initView() {
    super.initView()

    // The key must match the one the previous step used when it built this fragment's arguments.
    invoiceArgument = arguments?.getParcelable("CHARGING_OPENING_INVOICE_BUNDLE_KEY")

    setupBarLayout()

    invoiceTypeAdapter = ArrayAdapter<String>(
      requireContext(),
      android.R.layout.simple_spinner_dropdown_item,
      invoiceTypeName
    )

    binding?.invoiceContentLayout?.apply {
      with(imgEye) {
        setOnClickListener {
          isEmailShow = !isEmailShow
          onMailFocusChange(
            imgEye,
            invoiceDataInput,
            isEmailShow,
            realMail
          )
        }
      }

      invoiceTypeSpinner.apply {
        adapter = invoiceTypeAdapter
        setSelection(0)
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
          override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
          ) {
            // The eye icon depends on spinner position 0, while the layouts depend on the type id
            // stored in the view model; the two only agree if invoiceTypeId is ordered to match.
            imgEye.visibility = (if (position == 0) View.VISIBLE else View.GONE)
            Timber.d("onItemSelected: ${invoiceTypeName[position]}")
            // Fields are cleared while the old type is still set, so their watchers act under the
            // old type before updateInvoiceType switches to the new one.
            resetInput()
            invoiceViewModel.updateInvoiceType(
              invoiceTypeId[position],
              invoiceTypeName[position]
            )
            // Position 0 refills the data input with the stored unmasked mail after the reset.
            if (position == 0) {
              invoiceDataInput.setText(realMail)
            }
            nextBtnLayout.nextBtn.isEnabled = invoiceViewModel.checkNextBtnEnableOrNot()
          }

          override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
      }

      invoiceDonateSpinner.apply {
        adapter = donateTargetAdapter
        setSelection(0)
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
          override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
          ) {
            Timber.d("onItemSelected: ${donateTargetAdapter?.getItem(position)}")
            invoiceViewModel.apply {
              // The position indexes the same list the adapter was built from; if the list is not
              // loaded yet, no target is stored.
              donateTargetList.value?.get(position)?.also { target ->
                updateDonateTarget(target.loveCode, target.org)
              }
            }
            nextBtnLayout.nextBtn.isEnabled = invoiceViewModel.checkNextBtnEnableOrNot()
          }

          override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
      }

      with(invoiceDataInput) {
        customSelectionActionModeCallback = this@ChargingOpeningInvoiceFragment

        // First render of the data input from realMail, using the current isEmailShow flag.
        onMailFocusChange(
          imgEye,
          invoiceDataInput,
          isEmailShow,
          realMail
        )

        addTextChangedListener(object : TextWatcher {
          override fun afterTextChanged(s: Editable?) {

          }

          override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
          ) {

          }

          override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
          ) {
            // Only types 1 and 2 push this field's text to the view model here; for other types
            // the field just re-evaluates the button. For type 0 the mail is pushed by the
            // edtRealMail watcher instead.
            if (invoiceViewModel.invoiceType.value != 1 &&
              invoiceViewModel.invoiceType.value != 2
            ) {
              nextBtnLayout.nextBtn.isEnabled = invoiceViewModel.checkNextBtnEnableOrNot()
              return
            }
            invoiceViewModel.updateInvoiceData(s.toString().uppercase())
            // Rewrite the text in upper case without re-entering this watcher
            invoiceDataInput.removeTextChangedListener(this)
            invoiceDataInput.setText(s.toString().uppercase())
            // Puts the cursor right after the inserted characters. For example, typing "c" after
            // "ab" gives start 2 and count 1, so the rewritten "ABC" gets the cursor at 3.
            invoiceDataInput.setSelection(start + count)
            invoiceDataInput.addTextChangedListener(this)
            nextBtnLayout.nextBtn.isEnabled = invoiceViewModel.checkNextBtnEnableOrNot()
          }
        })
      }

      edtRealMail.apply {
        customSelectionActionModeCallback = this@ChargingOpeningInvoiceFragment

        addTextChangedListener(object : TextWatcher {
          override fun afterTextChanged(s: Editable?) {
            // Acts only for type 0. It stores the raw text, pushes it as invoice data, and redraws
            // invoiceDataInput as plain or masked according to isEmailShow.
            if (invoiceViewModel.invoiceType.value == 0) {
              realMail = s.toString()
              invoiceViewModel.updateInvoiceData(realMail)
              onMailFocusChange(
                imgEye,
                invoiceDataInput,
                isEmailShow,
                realMail
              )
            }
          }

          override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
          ) {

          }

          override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
          ) {

          }

        })
      }

      with(invoiceBusinessInputLayout) {

        invoiceTaxInput.apply {
          customSelectionActionModeCallback = this@ChargingOpeningInvoiceFragment

          addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
              // For the business layout the tax field's raw text becomes the invoice data.
              invoiceViewModel.updateInvoiceData(s.toString())
              nextBtnLayout.nextBtn.isEnabled = invoiceViewModel.checkNextBtnEnableOrNot()
            }

            override fun beforeTextChanged(
              s: CharSequence?,
              start: Int,
              count: Int,
              after: Int
            ) {

            }

            override fun onTextChanged(
              s: CharSequence?,
              start: Int,
              before: Int,
              count: Int
            ) {

            }
          })

          invoiceCompanyNameInput.customSelectionActionModeCallback =
            this@ChargingOpeningInvoiceFragment
          invoiceCompanyNameInput.apply {
            addTextChangedListener(object : TextWatcher {
              override fun afterTextChanged(s: Editable?) {
                invoiceViewModel.updateCompanyName(s.toString())
                nextBtnLayout.nextBtn.isEnabled = invoiceViewModel.checkNextBtnEnableOrNot()
              }

              override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
              ) {

              }

              override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
              ) {

              }
            })
          }

          invoiceCompanyAddressInput.customSelectionActionModeCallback =
            this@ChargingOpeningInvoiceFragment
          invoiceCompanyAddressInput.apply {
            addTextChangedListener(object : TextWatcher {
              override fun afterTextChanged(s: Editable?) {
                invoiceViewModel.updateCompanyAddress(s.toString())
                nextBtnLayout.nextBtn.isEnabled = invoiceViewModel.checkNextBtnEnableOrNot()
              }

              override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
              ) {

              }

              override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
              ) {

              }
            })
          }

          invoiceEmailInput.customSelectionActionModeCallback =
            this@ChargingOpeningInvoiceFragment
          invoiceEmailInput.apply {
            addTextChangedListener(object : TextWatcher {
              override fun afterTextChanged(s: Editable?) {

              }

              override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
              ) {

              }

              // Detaches itself while it moves the cursor and updates the button, then reattaches.
              // This field's text is not pushed to the view model; the company mail comes from the
              // business edtRealMail watcher.
              override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
              ) {
                removeTextChangedListener(this)
                setSelection(start + count)
                nextBtnLayout.nextBtn.isEnabled = invoiceViewModel.checkNextBtnEnableOrNot()
                addTextChangedListener(this)
              }
            })
          }

          // This handler flips the same isEmailShow flag as the personal eye handler, then
          // re-renders invoiceEmailInput from realCompanyMail.
          imgEye.setOnClickListener {
            isEmailShow = !isEmailShow
            onMailFocusChange(
              imgEye,
              invoiceEmailInput,
              isEmailShow,
              realCompanyMail
            )
          }

          edtRealMail.apply {
            customSelectionActionModeCallback = this@ChargingOpeningInvoiceFragment

            addTextChangedListener(object : TextWatcher {
              override fun afterTextChanged(s: Editable?) {
                // Acts only for type 4. It keeps the raw company mail, stores it in the view
                // model, and redraws invoiceEmailInput.
                if (invoiceViewModel.invoiceType.value == 4) {
                  realCompanyMail = s.toString()
                  invoiceViewModel.updateCompanyEmail(realCompanyMail)
                  onMailFocusChange(
                    imgEye,
                    invoiceEmailInput,
                    isEmailShow,
                    realCompanyMail
                  )
                }
              }

              override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
              ) {

              }

              override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
              ) {

              }

            })

            // Restores the retained company mail; the watcher added just above sees this text but
            // only acts if the type is already 4.
            setText(realCompanyMail)
            // Focus overrides isEmailShow: gaining focus shows the plain company mail, and losing
            // it hides the keyboard and shows the masked form.
            setOnFocusChangeListener { _, hasFocus ->
              if (!hasFocus) {
                hideKeyboard(this)
              }

              onMailFocusChange(
                imgEye,
                invoiceEmailInput,
                hasFocus,
                realCompanyMail
              )
            }
          }
        }
      }

      nextBtnLayout.nextBtn.apply {
        text = getString(R.string.charging_common_next_step)
        // Logs an analytics event, then asks the view model to verify. The invoiceInfo observer
        // handles the navigation that follows.
        setOnClick {
          MainApplication.sendFirbaseAnalyticsEventLog(
            FirebaseAnalytics.EventName.ChargingStation.Charging_ApplyStepThree_Btn.toString()
          )
          invoiceViewModel.verifyInvoiceData()
        }
      }

      // Initial render of the data input with the plain mail and the visible icon.
      onMailFocusChange(
        imgEye,
        invoiceDataInput,
        true,
        realMail
      )
    }
  }

  // Shows the plain mail when visible, otherwise a masked version of it
  private fun onMailFocusChange(
    imgEye: ImageView,
    invoiceDataInput: EditText,
    hasFocus: Boolean,
    mail: String
  ) {
    // Inside apply, the parameters imgEye and invoiceDataInput shadow the layout's fields of the
    // same name, so the views that are passed in are the ones changed. With no binding nothing
    // happens. The hasFocus parameter only chooses between plain and masked text, so callers pass
    // either the eye flag or real focus.
    binding?.invoiceContentLayout?.apply {
      if (hasFocus) {
        invoiceDataInput.setText(mail)
        imgEye.setImageDrawable(
          ContextCompat.getDrawable(imgEye.context, R.drawable.icon_visable)
        )
      } else {
        imgEye.setImageDrawable(
          ContextCompat.getDrawable(imgEye.context, R.drawable.icon_invisable)
        )
        invoiceDataInput.setText(InputMask().maskEmail(mail))
      }
    }
  }

  /**
   * Each setText fires that field's watcher, so clearing can also push empty values into the view
   * model under whichever type is current.
   */
  private fun resetInput() {
    binding?.invoiceContentLayout?.apply {
      listOf(
        edtRealMail,
        invoiceDataInput,
        invoiceBusinessInputLayout.invoiceTaxInput,
        invoiceBusinessInputLayout.invoiceCompanyNameInput,
        invoiceBusinessInputLayout.invoiceCompanyAddressInput,
        invoiceBusinessInputLayout.invoiceEmailInput
      ).forEach {
        it.setText(emptyString())
      }
    }
  }

  private fun setupBarLayout() {
    binding?.apply {
      // Configures the step bar with three steps and index 2 selected, labelled with this step's
      // title.
      stepBar.showSteps(
        stepCount = 3,
        selectedIndex = 2,
        text = getString(R.string.charging_opening_step4)
      )
      // Back navigates up one destination, while the close button finishes the whole activity.
      this@ChargingOpeningInvoiceFragment.setToolbar(
        toolbarLayout,
        getString(R.string.charging_opening_title),
        navigationIconClickListener = {
          navigateUp()
        },
        btnCloseClickListener = {
          activity?.finish()
        }
      )
    }
  }
}
