/*
 * Collects a car owner's name, ID number, phone number, the two plate halves and three photos, and
 * submits them through CarAddDataUpdateViewModel. Text watchers push each field's value into the
 * view model. Focus listeners switch each personal field between its raw value, kept in a fragment
 * field, and a masked form containing asterisks. The watchers ignore any text containing "*", so
 * masked text never reaches the model. Photo buttons tag a slot on the model and open a picker,
 * and the picked bitmap returns through an activity-scoped view model; observers then turn the
 * model's validation, photo and submit-result state into views, button state, an error dialog or
 * finishing the activity.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.view.MenuItem
import android.view.Menu
import android.view.ActionMode
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.UpdateCarOwnerDataResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.NameInputFilter
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarAddDataUpdateBinding
import com.miretia.toyota.citydriver.official.getCarPlantNumbers
import com.miretia.toyota.citydriver.official.openBrowser
import com.miretia.toyota.citydriver.official.ui.component.dialog.SelectorPhotoDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.SelectorPhotoViewModel
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import timber.log.Timber
import java.util.regex.Pattern

/**
 * The fragment is set as customSelectionActionModeCallback on each text field, so the four
 * callbacks below decide whether the selection action mode can start there.
 */
class CarAddDataUpdateFragment : BaseFragment(), ActionMode.Callback {
    // The text fields' selection menu (copy, paste) is not offered.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}


