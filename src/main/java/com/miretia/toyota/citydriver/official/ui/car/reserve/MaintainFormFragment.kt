/*
 * Builds the service reservation form: contact name and phone, licence plate, preferred contact
 * time, and either a wait-in-factory choice or, when hosted under a BPFragment, insurance details
 * and up to five photos. Each widget writes into the activity-scoped CarReserveMaintainViewModel,
 * and LiveData observers push model values back into the widgets, comparing before setting so the
 * two directions do not loop. Name and phone are stored unmasked in the model, shown raw while
 * focused and masked by InputMask otherwise. Photo URIs stay in a fragment-local list until
 * nextStep copies them to the model and navigates to the confirm step.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.view.MenuItem
import android.view.Menu
import android.view.ActionMode
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexboxLayout
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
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

class MaintainFormFragment : BaseFragment(), AdapterView.OnItemSelectedListener, ActionMode.Callback {
    // The text fields' selection menu (copy, paste) is not offered.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in the getter below.
     */
    private var _binding: FragmentMaintainFormBinding? = null
    private val binding get() = _binding!!
    /**
     * Picked photos in pick order, kept at no more than five by handlePickedPhotos; it is handed
     * to the model only in nextStep.
     */
    private val photoUris = mutableListOf<Uri>()
    /**
     * Display label paired with the code sent to the model, in the same order as the spinner
     * adapter built from it, so a spinner position indexes this list directly. The first entry is
     * a placeholder whose empty code is turned into null.
     */
    private val insuranceCompanies = listOf(
        "請選擇" to "",
        "兆豐產物" to "CI00",
        "南山產物" to "CN00",
        "第一產物" to "DI00",
        "中國信託" to "DR00",
        "國泰世紀" to "DT00",
        "富邦產物" to "GT00",
        "和泰產物" to "HC00",
        "明台產物" to "MT00",
        "新光產物" to "SK00",
        "新安東京" to "TE00",
        "台灣產物" to "TI00",
        "泰安產物" to "TN00",
        "華山產物" to "TP00",
        "旺旺友聯" to "UL00",
        "華南產物" to "WN00"
    )

    /**
     * Used when exactly one slot is left, because PickMultipleVisualMedia requires a maximum above
     * one. Both launchers are registered as fields so registration happens during fragment
     * construction, as the Activity Result API requires.
     */
    private val pickSingleLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) handlePickedPhotos(listOf(uri))
    }

    /**
     * One launcher per limit from 2 to 5, so the list index is the limit minus 2; for example, 3
     * remaining slots select index 1, whose limit is 3.
     */
    private val pickMultipleLaunchers = (2..5).map { n ->
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(n)) { uris ->
            handlePickedPhotos(uris)
        }
    }

    /**
     * A null result does nothing. When more URIs arrive than there are free slots, a toast is
     * shown and only the first ones that fit are kept; for example, with 3 held and 4 picked,
     * available is 2, so the first 2 are added and the rest are dropped.
     */
    private fun handlePickedPhotos(uris: List<Uri>?) {
        if (uris == null) return
        val available = 5 - photoUris.size
        if (uris.size > available) {
            Toast.makeText(requireContext(), "最多只能選擇 5 張照片", Toast.LENGTH_SHORT).show()
        }
        uris.forEach { uri ->
            if (photoUris.size < 5) photoUris.add(uri)
        }
        refreshPhotoLayout()
    }

    /**
     * Shared with the activity, so values set here are still there for the confirm step that
     * nextStep navigates to.
     */
    override val model: CarReserveMaintainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMaintainFormBinding.inflate(inflater)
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
     * The cast throws if the fragment is hosted by any other activity.
     */
    private val carReserveActivity
        get() = requireActivity() as CarReserveMaintainActivity

    override fun initView() {
        super.initView()
        carReserveActivity.setupStepBarAndToolBar(CarReserveMaintainActivity.STEP_FORM)

        // Focus moves each field between its raw editable form and its masked display form; see
        // the two focus handlers below.
        binding.edtName.setOnFocusChangeListener { v, hasFocus ->
            onEdtNameFocusChange(hasFocus)
        }

        binding.edtPhoneNumber.setOnFocusChangeListener { v, hasFocus ->
            onEdtPhoneNumberFocusChange(hasFocus)
        }

        // This also runs on programmatic setText calls, such as the masked text from setUserInfo,
        // so the hint follows whatever text the field holds.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                binding.tNameErrorHint.visibility =
                    if (binding.edtName.text.toString().isEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                binding.tNumberErrorHint.visibility =
                    if (binding.edtPhoneNumber.text.toString().isEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.edtPhoneNumber.customSelectionActionModeCallback = this

        // A checked id that matches neither button leaves the model unchanged.
        binding.radioGroupFactory.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbYes.id) {
                model.setWaitInFactory(true)
            } else if (checkedId == binding.rbNo.id) {
                model.setWaitInFactory(false)
            }
        }

        // Selection is handled by onItemSelected below, which maps the position to a contact-time
        // key and text.
        binding.spinner.onItemSelectedListener = this

        binding.btnNext.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(
                FirebaseAnalytics.EventName.Reservation.Reservation_StepThreeNextStep_Btn.toString()
            )
            nextStep()
        }

        binding.edtLicensePlateFront.customSelectionActionModeCallback = this
        binding.edtLicensePlateBack.customSelectionActionModeCallback = this

        // 從 BPFragment 進入時才顯示保險資訊與照片上傳
        val isFromBP = parentFragment?.parentFragment is BPFragment
        binding.layoutBpInsuranceInput.layoutBpPaymentType.visibility =
            if (isFromBP) View.VISIBLE else View.GONE

        if (isFromBP) {
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                insuranceCompanies.map { it.first }
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.layoutBpInsuranceInput.spinnerInsuranceCompany.adapter = adapter

            // Self-payment maps to "A" and insurance payment to "Y"; the bpInsur observer maps the
            // same two codes back to these buttons.
            binding.layoutBpInsuranceInput.rgPayment.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    binding.layoutBpInsuranceInput.rbPaymentSelf.id -> model.setBpInsur("A")
                    binding.layoutBpInsuranceInput.rbPaymentInsurance.id -> model.setBpInsur("Y")
                }
            }

            binding.layoutBpInsuranceInput.spinnerInsuranceCompany.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the placeholder, and its empty code is stored as null.
                    model.setBpInsurCd(insuranceCompanies[position].second.takeIf { it.isNotEmpty() })
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            binding.layoutBpInsuranceInput.rgHasInsurNo.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    binding.layoutBpInsuranceInput.rbInsurNoYes.id -> model.setBpHasInsurNo(true)
                    binding.layoutBpInsuranceInput.rbInsurNoNo.id -> model.setBpHasInsurNo(false)
                }
            }

            // Returning "" rejects the whole edit, and null accepts it unchanged, so an edit that
            // would push the text past 20 characters is dropped rather than cut short. For
            // example, with 18 characters, pasting 5 without a selection gives 23 and is rejected,
            // while replacing 3 selected characters with 5 gives 20 and is accepted.
            binding.layoutBpInsuranceInput.edtInsuranceNo.filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    val destLength = dest.length
                    val inputLength = (end - start)
                    val resultLength = destLength - (dend - dstart) + inputLength
                    if (resultLength > 20) {
                        ""
                    } else {
                        null
                    }
                }
            )
            binding.layoutBpInsuranceInput.edtInsuranceNo.customSelectionActionModeCallback = this

            // The missing-number hint is checked only when focus leaves the field, and only if the
            // user has said there is a policy number and the trimmed text is empty.
            binding.layoutBpInsuranceInput.edtInsuranceNo.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val insurNo = binding.layoutBpInsuranceInput.edtInsuranceNo.text.toString().trim()
                    binding.layoutBpInsuranceInput.tInsurNoErrorHint.visibility =
                        if (model.bpHasInsurNo.value == true && insurNo.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            binding.layoutBpInsuranceInput.edtInsuranceNo.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Blank or whitespace-only text is stored as null. Any non-blank text hides
                    // the hint straight away, without waiting for focus to leave.
                    val v = s?.toString()?.trim()
                    model.setBpInsurNo(if (v.isNullOrEmpty()) null else v)
                    if (!v.isNullOrEmpty()) {
                        binding.layoutBpInsuranceInput.tInsurNoErrorHint.visibility = View.GONE
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            binding.layoutBpInsuranceInput.rgHelpType.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    binding.layoutBpInsuranceInput.rbHelpSelf.id -> model.setBpHelp("A")
                    binding.layoutBpInsuranceInput.rbHelpFactory.id -> model.setBpHelp("B")
                }
            }

            binding.layoutBpPhotoUpload.layoutPhotoUploadSection.visibility = View.VISIBLE
            // The picker limit is the number of free slots; with none free the click is ignored.
            binding.layoutBpPhotoUpload.layoutBtnAddPhoto.setOnClickListener {
                val remaining = 5 - photoUris.size
                when {
                    remaining <= 0 -> return@setOnClickListener
                    remaining == 1 -> pickSingleLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                    else -> pickMultipleLaunchers[remaining - 2].launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }
            // The BP flow drops the wait-in-factory question.
            binding.llReserveMaintainWait.visibility = View.GONE
            binding.radioGroupFactory.visibility = View.GONE

            // The first draw shows the count and the add button even before any photo is picked.
            refreshPhotoLayout()
        } else {
            // 一般流程隱藏保險資訊與照片上傳，顯示「客戶是否在廠內等待」
            binding.layoutBpInsuranceInput.layoutInsuranceInfo.visibility = View.GONE
            binding.layoutBpPhotoUpload.layoutPhotoUploadSection.visibility = View.GONE
            binding.llReserveMaintainWait.visibility = View.VISIBLE
            binding.radioGroupFactory.visibility = View.VISIBLE
        }
    }

    override fun initObserves() {
        super.initObserves()

        // The first plate part always goes to the front field, and the back field is filled only
        // when a second part exists.
        model.car.observe(viewLifecycleOwner) {
            val licensePlates = it.licensePlateNumber.getCarPlantNumbers()
            binding.edtLicensePlateFront.setText(licensePlates[0])
            if (licensePlates.size > 1) {
                binding.edtLicensePlateBack.setText(licensePlates[1])
            }
        }

        model.memberProfile.observe(viewLifecycleOwner) { profile ->
            setUserInfo(profile)
        }

        model.formSubmittable.observe(viewLifecycleOwner) { isEnabled ->
            binding.btnNext.isEnabled = isEnabled
        }

        // The BP observers are registered only in the BP flow, which matches the widgets set up in
        // initView.
        if (parentFragment?.parentFragment is BPFragment) {
            // A null value is replaced with the default "A", and the observer returns; the model
            // update then runs the observer again with "A". check is called only when the
            // selection differs, so the group's listener does not write the same value back. An
            // unknown code clears the group with NO_ID. The detail block is visible only for "Y".
            model.bpInsur.observe(viewLifecycleOwner) { insur: String? ->
                if (insur == null) {
                    // 尚未選擇時預設為 "A"
                    model.setBpInsur("A")
                    return@observe
                }
                val targetId: Int
                if (insur == "A") {
                    targetId = binding.layoutBpInsuranceInput.rbPaymentSelf.id
                } else if (insur == "Y") {
                    targetId = binding.layoutBpInsuranceInput.rbPaymentInsurance.id
                } else {
                    targetId = View.NO_ID
                }
                if (binding.layoutBpInsuranceInput.rgPayment.checkedRadioButtonId != targetId) {
                    binding.layoutBpInsuranceInput.rgPayment.check(targetId)
                }
                if (insur == "A") {
                    binding.layoutBpInsuranceInput.layoutInsuranceInfo.visibility = View.GONE
                } else if (insur == "Y") {
                    binding.layoutBpInsuranceInput.layoutInsuranceInfo.visibility = View.VISIBLE
                } else {
                    binding.layoutBpInsuranceInput.layoutInsuranceInfo.visibility = View.GONE
                }
            }

            // A null or unknown code falls back to position 0, the placeholder. Calling
            // setSelection only on a change avoids re-running the spinner listener, which would
            // write the code back to the model.
            model.bpInsurCd.observe(viewLifecycleOwner) { code: String? ->
                val index = insuranceCompanies.indexOfFirst { it.second == (code ?: "") }.takeIf { it >= 0 } ?: 0
                if (binding.layoutBpInsuranceInput.spinnerInsuranceCompany.selectedItemPosition != index) {
                    binding.layoutBpInsuranceInput.spinnerInsuranceCompany.setSelection(index)
                }
            }

            // This is a three-state value: true shows the number container, false shows the
            // no-number container, and null hides both and clears the radio group.
            model.bpHasInsurNo.observe(viewLifecycleOwner) { has: Boolean? ->
                val targetId = when (has) {
                    true -> binding.layoutBpInsuranceInput.rbInsurNoYes.id
                    false -> binding.layoutBpInsuranceInput.rbInsurNoNo.id
                    else -> View.NO_ID
                }
                if (binding.layoutBpInsuranceInput.rgHasInsurNo.checkedRadioButtonId != targetId) {
                    binding.layoutBpInsuranceInput.rgHasInsurNo.check(targetId)
                }
                when (has) {
                    true -> {
                        binding.layoutBpInsuranceInput.layoutInsurNoContainer.visibility = View.VISIBLE
                        binding.layoutBpInsuranceInput.layoutNoInsurNoContainer.visibility = View.GONE
                    }
                    false -> {
                        binding.layoutBpInsuranceInput.layoutInsurNoContainer.visibility = View.GONE
                        binding.layoutBpInsuranceInput.layoutNoInsurNoContainer.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.layoutBpInsuranceInput.layoutInsurNoContainer.visibility = View.GONE
                        binding.layoutBpInsuranceInput.layoutNoInsurNoContainer.visibility = View.GONE
                    }
                }
            }

            // Both sides are compared trimmed, so text the TextWatcher has just written to the
            // model, such as "AB " stored as "AB", does not cause a setText that would reset the
            // cursor and fire the watcher again.
            model.bpInsurNo.observe(viewLifecycleOwner) { no: String? ->
                val current = binding.layoutBpInsuranceInput.edtInsuranceNo.text.toString().trim()
                val newVal = no ?: ""
                if (current != newVal) {
                    binding.layoutBpInsuranceInput.edtInsuranceNo.setText(newVal)
                }
            }

            // Null or any code other than "A" or "B" clears the help-type group.
            model.bpHelp.observe(viewLifecycleOwner) { help: String? ->
                val targetId = when (help) {
                    "A" -> binding.layoutBpInsuranceInput.rbHelpSelf.id
                    "B" -> binding.layoutBpInsuranceInput.rbHelpFactory.id
                    else -> View.NO_ID
                }
                if (binding.layoutBpInsuranceInput.rgHelpType.checkedRadioButtonId != targetId) {
                    binding.layoutBpInsuranceInput.rgHelpType.check(targetId)
                }
            }
        }

        // This is requested after every observer above is registered, so the data it loads reaches
        // them.
        model.getConfirmPageUiData()
    }


    /**
     * The filter for the new mode is installed before setText, because TextView passes text given
     * to setText through its input filters. On focus the raw name comes from the model. On blur
     * the trimmed text becomes the model value and the field shows the masked form.
     */
    private fun onEdtNameFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            binding.edtName.filters = arrayOf(NameInputFilterNoStar())
            binding.edtName.setText(model.userName.value)
            binding.imgEyeName.setImageDrawable(
                ContextCompat.getDrawable(binding.imgEyeName.context, R.drawable.icon_visable)
            )
        } else {
            binding.edtName.filters = arrayOf(NameInputFilter())
            val userName = binding.edtName.text.toString().trim()
            model.setUserName(userName)
            binding.edtName.setText(InputMask().maskNameText(userName))
            binding.imgEyeName.setImageDrawable(
                ContextCompat.getDrawable(binding.imgEyeName.context, R.drawable.icon_invisable)
            )
        }
    }

    /**
     * Same pattern as the name handler, but a 10-character LengthFilter stays in place in both
     * modes.
     */
    private fun onEdtPhoneNumberFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            binding.edtPhoneNumber.filters =
                arrayOf(InputFilter.LengthFilter(10), PhoneInputFilterNoStar())
            binding.edtPhoneNumber.setText(model.phoneNumber.value)
            binding.imgEyePhone.setImageDrawable(
                ContextCompat.getDrawable(binding.imgEyeName.context, R.drawable.icon_visable)
            )
        } else {
            binding.edtPhoneNumber.filters =
                arrayOf(InputFilter.LengthFilter(10), PhoneInputFilter())
            val userPhoneNumber = binding.edtPhoneNumber.text.toString().trim()
            model.setUserPhoneNumber(userPhoneNumber)
            binding.edtPhoneNumber.setText(InputMask().maskPhoneNumber(userPhoneNumber))
            binding.imgEyePhone.setImageDrawable(
                ContextCompat.getDrawable(binding.imgEyeName.context, R.drawable.icon_invisable)
            )
        }
    }


    /**
     * A name already in the model wins over the profile. Otherwise the profile name is used,
     * unless it contains "*", in which case an empty name is stored. The phone number follows the
     * same rule, using the profile account.
     */
    private fun setUserInfo(profile: MemberProfile) {
        val userName = model.userName.value
        val updateUserName =
            if (userName.isNullOrEmpty()) {
                if (profile.name.contains("*")) {
                    ""
                } else {
                    profile.name.trim()
                }
            } else {
                userName
            }
        model.setUserName(updateUserName)
        binding.edtName.setText(InputMask().maskNameText(updateUserName))


        val phoneNumber = model.phoneNumber.value
        val updatePhoneNumber =
            if (phoneNumber.isNullOrEmpty()) {
                if (profile.account.contains("*")) {
                    ""
                } else {
                    profile.account.trim()
                }
            } else {
                phoneNumber
            }
        model.setUserPhoneNumber(updatePhoneNumber)
        binding.edtPhoneNumber.setText(InputMask().maskPhoneNumber(updatePhoneNumber))
    }

    /**
     * toList hands the model a copy, so later edits to photoUris do not change what the model
     * holds.
     */
    private fun nextStep() {
        // 從 BP 流程進入時，保存照片 URIs 到 ViewModel
        if (model.isFromBP) {
            model.setBpPhotos(photoUris.toList())
        }
        val action = MaintainFormFragmentDirections.actionMaintainFormToMaintainConfirm()
        findNavController().navigate(action)
    }

    /**
     * The position indexes two parallel string arrays, so both must list the contact times in the
     * same order as the spinner entries.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val contactTimeKeyList = resources.getStringArray(R.array.car_reserve_maintain_contact_times_key)
        val contactTimeTextList = resources.getStringArray(R.array.car_reserve_maintain_contact_times)
        val key = contactTimeKeyList[position]
        val text = contactTimeTextList[position]
        model.setTimePeriod(key, text)
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }


    /**
     * The container is rebuilt from scratch on every change. Because of this, each delete button's
     * captured index always matches the current list. removeAllViews also detaches the add button,
     * so it can be re-added as the last child without already having a parent.
     */
    private fun refreshPhotoLayout() {
        binding.layoutBpPhotoUpload.llPhotoContainer.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        photoUris.forEachIndexed { index, uri ->
            val itemView = inflater.inflate(
                R.layout.item_upload_photo,
                binding.layoutBpPhotoUpload.llPhotoContainer,
                false
            )
            val iv = itemView.findViewById<ImageView>(R.id.iv_thumbnail)
            val btn = itemView.findViewById<ImageView>(R.id.btn_delete)
            iv.setImageURI(uri)
            btn.setOnClickListener {
                photoUris.removeAt(index)
                refreshPhotoLayout()
            }
            binding.layoutBpPhotoUpload.llPhotoContainer.addView(itemView)
        }
        binding.layoutBpPhotoUpload.tvPhotoCount.text = "${photoUris.size} / 5 張"

        if (photoUris.size < 5) {
            val lp = binding.layoutBpPhotoUpload.layoutBtnAddPhoto.layoutParams as FlexboxLayout.LayoutParams
            // With exactly four photos the add button starts a new flex line. At five photos it is
            // hidden instead and is not re-added to the container.
            lp.isWrapBefore = photoUris.size >= 4
            binding.layoutBpPhotoUpload.layoutBtnAddPhoto.layoutParams = lp
            binding.layoutBpPhotoUpload.llPhotoContainer.addView(binding.layoutBpPhotoUpload.layoutBtnAddPhoto)
            binding.layoutBpPhotoUpload.layoutBtnAddPhoto.visibility = View.VISIBLE
        } else {
            binding.layoutBpPhotoUpload.layoutBtnAddPhoto.visibility = View.GONE
        }
    }
}
