/*
 * Base fragment for a charging-station map screen. It keeps a Google map with marker clustering, a
 * bottom-sheet list and a banner pager in step through model_2's mapItemMode and currentSelected
 * streams. onMapReady sets up the map only after the activity resolves location permission, then
 * centres on the device position. Marker taps and banner changes go through model_2 and come back
 * as currentSelected, which pans the camera and switches to banner mode. handleMapItemMode turns
 * each mode into visibility, sheet state, map height and button constraints, and subclasses supply
 * the views, zoom limits and hooks.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.miretia.toyota.citydriver.official.MapConstant
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.view.cluster.ChargingClusterRenderer
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.ChargingMapBaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.PinBundle
import com.miretia.toyota.citydriver.official.databinding.ButtonFloatFindMeBinding
import com.miretia.toyota.citydriver.official.dpToPx
import com.miretia.toyota.citydriver.official.ui.BottomSheetState
import com.miretia.toyota.citydriver.official.ui.MapItemMode
import com.miretia.toyota.citydriver.official.ui.list.decoration.BlankOnBottomItemDecoration
import com.miretia.toyota.citydriver.official.ui.list.decoration.BlankOnTopItemDecoration
import com.zhpan.bannerview.BannerViewPager
import timber.log.Timber

abstract class ChargingStationMapBaseFragment
    : BaseFragment(),
    OnMapReadyCallback {

    protected var mapFragment: SupportMapFragment? = null

    /** internal mutable map */
    private var _map: GoogleMap? = null

    // True only when both fine and coarse location are granted; it is recomputed on every resume.
    private var nowPermission = false
    // Permission snapshot taken in onPause. It starts false, so the first resume with permission
    // already granted also fetches the device position.
    private var previousPermission = false
    // Device position used as the reference in syncMyLocationBtn. It stays at
    // MapConstant.DEFAULT_LOCATION until getDevicePosition answers.
    private var _lastPosition: LatLng = MapConstant.DEFAULT_LOCATION
    var lastPosition: LatLng
        get() = _lastPosition
        set(value) { _lastPosition = value }
    // Null makes moveCamera pan without changing zoom, because it then uses newLatLng instead of
    // newLatLngZoom.
    protected open val defaultZoomLevel : Float? = null

    ////////////////////
    //// Permission ////
    ////////////////////

    protected open val onMyLocationResId: Int = R.drawable.icon_mylocation_fill_white

    // Background used when the camera is near _lastPosition; updateMyLocationBtn pairs it with
    // onMyLocationResId.
    protected open var onMyLocationBgResIdWithParkingBanner: Int = R.drawable.bg_item_blue_dark_10

    protected open val notOnMyLocationResId: Int = R.drawable.icon_mylocation

    // Background used when the camera has moved away from _lastPosition; updateMyLocationBtn pairs
    // it with notOnMyLocationResId.
    protected open var notOnMyLocationBgResIdWithParkingBanner: Int = R.drawable.bg_item_white_10

    override fun onResume() {
        nowPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Fires only when permission went from missing to granted since the last pause. If the
        // grant is unchanged, the position is not fetched again.
        if (!previousPermission && nowPermission) {
            mActivity.getDevicePosition { latLng ->
                _lastPosition = latLng
                moveCamera(_lastPosition, false, defaultZoomLevel)
                syncMyLocationBtn()

                // The blue dot is enabled only when the activity reports permission. If onMapReady
                // has not run yet, _map is null and the assignment is skipped.
                if (mActivity.hasPermissionLocation()) {
                    _map?.isMyLocationEnabled = true
                }
            }
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Recorded after the pause so the next onResume can tell whether permission was newly
        // granted.
        previousPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION

        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /////////////
    //// Map ////
    /////////////

    protected abstract val maxZoom: Float

    protected abstract val minZoom: Float

    // Created in onMapReady, so setCluster and the currentSelected observer throw if they run
    // before the map is ready and permission is resolved.
    private lateinit var mClusterManager: ClusterManager<ChargingMapDisplayItem>

    protected abstract val model_2: ChargingMapBaseViewModel

    // The cast throws if the hosting activity is not a LocationBaseActivity.
    protected val mActivity
        get() = activity as LocationBaseActivity

    protected abstract val mapView: FragmentContainerView

    override fun onMapReady(googleMap: GoogleMap) {
        Timber.d("Map is Ready!")
        // Nothing is configured until the activity's permission check answers. The identity check
        // means a repeated callback with the same map adds no second cluster manager or duplicate
        // listeners.
        mActivity.doAfterGetLocationPermission { checkPermission ->
            if (_map !== googleMap) {
                _map = googleMap.apply {
                    isMyLocationEnabled = checkPermission
                    // The built-in button and toolbar are turned off because btnMyLocation stands
                    // in for the location control.
                    uiSettings.isMyLocationButtonEnabled = false
                    uiSettings.isMapToolbarEnabled = false
                    setMaxZoomPreference(maxZoom)
                    setMinZoomPreference(minZoom)
                }

                mClusterManager = ClusterManager(requireContext(),
                    googleMap
                )
                // The renderer receives model_2 and the manager itself, so it draws markers from
                // view-model state.
                mClusterManager.renderer = ChargingClusterRenderer(
                    requireContext(),
                    googleMap,
                    model_2,
                    mClusterManager

                )
                mClusterManager.setOnClusterItemClickListener { clusterItem ->
                    val index = model_2.getMarkerIndex(clusterItem)
                    Timber.d("index: $index")
                    // If the banner already shows this index, focus is applied directly. Otherwise
                    // the banner is moved without animation. Returning true consumes the click, so
                    // the default centring and info window do not run.
                    if (banner.currentItem == index) {
                        markerFocused(index, isFromBanner = true)
                    } else {
                        banner.setCurrentItem(index, false)
                    }
                    true
                }

                mClusterManager.setOnClusterClickListener { cluster ->
                    moveCamera(cluster.position, zoom = defaultZoomLevel)
                    bannerView.visibility = GONE
                    true
                }

                googleMap.setOnCameraIdleListener {
                    // The cluster manager reclusters for the new zoom when the camera settles, and
                    // the my-location button is recomputed after every pan.
                    mClusterManager.onCameraIdle()
                    syncMyLocationBtn()
                }

                // Tap and camera listeners are attached only once a device position is known,
                // after the camera has moved there.
                mActivity.getDevicePosition { latLng ->
                    _lastPosition = latLng
                    moveCamera(_lastPosition, false, defaultZoomLevel)
                    initMap(_lastPosition)

                    _map?.setOnMapClickListener {
                        // Tapping empty map closes the list sheet back to the collapsed state.
                        model_2.setMapItemModeToList(BottomSheetState.CLOSE)
                    }

                    _map?.setOnCameraMoveStartedListener { reason ->
                        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                            mapMovedByUser = true
                            model_2.setMapItemModeToList(BottomSheetState.CLOSE)
                        } else {
                            mapMovedByUser = false
                        }
                    }

                    _map?.setOnCameraMoveListener {
                        // The move listener fires on every camera frame, so the hook can run many
                        // times during one drag.
                        if (mapMovedByUser) {
                            mapMovedByUser()
                        }
                    }
                }
            }
        }
    }

    // Hook run once, with the first device position received in onMapReady.
    protected open fun initMap(myPosition: LatLng) {}

    // Subclass reaction to focusing the station at index; the marker click handler passes
    // isFromBanner = true.
    protected abstract fun markerFocused(index: Int, isFromBanner: Boolean = false)

    // Null until the map is ready.
    val cameraPosition: LatLng?
        get() = _map?.cameraPosition?.target

    protected open fun syncMyLocationBtn() {
        // Before the map exists, the camera is taken as DEFAULT_LOCATION. In that case it counts
        // as nearby while _lastPosition is still the default.
        val cameraPosition = _map?.cameraPosition?.target ?: MapConstant.DEFAULT_LOCATION

        val cy = cameraPosition.latitude.toFloat()
        val cx = cameraPosition.longitude.toFloat()
        val ly = _lastPosition.latitude.toFloat()
        val lx = _lastPosition.longitude.toFloat()

        val dx = Math.abs(cx - lx)
        val dy = Math.abs(cy - ly)

        // This is a box test on each axis, not a distance. For example, camera at 25.0400,
        // 121.5600 against last position 25.0405, 121.5600 gives dy 0.0005 and dx 0, so it counts
        // as nearby only if 0.0005 is below MAX_DEVIATION.
        val isNearby = (dx < MapConstant.MAX_DEVIATION) && (dy < MapConstant.MAX_DEVIATION)

        Timber.d("lastPosition: $ly, $lx, cameraPosition: $cy, $cx")
        Timber.d("latDeviation: $dy, lngDeviation: $dx, isNearby: $isNearby")

        updateMyLocationBtn(isNearby)
    }

    // Set by the camera-move-started listener and read by the camera-move listener.
    private var mapMovedByUser = false

    protected open fun mapMovedByUser() {
    }

    protected open fun afterClickBtnMyLocation(latLng: LatLng) {
    }

    // By default the camera zooms to maxZoom; passing null keeps the current zoom. Both paths do
    // nothing while _map is null.
    protected fun moveCamera(latLng: LatLng, isAnimate: Boolean = true, zoom: Float? = maxZoom) {
        val cameraUpdate = if (zoom == null) {
            CameraUpdateFactory.newLatLng(latLng)
        }
        else {
            CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        }

        if (isAnimate) {
            _map?.animateCamera(cameraUpdate)
        }
        else {
            _map?.moveCamera(cameraUpdate)
        }
    }

    ////////////////////////
    // Element Visibility //
    ////////////////////////

    protected abstract val bottomSheetViewHeader: View

    protected abstract val bottomSheetView: View

    protected fun setTextShowMapVisible(isVisible: Boolean) {
        // GONE frees the text's layout space.
        textShowMap.visibility = if (isVisible) VISIBLE else GONE

    }
    protected abstract val textShowMap: View

    private fun setBtnShowMapVisible(isVisible: Boolean) {
        // INVISIBLE keeps its layout space, so views constrained to the button do not shift when
        // it toggles.
        btnShowMap.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    protected abstract val btnShowMap: View

    protected abstract val btnShowInfo: View

    protected abstract val btnShowList: View

    protected abstract val btnMyLocation: View

    protected abstract val btnMyLocationBinding: ButtonFloatFindMeBinding

    protected abstract val textFoundCount: View

    protected abstract val bottomNavigationContainer: View

    protected abstract val rootConstraintLayout: ConstraintLayout

    private fun handleMapItemMode(mode: MapItemMode) {
        // The behaviour is looked up on each call. from() throws if bottomSheetView has no
        // BottomSheetBehavior in a CoordinatorLayout.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(
                bottomSheetView
            )

        if (mode is MapItemMode.List) {
            afterMapItemModeToList()
            bannerView.visibility = GONE
            bottomSheetView.visibility = VISIBLE

            when (mode.state) {
                // Full sheet: the map stays full height behind the sheet, and only the show-map
                // button remains.
                BottomSheetState.FULL_OPEN -> {
                    btnShowInfo.visibility = GONE
                    btnMyLocation.visibility = GONE
                    btnShowList.visibility = GONE
                    setTextShowMapVisible(false)
                    setBtnShowMapVisible(true)

                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    mapView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomNavigationContainer.visibility = GONE
                }

                // Half sheet: the map shrinks to 300 dp above the sheet, and both the show-map
                // text and button appear.
                BottomSheetState.HALF_OPEN -> {
                    btnShowInfo.visibility = GONE
                    btnMyLocation.visibility = GONE
                    btnShowList.visibility = GONE
                    setTextShowMapVisible(true)
                    setBtnShowMapVisible(true)

                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    mapView.layoutParams.height = dpToPx(300)
                    bottomNavigationContainer.visibility = GONE
                }

                // Closed sheet: the float buttons and bottom navigation return, and btnShowList is
                // anchored above the navigation.
                BottomSheetState.CLOSE -> {
                    btnShowInfo.visibility = VISIBLE
                    btnMyLocation.visibility = VISIBLE
                    btnShowList.visibility = VISIBLE
                    setTextShowMapVisible(false)
                    setBtnShowMapVisible(false)

                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    mapView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomNavigationContainer.visibility = VISIBLE


                    setFloatButtonConstraint(false)
                }
            }
        }
        else if (mode == MapItemMode.Banner) {
            afterMapItemModeToBanner()
            bottomSheetView.visibility = GONE
            setBtnShowMapVisible(false)

            btnShowInfo.visibility = VISIBLE

            btnMyLocation.visibility = VISIBLE
            btnShowList.visibility = VISIBLE

            bannerView.visibility = VISIBLE
            mapView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomNavigationContainer.visibility = GONE


            setFloatButtonConstraint(true)
        }

        // The map height was changed in place on its layoutParams, so it only takes effect after
        // requestLayout.
        mapView.requestLayout()
    }

    protected open fun afterMapItemModeToBanner() {

    }

    protected open fun afterMapItemModeToList() {

    }

    protected val bottomSheetListScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Scrolling toward the list end (dy > 0) hides the show-map text; scrolling back or a
            // zero-offset callback shows it again.
            setTextShowMapVisible(dy <= 0)
        }
    }

    private fun updateMyLocationBtn(isNearby: Boolean) {
        // Background and icon come from the same flag, so they always switch together.
        val bgResId = if (isNearby) onMyLocationBgResIdWithParkingBanner else notOnMyLocationBgResIdWithParkingBanner
        val iconResId = if (isNearby) onMyLocationResId else notOnMyLocationResId
        val binding = btnMyLocationBinding
        binding.layoutFindMe.setBackgroundResource(bgResId)
        binding.ivFindMe.setImageResource(iconResId)
    }

    //////////////
    // Listener //
    //////////////

    override fun initView() {
        super.initView()
        btnMyLocation.setOnClickListener {
            // The camera jumps without animation and keeps the current zoom.
            mActivity.getDevicePosition { latLng ->
                _lastPosition = latLng
                moveCamera(_lastPosition, false, null)
            }
            afterClickBtnMyLocation(_lastPosition)
        }

        btnShowMap.setOnClickListener {
            model_2.setMapItemModeToBanner()
        }

        btnShowList.setOnClickListener {
            model_2.setMapItemModeToList(BottomSheetState.HALF_OPEN)
        }

        /** 展開底部清單 */
        bottomSheetViewHeader.setOnClickListener {
            model_2.setMapItemModeToList(BottomSheetState.HALF_OPEN)
        }

        // Sheet drags feed back into model_2 through this callback, so layout still follows
        // mapItemMode.
        BottomSheetBehavior.from(bottomSheetView).addBottomSheetCallback(
            bottomSheetBehaviorCallback
        )

        // Sets the button's first look before the map exists, measured from DEFAULT_LOCATION.
        syncMyLocationBtn()
    }

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Timber.d("newState = $newState")
            // Dragging and settling states map to null and are ignored, so only resting states
            // update the mode.
            val state = when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> BottomSheetState.FULL_OPEN
                BottomSheetBehavior.STATE_HALF_EXPANDED -> BottomSheetState.HALF_OPEN
                BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetState.CLOSE
                else -> null
            }

            state?.let {
                model_2.setMapItemModeToList(it)
            }

        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun initObserves() {
        super.initObserves()
        // Every mode change also recomputes the my-location button before the layout is applied.
        model_2.mapItemMode.observe(viewLifecycleOwner) { mode ->
            syncMyLocationBtn()
            handleMapItemMode(mode)
        }

        model_2.currentSelected.observe(viewLifecycleOwner) { pinBundle: PinBundle<ChargingMapDisplayItem>? ->
            pinBundle?.let {
                // A banner-originated selection is already on its page. Otherwise the page change
                // is posted to run after pending UI work.
                if (!pinBundle.isFromBanner) {
                    banner.post {
                        banner.setCurrentItem(pinBundle.index)
                    }
                }
                // The camera pans with animation at the current zoom, the mode switches to banner,
                // and the markers are reclustered so they redraw for the new selection.
                moveCamera(pinBundle.pinItem.latLng, true, null)
                model_2.setMapItemModeToBanner()
                mClusterManager.cluster()

            }
        }
    }

    protected abstract val bannerView: View

    protected abstract val banner: BannerViewPager<ChargingMapDisplayItem>

    // Replaces the whole marker set instead of merging; an empty list removes every marker. This
    // requires onMapReady to have created the cluster manager.
    protected fun setCluster(items: List<ChargingMapDisplayItem>) {
        mClusterManager.clearItems()
        mClusterManager.addItems(items)
        mClusterManager.cluster()
    }

    protected val listHeader = BlankOnTopItemDecoration(20)

    protected val listFooter = BlankOnBottomItemDecoration(80)

    // Clones the current constraints and moves only btnShowList's bottom anchor, with a 24-pixel
    // margin, then applies them. Other views keep their constraints.
    private fun setFloatButtonConstraint(withBanner: Boolean) {
        val set = ConstraintSet()
        set.clone(rootConstraintLayout)

        if (withBanner) {
            set.connect(
                btnShowList.id,
                ConstraintSet.BOTTOM,
                bannerView.id,
                ConstraintSet.TOP,
                24
            )

        }
        else {
            set.connect(
                btnShowList.id,
                ConstraintSet.BOTTOM,
                bottomNavigationContainer.id,
                ConstraintSet.TOP,
                24
            )
        }

        set.applyTo(rootConstraintLayout)
    }
}
