/*
 * Shows a parking search form with an address keyword, brand check boxes and a pay check box, and
 * hands the chosen conditions to an activity-scoped view model. Each text or box change recomputes
 * whether the form is dirty and reports it to the model. The model's dirty state then drives the
 * submit button's label and the clear button's enabled state. Submitting sends the position, brand
 * labels, keyword and pay flag to the model, and a later success event closes the dialog through
 * the listener, which must be set before that event arrives.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.ParkingType
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogContentParkingInfoSearchBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

/**
 * Returning false from onCreateActionMode stops the text-selection action mode, so the address
 * field (hooked up below) shows no copy/paste menu.
 */
class ParkingInfoSearchFragment : BaseDialogContentFragment(), ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}

    /**
     * Scoped to the host activity, so the dirty flag, filter and result events are shared with
     * whoever else uses the same view model.
     */
    private val model: ViewModelFramework by activityViewModels()

    private lateinit var binding: DialogContentParkingInfoSearchBinding

    private val btnSubmit get() = binding.btnMain

    private val btnClear get() = binding.btnSecondary

    private val edtAddress get() = binding.edtAddress

    /**
     * Rebuilt on every access, pairing each brand box with its label; the label text becomes the
     * filter value, and the pay box is left out.
     */
    private val cbBrands
        get() = arrayListOf(
            Pair(binding.cbBrandDudu, binding.tvBrandDudu),
            Pair(binding.cbBrandTwParking, binding.tvBrandTwParking),
            Pair(binding.cbBrandYouparking, binding.tvBrandYouparking),
            Pair(binding.cbBrandInanParking, binding.tvBrandInanParking),
            Pair(binding.cbBrand24tps, binding.tvBrand24tps),
            Pair(binding.cbBrandPark24, binding.tvBrandPark24),
            Pair(binding.cbBrandIrentcar, binding.tvBrandIrentcar),
            Pair(binding.cbBrandParkinsys, binding.tvBrandParkinsys),
            Pair(binding.cbBrandPublic, binding.tvBrandPublic)
        )

    /**
     * Filled only by initCheckBox and cleared before each fill, so a recreated view does not keep
     * stale boxes from an earlier one.
     */
    private val checkBoxes = ArrayList<CheckBox>()

    /**
     * Read when a search succeeds; if setOnCloseListener was never called, that access throws.
     */
    private lateinit var _onCloseListener: OnCloseListener

    /**
     * Runs after the box has changed. isChecked covers the box that was just ticked. checkBoxes
     * also holds cbUsingMiretiaPay, so that box alone marks the form dirty.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        val anyChecked =
            isChecked || checkBoxes.firstOrNull { cb -> cb.isChecked } != null
        if (anyChecked || !edtAddress.text.isNullOrEmpty()) {
            model.setSearchFormAreDirty()
        } else {
            model.setSearchFormAreClean()
        }
    }

    /**
     * Passed unchanged to setSearchFilter; it stays at 0,0 unless a caller assigns it.
     */
    var lastPosition = LatLng(0.0, 0.0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DialogContentParkingInfoSearchBinding.inflate(inflater, container, false)

        // Initial label until the searchFormDirty observer sets it.
        btnSubmit.text = getString(R.string.condition_clear)
        btnSubmit.setOnClickListener {

            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_Search_Box.toString())

            val anyChecked =
                checkBoxes.firstOrNull { cb -> cb.isChecked }
            val filterList = mutableListOf<String>()
            val keyword = edtAddress.text.toString().trim()
            val mobilePayRegister = binding.cbUsingMiretiaPay.isChecked
            // With nothing selected, filterList stays empty and the empty keyword is still
            // submitted. With only the pay box ticked, filterList is still empty, because the pay
            // box is not in cbBrands, and mobilePayRegister is true.
            if (anyChecked != null || keyword.length > 0 || mobilePayRegister) {
                // Collect the selected brands; Park24 is filtered as "Times"
                cbBrands.forEach { (cb, tv) ->
                    if (cb.isChecked) {
                        // Views are compared by reference, and Park24 sends the fixed string
                        // "Times" rather than its shown label.
                        if(tv==binding.tvBrandPark24) {
                            filterList.add("Times")
                        }
                        else {
                            // Uses the displayed label, so the value follows whatever text the
                            // layout shows.
                            filterList.add(tv.text.toString())
                        }
                    }
                }
            }

            model.setSearchFilter(lastPosition, filterList.toList(), keyword, mobilePayRegister)

        }

        // The address is cleared first, so when each uncheck fires onCheckedChangeListener, the
        // last one sees empty text and marks the form clean.
        btnClear.setOnClickListener { // Clear all conditions
            edtAddress.text.clear()
            checkBoxes.forEach { cb ->
                if (cb.isChecked) cb.isChecked = false
            }
        }

        edtAddress.customSelectionActionModeCallback = this
        edtAddress.setOnClickListener {

            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_Search_Btn.toString())

        }
        edtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The check uses the raw text, so whitespace alone marks the form dirty even though
            // submit trims it to an empty keyword.
            override fun afterTextChanged(s: Editable?) {
                val anyChecked =
                    checkBoxes.firstOrNull { cb -> cb.isChecked }
                if (anyChecked != null || !s.isNullOrEmpty()) {

                    model.setSearchFormAreDirty()
                } else {
                    model.setSearchFormAreClean()
                }
            }

        })

        // Initialize CheckBoxes and their tags
        checkBoxes.clear()
        binding.apply {
            initCheckBox(cbBrandDudu, ParkingType.DUDU)
            initCheckBox(cbBrandTwParking, ParkingType.TW_PARKING)
            initCheckBox(cbBrandYouparking, ParkingType.YOUPARKING)
            initCheckBox(cbBrandInanParking, ParkingType.INAN_PARKING)
            initCheckBox(cbBrand24tps, ParkingType.TPS24)
            initCheckBox(cbBrandPark24, ParkingType.PARK24)
            initCheckBox(cbBrandIrentcar, ParkingType.IRENT_CAR)
            initCheckBox(cbBrandParkinsys, ParkingType.PARK_IN_SYS)
            initCheckBox(cbBrandPublic, ParkingType.PUBLIC)
            // The pay box is registered like the brands, so it counts for dirty checks and for
            // clearing, but it reaches the model only as mobilePayRegister.
            initCheckBox(cbUsingMiretiaPay, ParkingType.USING_MIRETIA_PAY)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dirty shows "search" and enables clear; clean shows the clear-conditions label and
        // disables the clear button.
        model.searchFormDirty.observe(viewLifecycleOwner) { requiresSubmit ->

            btnSubmit.text = getString(if (requiresSubmit) R.string.search else R.string.condition_clear)
            btnClear.isEnabled = requiresSubmit
        }

        model.searchSuccessResult.observe(viewLifecycleOwner, EventObserver {
            _onCloseListener.onCloseClick()
        })

        // Only the boxes are checked here, not the address text, so text alone leaves the initial
        // state clean.
        val anyChecked =
            checkBoxes.firstOrNull { cb -> cb.isChecked }
        if (anyChecked == null) {
            model.setSearchFormAreClean()
        } else {
            model.setSearchFormAreDirty()
        }

    }

    fun setOnCloseListener(listener: OnCloseListener) {
        _onCloseListener = listener
    }

    /**
     * The tag stores the ParkingType. The shared listener is attached after the box is added, so a
     * box always counts in its own dirty check.
     */
    private fun initCheckBox(checkBox: AppCompatCheckBox, tag: Any) {
        checkBoxes.add(checkBox)
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
        checkBox.tag = tag
    }

    interface OnCloseListener {
        fun onCloseClick()
    }

    companion object {
        fun newInstance() = ParkingInfoSearchFragment()
    }
}
