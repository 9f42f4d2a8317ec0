/*
 * Runs the add-car form, where two licence-plate fields and an ID-number field feed
 * CarAddViewModel through text watchers, and the submit button asks the model to verify and bind
 * the car. Results come back through the LiveData observers set in initObserves. A success dialog
 * may lead to cover ads before the hosting CarAddActivity finishes with RESULT_CODE_SUCCESS, while
 * failures open error, customer-service or verification dialogs. The customer's charging car list,
 * requested when the view is created, is kept in carChargeInfos and merged with the model's car
 * list in syncBindCar. The ID field shows a masked value while unfocused and keeps the typed value
 * in idNumber.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.view.MenuItem
import android.view.Menu
import android.view.ActionMode
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.BindCarResult
import com.miretia.hotaiandroidappsharelib.model.CoverAd
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarInfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarListV2InfoData
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarAddBinding
import com.miretia.toyota.citydriver.official.showErrorDialogWithButtons
import com.miretia.toyota.citydriver.official.ui.car.manage.CarItem
import com.miretia.toyota.citydriver.official.ui.car.manage.CarManageViewModel
import com.miretia.toyota.citydriver.official.ui.component.dialog.CarSecretaryAdBannerDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import java.util.Locale
import java.util.regex.Pattern

/**
 * Serves as its own ActionMode.Callback so the three text fields can refuse the selection menu via
 * customSelectionActionModeCallback.
 */
class CarAddFragment : BaseFragment(), ActionMode.Callback {
    // The text fields' selection menu (copy, paste) is not offered.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}