    companion object {
        private const val DIALOG_TAG_SELECTOR_PHOTO = "dialog_tag_selector_photo"
        private const val DIALOG_TAG_CAR_UPDATE_REMIND = "dialog_tag_car_update_remind"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, including from a callback that arrives after the view is gone.
     */
    private var _binding: FragmentCarAddDataUpdateBinding? = null
    private val binding get() = _binding!!

    /**
     * Navigation arguments: carNumber feeds the title, the plate fields and submit, and idNumber
     * prefills the ID field.
     */
    private val args: CarAddDataUpdateFragmentArgs by navArgs()

    /**
     * Fragment-scoped view model, created by its Factory from the repository and dispatcher, that
     * holds field values, validation state, the chosen photos and the submit result.
     */
    override val model by viewModels<CarAddDataUpdateViewModel> {
        CarAddDataUpdateViewModel.Factory(carAuthorizeRepository, ioDispatcher)
    }

    /**
     * Scoped to the activity rather than this fragment; its bitmap is the channel the picked photo
     * is read from.
     */
    private val selectorPhotoViewModel: SelectorPhotoViewModel by activityViewModels()

    /**
     * Holds the last picker shown so the bitmap observer can dismiss it once a photo arrives.
     */
    private var selectorPhotoDialog: SelectorPhotoDialog? = null

    /**
     * The cast throws if this fragment is hosted by any activity other than CarAddActivity.
     */
    private val carAddActivity: CarAddActivity
        get() = requireActivity() as CarAddActivity

    /**
     * Unmasked values of the three personal fields. Each is written when its field loses focus and
     * written back when the field regains it, because an unfocused field shows only the masked
     * text.
     */
    private var idNumber = ""
    private var name = ""
    private var phone = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCarAddDataUpdateBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts all three personal fields in the unfocused state: whatever text each holds now is
        // saved as its raw value and replaced by its masked form.
        onNameFocusChange(false)
        onIdNumberFocusChange(false)
        onPhoneNumberFocusChange(false)
        setupHideKeyboardOnTouchOutside(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the app cache directory, the same directory handed to model.submit, when the
        // fragment is destroyed.
        context?.apply {
            try {
                cacheDir?.apply {
                    if (isDirectory) {
                        // Only direct children are removed. delete on a non-empty subdirectory
                        // fails and leaves it in place, and a false return is not checked.
                        listFiles()?.forEach {
                            it.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception during cleanup is printed and otherwise ignored, so destruction
                // continues.
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        super.initView()
        // The title is the resource string formatted with the car number from the arguments.
        carAddActivity.setTitle(getString(R.string.car_add_data_update_title, args.carNumber))
        binding.edtOwnerName.apply {
            // iniial a.编辑屏闭上：星号 ，b.编辑屏展开：显示完整姓名
            customSelectionActionModeCallback = this@CarAddDataUpdateFragment
            filters = arrayOf(NameInputFilter())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Masked text always contains "*", so this check keeps the masked display from
                    // overwriting the model's value. When focus returns and the raw name is set
                    // back, the check passes and the trimmed name reaches the model.
                    if (!s.toString().contains("*")) {
                        model.setOwnerName(s?.toString()?.trim() ?: "")
                    }
                }

            })
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onNameFocusChange(hasFocus)

                if (hasFocus)
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Secretary_AddCar_Name_Input.toString())
            }
        }
        // Splits the car number into plate parts; the indices 0 and 1 used below need at least two
        // parts in the result.
        val plantNumbers = getCarPlantNumbers(args.carNumber)
        val licenseFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (!Pattern.matches("^[\u4E00-\u9FA5a-zA-Z0-9-]+\$", source.toString()))
                // Returning "" drops the inserted chunk. A deletion has an empty source, which
                // also fails the "+" pattern, but replacing nothing with nothing leaves the
                // deletion unaffected.
                return@InputFilter ""
            // Returning null keeps the input exactly as typed.
            return@InputFilter null
        }
        binding.edtLicensePlateFront.apply {
            customSelectionActionModeCallback = this@CarAddDataUpdateFragment
            filters = arrayOf(licenseFilter)
            setText(plantNumbers[0])
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Secretary_AddCar_LicensePlate_Input.toString())
                }
            }
        }
        binding.edtLicensePlateBack.apply {
            customSelectionActionModeCallback = this@CarAddDataUpdateFragment
            filters = arrayOf(licenseFilter)
            setText(plantNumbers[1])
        }
        binding.edtIdNumber.apply {
            // iniial a.编辑屏闭上：星号 ；
            customSelectionActionModeCallback = this@CarAddDataUpdateFragment
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (!s.toString().contains("*")) {
                        // ID numbers reach the model trimmed and only while unmasked, the same way
                        // the name does.
                        model.setIdNumber(s?.toString()?.trim() ?: "")
                    }
                }

            })
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onIdNumberFocusChange(hasFocus)

                if (hasFocus) {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Secretary_AddCar_Id_Input.toString())
                }
            }
        }
        // Set after the watcher is attached, so the prefilled ID from the arguments also reaches
        // model.setIdNumber.
        binding.edtIdNumber.setText(args.idNumber)

        binding.edtPhoneNumber.apply {
            // iniial a.编辑屏闭上：星号 ；
            customSelectionActionModeCallback = this@CarAddDataUpdateFragment
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (!s.toString().contains("*")) {
                        // The phone number is passed untrimmed, unlike the name and ID number.
                        model.setPhoneNumber(s?.toString() ?: "")
                    }
                }

            })
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onPhoneNumberFocusChange(hasFocus)

                if (hasFocus) {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Secretary_AddCar_Phone_Input.toString())
                }
            }
        }
        // Prefilled from the mobile number in ApiSharedPreferenceStore, and it reaches the model
        // through the watcher above.
        binding.edtPhoneNumber.setText(ApiSharedPreferenceStore.getInstance().mobile)

        binding.tvDialCustomerService.setOnClickListener {
            // The number dialed is the text of a string resource.
            carAddActivity.tryMakePhoneCall(getString(R.string.car_add_data_update_desc4))
        }


        binding.layoutBtnSelectVehicleRegistration.setOnClickListener {
            // The registration select and reselect buttons both tag slot 1 before the picker
            // opens. The license buttons use slot 2 and the license-user buttons use slot 3, so
            // the bitmap that comes back is applied to the matching photo.
            model.setPaddingPic(1)
            showSelectorPhotoDialog()
        }
        binding.layoutBtnReselectVehicleRegistration.setOnClickListener {
            model.setPaddingPic(1)
            showSelectorPhotoDialog()
        }

        binding.layoutBtnSelectLicense.setOnClickListener {
            model.setPaddingPic(2)
            showSelectorPhotoDialog()
        }

        binding.layoutBtnReselectLicense.setOnClickListener {
            model.setPaddingPic(2)
            showSelectorPhotoDialog()
        }


        binding.layoutBtnSelectLicenseUser.setOnClickListener {
            model.setPaddingPic(3)
            showSelectorPhotoDialog()
        }

        binding.layoutBtnReselectLicenseUser.setOnClickListener {
            model.setPaddingPic(3)
            showSelectorPhotoDialog()
        }


        binding.btnSubmit.setOnClickListener { view ->
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Secretary_AddCar_Send_Btn.toString())
            // The cache directory passed here is the one onDestroy empties.
            model.submit(args.carNumber, view.context.cacheDir)
        }

        binding.ivVehicleRegistration.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Secretary_AddCar_VehicleLicense_Image.toString())
        }
        binding.ivLicense.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Secretary_AddCar_Id_Image.toString())
        }
        binding.ivLicenseUser.setOnFocusChangeListener { v, hasFocus ->
        }

        binding.tvUpdateGuide.setOnClickListener {
            // Opens the update guide page in a browser; the reminder dialog's left button opens
            // the same page.
            openBrowser("https://www.carmaker.example/CarSchool/articles/detail/100")
        }

        // (dialog) 提醒
        val remindDescText = getString(R.string.car_update_remind_dialog_content)
        // The whole reminder text is colored black first, and the series names are recolored red
        // on top of it.
        val spannableString = SpannableString(remindDescText)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_normal)),
            0,
            remindDescText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each listed series name has its first occurrence colored red. For example, if "HIACE"
        // starts at index 10, the red span covers 10 to 15.
        listOf("HIACE", "GRANVIA", "Coaster")
            .forEach { carSeries ->
                val startIndex = remindDescText.indexOf(carSeries)
                // A name missing from the text is skipped, and later occurrences of a name stay
                // black because indexOf finds only the first.
                if (startIndex != -1)
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_normal)),
                        startIndex,
                        startIndex + carSeries.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }

        val dialogContent = JustSpannableFragment(spannableString)
        // The reminder is shown every time initView runs. It has no close button, and only the
        // right button dismisses it.
        TwoButtonDialog(
            getString(R.string.remind),
            dialogContent,
            isCloseBtnVisible = false,
            leftButtonText = getString(R.string.car_look_update_guide),
            leftButtonClickCallback = {
                openBrowser("https://www.carmaker.example/CarSchool/articles/detail/100")
            },
            rightButtonText = getString(R.string.continue_to_update),
            rightButtonClickCallback = {
                it?.dismiss()
            },
        ).show(childFragmentManager, DIALOG_TAG_CAR_UPDATE_REMIND)
    }

    /**
     * Focused: restores the raw ID and shows the open-eye icon. The setText call passes through
     * the watcher again, so the model gets the raw value. Unfocused: reads the current text as the
     * raw value, so edits made while focused are kept, then shows InputMask's masked form with the
     * closed-eye icon.
     */
    private fun onIdNumberFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            binding.edtIdNumber.setText(idNumber)
            binding.imgEyeId.apply {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_visable))
            }
        } else {
            idNumber = binding.edtIdNumber.text.toString()
            val afterMask = InputMask().maskIdNumber(idNumber)
            binding.edtIdNumber.setText(afterMask)
            binding.imgEyeId.apply {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_invisable))
            }
        }
    }

    /**
     * Same focus switch as for the ID field, applied to the owner name and its eye icon.
     */
    private fun onNameFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            binding.edtOwnerName.setText(name)
            binding.imgEyeName.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgEyeName.context,
                    R.drawable.icon_visable
                )
            )
        } else {
            name = binding.edtOwnerName.text.toString()
            val showText = InputMask().maskNameText(name)
            binding.edtOwnerName.setText(showText)
            binding.imgEyeName.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgEyeName.context,
                    R.drawable.icon_invisable
                )
            )
        }
    }

    /**
     * Same focus switch applied to the phone number, using InputMask's phone masking.
     */
    private fun onPhoneNumberFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            binding.edtPhoneNumber.setText(phone)
            binding.imgEyePhone.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgEyePhone.context,
                    R.drawable.icon_visable
                )
            )
        } else {
            phone = binding.edtPhoneNumber.text.toString()
            val showText = InputMask().maskPhoneNumber(phone)
            binding.edtPhoneNumber.setText(showText)
            binding.imgEyePhone.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgEyePhone.context,
                    R.drawable.icon_invisable
                )
            )
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.idNumberUiState.observe(viewLifecycleOwner) {
            // Any ID state other than Fine shows the wrong-format hint.
            binding.viewIdNumberWrongFormat.root.visibility =
                if (it == IdNumberUiState.Fine) View.GONE else View.VISIBLE
        }
        model.phoneNumberUiState.observe(viewLifecycleOwner) {
            binding.viewPhoneNumberWrongFormat.root.visibility =
                if (it == PhoneNumberUiState.Fine) View.GONE else View.VISIBLE
        }
        // The submit button is enabled only while the model reports the form as submittable.
        model.submittable.observe(viewLifecycleOwner) { flag ->
            binding.btnSubmit.isEnabled = flag
        }
        // A non-null bitmap shows the photo and swaps in the reselect button. A null bitmap brings
        // back the select button but leaves the image view as it was.
        model.picVehicleRegistration.observe(viewLifecycleOwner) { bitmap ->
            if (bitmap != null) {
                // 顯示照片、變更按鈕顯示
                binding.ivVehicleRegistration.apply {
                    setImageBitmap(bitmap)
                }
                binding.layoutBtnSelectVehicleRegistration.visibility = View.GONE
                binding.layoutBtnReselectVehicleRegistration.visibility = View.VISIBLE
            } else {
                binding.layoutBtnReselectVehicleRegistration.visibility = View.GONE
                binding.layoutBtnSelectVehicleRegistration.visibility = View.VISIBLE
            }
        }
        model.picLicense.observe(viewLifecycleOwner) { bitmap ->
            if (bitmap != null) {
                // 顯示照片、變更按鈕顯示
                binding.ivLicense.apply {
                    setImageBitmap(bitmap)
                }
                binding.layoutBtnSelectLicense.visibility = View.GONE
                binding.layoutBtnReselectLicense.visibility = View.VISIBLE
            } else {
                binding.layoutBtnReselectLicense.visibility = View.GONE
                binding.layoutBtnSelectLicense.visibility = View.VISIBLE
            }
        }

        model.picLicenseUser.observe(viewLifecycleOwner) { bitmap ->
            if (bitmap != null) {
                // 顯示照片、變更按鈕顯示
                binding.ivLicenseUser.apply {
                    setImageBitmap(bitmap)
                }
                binding.layoutBtnSelectLicenseUser.visibility = View.GONE
                binding.layoutBtnReselectLicenseUser.visibility = View.VISIBLE
            } else {
                binding.layoutBtnReselectLicenseUser.visibility = View.GONE
                binding.layoutBtnSelectLicenseUser.visibility = View.VISIBLE
            }
        }

        // EventObserver handles each submit result once, so recreating the view does not replay a
        // dialog or a finish.
        model.submitResult.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is UpdateCarOwnerDataResult.Failed -> {
                    showErrorDialog(
                        if (it.message == "2131887020") {
                            getString(R.string.file_size_cannot_oversize_than_100k)
                        } else {
                            it.message!!
                        }
                    )
                }
                UpdateCarOwnerDataResult.Successes -> {
                    // On success, the activity returns RESULT_CODE_UPDATE_INFO_SUCCESS and closes.
                    // The run block is skipped if the fragment is no longer attached.
                    activity?.run {
                        setResult(CarAddActivity.RESULT_CODE_UPDATE_INFO_SUCCESS)
                        finish()
                    }
                }
            }
        })

        selectorPhotoViewModel.bitmap.observe(viewLifecycleOwner) {
            Timber.d("observe bitmap change, it = $it")
            // The picked bitmap goes to model.setPic, after a click has tagged its slot with
            // setPaddingPic; the open picker is then closed.
            model.setPic(it)
            selectorPhotoDialog?.dismiss()
        }
    }

    private fun showSelectorPhotoDialog() {
        // The picker is created only inside the callback given to requirePermissions. Each call
        // replaces the stored dialog reference with a new dialog.
        carAddActivity.requirePermissions {
            selectorPhotoDialog = SelectorPhotoDialog()
            selectorPhotoDialog?.show(childFragmentManager, DIALOG_TAG_SELECTOR_PHOTO)
        }
    }

}
