/*
 * Shows a search form for service points of one ServiceType and passes the chosen keyword, city,
 * town and feature checkboxes to the shared ServicePointViewModel. The type and map position come
 * from createInstance's arguments, or from the saved state after recreation, and restoreData must
 * run before the view is built. The city and town spinners are linked: picking a city rebuilds the
 * town list, and restored positions are applied only after the city list arrives from the model.
 * Every form change calls formDirtyCheck, which toggles the reset button and the main button's
 * label. The main button dismisses the dialog and then submits.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogServicePointSearchBinding
import com.miretia.toyota.citydriver.official.ui.adapter.StringSpinnerAdapter
import com.miretia.toyota.citydriver.official.ui.component.dialog.BaseDialogFragment
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Also serves as the keyword field's selection action-mode callback, so the dialog can veto that
 * menu.
 */
class ServicePointSearchDialog : BaseDialogFragment(), ActionMode.Callback {
    // The text fields' selection menu (copy, paste) is not offered.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}


    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws from the !! check.
     */
    private var _binding: DialogServicePointSearchBinding? = null
    private val binding: DialogServicePointSearchBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so search results and isGetBySearch are shared with the screen that
     * opened the dialog.
     */
    override val model: ServicePointViewModel by activityViewModels()

    /**
     * Both are set by restoreData, either from the saved state or from the arguments, before any
     * other code reads them.
     */
    private lateinit var type: ServiceType
    private lateinit var latLng: LatLng
    private var keyword = ""

    /**
     * Spinner positions to restore, where 0 is the placeholder row. Because restoreData overwrites
     * them only from a saved state, a reused instance keeps whatever dismiss stored.
     */
    var cityIndex = 0
    var townIndex = 0
    lateinit var citySpinner: Spinner
    lateinit var townSpinner: Spinner
    private lateinit var cityAdapter: StringSpinnerAdapter
    private lateinit var townAdapter: StringSpinnerAdapter
    /**
     * A town position waiting for the city listener to rebuild the town list; -1 means nothing is
     * pending.
     */
    private var pendingTownIndex = -1

    private var outsideCancelable = false
    /**
     *  重置關鍵字文字與CheckBox
     * */
    private val leftButtonClickCallback =
        { _: Dialog? ->
            binding.edtKeyword.setText("")
            binding.spinnerTown.setSelection(0, false)
            binding.spinnerCity.setSelection(0, false)
            binding.cbAde.isChecked = false
            binding.cbEarly.isChecked = false
            binding.cbNight.isChecked = false
            binding.cbSheetMetalCoating.isChecked = false
            binding.btnSecondary.isEnabled = false
        }

