/*
 * Lets the user type a place name, lists Google Places autocomplete predictions, and hands the
 * chosen place's coordinates to the activity-scoped ChargingStationViewModel. Each edit in the
 * search bar calls queryPlace, whose success callback refills searchList and submits it to the
 * adapter. A tapped row goes through itemClickListener to lookUpPlaceId, which fetches the place's
 * LatLng, stores it with the item in the model, then backs out. The PlacesClient is built in
 * onCreate, before any view callback can query it.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.ChargingStationSearchAdapter
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingSearchItem
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.ChargingStationViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingStationSearchBinding

class ChargingStationSearchFragment : BaseFragment() {

    private var _binding: FragmentChargingStationSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so async callbacks check _binding
     * or isAdded instead.
     */
    private val binding get() = _binding!!
    /**
     * The cast throws unless the host activity is a ChargingStationActivity.
     */
    private val chargingActivity get() = (requireActivity() as ChargingStationActivity)
    /**
     * Scoped to the activity, so the location stored by setSearchedLatLng outlives this fragment
     * once it is popped.
     */
    override val model: ChargingStationViewModel by activityViewModels()
    /**
     * One list reused by every query: it is cleared when a query starts and again just before
     * results are added.
     */
    private val searchList = ArrayList<ChargingSearchItem>()


    /**
     * Declared above listAdapter because property initializers run in source order and the adapter
     * needs this listener.
     */
    private val itemClickListener = object : ChargingStationSearchClickListener {
        override fun onSearchItemClick(item: ChargingSearchItem) {
            lookUpPlaceId(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Places.initialize(requireActivity().applicationContext, getString(R.string.google_place_init))
        placesClient = Places.createClient(requireContext())
    }

    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var placesClient: PlacesClient

    private val listAdapter = ChargingStationSearchAdapter(itemClickListener)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChargingStationSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes late Places callbacks see null instead of touching a
        // destroyed view.
        _binding = null
    }

    override fun initView() {
        super.initView()

        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so no copy or paste menu appears.
        binding.searchBar.customSelectionActionModeCallback = (object : ActionMode.Callback
        {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        })
        // Marks the search child as the current screen in the shared model.
        model.setIndex(ChargingStationViewModel.CHILD_INDEX_SEARCH)
    }

    override fun initObserves() {
        super.initObserves()
        chargingActivity.setupTitle(getString(R.string.charging_station_search_title))

        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Fires on every edit, including clearing the field: typing "abc" sends separate
            // requests for "a", "ab" and "abc".
            override fun afterTextChanged(s: Editable?) {
                queryPlace(s.toString())
            }
        })


        binding.recyclerSearchResult.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        // Shows the list already held by the model before any typing.
        listAdapter.submitList(model.searchList)
    }

    private fun queryPlace(query: String) {
        searchList.clear()
        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .build()

        val responseTask =
            placesClient.findAutocompletePredictions(request)

        responseTask.addOnSuccessListener { response ->
            // Only the response for the text currently in the search bar is shown.
            if (_binding?.searchBar?.text?.toString() != query) return@addOnSuccessListener

            // An empty prediction list leaves the previously shown rows in place.
            if (response.autocompletePredictions.isNotEmpty()) {
                searchList.clear()
                for (prediction in response.autocompletePredictions) {
                    val id = prediction.placeId
                    // A null style returns the text without match-highlight spans.
                    val address = prediction.getPrimaryText(null).toString()
                    val fullAddress = prediction.getSecondaryText(null).toString()

                    searchList.add(ChargingSearchItem(id, address, fullAddress))
                }

                listAdapter.submitList(searchList)
            }
        }
        responseTask.addOnFailureListener { exception: java.lang.Exception? ->
            // Failed lookups are ignored.
            if (exception is ApiException) {
            }
        }
    }

    private fun lookUpPlaceId(item: ChargingSearchItem) {
        // Specify the fields to return.
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

        // Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.newInstance(item.id, placeFields)

        val responseTask = placesClient.fetchPlace(request)
        responseTask.addOnSuccessListener { response: FetchPlaceResponse ->
            if (!isAdded) return@addOnSuccessListener
            val place = response.place
            // A place with no coordinates leaves the user on this screen with nothing stored.
            if (place.latLng != null) {
                model.setSearchedLatLng(place.latLng!!, item)

                // Leaves the search screen only after the coordinates and item are stored in the
                // model.
                chargingActivity.onBackPressed()
            }

        }
        responseTask.addOnFailureListener { exception: java.lang.Exception ->
            // Failed lookups are ignored.
            if (exception is ApiException) {
            }
        }
    }
}
