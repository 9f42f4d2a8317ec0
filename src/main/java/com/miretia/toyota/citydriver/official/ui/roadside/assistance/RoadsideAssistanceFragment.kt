/*
 * Builds a roadside-help request (location on a map, a car number, a rescue type and agreement to
 * the terms) and hands it to the messaging app as a prefilled SMS. Shared state lives in the
 * activity-scoped view model. Observers copy helpPosition, myCars, rescue and isReadyToSubmit into
 * the views, and listeners push the car number, rescue index and agreement back. The map arrives
 * through getMapAsync. After the permission callback stores it, the map is centred on the saved
 * position, or on the device position when none is saved. Submitting reads the position, car
 * number and rescue code and builds the message body.
 */
package com.miretia.toyota.citydriver.official.ui.roadside.assistance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.databinding.FragmentRoadsideAssistanceBinding
import com.miretia.toyota.citydriver.official.getFullAddressString
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.adapter.StringSpinnerAdapter
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import java.util.Locale

/**
 * Serves as the map-ready callback for the map fragment and as the selection-menu callback for
 * both licence-plate fields.
 */
class RoadsideAssistanceFragment : BaseFragment(), OnMapReadyCallback, ActionMode.Callback {
    // The text fields' selection menu (copy, paste) is not offered.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}


    private var _binding: FragmentRoadsideAssistanceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window fails the
     * null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Shared with other fragments of the same activity and outlives this fragment's view, so
     * values set here are still present when the view is recreated.
     */
    override val model by activityViewModels<RoadsideAssistanceViewModel>()
    /**
     * The cast throws if the fragment is hosted by any other activity.
     */
    private val mActivity: RoadsideAssistanceActivity get() = activity as RoadsideAssistanceActivity
    private val toolbar get() = binding.toolbarRoadsideAssistance.toolbar
    private lateinit var spinnerAdapter: StringSpinnerAdapter
    private lateinit var rescueStrings: List<String>
    private lateinit var rescueRadioButtons: List<RadioButton>

    /**
     * The last spinner position picked, reapplied each time a non-empty car list is delivered.
     */
    private var currentCarIndex = 0
    /**
     * Passed to the permission helper and set to true once its callback first runs.
     */
    private var isAsked = false
    /**
     * Set only by a permission callback for the current view and cleared in onDestroyView, so
     * camera moves do nothing until then.
     */
    private var mMap: GoogleMap? = null

    private var mapFragment: SupportMapFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRoadsideAssistanceBinding.inflate(inflater)

        mActivity.setSupportActionBar(toolbar)
        mActivity.title = null
        binding.toolbarRoadsideAssistance.toolbarTitle.text = getString(R.string.roadside_assistance_title)
        val btnClose = binding.toolbarRoadsideAssistance.btnClose
        // The close button is hidden, so the toolbar navigation icon is the only way out.
        btnClose.visibility = View.GONE


        toolbar.setNavigationOnClickListener {
            // navigateUp returns false when the navigation graph has nothing to pop, so the
            // activity's own back handling runs instead.
            if (!findNavController().navigateUp()) {
                mActivity.onBackPressed()
            }
        }

        // The cast throws if the map container holds any other fragment type; onMapReady is called
        // later, once the map has loaded.
        mapFragment = childFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        mapFragment?.getMapAsync(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clearing the map lets onMapReady for a recreated view pass its null check again.
        mMap = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mActivity.doAfterGetLocationPermission(isAsked) {
            isAsked = true
            // Only the first granted callback for each view stores the map and asks for the device position.
            // Later calls return here.
            if (mMap != null) return@doAfterGetLocationPermission
            if (model.helpPosition.value == null) {
                // The device position is requested only when the model has none. The callback
                // stops if the view was destroyed in the meantime; otherwise it stores the
                // position, centres the map on it and fills in the address.
                mActivity.getDevicePosition { latLng ->
                    if (_binding == null) return@getDevicePosition
                    model.setHelpPosition(latLng)
                    moveCamera(latLng)
                    updateAddress(latLng)
                }
            }
            mMap = googleMap
            // Centres the map on the stored position, if one exists.
            model.helpPosition.value?.let { moveCamera(it) }
        }
    }

