/*
 * Collects a factory search query (a free-text keyword plus an optional city and town picked from
 * two dependent spinners) and passes it, with the coordinates given at creation, to the
 * activity-scoped view model's searchFactory. Coordinates come from the fragment arguments on
 * first creation and from the saved-state bundle afterwards. The keyword and spinner positions are
 * copied into fields whenever the view is torn down or state is saved, then reapplied when the
 * view is rebuilt. Each input change runs formDirtyCheck. Choosing a city rebuilds the town list,
 * so a town selection can only be restored after the city selection.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogContentFactorySearchBinding
import com.miretia.toyota.citydriver.official.ui.adapter.StringSpinnerAdapter
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel.BaseEditCarReserveMaintainViewModel
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment
import kotlinx.coroutines.delay
import timber.log.Timber

class EditFactorySearchFragment : BaseDialogContentFragment() {

    companion object {

        private const val LAT = "lat"
        private const val LNG = "lng"
        private const val KEYWORD = "keyword"
        private const val CITY = "city"
        private const val TOWN = "town"

        /**
         * restoreData reads the two doubles back from these arguments when there is no saved
         * state.
         */
        fun createInstance(latLng: LatLng): EditFactorySearchFragment {
            val bundle = Bundle()
            bundle.putDouble(LAT, latLng.latitude)
            bundle.putDouble(LNG, latLng.longitude)
            val fragment = EditFactorySearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so cityList and searchFactory belong to a view model shared
     * with the activity rather than one owned by this dialog.
     */
    private val model: BaseEditCarReserveMaintainViewModel by activityViewModels()

    /**
     * view binding
     */
    private var _binding: DialogContentFactorySearchBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read outside the span between
     * onCreateView and onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * city / town adapters and spinners
     */
    private lateinit var cityAdapter: StringSpinnerAdapter
    private lateinit var townAdapter: StringSpinnerAdapter
    lateinit var citySpinner: Spinner
    lateinit var townSpinner: Spinner

    /**
     * current info (selected)
     */
    private val currentCity get() = if (citySpinner.selectedItemPosition == 0) null else citySpinner.selectedItem.toString()
    private val currentTown get() = if (townSpinner.selectedItemPosition == 0) null else townSpinner.selectedItem.toString()

    /**
     * Assigned by restoreData before any view is built; onSaveInstanceState reads it, so it must
     * be set before state is saved.
     */
    private lateinit var latLng: LatLng
    private var keyword: String = ""
    /**
     * Spinner positions kept across view recreation; 0 means nothing chosen.
     */
    var cityIndex: Int = 0
    var townIndex: Int = 0

    /**
     * views
     */
    private val btnClear get() = binding.btnSecondary
    private val btnSubmit get() = binding.btnMain

    /**
     * restoreData runs before inflation so the keyword field already holds the restored text when
     * setText(keyword) is applied below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // restore data
        restoreData(savedInstanceState)

        // view binding
        _binding = DialogContentFactorySearchBinding.inflate(inflater, container, false)

        // spinner
        citySpinner = binding.spinnerCity
        townSpinner = binding.spinnerTown
        // The lambda lets the adapter ask whether a row is the spinner's current selection.
        cityAdapter = StringSpinnerAdapter(binding.root.context) { position ->
            citySpinner.selectedItemPosition == position
        }
        citySpinner.adapter = cityAdapter
        citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                formDirtyCheck()
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // With no city chosen, the town selector gets the disabled background.
                if (position == 0){
                    binding.layoutTownSelector.setBackgroundResource(R.drawable.my_toyota_input_field_disable)
                } else {
                    binding.layoutTownSelector.setBackgroundResource(R.drawable.my_toyota_input_field)
                }

                // The town list is rebuilt on every city change: a fixed entry at index 0, then
                // the town names of the city at the same index in model.cityList. For example,
                // picking position 2 lists the towns of cityList[2] after that first entry.
                townAdapter.clear()
                townAdapter.add("\u8acb\u9078\u64c7\u5340\u57df")
                val townList = model.cityList.value?.get(position)?.town?.map { it.name }
                // If cityList has no value yet, only the fixed first entry remains.
                if (townList != null){
                    townAdapter.addAll(townList)
                }
                // Resets the town to index 0 after every city change, so an earlier town never
                // outlives its city.
                townSpinner.setSelection(0, false)

                formDirtyCheck()
            }

        }

        townAdapter = StringSpinnerAdapter(binding.root.context) { position ->
            townSpinner.selectedItemPosition == position
        }
        townSpinner.adapter = townAdapter
        townSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                Timber.d("onNothingSelected")
                formDirtyCheck()
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Timber.d("townSpinner onItemSelected, position: $position")
                formDirtyCheck()
            }

        }

        // keyword
        binding.edtKeyword.apply {
            // The hint is built by inserting the service-factory label into the keyword hint
            // format string.
            hint = String.format(
                getString(R.string.service_point_dialog_keyword_hint),
                getString(R.string.service_point_dialog_service_factory)
            )
            setText(keyword)
            // Only afterTextChanged does any work; the other two callbacks are required by the
            // interface.
            addTextChangedListener(object : TextWatcher {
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
                    formDirtyCheck()
                }
            })
        }

        // button
        btnClear.setOnClickListener {
            binding.edtKeyword.setText("")
            binding.spinnerTown.setSelection(0, false)
            binding.spinnerCity.setSelection(0, false)
            // Clearing the text runs formDirtyCheck while the spinners still report their old
            // positions, so the button is disabled here directly.
            binding.btnSecondary.isEnabled = false
        }
        btnSubmit.setOnClickListener {
            submit()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The selections are copied out before the binding is dropped, so a later onCreateView on
        // this same instance can restore them.
        cityIndex = binding.spinnerCity.selectedItemPosition
        townIndex = binding.spinnerTown.selectedItemPosition
        keyword = binding.edtKeyword.text.toString()
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When the view is already gone, the values stored by onDestroyView are saved instead.
        _binding?.let {
            cityIndex = it.spinnerCity.selectedItemPosition
            townIndex = it.spinnerTown.selectedItemPosition
            keyword = it.edtKeyword.text.toString()
        }
        outState.putDouble(LAT, latLng.latitude)
        outState.putDouble(LNG, latLng.longitude)
        outState.putString(KEYWORD, keyword)
        outState.putInt(CITY, cityIndex)
        outState.putInt(TOWN, townIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces every city name; the !! throws if a null list is emitted.
        model.cityList.observe(viewLifecycleOwner) {
            cityAdapter.clear()
            cityAdapter.addAll(it!!.map { city ->
                city.name
            })
            // restore the previous selection once resumed; town list is filled after the city selection
            lifecycleScope.launchWhenResumed {
                citySpinner.setSelection(cityIndex, false)
                // The pause lets the city listener refill the town adapter before townIndex is
                // applied; otherwise the index would land on the old, reset list.
                delay(100)
                townSpinner.setSelection(townIndex, false)
            }
        }
    }

    private fun submit() {
        // Only this submitted value is trimmed, whereas formDirtyCheck treats a whitespace-only
        // keyword as input.
        val keyword = binding.edtKeyword.text.toString().trim()
        model.searchFactory(latLng, keyword, currentCity, currentTown)
    }

    private fun restoreData(savedState: Bundle?) {
        // On first creation only the coordinates are read, and keyword and both indexes keep their
        // defaults of "" and 0.
        if (savedState == null) {
            latLng = LatLng(
                requireArguments().getDouble(LAT),
                requireArguments().getDouble(LNG)
            )
            return
        }
        latLng = LatLng(
            savedState.getDouble(LAT),
            savedState.getDouble(LNG)
        )
        // Falls back to "" when the key is absent.
        keyword = savedState.getString(KEYWORD, "")
        cityIndex = savedState.getInt(CITY)
        townIndex = savedState.getInt(TOWN)
    }

    /**
     * clear button is enabled and submit shows "search" only when keyword, city or town has some value
     */
    private fun formDirtyCheck() {
        // Example: an empty keyword with city 0 and town 0 disables clear and labels submit
        // condition_clear; typing "a" enables clear and switches the label to search.
        val isInputEmpty = binding.edtKeyword.text.isEmpty()
        val isCityDefault = binding.spinnerCity.selectedItemPosition == 0
        val isTownDefault = binding.spinnerTown.selectedItemPosition == 0
        val isAllFromDefault = isInputEmpty && isCityDefault && isTownDefault

        btnClear.isEnabled = !isAllFromDefault
        btnSubmit.text =
            getString(if (isAllFromDefault) R.string.condition_clear else R.string.search)
    }
}
