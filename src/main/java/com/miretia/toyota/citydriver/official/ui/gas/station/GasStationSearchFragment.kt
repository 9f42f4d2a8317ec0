/*
 * Shows a dialog of checkboxes for gas station brands, fuel types and opening-state filters, and
 * turns the checked ones into a search filter on the activity-scoped GasStationViewModel. Each
 * checkbox is registered with a tag that names its filter value. One shared listener marks the
 * form dirty or clean in the model, and the observer in onViewCreated relabels the submit button
 * and enables the clear button from that state. The search coordinates come from the arguments on
 * first creation and from the saved state after recreation.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.GasStationType
import com.miretia.hotaiandroidappsharelib.model.GasType
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogContentGasStationSearchBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment
import timber.log.Timber

class GasStationSearchFragment : BaseDialogContentFragment() {

    companion object {
        private const val LAT = "lat"
        private const val LNG = "lng"
        private const val TAG_OPING = "tag_oping"
        private const val TAG_24 = "tag_24"

        /**
         * Only the coordinates travel in the arguments; the filter choices live in the checkboxes
         * and the shared model.
         */
        fun newInstance(latLng: LatLng) = GasStationSearchFragment().apply {
            arguments = Bundle().apply {
                putDouble(LAT, latLng.latitude)
                putDouble(LNG, latLng.longitude)
            }
        }
    }

    private lateinit var binding: DialogContentGasStationSearchBinding

    /**
     * activityViewModels gives this fragment the same model instance as its host activity, so the
     * filter set on submit can be read outside this fragment.
     */
    private val model: GasStationViewModel by activityViewModels()

    private lateinit var latLng: LatLng

    private val btnClear: View get() = binding.btnSecondary

    private val btnSubmit get() = binding.btnMain

    /**
     * Every box passed to initCheckBox goes here. The submit handler, the clear handler and the
     * shared listener all walk this set, so a box left out of it is ignored by all three.
     */
    private val checkBoxes = mutableSetOf<CheckBox>()

    private var submitClickCallback: (() -> Unit)? = null

    /**
     * Checking a box makes the form dirty at once. Unchecking scans every box and makes the form
     * clean only when none is still checked. For example, with two boxes checked, unchecking one
     * leaves one checked and the form stays dirty; unchecking the other leaves zero and calls
     * setSearchFormAreClean.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            model.setSearchFormAreDirty()
        } else {
            val checkedIds = checkBoxes.filter {
                val hasChecked = it.isChecked
                Timber.d("id: ${it.tag}")
                hasChecked
            }
            if (checkedIds.isNotEmpty()) {
                model.setSearchFormAreDirty()
            } else {
                model.setSearchFormAreClean()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // A null savedInstanceState means a first creation, so the arguments from newInstance are
        // read; otherwise the values written in onSaveInstanceState are used.
        latLng = if (savedInstanceState == null) {
            LatLng(
                requireArguments().getDouble(LAT),
                requireArguments().getDouble(LNG),
            )
        } else {
            LatLng(
                savedInstanceState.getDouble(LAT),
                savedInstanceState.getDouble(LNG),
            )
        }

        binding = DialogContentGasStationSearchBinding.inflate(inflater, container, false)
        btnSubmit.setOnClickListener {
            val checkedBoxes = checkBoxes.filter { it.isChecked }.toList()
            val brands = mutableSetOf<GasStationType>()
            val gasTypes = mutableSetOf<GasType>()
            var isOpening = false
            var additionalService = false
            // The tag set in initCheckBox decides which set or flag a checked box feeds. A tag
            // that matches no branch is skipped.
            checkedBoxes.forEach { checkbox ->
                when (checkbox.tag) {
                    GasStationType.CPC -> brands.add(GasStationType.CPC)
                    GasStationType.CPC_JOIN -> brands.add(GasStationType.CPC_JOIN)
                    GasStationType.NPC -> brands.add(GasStationType.NPC)
                    GasStationType.FORMOSA -> brands.add(GasStationType.FORMOSA)
                    GasStationType.FTC -> brands.add(GasStationType.FTC)
                    GasStationType.SMILE -> brands.add(GasStationType.SMILE)
                    TAG_OPING -> isOpening = true
                    TAG_24 -> additionalService = true
                    GasType.LEAD_FREE_92 -> gasTypes.add(GasType.LEAD_FREE_92)
                    GasType.LEAD_FREE_95 -> gasTypes.add(GasType.LEAD_FREE_95)
                    GasType.LEAD_FREE_98 -> gasTypes.add(GasType.LEAD_FREE_98)
                    GasType.SUPER_DIESEL -> gasTypes.add(GasType.SUPER_DIESEL)
                }
            }
            // The second parameter keeps its default value
            model.setSearchFilter(
                latLng,
                brandList = brands,
                gasList = gasTypes,
                isOpening = isOpening,
                isOpen24 = additionalService
            )
            // The callback runs only after the filter is stored in the model, so the host sees the
            // new filter when it reacts.
            submitClickCallback?.invoke()
        }

        // Unchecking each box fires the shared listener, which leaves the form clean once no box
        // is checked.
        btnClear.setOnClickListener {
            checkBoxes.forEach {
                if (it.isChecked) {
                    it.isChecked = false
                }
            }
            model.isGetBySearch = false
        }

        // Register checkboxes
        checkBoxes.clear()
        // Boxes are registered after the set is cleared, so a recreated view replaces the old
        // boxes rather than adding to them.
        initCheckBox(binding.cbBrandCpcDirectly, GasStationType.CPC)
        initCheckBox(binding.cbBrandCpcJoin, GasStationType.CPC_JOIN)
        initCheckBox(binding.cbBrandNpc, GasStationType.NPC)
        initCheckBox(binding.cbBrandFormosa, GasStationType.FORMOSA)
        initCheckBox(binding.cbBrandFtc, GasStationType.FTC)
        initCheckBox(binding.cbBrandSmile, GasStationType.SMILE)
        initCheckBox(binding.cbOpenStateIng, TAG_OPING)
        initCheckBox(binding.cbOpenState24hr, TAG_24)
        initCheckBox(binding.cbType92LeadFree, GasType.LEAD_FREE_92)
        initCheckBox(binding.cbType95LeadFree, GasType.LEAD_FREE_95)
        initCheckBox(binding.cbType98LeadFree, GasType.LEAD_FREE_98)
        initCheckBox(binding.cbTypeSuperDiesel, GasType.SUPER_DIESEL)

        return binding.root
    }

    /**
     * Saving the coordinates lets onCreateView rebuild latLng from the saved state after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putDouble(LAT, latLng.latitude)
        outState.putDouble(LNG, latLng.longitude)
        super.onSaveInstanceState(outState)
    }

    fun setSubmitClickCallback(callback: () -> Unit) {
        submitClickCallback = callback
    }

    private fun initCheckBox(checkBox: AppCompatCheckBox, tag: Any?) {
        checkBoxes.add(checkBox)
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
        checkBox.tag = tag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it stops with the view. A dirty form
        // shows the search label and enables clear; a clean form shows show_all and disables
        // clear.
        model.searchFormDirty.observe(viewLifecycleOwner) { dirty ->
            btnSubmit.text = getString(if (dirty) R.string.search else R.string.show_all)
            btnClear.isEnabled = dirty
        }
    }
}
