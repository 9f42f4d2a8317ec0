/*
 * Shows a search form for service factories near a given location and passes the keyword, city and
 * town filters to the shared view model's searchFactory. The location comes from createInstance
 * arguments or from saved state. The keyword and spinner positions are kept in fields when the
 * view is destroyed or state is saved, and are reapplied after the activity-scoped city list is
 * observed. Choosing a city refills the town spinner with that city's towns. Every edit runs
 * formDirtyCheck, which enables or disables the clear button and relabels the submit button.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.view.MenuItem
import android.view.Menu
import android.view.ActionMode
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogContentFactorySearchBinding
import com.miretia.toyota.citydriver.official.ui.adapter.StringSpinnerAdapter
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment
import kotlinx.coroutines.delay
import timber.log.Timber

class FactorySearchFragment : BaseDialogContentFragment(), ActionMode.Callback {
    // The text fields' selection menu (copy, paste) is not offered.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}


    companion object {

        private const val LAT = "lat"
        private const val LNG = "lng"
        private const val KEYWORD = "keyword"
        private const val CITY = "city"
        private const val TOWN = "town"

        /**
         * Only the coordinates go into the arguments, and restoreData reads them back under the
         * same LAT and LNG keys when there is no saved state.
         */
        fun createInstance(latLng: LatLng): FactorySearchFragment {
            return FactorySearchFragment().apply {
                val data = Bundle()
                data.putDouble(LAT, latLng.latitude)
                data.putDouble(LNG, latLng.longitude)
                arguments = data
            }
        }
    }

    private var _binding: DialogContentFactorySearchBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * The view model is scoped to the hosting activity, so the city list and the search call
     * outlive this dialog's views.
     */
    private val model by activityViewModels<CarReserveMaintainViewModel>()

    private lateinit var latLng: LatLng
    private var keyword = ""

    internal lateinit var citySpinner: Spinner
    private lateinit var cityAdapter: StringSpinnerAdapter
    internal lateinit var townSpinner: Spinner
    private lateinit var townAdapter: StringSpinnerAdapter

    /**
     * These positions are reapplied once the city list arrives; they are filled from saved state
     * or from the spinners when the view is destroyed.
     */
    internal var cityIndex = 0
    internal var townIndex = 0

    /**
     * Position 0 counts as no choice, so position 0 gives null while position 3 gives that entry's
     * text, and the result goes straight to searchFactory.
     */
    private val currentCity: String?
        get() = if (citySpinner.selectedItemPosition == 0) null else citySpinner.selectedItem.toString()

    private val currentTown: String?
        get() = if (townSpinner.selectedItemPosition == 0) null else townSpinner.selectedItem.toString()

    private val btnClear: Button
        get() = binding.btnSecondary

    private val btnSubmit: Button
        get() = binding.btnMain

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This must run before the views are wired, because the later callbacks use latLng,
        // keyword and the remembered indexes.
        restoreData(savedInstanceState)

        _binding = DialogContentFactorySearchBinding.inflate(inflater, container, false)

        citySpinner = binding.spinnerCity
        townSpinner = binding.spinnerTown

        // The lambda lets the adapter ask whether a row is the spinner's current selection, using
        // the live selected position.
        cityAdapter = StringSpinnerAdapter(binding.root.context) { p -> citySpinner.selectedItemPosition == p }
        citySpinner.adapter = cityAdapter
        citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Position 0 switches the town selector to the disabled background, which shows
                // that no city is chosen.
                if (position == 0) {
                    binding.layoutTownSelector.setBackgroundResource(R.drawable.my_toyota_input_field_disable)
                } else {
                    binding.layoutTownSelector.setBackgroundResource(R.drawable.my_toyota_input_field)
                }

                // Index 0 of the town list is always the placeholder, so town names start at
                // position 1. If the model has no list yet, or the entry has no towns, only the
                // placeholder remains. Towns are read from the cityList entry at the same position
                // as the chosen city.
                townAdapter.run {
                    clear()
                    add("請選擇區域")
                    model.cityList.value?.get(position)?.town?.map { it.name }?.let { addAll(it) }
                }
                // The town spinner goes back to the placeholder on every city selection; false
                // skips the animation.
                townSpinner.setSelection(0, false)

                formDirtyCheck()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                formDirtyCheck()
            }

        }

        townAdapter = StringSpinnerAdapter(binding.root.context) { p -> townSpinner.selectedItemPosition == p }
        townSpinner.adapter = townAdapter
        townSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Timber.d("townSpinner onItemSelected, position: $position")
                formDirtyCheck()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                Timber.d("onNothingSelected")
                formDirtyCheck()
            }

        }

        binding.edtKeyword.run {
            // This uses this fragment's callbacks, whose onCreateActionMode returns false, so the
            // menu never opens.
            setCustomSelectionActionModeCallback(this@FactorySearchFragment)
            val hintFormat = getString(R.string.service_point_dialog_keyword_hint)
            val factory = getString(R.string.service_point_dialog_service_factory)
            hint = String.format(hintFormat, factory)
            // A remembered keyword is restored before the watcher is attached, so this setText
            // does not call formDirtyCheck.
            setText(keyword)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // noop
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // noop
                }

                override fun afterTextChanged(s: Editable?) {
                    formDirtyCheck()
                }
            })
        }

        // The clear button is disabled directly here instead of waiting for formDirtyCheck.
        btnClear.setOnClickListener {
            binding.edtKeyword.setText("")
            binding.spinnerTown.setSelection(0, false)
            binding.spinnerCity.setSelection(0, false)
            binding.btnSecondary.setEnabled(false)
        }

        btnSubmit.setOnClickListener {
            submit()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // These values are captured before the binding is released, so a recreated view can
        // restore them.
        cityIndex = binding.spinnerCity.selectedItemPosition
        townIndex = binding.spinnerTown.selectedItemPosition
        keyword = binding.edtKeyword.text.toString()
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The binding is null if the view was already destroyed; in that case the values stored by
        // onDestroyView are saved.
        _binding?.let {
            cityIndex = it.spinnerCity.selectedItemPosition
            townIndex = it.spinnerTown.selectedItemPosition
            keyword = it.edtKeyword.text.toString()
        }
        outState.run {
            putDouble(LAT, latLng.latitude)
            putDouble(LNG, latLng.longitude)
            putString(KEYWORD, keyword)
            putInt(CITY, cityIndex)
            putInt(TOWN, townIndex)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new list replaces all city entries, and the remembered positions are reapplied only
        // once the fragment is resumed.
        model.cityList.observe(viewLifecycleOwner) { cityList ->
            cityAdapter.run {
                clear()
                addAll(cityList.map { it.name })
            }

            this.lifecycleScope.launchWhenResumed {
                citySpinner.setSelection(cityIndex, false)
                // The pause gives the city listener time to refill the town spinner and reset it
                // to 0 first, so that reset does not overwrite the remembered town position.
                delay(100)
                townSpinner.setSelection(townIndex, false)
            }
        }
    }

    private fun submit() {
        // The keyword is trimmed only here, while formDirtyCheck looks at the untrimmed text.
        val keyword = binding.edtKeyword.text.toString().trim()
        model.searchFactory(latLng, keyword, currentCity, currentTown)
    }

    private fun restoreData(savedInstanceState: Bundle?) {
        // For a fresh instance only the coordinates exist, so keyword and the indexes keep their
        // defaults of "" and 0.
        if (null == savedInstanceState) {
            latLng = LatLng(requireArguments().getDouble(LAT), requireArguments().getDouble(LNG))
            return
        }

        savedInstanceState.run {
            latLng = LatLng(getDouble(LAT), getDouble(LNG))
            keyword = getString(KEYWORD, "")
            cityIndex = getInt(CITY)
            townIndex = getInt(TOWN)
        }

    }

    private fun formDirtyCheck() {

        // The form counts as clean only when the keyword is empty and both spinners are at
        // position 0. In that case the clear button is disabled and the main button shows the
        // condition_clear label.
        val isClean = binding.edtKeyword.text.isEmpty()
                && binding.spinnerCity.selectedItemPosition == 0
                && binding.spinnerTown.selectedItemPosition == 0

        btnClear.isEnabled = !isClean
        btnSubmit.text = if (isClean) {
            getString(R.string.condition_clear)
        } else {
            getString(R.string.search)
        }
    }
}
