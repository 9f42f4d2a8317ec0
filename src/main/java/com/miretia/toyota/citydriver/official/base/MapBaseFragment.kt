/*
 * Base for a map screen that keeps a Google Map, its pin markers, a banner pager and a bottom
 * sheet list in step with the view model's display mode and selected pin. Subclasses supply the
 * views, the zoom bounds and the marker icons. initView wires the buttons and the bottom sheet
 * callback, and initObserves reacts to the mode and selection LiveData. onMapReady sets up the map
 * and the marker collection once the location permission is resolved, then moves to the device
 * position before calling initMap. Camera idle events and mode changes both restyle the
 * my-location button by comparing the camera target with the last device position.
 */
package com.miretia.toyota.citydriver.official.base

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.collections.MarkerManager
import com.miretia.toyota.citydriver.official.MapConstant
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.dpToPx
import com.miretia.toyota.citydriver.official.databinding.ButtonFloatFindMeBinding
import com.miretia.toyota.citydriver.official.ui.BottomSheetState
import com.miretia.toyota.citydriver.official.ui.MapItemMode
import com.miretia.toyota.citydriver.official.ui.list.decoration.BlankOnBottomItemDecoration
import com.miretia.toyota.citydriver.official.ui.list.decoration.BlankOnTopItemDecoration
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoFragment
import com.zhpan.bannerview.BannerViewPager

import kotlin.math.abs

import timber.log.Timber

abstract class MapBaseFragment<I : PinItem> : BaseFragment(), OnMapReadyCallback {

    companion object {
        private const val DEFAULT_ZOOM = 16f
    }

    //region view

    abstract override val model: MapBaseViewModel<I>
    /**
     * maxZoom and minZoom become the map's zoom preferences in onMapReady. maxZoom is also the
     * default zoom argument of moveCamera.
     */
    protected abstract val maxZoom: Float
    protected abstract val minZoom: Float
    protected abstract val mapView: FragmentContainerView
    protected abstract val bottomSheetView: View
    protected abstract val bottomSheetViewHeader: View
    protected abstract val banner: BannerViewPager<I>
    protected abstract val bannerView: View
    protected abstract val textFoundCount: View
    protected abstract val textShowMap: View
    protected abstract val btnMyLocation: View
    protected abstract val btnShowMap: View
    protected abstract val btnShowList: View
    protected abstract val btnMyLocationBinding: ButtonFloatFindMeBinding

    /**
     * Icon lookup prefers a resource id. When this returns null, the matching bitmap getter must
     * return non-null, or the !! at the marker icon calls throws.
     */
    protected abstract fun getIconResId(item: I): Int?
    protected abstract fun getFocusedIconResId(item: I): Int?
    protected open fun getIconBitmap(item: I): Bitmap? = null
    protected open fun getFocusedIconBitmap(item: I): Bitmap? = null
    /**
     * Called from the marker click listener only when the clicked marker's index is already the
     * banner's current page, because setting the same page again would not change the banner.
     */
    protected abstract fun markerFocused(index: Int)

    //endregion

    //region variable

    protected open val defaultZoomLevel: Float? = null

    /**
     * Stays null until onMapReady finishes setup. moveCamera does nothing while it is null, and
     * syncMyLocationBtn falls back to DEFAULT_LOCATION.
     */
    private var _map: GoogleMap? = null
    /**
     * Replaced every time a getDevicePosition callback fires, from the button click or from
     * onMapReady. It is the reference point for the nearby check.
     */
    private var _lastPosition: LatLng = MapConstant.DEFAULT_LOCATION

    /**
     * The cast throws if the host activity is not a LocationBaseActivity.
     */
    protected val mActivity: LocationBaseActivity
        get() = activity as LocationBaseActivity

    val lastPosition get() = _lastPosition

    val currentCameraPosition get() = _map?.cameraPosition?.target

    protected var mapFragment: SupportMapFragment? = null
    private var markerManager: MarkerManager? = null
    /**
     * Created in onMapReady. The selection observer dereferences it with !!, so a selection must
     * not be emitted before the map is ready. setupMapMarkers does nothing until then.
     */
    protected var collection: MarkerManager.Collection? = null