    /**
     * Transfer argument to fragment
     */
    companion object {
        /**
         * The same keys are used for the arguments bundle and for the saved instance state, so
         * restoreData can read either source.
         */
        private const val TYPE = "type"
        private const val LAT = "lat"
        private const val LNG = "lng"
        private const val KEYWORD = "keyword"
        private const val CITY = "city"
        private const val TOWN = "town"

        /**
         * The type is stored by ordinal and read back through ServiceType.values(). Reordering the
         * enum would therefore change which type an existing bundle restores to.
         */
        fun createInstance(type: ServiceType, latLng: LatLng): ServicePointSearchDialog {
            val args = Bundle()
            args.putInt(TYPE, type.ordinal)
            args.putDouble(LAT, latLng.latitude)
            args.putDouble(LNG, latLng.longitude)
            val dialog = ServicePointSearchDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Position 0 is the placeholder, so a search sent without a city choice carries null rather
     * than the placeholder text.
     */
    private fun getCurrentCity(): String? = if (citySpinner.selectedItemPosition == 0) {
        null
    } else {
        citySpinner.selectedItem.toString()
    }

    private fun getCurrentTown(): String? {
        if (townSpinner.selectedItemPosition != 0) {
            return townSpinner.selectedItem.toString()
        } else {
            return null
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Must come first: the when(type) below reads the lateinit type, which would throw if it
        // were still unset.
        restoreData(savedInstanceState)

        _binding = DialogServicePointSearchBinding.inflate(inflater, container, false)
        citySpinner = binding.spinnerCity
        townSpinner = binding.spinnerTown


        var title = ""
        // Only FACTORY shows all four feature checkboxes, EXHIBITION shows the AED one alone, and
        // CERTIFIED hides the whole feature section.
        when (type) {
            ServiceType.FACTORY -> {
                title = getString(R.string.service_point_dialog_title_service_factory)
                binding.tvTitleSpecific.visibility = View.VISIBLE
                binding.layoutCbAed.visibility = View.VISIBLE
                binding.layoutCbEarly.visibility = View.VISIBLE
                binding.layoutCbNight.visibility = View.VISIBLE
                binding.layoutCbSheet.visibility = View.VISIBLE
                // Fills the shared keyword-hint format with a noun for this type, so the hint
                // names the kind of place being searched.
                binding.edtKeyword.hint = String.format(
                    getString(R.string.service_point_dialog_keyword_hint),
                    getString(R.string.service_point_dialog_service_factory)
                )
            }
            ServiceType.EXHIBITION -> {
                title = getString(R.string.service_point_dialog_title_exhibition_center)
                binding.tvTitleSpecific.visibility = View.VISIBLE
                binding.layoutCbAed.visibility = View.VISIBLE
                binding.layoutCbEarly.visibility = View.GONE
                binding.layoutCbNight.visibility = View.GONE
                binding.layoutCbSheet.visibility = View.GONE
                binding.edtKeyword.hint = String.format(
                    getString(R.string.service_point_dialog_keyword_hint),
                    getString(R.string.service_point_sub_title_exhibition_center)
                )
            }
            ServiceType.CERTIFIED -> {
                title = getString(R.string.service_point_dialog_title_certified_used_cars)
                binding.tvTitleSpecific.visibility = View.GONE
                binding.layoutCbAed.visibility = View.GONE
                binding.layoutCbEarly.visibility = View.GONE
                binding.layoutCbNight.visibility = View.GONE
                binding.layoutCbSheet.visibility = View.GONE
                binding.edtKeyword.hint = String.format(
                    getString(R.string.service_point_dialog_keyword_hint),
                    getString(R.string.service_point_dialog_used_cars)
                )
            }
        }

        binding.tvTitle.text = title

        binding.apply {
            edtKeyword.customSelectionActionModeCallback = this@ServicePointSearchDialog
            // The restored keyword is set before the watcher is attached, so restoring the text
            // does not trigger formDirtyCheck.
            edtKeyword.setText(keyword)
            edtKeyword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    formDirtyCheck()
                }
            })
            ivClose.setOnClickListener {
                dismiss()
            }
            // Clears the view model's search-origin flag, then resets every field. Each reset
            // fires its listener and formDirtyCheck, and the callback finally disables this
            // button.
            btnSecondary.setOnClickListener {
                model.isGetBySearch = false
                leftButtonClickCallback.invoke(dialog)
            }

            // The dialog is dismissed first, and submit then reads the field values from the
            // still-held binding.
            btnMain.setOnClickListener {
                dismiss()
                submit()
            }

            vOutSide.setOnClickListener {
                outsideCancelable
            }
        }

        // The lambda reports whether a given row is the spinner's current selection, checked
        // against the live position each time.
        cityAdapter = StringSpinnerAdapter(binding.root.context) { position: Int ->
            citySpinner.selectedItemPosition == position
        }
        citySpinner.adapter = cityAdapter
        citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                Timber.d("citySpinner onItemSelected, position: $position")

                // With no city chosen, the town selector gets the disabled background, though the
                // town spinner itself stays enabled.
                if (position == 0) {
                    binding.layoutTownSelector.setBackgroundResource(R.drawable.my_toyota_input_field_disable)
                } else {
                    binding.layoutTownSelector.setBackgroundResource(R.drawable.my_toyota_input_field)
                }

                // The town list is rebuilt from scratch with a placeholder at position 0. Town row
                // i therefore maps to towns[i - 1] of the chosen city.
                townAdapter.clear()
                townAdapter.add(
                        "請選擇區域"
                )

                // The spinner position indexes model.cityList directly, so the city rows must stay
                // in the same order as that list.
                model.cityList.value?.get(position)?.town?.let { towns ->
                    townAdapter.addAll(towns.map { it.name })
                }

                // Any city change resets the town to the placeholder, unless a restored town is
                // pending, so a town from the previous city never stays selected.
                townSpinner.setSelection(if (pendingTownIndex > 0) pendingTownIndex else 0, false)
                pendingTownIndex = -1
                formDirtyCheck()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                Timber.d("onNothingSelected")
                formDirtyCheck()
            }
        }

        townAdapter = StringSpinnerAdapter(binding.root.context) { position: Int ->
            townSpinner.selectedItemPosition == position
        }
        townSpinner.adapter = townAdapter
        townSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                Timber.d("townSpinner onItemSelected, position: $position")
                formDirtyCheck()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                Timber.d("onNothingSelected")
                formDirtyCheck()
            }
        }

        // Each checkbox change re-evaluates whether the form still has its default state.
        binding.cbAde.setOnCheckedChangeListener { _, _ ->
            formDirtyCheck()
        }

        binding.cbEarly.setOnCheckedChangeListener { _, _ ->
            formDirtyCheck()
        }
        binding.cbNight.setOnCheckedChangeListener { _, _ ->
            formDirtyCheck()
        }
        binding.cbSheetMetalCoating.setOnCheckedChangeListener { _, _ ->
            formDirtyCheck()
        }

        return binding.root
    }

    private fun submit() {
        // The keyword is trimmed here but not in formDirtyCheck. A keyword of only spaces enables
        // the reset button yet is sent as an empty string.
        val keyword = binding.edtKeyword.text.toString().trim()
        val earlyMorning = binding.cbAde.isChecked
        val ade = binding.cbEarly.isChecked
        val night = binding.cbNight.isChecked
        val sheetMetalRustProof = binding.cbSheetMetalCoating.isChecked

        // The checkbox values map to cbAde→supportAed, cbEarly→supportEarly, cbNight→supportNight
        // and cbSheetMetalCoating→supportSheet, whatever the local variable names say.
        model.searchPins(
                latLng,
                type,
                keyword,
                city = getCurrentCity(),
                town = getCurrentTown(),
                supportAed = earlyMorning,
                supportEarly = ade,
                supportNight = night,
                supportSheet = sheetMetalRustProof
        )
    }

    /**
     * Dismiss target dialog fragment
     */
    override fun dismiss() {
        // Records the positions before closing, so onSaveInstanceState and a later reshow of this
        // instance can still reach them after the view is gone.
        cityIndex = binding.spinnerCity.selectedItemPosition
        townIndex = binding.spinnerTown.selectedItemPosition
        super.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(TYPE, type.ordinal)
        outState.putDouble(LAT, latLng.latitude)
        outState.putDouble(LNG, latLng.longitude)
        // Live view values are preferred; the fields are the fallback once the view is destroyed
        // and _binding is null.
        outState.putString(KEYWORD, _binding?.edtKeyword?.text?.toString() ?: keyword)
        outState.putInt(CITY, _binding?.spinnerCity?.selectedItemPosition ?: cityIndex)
        outState.putInt(TOWN, _binding?.spinnerTown?.selectedItemPosition ?: townIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each new city list. Refilling the adapter loses the previous selection, so the
        // positions are applied again from cityIndex and townIndex.
        model.cityList.observe(viewLifecycleOwner) {
            cityAdapter.clear()
            cityAdapter.addAll(it.map { city -> city.name })
            // Waits until resumed before applying the restored positions to the freshly filled
            // list. Setting the city fires its listener, which then applies the pending town, and
            // the town is also set afterwards.
            lifecycleScope.launchWhenResumed {
                // Example: restored city 3 and town 2, with the spinner at 0 after the refill.
                // Since 0 ≠ 3, pendingTownIndex becomes 2, and the city listener selects town 2
                // and then clears the pending value to -1.
                if (citySpinner.selectedItemPosition != cityIndex) pendingTownIndex = townIndex
                citySpinner.setSelection(cityIndex, false)
                // 等選擇城市後帶出區域清單，再還原區域選擇
                delay(100)
                townSpinner.setSelection(townIndex, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    private fun restoreData(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // A missing type key falls back to ordinal 0, the first ServiceType constant.
            type = ServiceType.values()[it.getInt(TYPE, 0)]
            latLng = LatLng(
                    it.getDouble(LAT),
                    it.getDouble(LNG),
            )
            // Keyword, city and town are restored only on recreation; a fresh instance keeps the
            // field values it already has.
            keyword = it.getString(KEYWORD, "")
            cityIndex = it.getInt(CITY)
            townIndex = it.getInt(TOWN)
        } ?: run {
            // On a first creation the arguments must be present, because requireArguments throws
            // when they are absent.
            type = ServiceType.values()[requireArguments().getInt(TYPE, 0)]
            latLng = LatLng(
                    requireArguments().getDouble(LAT),
                    requireArguments().getDouble(LNG),
            )
        }
    }

    /**
     * check [binding.btnSecondary] is enabled or disabled.
     */
    private  fun formDirtyCheck() {
        // Position 0 of each spinner counts as empty, because it is the placeholder row.
        val keywordEmpty = binding.edtKeyword.text.isEmpty()
        val cityEmpty = binding.spinnerCity.selectedItemPosition == 0
        val townEmpty = binding.spinnerTown.selectedItemPosition == 0
        val cbAdeEmpty = !binding.cbAde.isChecked
        val cbEarlyEmpty = !binding.cbEarly.isChecked
        val cbNightEmpty = !binding.cbNight.isChecked
        val cbSheetMetalCoatingEmpty = !binding.cbSheetMetalCoating.isChecked
        // The form is default only when all seven conditions hold; any one filled field or checked
        // box makes it non-default.
        val isDefault = keywordEmpty && cityEmpty && townEmpty && cbAdeEmpty && cbEarlyEmpty && cbNightEmpty && cbSheetMetalCoatingEmpty

        binding.btnSecondary.isEnabled = !isDefault
        // Non-default shows the search label; the default form shows the condition_clear label
        // instead.
        binding.btnMain.text = if (!isDefault) getString(R.string.search) else getString(R.string.condition_clear)
    }
}