    companion object {
        /**
         * Tags under which each dialog is shown in childFragmentManager.
         */
        private const val DIALOG_TAG_CAR_ADD_SUCCESS = "dialog_tag_car_add_success"
        private const val DIALOG_TAG_CAR_ADD_FAILED = "dialog_tag_car_add_failed"
        private const val DIALOG_TAG_CAR_ADD_VERIFICATION_FAILED = "dialog_tag_car_add_verification_failed"
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var _binding: FragmentCarAddBinding? = null
    /**
     * Throws if read outside that window, so every binding use here must run while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * The model is built with repositories and a dispatcher supplied by BaseFragment, through a
     * custom factory, and is scoped to this fragment.
     */
    override val model: CarAddViewModel by viewModels(
        factoryProducer = fun(): ViewModelProvider.Factory {
            return CarAddViewModel.Factory(
                carAuthorizeRepository,
                ioDispatcher
            )
        }
    )

    val carManageViewModel: CarManageViewModel by viewModels(
        factoryProducer = fun(): ViewModelProvider.Factory {
            return CarManageViewModel.Factory(
                chargingRepository,
                carAuthorizeRepository,
                tpiMiddleRepository,
                mochiCloudRepository,
                oauthRepository,
                ioDispatcher
            )
        }
    )

    /**
     * Casts on each read. requireActivity throws when the fragment is detached, and the cast fails
     * if the host is not CarAddActivity.
     */
    private val _activity get() = requireActivity() as CarAddActivity
    /**
     * Raw ID number typed by the user, saved when the field loses focus so the masked text can be
     * swapped back on focus. It starts empty.
     */
    private var idNumber: String = ""
    /**
     * Charging car records from customerData. syncBindCar copies engineMode from these, so it
     * stays empty until that data arrives.
     */
    private var carChargeInfos: MutableList<CarInfoData> = mutableListOf()

    private var isChargeInfo: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCarAddBinding.inflate(inflater)
        // Starts the customer data load early. Its result reaches the customerData observer in
        // initObserves.
        model.getCustomerV2Data()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHideKeyboardOnTouchOutside(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Uses binding, so it must run after onCreateView has inflated the layout.
     */
    override fun initView() {
        super.initView()
        _activity.setTitle(getString(R.string.car_add_title))
        (activity as CarAddActivity).toolbar.visibility = View.VISIBLE

        with(binding) {
            // Shared by both plate fields. It checks each inserted chunk (typed or pasted) against
            // letters, digits, hyphen and the given Unicode range.
            val filter = InputFilter { source, start, end, dest, dstart, dend ->
                val pattern = "^[\u4e00-\u9fa5a-zA-Z0-9-]+$"
                // The pattern needs at least one character, so a deletion (empty source) also
                // misses it, and the resulting "" still leaves the deletion intact.
                if (!Pattern.matches(pattern, source.toString())) {
                    // Returning "" drops the whole inserted chunk. For example, pasting "AB C"
                    // inserts nothing, because of the space. Returning null keeps the input as
                    // typed.
                    return@InputFilter ""
                }
                null
            }
            edtLicensePlateFront.apply{
                // LengthFilter runs first, so the front part is capped at 5 characters before the
                // pattern check.
                filters = arrayOf(InputFilter.LengthFilter(5), filter)
                addTextChangedListener(object: TextWatcher{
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

                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            // Typing "abc" gives "ABC", which differs, so the field is rewritten.
                            // The re-entered afterTextChanged then sees text already in upper case
                            // and does not rewrite again.
                            val str = it.toString().uppercase(Locale.ROOT)
                            if (it.toString() != str) {
                                edtLicensePlateFront.apply {
                                    removeTextChangedListener(doAfterTextChanged { })
                                    setText(str)
                                    // After setText the cursor would move to the start, so it is
                                    // put back at the end.
                                    setSelection(str.length)
                                    addTextChangedListener(doAfterTextChanged { })
                                }
                            }
                        }
                        // Keeps the model's front plate in step on every edit, including the clear
                        // done by resetForm.
                        model.setCarNumberFront(s?.toString() ?: "")
                    }

                })
                customSelectionActionModeCallback = this@CarAddFragment
            }
            edtLicensePlateBack.apply {
                customSelectionActionModeCallback = this@CarAddFragment
                // The back part is capped at 4 characters and uses the same character filter as
                // the front.
                filters = arrayOf(InputFilter.LengthFilter(4), filter)
                addTextChangedListener(object: TextWatcher{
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

                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            val str = it.toString().uppercase(Locale.ROOT)
                            if (it.toString() != str) {
                                edtLicensePlateBack.apply {
                                    removeTextChangedListener(doAfterTextChanged { })
                                    setText(str)
                                    setSelection(str.length)
                                    addTextChangedListener(doAfterTextChanged { })
                                }
                            }
                        }
                        // Keeps the model's back plate in step on every edit.
                        model.setCarNumberEnd(s?.toString() ?: "")
                    }

                })
            }
            edtIdNumber.apply{
                // Swaps between the real and masked ID on focus changes, through
                // onIdNumberFocusChange.
                setOnFocusChangeListener { _, hasFocus ->
                    onIdNumberFocusChange(hasFocus)
                }

                addTextChangedListener(object: TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Masked text (shown while unfocused) is not stored as the ID number
                        if (!s.toString().contains("*")) {
                            s?.let {
                                val str = it.toString().uppercase(Locale.ROOT)
                                if (it.toString() != str) {
                                    edtIdNumber.apply {
                                        removeTextChangedListener(doAfterTextChanged { })
                                        setText(str)
                                        setSelection(str.length)
                                        addTextChangedListener(doAfterTextChanged { })
                                    }
                                }
                            }
                            // Leading and trailing spaces are trimmed before the ID reaches the
                            // model, so " A123 " is stored as "A123".
                            model.setIdNumber(s?.toString()?.trim() ?: "")
                        }
                    }

                })
                customSelectionActionModeCallback = this@CarAddFragment
            }

            btnSubmit.run {
                // Enabled at first. It is switched on or off once the submittable observer
                // receives a value.
                isEnabled = true
                setOnClickListener {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Secretary_AddCar_Verify_Btn.toString())
                    // The outcome comes back through model.result and is handled in
                    // onAddCarResult.
                    model.submit()
                }
            }
        }
    }

    /**
     * On focus, the saved raw ID is put back and the visible-eye icon shown. On focus loss, the
     * typed text is saved to idNumber and replaced by InputMask's masked form with the hidden-eye
     * icon.
     */
    private fun onIdNumberFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            with(binding) {
                // This setText fires the ID watcher. The text has no "*", so the same raw value is
                // sent to the model again.
                edtIdNumber.setText(idNumber)
                imgEye.setImageDrawable(
                    ContextCompat.getDrawable(
                        imgEye.context,
                        R.drawable.icon_visable
                    )
                )
            }
        } else {
            with(binding) {
                // This must be read before setText below replaces the field with the masked text.
                idNumber = edtIdNumber.text.toString()
                edtIdNumber.setText(InputMask().maskIdNumber(idNumber))
                imgEye.setImageDrawable(
                    ContextCompat.getDrawable(
                        imgEye.context,
                        R.drawable.icon_invisable
                    )
                )
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        // Only CarItem entries are merged. An empty CarItem list sends nothing to the model.
        model.myCars.observe(viewLifecycleOwner) { list ->
            list.filterIsInstance<CarItem>().run {
                if (isNotEmpty())
                    // The merge reads carChargeInfos. If this list arrives before customerData,
                    // only the entries matching model.carNumber are produced.
                    model.syncBindCar(syncBindCar(this))
            }
        }

        // A null value leaves the previous charging list in place.
        model.customerData.observe(viewLifecycleOwner) {
            if (it != null) {
                isChargeInfo = true
                // A customer with no carInfo yields an empty list, not null.
                carChargeInfos = it.carInfo?.toMutableList() ?: mutableListOf()
            }
        }

        // WrongFormat shows the format warning. Fine and Empty both hide it, so an empty field
        // never shows the warning.
        model.idNumberUiState.observe(viewLifecycleOwner) { state ->
            binding.viewIdNumberWrongFormat.let { view ->
                when (state) {
                    IdNumberUiState.WrongFormat ->
                        view.root.visibility = View.VISIBLE

                    IdNumberUiState.Fine,
                    IdNumberUiState.Empty ->
                        view.root.visibility = View.GONE
                }
            }
        }

        model.submittable.observe(viewLifecycleOwner) {
            with(binding) {
                btnSubmit.isEnabled = it
            }
        }

        // The result is wrapped in an event and passed to onAddCarResult.
        model.result.observe(viewLifecycleOwner, EventObserver {
            onAddCarResult(it)
        })

        // Answers model.checkShowAd from the success dialog. A non-empty list shows the ads, and
        // an empty or null list finishes the screen at once.
        model.coverAds.observeEvent(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                showCoverAds(it)
            } else {
                closeDialog()
            }
        }
    }

    /**
     * Success sends the success message and then shows the success dialog. Fail with code "08"
     * offers customer service or a licence query. Any other Fail shows the generic failure dialog.
     * DataVerificationFailed offers a data update or a form reset. Other results are ignored.
     */
    private fun onAddCarResult(it: BindCarResult) {
        when (it) {
            is BindCarResult.Success -> {
                model.sendAddSuccessMsg()
                showAddCarSuccessDialog()
            }

            is BindCarResult.Fail -> {
                // Code "08" gets its own dialog. The left button calls the customer-service
                // number, and the right button opens the bind-query screen.
                if (it.errorCode == "08") {
                    showErrorDialogWithButtons(
                        title = it.title,
                        message = it.message,
                        leftButtonText = getString(R.string.call_customer_service),
                        leftButtonClickCallback = {
                            (activity as BaseActivity).tryMakePhoneCall(getString(R.string.call_customer_service_numbers))
                        },
                        rightButtonText = getString(R.string.check_licence),
                        rightButtonClickCallback = {
                            it?.dismiss()
                            binding.run {
                                findNavController().navigate(
                                    R.id.action_car_add_to_carBindQueryFragment,
                                    Bundle().apply {
                                        // The plate is passed as front and back joined by a
                                        // hyphen, for example "ABC" and "1234" give "ABC-1234".
                                        putString("CAR_NUMBER", "${edtLicensePlateFront.text}-${edtLicensePlateBack.text}")
                                    }
                                )
                            }
                        }
                    )
                    // Returning here stops the generic failure dialog from also being shown for
                    // code "08".
                    return
                }
                // No errorCode is passed, so it defaults to "" and the close button stays visible.
                showCarAddFailedDialog(it.title, it.message)
            }

            is BindCarResult.DataVerificationFailed -> {
                showCarAddVerificationFailedDialog()
            }
            else -> {/*do nothing*/}
        }
    }

    /**
     * Builds the bound-car list sent to the model. Cars that match neither a charging record nor
     * the plate being added are left out.
     */
    private fun syncBindCar(newCarList: List<CarItem>): List<CarListV2InfoData> =
        mutableListOf<CarListV2InfoData>().apply {
            // A car gets one entry per charging record whose carNumber matches exactly
            // (case-sensitive), with engineMode taken from that record.
            newCarList.forEach { car ->
                carChargeInfos.forEach { carInfos ->
                    if (car.licenseNumber == carInfos.carNumber) {
                        this.add(
                            CarListV2InfoData(
                                carNo = car.licenseNumber,
                                carModel = car.model,
                                engineMode = carInfos.engineMode
                            )
                        )
                    }
                }
                // The car being added is matched ignoring case and takes its own engMode. A car
                // that also matches a charging record appears twice. For example, "ABC-1234" with
                // a record "ABC-1234" and model.carNumber "abc-1234" yields two entries.
                if (car.licenseNumber.equals(model.carNumber, ignoreCase = true)) {
                    this.add(
                        CarListV2InfoData(
                            carNo = car.licenseNumber,
                            carModel = car.model,
                            engineMode = car.engMode
                        )
                    )
                }
            }
        }

    /**
     * Opens the data-update screen with the plate and ID the model holds, through the generated
     * navigation directions.
     */
    private fun navigateToDataUpdate(){
        CarAddFragmentDirections.actionCarAddToCarAddDataUpdate(
            model.carNumber,
            model.idNumber
        ).also { direction ->
            findNavController().navigate(direction)
        }
    }

    /**
     * Confirming either finishes at once with RESULT_CODE_SUCCESS when model.isTodayDismissed() is
     * true, or asks the model for cover ads. Those ads reach the coverAds observer, whose paths
     * also finish with the same result.
     */
    private fun showAddCarSuccessDialog() {
        SingleButtonDialog(
            title = getString(R.string.car_add_succeed),
            fragment = JustTextFragment(getString(R.string.car_add_succeed_content)),
            buttonText = getString(R.string.confirm),
            buttonClickCallback = {
                if(model.isTodayDismissed()){
                    activity?.let {
                        it.setResult(CarAddActivity.RESULT_CODE_SUCCESS)
                        it.finish()
                    }
                }else{
                    model.checkShowAd()
                }
            },
        ).show(
            childFragmentManager,
            DIALOG_TAG_CAR_ADD_SUCCESS,
        )
    }

    /**
     * Each ad shown is recorded through the model by its id. Dismissing the ad dialog finishes the
     * screen through closeDialog.
     */
    private fun showCoverAds(it: List<CoverAd>) {
        CarSecretaryAdBannerDialog.newInstance(
            adList = it,
            coverAdBannerRecordAction = { id -> model.coverCarSecretaryBannerRecord(id) },
            onDismissListener = object : CarSecretaryAdBannerDialog.OnDismissListener {
                override fun onDismiss() = closeDialog()
            },
        ).show(
            childFragmentManager,
            "CAR_SECRETARY_DIALOG_TAG_COVER_AD"
        )
    }

    /**
     * Sets RESULT_CODE_SUCCESS before finish so the caller receives the result. If the fragment is
     * detached, nothing happens.
     */
    private fun closeDialog() {
        activity?.let {
            it.setResult(CarAddActivity.RESULT_CODE_SUCCESS)
            it.finish()
        }
    }

    /**
     * The title defaults to the generic failure title. The close button is hidden only when
     * errorCode is "05".
     */
    private fun showCarAddFailedDialog(
        title: String = getString(R.string.car_add_failed_dialog_title),
        message: String,
        errorCode: String = ""
    ) {
        SingleButtonDialog(
            title = title,
            fragment = JustTextFragment(
                message
            ),
            buttonText = getString(R.string.car_add_failed_dialog_btn_text),
            isCloseBtnVisible = errorCode != "05"
        ).show(
            childFragmentManager,
            DIALOG_TAG_CAR_ADD_FAILED,
        )
    }

    /**
     * Builds a three-part message in which the plate and the ID are coloured red. The left button
     * goes to the data-update screen, and the right button clears the form.
     */
    private fun showCarAddVerificationFailedDialog() {
        val carNumber = model.carNumber
        val IDNumber = model.idNumber
        val carNumberSpan = SpannableString(
            getString(R.string.car_add_verification_failed_dialog_content_text_part1)
        )
        val middleSpan = SpannableString(
            getString(R.string.car_add_verification_failed_dialog_content_text_part2)
        )
        val IDNumberSpan = SpannableString(
            getString(R.string.car_add_verification_failed_dialog_content_text_part3)
        )

        val span = SpannableStringBuilder().apply {
            append(carNumberSpan)
            append(carNumber)
            append("\n")
            // Colours the plate, which starts right after part 1. If part 1 has length 5 and the
            // plate is "ABC-1234", the span covers 5 to 13.
            setSpan(
                ForegroundColorSpan(
                    binding.root.context.getColor(R.color.red_dark)
                ),
                carNumberSpan.length,
                carNumberSpan.length + carNumber.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            append(middleSpan)
            append(IDNumber)
            append("\n")
            // The +1 skips the newline after the plate. With the numbers above and a part 2 of
            // length 4, the ID starts at 5+8+1+4 = 18, so a 10-character ID spans 18 to 28.
            setSpan(
                ForegroundColorSpan(
                    binding.root.context.getColor(R.color.red_dark)
                ),
                carNumberSpan.length + carNumber.length + middleSpan.length + 1,
                carNumberSpan.length + carNumber.length + middleSpan.length + 1 + IDNumber.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Part 3 is appended after the ID's newline and keeps the default colour.
            append(IDNumberSpan)

        }


        TwoButtonDialog(
            title = getString(R.string.car_add_verification_failed_dialog_title),
            fragment = JustSpannableFragment(span),
            leftButtonText = getString(R.string.car_add_verification_failed_dialog_left_btn_text),
            leftButtonClickCallback = {
                it?.dismiss()
                navigateToDataUpdate()
            },
            rightButtonText = getString(R.string.car_add_verification_failed_dialog_right_btn_text),
            rightButtonClickCallback = {
                it?.dismiss()
                resetForm()
            }
        ).show(
            childFragmentManager,
            DIALOG_TAG_CAR_ADD_VERIFICATION_FAILED
        )
    }

    /**
     * Each clear fires that field's watcher, so the model's front plate, back plate and ID are
     * reset to empty strings.
     */
    private fun resetForm() {
        with(binding) {
            edtLicensePlateFront.text.clear()
            edtLicensePlateBack.text.clear()
            edtIdNumber.text.clear()
        }
    }


    private fun setFakeData(){
    }
}