    /* My Location button */
    // isNearby
    protected open val onMyLocationBgResId = R.drawable.bg_item_white_corner_gray_10
    /**
     * These backgrounds form a grid of nearby or not, banner mode or list mode, and
     * ParkingInfoFragment or any other class. updateMyLocationBtn picks one cell of that grid.
     */
    protected open val onMyLocationBgResIdWithBanner = R.drawable.bg_red_dark_top_corner_10dp
    protected open var onMyLocationBgResIdWithParkingBanner =
        R.drawable.bg_red_dark_corner_10dp
    protected open var onMyLocationBgResIdWithParkingList =
        R.drawable.bg_red_dark_bottom_corner_10dp
    protected open val onMyLocationResId = R.drawable.ic_go_fill_white
    // not isNearBy
    protected open val notOnMyLocationBgResId = R.drawable.bg_item_white_corner_10
    protected open val notOnMyLocationBgResIdWithBanner = R.drawable.bg_white_top_corner_10dp
    /**
     * This is a var because the show-map click handler replaces it. The replacement lasts for the
     * rest of the fragment's life.
     */
    protected open var notOnMyLocationBgResIdWithParkingBanner =
        R.drawable.bg_white_corner_10dp
    protected open var notOnMyLocationBgResIdWithParkingList =
        R.drawable.bg_white_bottom_corner_10dp
    protected open val notOnMyLocationResId = R.drawable.ic_go_red