    /**
     * Relies on initView having set spinnerAdapter and rescueRadioButtons before any observer
     * runs, because reading a lateinit that has not been set throws.
     */
    override fun initObserves() {
        super.initObserves()
        model.helpPosition.observe(viewLifecycleOwner) {
            moveCamera(it)
            updateAddress(it)
        }
        model.myCars.observe(viewLifecycleOwner) { cars ->
            val isEmptyCars = cars.isEmpty()
            // With no cars, checking key-in runs the radio-group listener, which switches the
            // model's car number to the typed plate.
            if (isEmptyCars) {
                spinnerAdapter.clear()
                currentCarIndex = 0
                binding.radioBtnMyCar.isEnabled = false
                binding.radioBtnKeyIn.isChecked = true
            } else {
                // addAll appends to the adapter's current items, and setSelection restores the
                // last position the user picked.
                spinnerAdapter.addAll(cars)
                binding.spinner.setSelection(currentCarIndex)
                binding.radioBtnMyCar.isEnabled = true
                binding.radioBtnMyCar.isChecked = true
            }
        }
        model.rescue.observe(viewLifecycleOwner) {
            // Every button except the one at the stored index is unchecked, and a null value
            // unchecks all of them, so at most one rescue button stays checked.
            rescueRadioButtons.forEachIndexed { idx, btn -> if (it == null || idx != it) btn.isChecked = false }
        }
        model.isReadyToSubmit.observe(viewLifecycleOwner) {
            binding.btnSubmit.isEnabled = it
        }
    }

