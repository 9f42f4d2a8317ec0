/*
 * Shows service points on a map so the user can pick one and return it to the caller. onCreate
 * reads the point list and an optional preselected point from the intent extras, then asks for the
 * map. onMapReady waits for the location-permission result, then sets up one marker collection
 * whose clicks update the target LiveData, and a camera-idle listener that restyles the find-me
 * button. The target LiveData drives the detail card, and the next button puts its value into the
 * intent under FACTORY and finishes with RESULT_OK.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityChooseMaintenanceFactoryBinding
import timber.log.Timber
import java.io.Serializable
import kotlin.math.abs

class ChooseMaintenanceFactoryActivity : LocationBaseActivity(), OnMapReadyCallback {

    /**
     * Points read from the FACTORY_LIST extra; marker clicks are mapped back to entries here by
     * exact coordinate equality.
     */
    private lateinit var list: List<ServicePoint>
    private var _binding: ActivityChooseMaintenanceFactoryBinding? = null
    /**
     * Non-null accessor that throws if used before onCreate assigns the inflated binding.
     */
    private val binding get() = _binding!!
    private var mapFragment: SupportMapFragment? = null

    /**
     * Stays null until the permission callback in onMapReady runs; that null check keeps the map
     * setup to a single run.
     */
    internal var _map: GoogleMap? = null

    private var markerManager: MarkerManager? = null
    private var collection: MarkerManager.Collection? = null
    /**
     * Currently selected point; a null value hides the detail card.
     */
    private val _target = MutableLiveData<ServicePoint>()
    private val target: LiveData<ServicePoint> get() = _target

    companion object {
        const val FACTORY_LIST = "factory_list"
        const val FACTORY_TARGET = "factory_target"
        const val FACTORY = "factory"
        private const val DEFAULT_ZOOM = 18
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityChooseMaintenanceFactoryBinding.inflate(layoutInflater).apply {
            mapFragment = supportFragmentManager.findFragmentById(map.id) as SupportMapFragment
            mapFragment?.getMapAsync(this@ChooseMaintenanceFactoryActivity)
            setContentView(root)
        }

        // Unchecked cast: the caller must pass a List<ServicePoint> under FACTORY_LIST, and a
        // missing extra makes this non-null cast throw.
        val factories = intent.getSerializableExtra(FACTORY_LIST) as List<ServicePoint>
        list = factories
        // The preselected point is optional; null leaves the card hidden, and the map later
        // centres on the device instead.
        _target.value = intent.getSerializableExtra(FACTORY_TARGET) as ServicePoint?

        binding.btnBack.root.setOnClickListener {
            onBackPressed()
        }
        binding.btnFindMe.root.setOnClickListener {
            goToMyPosition()
        }
        binding.btnNext.setOnClickListener {
            // Reuses the launching intent as the result, adding the chosen point, which may be
            // null, under FACTORY.
            intent.putExtra(FACTORY, target.value as Serializable?)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Runs on each target change and on start with the initial value, resetting the card text
        // and its click handler.
        target.observe(this) { point ->
            val factoryBinding = binding.layoutFactory
            factoryBinding.root.visibility = if (point == null) View.GONE else View.VISIBLE
            // Tapping the card recentres the map on the point; onMapReady also triggers this
            // through performClick to focus a preselected point.
            factoryBinding.root.setOnClickListener {
                point?.let {
                    moveCamera(LatLng(point.lat, point.lng))
                }
            }
            factoryBinding.tvName.text = point?.name
            factoryBinding.tvAddress.text = point?.address
            factoryBinding.tvContart.text = point?.contact
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        doAfterGetLocationPermission { isGranted: Boolean ->
            if (_map != null) {
                return@doAfterGetLocationPermission
            }
            _map = if (isGranted) {
                // Shows the device dot but hides the built-in button, because btnFindMe handles
                // recentring.
                googleMap.isMyLocationEnabled = true
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                googleMap
            } else {
                googleMap
            }
            markerManager = MarkerManager(_map)
            // All pins go into this collection so that its click listener receives their clicks.
            collection = markerManager!!.newCollection()
            collection!!.apply {
                setOnMarkerClickListener { marker: Marker ->
                    val newTarget =
                        list.firstOrNull { point -> marker.position.latitude == point.lat && marker.position.longitude == point.lng }
                    Timber.d("newTarget: $newTarget")
                    _target.value = newTarget
                    // Returning false keeps the map's default marker-click behaviour.
                    false
                }
            }
            _map!!.setOnCameraIdleListener {
                // Each time the camera stops, compares its centre with the device position to pick
                // the find-me button style.
                getDevicePosition { lastPosition ->
                    val cameraPosition = _map?.cameraPosition?.target
                        ?: LatLng(0.0, 0.0)
                    val latIdle = cameraPosition.latitude.toFloat()
                    val lngIdle = cameraPosition.longitude.toFloat()
                    val lastLat = lastPosition.latitude.toFloat()
                    val lastLng = lastPosition.longitude.toFloat()
                    // Example: a camera latitude of 25.03305 against a device latitude of 25.03300
                    // gives about 0.00005, under the threshold, so isNearby is true if longitude
                    // is also close.
                    val latDeviation = abs(latIdle - lastLat)
                    val lngDeviation = abs(lngIdle - lastLng)
                    // The camera counts as centred on the device when both deviations are below 0.0001 degrees
                    val isNearby = latDeviation < 0.0001 && lngDeviation < 0.0001
                    Timber.d("lastPosition: $lastLat, $lastLng, cameraPosition: $latIdle, $lngIdle")
                    Timber.d("latDeviation: $latDeviation, lngDeviation: $lngDeviation, isNearby: $isNearby")
                    updateMyLocationBtn(isNearby)
                }
            }
            // With no preselected point the map centres on the device; otherwise the card click
            // moves the map to the preselected point.
            if (target.value == null) goToMyPosition()
            else binding.layoutFactory.root.performClick()
            // Runs after collection is created, because initPins adds its markers there.
            initPins()
        }
    }

    /**
     * Adds one pin per list entry, all sharing one icon, into collection; nothing is added while
     * collection is null.
     */
    private fun initPins() {
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_toyota)
        for (item in list) {
            val position = LatLng(item.lat, item.lng)
            MarkerOptions()
                .position(position)
                .icon(icon)
                .run {
                    collection?.addMarker(this)
                }
        }
    }

    /**
     * Centres the map on the device at DEFAULT_ZOOM once getDevicePosition delivers a position.
     */
    private fun goToMyPosition() {
        getDevicePosition { moveCamera(it) }
    }

    /**
     * Does nothing while _map is still null, that is before onMapReady's permission callback has
     * run.
     */
    private fun moveCamera(position: LatLng) {
        _map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                position,
                DEFAULT_ZOOM.toFloat()
            )
        )
    }

    /**
     * Uses a gray-cornered background with a white filled icon when the camera sits on the device,
     * and otherwise a white background with a red icon.
     */
    internal fun updateMyLocationBtn(isNearby: Boolean) {
        val bg: Int
        val bgRes: Int
        if (isNearby) {
            bg = R.drawable.bg_item_white_corner_gray_10
            bgRes = R.drawable.ic_go_fill_white
        } else {
            bg = R.drawable.bg_item_white_corner_10
            bgRes = R.drawable.ic_go_red
        }
        with(binding.btnFindMe) {
            layoutFindMe.setBackgroundResource(bg)
            ivFindMe.setImageResource(bgRes)
        }
    }
}