    // bottom sheet event
    protected val bottomSheetListScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy <= 0 means no movement or scrolling back toward the top, which shows the text.
            // Any positive dy hides it.
            setTextShowMapVisible(dy <= 0)
        }
    }

    // bottom sheet listener
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Timber.d("newState = $newState")

            // Only the three settled states are mapped. Dragging, settling and hidden give null
            // and are ignored, so the mode changes only once the sheet comes to rest.
            val state = when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    BottomSheetState.FULL_OPEN
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    BottomSheetState.HALF_OPEN
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    BottomSheetState.CLOSE
                }
                else -> null
            }
            state?.let {
                // This feeds back into mapItemMode. Its observer then sets the behaviour to the
                // same state again and resizes the map.
                model.setMapItemModeToList(state)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * RecycleView Divider
     */
    protected val listHeader = BlankOnTopItemDecoration(20)
    protected val listFooter = BlankOnBottomItemDecoration(80)


    //endregion

    //region life cycle

    override fun initView() {
        super.initView()
        // move to my location
        btnMyLocation.setOnClickListener {
            // The camera move waits for the position callback. afterClickBtnMyLocation runs once
            // getDevicePosition returns, which may be before that callback fires.
            mActivity.getDevicePosition {
                _lastPosition = it

                // zoom = null keeps the current zoom level and jumps without animation.
                moveCamera(lastPosition, isAnimate = false, zoom = null)
            }
            afterClickBtnMyLocation()
        }

        // map mode
        btnShowMap.setOnClickListener {
            // Changes the parking-banner background used when not nearby for all later restyles.
            // The restyle happens when the mode observer fires.
            notOnMyLocationBgResIdWithParkingBanner = R.drawable.bg_item_white_10
            model.setMapItemModeToBanner()
        }

        // list mode
        btnShowList.setOnClickListener {
            model.setMapItemModeToList()
        }
        bottomSheetViewHeader.setOnClickListener {
            // Tapping the header always opens the list half way, whatever the current mode.
            model.setMapItemModeToList(BottomSheetState.HALF_OPEN)
        }

        // bottom sheet listeners
        BottomSheetBehavior.from(bottomSheetView).addBottomSheetCallback(bottomSheetBehaviorCallback)

        // The first sync usually runs before the map exists. The camera target then falls back to
        // DEFAULT_LOCATION, which is also the initial _lastPosition. Both deviations are 0, so the
        // button gets the nearby style whenever MAX_DEVIATION is positive.
        syncMyLocationBtn()
    }

    override fun initObserves() {
        super.initObserves()

        // map display model
        model.mapItemMode.observe(viewLifecycleOwner) {
            // The button is synced first because the background choice reads the current mode.
            syncMyLocationBtn()
            handleMapItemMode(it)
        }

        // map focus on select pin item
        model.currentSelected.observe(viewLifecycleOwner) {data ->
            if (data.pinItem.pingType == 0) {
                banner.post {
                    banner.currentItem = data.index
                }
            }
            // The camera animates to the selected marker and keeps the current zoom, since zoom is
            // null.
            moveCamera(
                LatLng(
                    data.marker.position.latitude,
                    data.marker.position.longitude
                ), isAnimate = true, zoom = null
            )
            // Every marker is restyled. Only the one equal to data.marker gets the focused icon
            // and zIndex 1, which draws it above the others at 0.
            collection!!.markers?.forEach { marker ->
                val isFocused = marker == data.marker
                // This unchecked cast relies on setupMapMarkers tagging every marker with its
                // item.
                val item = marker.tag as I

                val resId = if (!isFocused) getIconResId(item) else getFocusedIconResId(item)
                val bitmap = if (!isFocused) getIconBitmap(item) else getFocusedIconBitmap(item)

                marker.setIcon(
                    if (resId != null) {
                        BitmapDescriptorFactory.fromResource(resId)
                    } else {
                        BitmapDescriptorFactory.fromBitmap(bitmap!!)
                    }
                )

                marker.zIndex = if (!isFocused) 0f else 1f
            }

            // Any selection switches the screen to banner mode.
            model.setMapItemModeToBanner()
        }
    }

    // called with the device position once the map is ready
    protected open fun initMap(myPosition: LatLng) {}

    override fun onMapReady(googleMap: GoogleMap) {
        Timber.d("Map is Ready!")
        mActivity.doAfterGetLocationPermission { isGranted ->
            if (_map === googleMap) return@doAfterGetLocationPermission

            googleMap.apply {
                // The blue location dot is enabled only when permission is granted. The built-in
                // button stays off because btnMyLocation takes its place.
                isMyLocationEnabled = isGranted
                uiSettings.isMyLocationButtonEnabled = false
                uiSettings.isMapToolbarEnabled = false
                setMaxZoomPreference(maxZoom)
                setMinZoomPreference(minZoom)
            }
            _map = googleMap

            markerManager = MarkerManager(_map)
            // A single collection holds every pin, so clear in setupMapMarkers removes all of
            // them.
            collection = markerManager!!.newCollection()
            collection!!.setOnMarkerClickListener {
                // The banner index comes from the model's lookup of the tagged item.
                val markerIndex = model.getMarkerIndex(it.tag as I)
                Timber.d("index: $markerIndex")
                if (banner.currentItem == markerIndex) {
                    markerFocused(markerIndex)
                } else {
                    // Jumps to the page without smooth scrolling.
                    banner.setCurrentItem(markerIndex, false)
                }
                // Returning false leaves the map's default click behaviour on, which centres the
                // camera on the marker and opens its info window.
                false
            }

            _map!!.setOnCameraIdleListener {
                // Runs after every camera settle, from gestures or from code, so the button style
                // follows the camera.
                syncMyLocationBtn()
                onCameraIdle()
            }

            mActivity.getDevicePosition {
                _lastPosition = it

                // defaultZoomLevel null keeps the map's current zoom. initMap runs only after this
                // first move, with the fresh position.
                moveCamera(_lastPosition, isAnimate = false, zoom = defaultZoomLevel)
                initMap(_lastPosition)
            }
        }
    }

    //endregion

    //region function

    protected open fun onCameraIdle() {}

    /**
     * Map is move according to gestures would trigger again when map is finished move action
     */
    protected open fun syncMyLocationBtn() {
        val cameraPosition = _map?.cameraPosition?.target ?: MapConstant.DEFAULT_LOCATION
        // Both positions are narrowed to Float and compared per axis in degrees. For a camera at
        // 10.0000, 20.0000 and a last position of 10.0020, 20.0000, lat2 is about 0.002 and lng2
        // is 0. isNearby is true only if both are strictly below MAX_DEVIATION.
        val lat = cameraPosition.latitude.toFloat()
        val lng = cameraPosition.longitude.toFloat()
        val lastLat = _lastPosition.latitude.toFloat()
        val lastLng = _lastPosition.longitude.toFloat()
        val lat2 = abs(lat - lastLat)
        val lng2 = abs(lng - lastLng)

        val isNearby = lat2 < MapConstant.MAX_DEVIATION && lng2 < MapConstant.MAX_DEVIATION
        Timber.d("lastPosition: $lastLat, $lastLng, cameraPosition: $lat, $lng")
        Timber.d("latDeviation: $lat2, lngDeviation: $lng2, isNearby: $isNearby")

        updateMyLocationBtn(isNearby)
    }

    // hook called after the my location button is clicked
    protected open fun afterClickBtnMyLocation() {}

    /**
     * With a null zoom the update only pans and keeps the zoom. Otherwise it pans and zooms; for
     * example, the default call zooms to maxZoom. Both paths do nothing while _map is null.
     */
    protected fun moveCamera(latLng: LatLng, isAnimate: Boolean = true, zoom: Float? = maxZoom) {
        val update = if (zoom == null) {
            CameraUpdateFactory.newLatLng(latLng)
        }
        else {
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                zoom
            )
        }

        if (isAnimate) _map?.animateCamera(update)
        else _map?.moveCamera(update)
    }

    /**
     * Shared by the list scroll listener and the mode handler.
     */
    protected fun setTextShowMapVisible(isVisible: Boolean) {
        textShowMap.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setBtnShowMapVisible(isVisible: Boolean) {
        btnShowMap.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * List mode hides the banner and shows the sheet. A full or half sheet hides the my-location
     * button, while a closed sheet shows it. Banner mode hides the sheet and shows the banner,
     * list and location buttons.
     */
    private fun handleMapItemMode(mode: MapItemMode) {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)

        when(mode) {
            is MapItemMode.List -> {
                bannerView.visibility = View.GONE
                btnShowList.visibility = View.GONE
                bottomSheetView.visibility = View.VISIBLE

                when(mode.state) {
                    BottomSheetState.FULL_OPEN -> {
                        btnMyLocation.visibility = View.GONE
                        setTextShowMapVisible(true)
                        setBtnShowMapVisible(true)
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        mapView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    BottomSheetState.HALF_OPEN -> {
                        btnMyLocation.visibility = View.GONE
                        setTextShowMapVisible(true)
                        setBtnShowMapVisible(true)
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        // Half open shrinks the map to 300 dp. The other states restore
                        // MATCH_PARENT.
                        mapView.layoutParams.height = 300.dpToPx()
                    }
                    BottomSheetState.CLOSE -> {
                        btnMyLocation.visibility = View.VISIBLE
                        setTextShowMapVisible(false)
                        setBtnShowMapVisible(false)
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        mapView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
            MapItemMode.Banner -> {
                bottomSheetView.visibility = View.GONE
                setBtnShowMapVisible(false)
                btnMyLocation.visibility = View.VISIBLE
                btnShowList.visibility = View.VISIBLE
                bannerView.visibility = View.VISIBLE
                mapView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // Changing layoutParams in place does not trigger a layout pass, so one is requested here
        // after every mode.
        mapView.requestLayout()
    }

    // change my location btn background if the camera is near my location
    private fun updateMyLocationBtn(isNearby: Boolean) {

        // The check compares the exact runtime class, so a subclass of ParkingInfoFragment gets
        // the non-parking backgrounds.
        val currentFragment = this::class.java
        // A mode that is not yet set is treated as a fully open list, which selects the list-mode
        // backgrounds.
        val currentMode = model.mapItemMode.value ?: MapItemMode.List(BottomSheetState.FULL_OPEN)
        val bgResId = when {
            isNearby -> {
                when {
                    currentMode == MapItemMode.Banner -> {
                        when (currentFragment) {
                            ParkingInfoFragment::class.java -> onMyLocationBgResIdWithParkingBanner
                            else -> onMyLocationBgResIdWithBanner
                        }
                    }
                    else -> {
                        when (currentFragment) {
                            ParkingInfoFragment::class.java -> onMyLocationBgResIdWithParkingList
                            else -> onMyLocationBgResId
                        }
                    }
                }
            }
            else -> {
                when {
                    currentMode == MapItemMode.Banner -> {
                        when (currentFragment) {
                            ParkingInfoFragment::class.java -> notOnMyLocationBgResIdWithParkingBanner
                            else -> notOnMyLocationBgResIdWithBanner
                        }
                    }
                    else -> {
                        when (currentFragment) {
                            ParkingInfoFragment::class.java -> notOnMyLocationBgResIdWithParkingList
                            else -> notOnMyLocationBgResId
                        }
                    }
                }
            }
        }
        // The icon depends only on isNearby, not on the mode or the fragment class.
        val iconResId = if (isNearby) onMyLocationResId else notOnMyLocationResId

        btnMyLocationBinding.layoutFindMe.setBackgroundResource(bgResId)
        btnMyLocationBinding.ivFindMe.setImageResource(iconResId)
    }

    /**
     * Clear marker and initialize
     */
    protected fun setupMapMarkers(items: List<I>) {
        collection?.run {
            // The markers are rebuilt from scratch. Each call removes every earlier marker before
            // adding one per item, so an empty list leaves the map without pins.
            collection!!.clear()
            items.forEach { item ->
                val isFocused = model.currentSelected.value?.pinItem == item

                // The bitmap fallback always comes from getIconBitmap, even for the focused item.
                // That fallback is used only when the resource id is null.
                val iconBitmap = getIconBitmap(item)
                val iconResId = if (!isFocused) getIconResId(item) else getFocusedIconResId(item)

                val markerImg = if (iconResId != null) {
                    BitmapDescriptorFactory.fromResource(iconResId)
                }
                else {
                    BitmapDescriptorFactory.fromBitmap(iconBitmap!!)
                }

                val option = MarkerOptions()
                    .position(item.getLatLng())
                    .icon(markerImg)
                // The item is stored as the tag so the click listener and the selection observer
                // can map a marker back to its item.
                collection!!.addMarker(option).tag = item
            }
        }
    }

    //endregion

}
