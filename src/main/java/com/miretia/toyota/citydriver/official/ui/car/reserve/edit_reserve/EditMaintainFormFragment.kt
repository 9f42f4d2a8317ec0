/*
 * Runs the contact-details step of editing a car maintenance reservation. It keeps the name and
 * phone masked, shows them unmasked only while a field has focus, and writes the final values back
 * when focus leaves. The waiting-at-factory radio choice and the contact time spinner are also
 * stored in a view model shared with the host activity. When `isEditReserve` emits, a
 * `CarMaintainReserve` is built from `reserveDetail` if none exists yet, and its values fill the
 * form. The next button is enabled by `formSubmittable`, and pressing it moves on to the confirm
 * step.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.NameInputFilter
import com.miretia.toyota.citydriver.official.NameInputFilterNoStar
import com.miretia.toyota.citydriver.official.PhoneInputFilter
import com.miretia.toyota.citydriver.official.PhoneInputFilterNoStar
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMaintainFormBinding
import com.miretia.toyota.citydriver.official.getCarPlantNumbers
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel.BaseEditCarReserveMaintainViewModel
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics

// 修改保養表單
class EditMaintainFormFragment : BaseFragment(), AdapterView.OnItemSelectedListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading `binding`
     * outside that window throws a NullPointerException.
     */
    private var _binding: FragmentMaintainFormBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the edited reservation, name and phone outlive this fragment and
     * are seen by the confirm step.
     */
    override val model: BaseEditCarReserveMaintainViewModel by activityViewModels()

    /**
     * Throws ClassCastException if this fragment is hosted by any other activity.
     */
    private fun getEditActivity() = requireActivity() as EditCarReserveMaintainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMaintainFormBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHideKeyboardOnTouchOutside(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun initView() {
        super.initView()
        getEditActivity().setupStepBarAndToolBar(EditCarReserveMaintainActivity.STEP_FORM)

         // The field starts unfocused and showing masked text. The focus handler then swaps
         // between `NameInputFilter` and `NameInputFilterNoStar` as focus comes and goes.
         binding.edtName.filters = arrayOf(NameInputFilter()) //初始狀態是 隱藏中
         binding.edtName.setOnFocusChangeListener { v, hasFocus -> onEdtNameFocusChange(hasFocus) }
         binding.edtPhoneNumber.setOnFocusChangeListener { v, hasFocus -> onEdtPhoneNumberFocusChange(hasFocus) }

        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Also runs when the focus handlers call setText, so the hint follows both typed
                // and programmatic changes.
                val isEmpty = binding.edtName.text.toString().isEmpty()
                binding.tNameErrorHint.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        })

        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = binding.edtPhoneNumber.text.toString().isEmpty()
                binding.tNumberErrorHint.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        }
        )

        // Also fires when setReserveInfo checks a button, so the loaded waiting flag is written
        // back to the model. Ids other than the two buttons are ignored.
        binding.radioGroupFactory.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rbYes.id -> model.setWaitInFactory(true)
                binding.rbNo.id -> model.setWaitInFactory(false)
            }
        }
        //預約時段
        binding.spinner.onItemSelectedListener = this

        binding.btnNext.setOnClickListener {
            // Logs the analytics event before navigating.
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_StepThreeNextStep_Btn.toString())
            nextStep()
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.apply {
            // The reservation is built from the original detail only when the model has none.
            // Later emissions, such as returning from the confirm step, reuse the edited copy
            // rather than resetting it.
            this.isEditReserve.observe(viewLifecycleOwner) {
                if (this@EditMaintainFormFragment.model.carMaintainReserve.value == null) {
                    this@EditMaintainFormFragment.model.setCarMaintainReserve(getReserveInfoFromOriReserve())
                }
                setReserveInfo(this@EditMaintainFormFragment.model.carMaintainReserve.value!!)
            }
            this.car.observe(viewLifecycleOwner) { car ->
                val plantNums = getCarPlantNumbers(car.licensePlateNumber)

                // The first part of the split plate always goes to the front field. The back field
                // is filled only when a second part exists.
                binding.edtLicensePlateFront.setText(plantNums[0])
                if (plantNums.size > 1)
                    binding.edtLicensePlateBack.setText(plantNums[1])
            }

            // setUserInfo gives priority to values already in the model, so a profile emission
            // does not overwrite a name or phone the user has already entered.
            this.memberProfile.observe(viewLifecycleOwner) { member ->
                setUserInfo(member.name, member.account)
            }

            this.formSubmittable.observe(viewLifecycleOwner) {
                // Throws if `formSubmittable` ever emits null.
                binding.btnNext.isEnabled = it!!
            }

            // No UI reacts here; `reserveDetail.value` is read directly in
            // getReserveInfoFromOriReserve.
            this.reserveDetail.observe(viewLifecycleOwner) {
                // do nothing
            }
        }
        // Called after every observer above is registered, so the resulting emissions reach them.
        model.getConfirmPageUiData()
    }

    /**
     * On focus, the filter is swapped before setText so the raw value goes through the
     * unmasked-mode filter. On blur, the trimmed text is saved to both `userName` and the
     * reservation, then replaced by its masked form.
     */
    private fun onEdtNameFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            binding.edtName.filters = arrayOf(NameInputFilterNoStar())
            // If there is no reservation yet, setText(null) clears the field.
            binding.edtName.setText(model.carMaintainReserve.value?.name)
            binding.imgEyeName.setImageDrawable(ContextCompat.getDrawable(binding.imgEyeName.context, R.drawable.icon_visable))
        }else {
            binding.edtName.filters = arrayOf(NameInputFilter())
            val nameStr = binding.edtName.text.toString().trim()
            model.setUserName(nameStr)
            val carReserve = model.carMaintainReserve.value
            if (carReserve != null) {
                // The reservation is changed in place and then set again so observers are
                // notified.
                carReserve.name = nameStr
                model.setCarMaintainReserve(carReserve)
            }
            binding.edtName.setText(InputMask().maskNameText(nameStr))
            binding.imgEyeName.setImageDrawable(ContextCompat.getDrawable(binding.imgEyeName.context, R.drawable.icon_invisable))
        }
    }
    private fun onEdtPhoneNumberFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            // The 10-character limit applies in both focused and unfocused modes; only the second
            // filter changes.
            binding.edtPhoneNumber.filters = arrayOf(InputFilter.LengthFilter(10), PhoneInputFilterNoStar())
            binding.edtPhoneNumber.setText(model.carMaintainReserve.value?.phone)
            binding.imgEyePhone.setImageDrawable(ContextCompat.getDrawable(binding.imgEyeName.context, R.drawable.icon_visable))
        }else {
            binding.edtPhoneNumber.filters = arrayOf(InputFilter.LengthFilter(10),PhoneInputFilter())
            val phoneStr = binding.edtPhoneNumber.text.toString().trim()
            model.setUserPhoneNumber(phoneStr)
            val carReserve = model.carMaintainReserve.value
            if (carReserve != null) {
                carReserve.phone = phoneStr
                model.setCarMaintainReserve(carReserve)
            }
            binding.edtPhoneNumber.setText(InputMask().maskPhoneNumber(phoneStr))
            binding.imgEyePhone.setImageDrawable(ContextCompat.getDrawable(binding.imgEyeName.context, R.drawable.icon_invisable))
        }
    }

    /**
     * With a null detail, the result has empty name and phone, false flags and a null period. Each
     * issue checkbox is ticked when its localized label appears as a substring of `otherOpinions`.
     * Whatever text remains after those labels are removed becomes the free-text opinion.
     */
    private fun getReserveInfoFromOriReserve(): CarMaintainReserve {
        val reserveDetail = model.reserveDetail.value
        var newRervation = CarMaintainReserve()
        newRervation.apply {
            this.name = reserveDetail?.contactPerson ?: ""
            this.phone = reserveDetail?.contactNumber ?: ""
            this.isWaitingAtTheFactory = reserveDetail?.isWaitingAtTheFactory ?: false
            this.contactTimePeriod = reserveDetail?.contactTimePeriod
        }

        // Starts as the full text; each recognized label is then cut out below.
        var otherOpinion = reserveDetail?.otherOpinions ?: ""
        newRervation.cbIssueWeakAcceleration =
            reserveDetail?.otherOpinions?.contains(getString(R.string.car_reserve_maintain_weak_acceleration))
                ?: false

        newRervation.cbIssueAirConditioning =
            reserveDetail?.otherOpinions?.contains(
                getString(
                    R.string.car_reserve_maintain_air_conditioning_cabin_sterilization
                )
            )
                ?: false

        newRervation.cbIssueDirtyWindshield =
            reserveDetail?.otherOpinions?.contains(getString(R.string.car_reserve_maintain_dirty_windshield))
                ?: false

        // The label-plus-separator variants are removed before the bare label, so a separator
        // after a label goes with it. For example, "<label>，check tires" becomes "check tires".
        // The bare label, replaced last, catches an entry with no separator after it.
        if (newRervation.cbIssueWeakAcceleration) {
            otherOpinion = otherOpinion
                .replace(
                    "${getString(R.string.car_reserve_maintain_weak_acceleration)}。",
                    ""
                ) //全型句號
                .replace("${getString(R.string.car_reserve_maintain_weak_acceleration)},", "")
                .replace("${getString(R.string.car_reserve_maintain_weak_acceleration)}, ", "")
                .replace("${getString(R.string.car_reserve_maintain_weak_acceleration)}，", "") //全型逗點
                .replace(getString(R.string.car_reserve_maintain_weak_acceleration), "")
        }

        if (newRervation.cbIssueAirConditioning) {
            otherOpinion = otherOpinion
                .replace(
                    "${getString(R.string.car_reserve_maintain_air_conditioning_cabin_sterilization)}。",
                    ""
                ) //全型句號
                .replace(
                    "${getString(R.string.car_reserve_maintain_air_conditioning_cabin_sterilization)},",
                    ""
                )
                .replace(
                    "${getString(R.string.car_reserve_maintain_air_conditioning_cabin_sterilization)}, ",
                    ""
                )
                .replace(
                    "${getString(R.string.car_reserve_maintain_air_conditioning_cabin_sterilization)}，",
                    ""
                ) //全型逗點
                .replace(getString(R.string.car_reserve_maintain_air_conditioning_cabin_sterilization), "")
        }

        if (newRervation.cbIssueDirtyWindshield) {
            otherOpinion = otherOpinion
                .replace(
                    "${getString(R.string.car_reserve_maintain_dirty_windshield)}。",
                    ""
                ) // 全型句號
                .replace(
                    "${getString(R.string.car_reserve_maintain_dirty_windshield)},",
                    ""
                )
                .replace(
                    "${getString(R.string.car_reserve_maintain_dirty_windshield)}, ",
                    ""
                )
                .replace(
                    "${getString(R.string.car_reserve_maintain_dirty_windshield)}，",
                    ""
                ) // 全型逗點
                .replace(getString(R.string.car_reserve_maintain_dirty_windshield), "")
        }


        // Whitespace around removed labels is not trimmed, so it may remain in the text.
        newRervation.edtOtherOpinions = otherOpinion

        return newRervation
    }

    /**
     * Setting the radio button and the spinner selection here triggers their listeners, which push
     * the loaded waiting flag and time period back into the model.
     */
    private fun setReserveInfo(carMaintainReservation: CarMaintainReserve) {
        setUserInfo(carMaintainReservation.name, carMaintainReservation.phone)

        if (carMaintainReservation.isWaitingAtTheFactory)
            binding.rbYes.isChecked = true
        else
            binding.rbNo.isChecked = true

        // spinner
        val mContactTimeStrings =
            resources.getStringArray(R.array.car_reserve_maintain_contact_times)
        // This key array must match the display array and the spinner entries in length and order,
        // because a single position indexes all of them.
        val mContactTimeKeyStrims =
            resources.getStringArray(R.array.car_reserve_maintain_contact_times_key)
        if(carMaintainReservation.contactTimePeriod == null) {
            // Position 4 is the default selection when the reservation has no contact time period.
            binding.spinner.setSelection(4)
        }else {
            // The stored period is matched by its string form against the key array.
            val index = mContactTimeKeyStrims.indexOf(carMaintainReservation.contactTimePeriod.toString())
            binding.spinner.setSelection(index)
        }
    }

    /**
     * For both the name and the phone, a non-empty value already in the model wins. Otherwise the
     * incoming value is trimmed and used, but any value containing '*' becomes an empty string.
     * For example, with a null model name and input " Lee ", "Lee" is stored and the field shows
     * `maskNameText("Lee")`.
     */
    private fun setUserInfo(username: String?, phoneNumber: String?) {
        // set username
        var usernameStr = model.userName.value
        if (usernameStr.isNullOrEmpty()) {
            usernameStr = if (username.orEmpty().contains("*")) "" else username.orEmpty().trim()
        }
        model.setUserName(usernameStr)
        binding.edtName.setText(InputMask().maskNameText(usernameStr))

        // set phone number
        var phoneNumberStr = model.phoneNumber.value
        if (phoneNumberStr.isNullOrEmpty()) {
            phoneNumberStr = if (phoneNumber.orEmpty().contains("*")) "" else phoneNumber.orEmpty().trim()
        }
        model.setUserPhoneNumber(phoneNumberStr)
        binding.edtPhoneNumber.setText(InputMask().maskPhoneNumber(phoneNumberStr))
    }

    /**
     * No arguments are passed; the confirm step reads the same activity-scoped model.
     */
    private fun nextStep() {
        val action = EditMaintainFormFragmentDirections.actionEditMaintainFormToEditMaintainConfirm()
        findNavController().navigate(action)
    }

    /**
     * Runs on user picks and on programmatic setSelection calls. The position looks up the key and
     * the display text at the same index.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // on Spinner
        val mContactTimeKeyStrims =
            resources.getStringArray(R.array.car_reserve_maintain_contact_times_key)
        val mContactTimeStrings =
            resources.getStringArray(R.array.car_reserve_maintain_contact_times)

        model.setTimePeriod(
            mContactTimeKeyStrims[position],
            mContactTimeStrings[position]
        )
    }

    /**
     * Leaves the previously stored period unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // do nothing
    }
}