    override fun initView() {
        super.initView()
        binding.spinner.run {
            // Passes the adapter a check that is true for the spinner's currently selected
            // position.
            spinnerAdapter = StringSpinnerAdapter(context) {
                it == selectedItemPosition
            }
            adapter = spinnerAdapter
            onItemSelectedListener = mOnItemSelectedListener
        }

        binding.edtLicensePlateFront.run {
            customSelectionActionModeCallback = this@RoadsideAssistanceFragment
            // Both plate fields share one callback, which rebuilds the combined plate from both
            // halves.
            addTextChangedListener(afterTextChanged = carNumberEditTextAfterChangeCallback)
        }
        binding.edtLicensePlateBack.run {
            customSelectionActionModeCallback = this@RoadsideAssistanceFragment
            addTextChangedListener(afterTextChanged = carNumberEditTextAfterChangeCallback)
        }
        binding.radioGroupCarNumber.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.radio_btn_my_car -> {
                    binding.layoutMyCarKeyIn.visibility = View.GONE
                    binding.layoutMyCarSelector.visibility = View.VISIBLE
                    // Falls back to an empty car number when the spinner has no selected item.
                    model.carNumber = binding.spinner.selectedItem?.toString() ?: ""
                }
                R.id.radio_btn_key_in -> {
                    binding.layoutMyCarSelector.visibility = View.GONE
                    binding.layoutMyCarKeyIn.visibility = View.VISIBLE
                    model.carNumber = keyInCarNumber
                }
            }
        }

        // This order must match rescueStrings. The listener maps a checked button to an index by
        // its label, and the observer unchecks buttons by that same index.
        rescueRadioButtons = listOf(
            binding.radioBtnRescueElectricalConnection,
            binding.radioBtnRescueChangeTires,
            binding.radioBtnRescuePump,
            binding.radioBtnRescueOilTransfer,
            binding.radioBtnRescueWaterTransfer,
            binding.radioBtnRescueVehicleTow
        )
        // A label's position in this list is the rescue index stored in the model; for example,
        // change tires is index 1.
        rescueStrings = listOf(
            getString(R.string.roadside_assistance_rescue_electrical_connection),
            getString(R.string.roadside_assistance_rescue_change_tires),
            getString(R.string.roadside_assistance_rescue_pump),
            getString(R.string.roadside_assistance_rescue_oil_transfer),
            getString(R.string.roadside_assistance_rescue_water_transfer),
            getString(R.string.roadside_assistance_rescue_vehicle_tow)
        )
        binding.radioBtnRescueElectricalConnection.setOnCheckedChangeListener(rescueChangeListener)
        binding.radioBtnRescueChangeTires.setOnCheckedChangeListener(rescueChangeListener)
        binding.radioBtnRescuePump.setOnCheckedChangeListener(rescueChangeListener)
        binding.radioBtnRescueOilTransfer.setOnCheckedChangeListener(rescueChangeListener)
        binding.radioBtnRescueWaterTransfer.setOnCheckedChangeListener(rescueChangeListener)
        binding.radioBtnRescueVehicleTow.setOnCheckedChangeListener(rescueChangeListener)

        val description2 = getString(R.string.roadside_assistance_description_2)
        binding.tvSpecialPurposePhoneLine.run {
            // Styles the text from character 17 to the end in orange with an underline, and a tap
            // on it asks the activity to call RESCUE_NUMBER.
            text = createCustomSpannableString(description2, 17, description2.length, {
                it.color = context.getColor(R.color.miretia_orange)
                it.isUnderlineText = true
            }) {
                mActivity.tryMakePhoneCall(RESCUE_NUMBER)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }
        val agreement = getString(R.string.roadside_assistance_agreement)
        binding.tvAgreement.run {
            // Styles the text from character 7 to the end as a blue underlined link that opens the
            // terms dialog.
            text = createCustomSpannableString(agreement, 7, agreement.length, {
                it.color = context.getColor(R.color.miretia_blue)
                it.isUnderlineText = true
            }) {
                showAgreementDialog()
            }
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            model.setAgreementConfirmStatus(isChecked)
        }
        binding.ivUpdateLocation.setOnClickListener {
            // Opens the screen where the help position can be changed.
            findNavController().navigate(RoadsideAssistanceFragmentDirections.actionRoadsideAssistanceToUpdatePosition())
        }
        binding.btnSubmit.setOnClickListener {
            // Logs the analytics event before building the SMS.
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.RoadsideAssistance.Helper_HelpSend_Btn.toString())
            submit()
        }
        binding.llDashboardLightsBtnContainer.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.RoadsideAssistance.Helper_DashboardLights_Btn.toString())
            // Opens the dashboard-lights page in the web view activity with a title and URL taken
            // from resources.
            findNavController().navigateWithAnim(
                R.id.action_main_to_webViewActivity,
                WebViewActivity.createArgs {
                    title = getString(R.string.roadside_assistance_dashboard_lights_btn_title)
                    url = getString(R.string.url_dashboard_lights)
                }
            )
        }
        binding.llEmergencyBtnContainer.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.RoadsideAssistance.Helper_Emergency_Btn.toString())
            findNavController().navigateWithAnim(
                R.id.action_main_to_webViewActivity,
                WebViewActivity.createArgs {
                    title = getString(R.string.roadside_assistance_emergency_btn_title)
                    url = getString(R.string.url_emergency)
                }
            )
        }
    }

    //<editor-fold desc="submit">
    private val keyInCarNumber: String
        get() {
            val front = binding.edtLicensePlateFront.text.toString()
            val back = binding.edtLicensePlateBack.text.toString()
            // With an empty back half the front is used alone; otherwise the halves are joined, so
            // "ABC" and "1234" give "ABC-1234", and "" and "1234" give "-1234".
            if (back.isEmpty()) {
                return front
            }
            return "$front-$back"
        }

    private fun moveCamera(latLng: LatLng) {
        // Does nothing until mMap is set, then jumps to the point at DEFAULT_ZOOM.
        mMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    latLng.latitude,
                    latLng.longitude
                ), DEFAULT_ZOOM
            )
        )
    }

    private fun updateAddress(latLng: LatLng) {
        val address = mActivity.getAddress(latLng)
        // A null address from the activity leaves the address text empty.
        binding.tvHelpAddress.text = address?.getFullAddressString()
    }

    private fun showAgreementDialog() {
        // Shows the terms fragment inside a dialog that has no buttons, tagged so it can be found
        // in the child fragment manager.
        NoButtonDialog(
            getString(R.string.roadside_assistance_dialog_terms_of_service_title),
            RoadsideAssistanceTermsOfServiceFragment()
        ).show(childFragmentManager, DIALOG_TAG_ROADSIDE_ASSISTANCE_AGREEMENT)
    }

    private fun submit() {
        // ACTION_SENDTO with an smsto URI opens a message composer addressed to that number; the
        // user still has to send it.
        val uri = Uri.parse("smsto:0900000000")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        // Requires both helpPosition and rescue to be set, otherwise the assertions throw; the
        // button is enabled only through isReadyToSubmit.
        val latLng = model.helpPosition.value!!
        val carNumber = with(binding) {
            // The car number is read from the views rather than from model.carNumber: the spinner
            // item when my-car is checked, otherwise the typed plate.
            when(radioGroupCarNumber.checkedRadioButtonId) {
                radioBtnMyCar.id -> spinner.selectedItem.toString()
                else -> keyInCarNumber
            }
        }
        // Turns the stored 0-based index into the 1-based code that is sent, so index 5 becomes
        // "6".
        val rescue = model.rescue.value!!.getRescue().toString()
        // GeoSMS body: coordinates, two fixed fields, car number and rescue type
        val content = String.format(
            "http://g.ed8.tw/?q=%s,%s&GeoSMS\n%s,%s,%s,%s",
            String.format(Locale.TAIWAN, FORMAT, latLng.latitude),
            String.format(Locale.TAIWAN, FORMAT, latLng.longitude),
            "9", "5",
            carNumber,
            rescue
        )
        // The sms_body extra fills in the message text in the composer.
        intent.putExtra("sms_body", content)
        startActivity(intent)
    }
    //</editor-fold>

    private val mOnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {}
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Saves the position so a refreshed car list can restore it. The model's car number is
            // updated whichever radio button is checked.
            currentCarIndex = position
            model.carNumber = binding.spinner.getItemAtPosition(position).toString()
        }
    }

    /**
     * Updates the car number only while key-in is checked, so typing does not replace a car picked
     * from the spinner. A null editable is ignored.
     */
    private val carNumberEditTextAfterChangeCallback = { editable: Editable? ->
        if (editable != null && binding.radioBtnKeyIn.isChecked) {
            model.carNumber = keyInCarNumber
        }
    }

    private val rescueChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            when (isChecked) {
                // Unchecked events are ignored; the rescue observer does the unchecking.
                false -> {}
                else -> {
                    val name = buttonView.text.toString()
                    // Finds the index by matching the button label against rescueStrings, and a
                    // label that is not in the list gives -1. For example, checking the
                    // change-tires button stores index 1.
                    val type = rescueStrings.indexOf(name)
                    model.setRescue(type)
                }
            }
        }

    private fun Int.getRescue(): Int {
        // Maps the 0-based index to a 1-based code: 0 becomes 1, 5 becomes 6, and -1 becomes 0.
        return this + 1
    }

    companion object {
        private const val DIALOG_TAG_ROADSIDE_ASSISTANCE_AGREEMENT = "dialog_tag_roadside_assistance_agreement"
        private const val RESCUE_NUMBER = "0800-000-000"
        private const val DEFAULT_ZOOM = 15f
        /**
         * Formats each coordinate with nine decimal places and a minimum width of 3, so 121.5654
         * becomes "121.565400000"; the fixed locale keeps the output the same on every device.
         */
        private const val FORMAT = "%3.9f"
    }
}
