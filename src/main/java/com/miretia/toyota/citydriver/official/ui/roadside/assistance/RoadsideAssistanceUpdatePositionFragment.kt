/*
 * Lets the user pick a roadside-assistance position by panning a map under a fixed centre pin.
 * onCreateView inflates the binding and asks the embedded SupportMapFragment for the map.
 * onMapReady waits for the activity's location-permission check, then wires camera listeners and
 * centres the map on the view model's current help position. Each time the camera stops, its
 * centre becomes newPosition, its address is shown, and the find-me button is restyled by whether
 * the centre lies on the device position. Next writes newPosition to the activity-scoped view
 * model and navigates up.
 */
package com.miretia.toyota.citydriver.official.ui.roadside.assistance

import android.annotation.SuppressLint
import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.collections.MarkerManager
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentRoadsideAssistanceUpdatePositionBinding
import com.miretia.toyota.citydriver.official.getFullAddressString
import timber.log.Timber
import kotlin.math.abs

class RoadsideAssistanceUpdatePositionFragment : BaseFragment(), OnMapReadyCallback {
    private var _binding: FragmentRoadsideAssistanceUpdatePositionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    override val model by activityViewModels<RoadsideAssistanceViewModel>()
    /**
     * The cast assumes the host activity is RoadsideAssistanceActivity.
     */
    private val mActivity get() = activity as RoadsideAssistanceActivity
    private var mapFragment: SupportMapFragment? = null
    private var _map: GoogleMap? = null
    private var markerManager: MarkerManager? = null
    private var collection: MarkerManager.Collection? = null

    /**
     * Assigned only inside device-position callbacks; reading it before the first one throws.
     */
    lateinit var lastPosition: LatLng
    private var newPosition: LatLng? = null
    /**
     * Rebuilt from model.helpPosition on every read, so that value must be non-null when the map
     * becomes ready.
     */
    private val oldPosition: LatLng
        get() {
            return LatLng(
                model.helpPosition.value!!.latitude,
                model.helpPosition.value!!.longitude
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRoadsideAssistanceUpdatePositionBinding.inflate(inflater)
        mapFragment = childFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        mapFragment?.getMapAsync(this)
        return binding.root
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mActivity.doAfterGetLocationPermission(true) {
            // Once _map is set, later runs of this callback return early, so listeners and marker
            // collections are added only once.
            if (_map != null) return@doAfterGetLocationPermission
            // When permission is granted, the blue my-location dot is shown but the built-in
            // button is hidden, because btnFindMe takes its role.
            if (it) {
                _map = googleMap.also { map ->
                    map.isMyLocationEnabled = true
                    map.uiSettings.isMyLocationButtonEnabled = false
                }
            } else {
                _map = googleMap
            }
            markerManager = MarkerManager(_map)
            collection = markerManager!!.newCollection()

            // The pin shadow shows while the camera moves and is hidden again in the idle listener
            // below.
            _map?.setOnCameraMoveListener {
                _binding?.ivMarkerShadow?.visibility = View.VISIBLE
            }

            _map!!.setOnCameraIdleListener {
                // The idle event can arrive after onDestroyView, when the views are gone.
                if (_binding == null) return@setOnCameraIdleListener
                _binding?.ivMarkerShadow?.visibility = View.GONE
                newPosition = _map?.cameraPosition?.target
                updateAddress(newPosition!!)
                mActivity.getDevicePosition { latLng ->
                    if (_binding == null) return@getDevicePosition
                    lastPosition = latLng
                    // Coordinates are compared as Float, whose step near 140° is about 0.000015,
                    // still finer than the 0.0001 threshold. For example, a centre at 35.68120 and
                    // a device at 35.68125 differ by 0.00005, so the button is marked nearby.
                    val cameraPosition = _map?.cameraPosition?.target ?: LatLng(0.0, 0.0)
                    val curLat = cameraPosition.latitude.toFloat()
                    val curLng = cameraPosition.longitude.toFloat()
                    val lastLat = lastPosition.latitude.toFloat()
                    val lastLng = lastPosition.longitude.toFloat()

                    val latDeviation = abs(curLat - lastLat)
                    val lngDeviation = abs(curLng - lastLng)

                    // The camera counts as centred on the device when both deviations are tiny
                    val isNearby = latDeviation < 0.0001 && lngDeviation < 0.0001
                    Timber.d("lastPosition: $lastLat, $lastLng, cameraPosition: $curLat, $curLng")
                    Timber.d("latDeviation: $latDeviation, lngDeviation: $lngDeviation, isNearby: $isNearby")
                    updateMyLocationBtn(isNearby)
                }
            }
            // The address is filled in and newPosition is seeded now, so Next returns the old
            // position when the user never pans.
            updateAddress(oldPosition)
            moveCamera(oldPosition)
            newPosition = oldPosition
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        binding.btnFindMe.root.setOnClickListener { goToMyPosition() }
        binding.btnBack.root.setOnClickListener { navigationBack() }
        binding.btnNext.setOnClickListener {
            // The chosen point goes to the activity-scoped model shared with the other screens of
            // this activity.
            model.setHelpPosition(newPosition!!)
            navigationBack()
        }
    }

    private fun navigationBack() {
        findNavController().navigateUp()
    }

    /**
     * Moving the camera here leads to an idle event, and the idle listener then restyles the
     * button.
     */
    private fun goToMyPosition() {
        mActivity.getDevicePosition { latLng ->
            lastPosition = latLng
            moveCamera(lastPosition)
        }
    }

    /**
     * When nearby, the button gets a gray background and a filled white icon; otherwise it gets a
     * white background and a red icon.
     */
    fun updateMyLocationBtn(isNearby: Boolean) {
        val backgroundRes =
            if (isNearby) R.drawable.bg_item_white_corner_gray_10 else R.drawable.bg_item_white_corner_10
        val iconRes = if (isNearby) R.drawable.ic_go_fill_white else R.drawable.ic_go_red
        binding.btnFindMe.run {
            layoutFindMe.setBackgroundResource(backgroundRes)
            ivFindMe.setImageResource(iconRes)
        }
    }

    /**
     * When no address is found, the text becomes null and the label shows empty.
     */
    private fun updateAddress(location: LatLng) {
        val address: Address? = mActivity.getAddress(location)
        binding.tvAddress.text = address?.getFullAddressString()
    }

    /**
     * Jumps without animation and always resets the zoom to DEFAULT_ZOOM.
     */
    private fun moveCamera(latlng: LatLng) {
        _map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latlng,
                DEFAULT_ZOOM.toFloat()
            )
        )
    }

    companion object {
        private const val DEFAULT_ZOOM = 18
    }
}
