/*
 * Shows a parking map screen: a Google map of parking-lot pins and the user's own car pins, with a
 * swipeable banner or list of lots, a search dialog, an ad carousel, and a panel for the currently
 * parked car that counts minutes. The view model is shared through the host activity's store; its
 * LiveData streams (pins, parking records, ads, search events) drive marker setup, the bottom
 * sheet and the car panel. Pin indices put parking lots first and car pins after them, so the car
 * at position n is addressed as the parking-pin count plus n. The car panel and the banner swap
 * places through showParkingCarArea, which also owns the minute timer that onDestroyView cancels.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.miretia.hotaiandroidappsharelib.model.Ad
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.ParkingRecord
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.dpToPx
import com.miretia.toyota.citydriver.official.getParinkingInfoPinIcon
import com.miretia.toyota.citydriver.official.getPinFocusedIcon
import com.miretia.toyota.citydriver.official.getPinParkingFocusedIcon
import com.miretia.toyota.citydriver.official.getPinParkingIcon
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.base.PinBundle
import com.miretia.toyota.citydriver.official.databinding.ButtonFloatFindMeBinding
import com.miretia.toyota.citydriver.official.databinding.FragmentParkingInfoBinding
import com.miretia.toyota.citydriver.official.ui.BottomSheetState
import com.miretia.toyota.citydriver.official.ui.MapItemMode
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.BaseDialogFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.ParkingInfoTutorialFragment
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.AddCardResult
import com.miretia.toyota.citydriver.official.ui.main.pay.PaySignInActivity
import com.miretia.toyota.citydriver.official.ui.parking.autocharge.ParkingAutomaticChargeActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.map.ParkingCarPlateNumberBannerAdapter
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import java.time.ZonedDateTime
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class ParkingInfoFragment : MapFrameworkBaseFragment<ParkingInfoItem>() {

    /**
     * Scoped to the activity's ViewModelStore, so the same instance is returned to any other
     * caller asking for ViewModelFramework from this activity, and its state survives this
     * fragment's view being recreated.
     */
    override val model: ViewModelFramework by createViewModelLazy(
        ViewModelFramework::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        {
            MapsBaseViewModelFactory(
                tpiMiddleRepository,
                mochiCloudRepository,
                memberRepository,
                ioDispatcher
            )
        }
    )

    /**
     * Index into the car plate list last picked by the user from the plate selector.
     */
    var currentMyCarPosition = 0
    /**
     * Banner index of the parking lot that was selected before switching to the car panel, so
     * closing the panel can refocus that same lot.
     */
    private var bannerLastIndex = 0
    /**
     * Re-applied when new parking records arrive, so the panel keeps its open or closed state
     * across record refreshes.
     */
    var isShowingParkingCarArea = false
    private var _binding: FragmentParkingInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; callbacks that can fire late read
     * _binding instead.
     */
    private val binding
        get() = _binding!!

    private val btnSearchThisArea
        get() = binding.btnSearchThisArea.root

    /**
     * Requires the host to be a ParkingInfoActivity; any other host makes this cast throw.
     */
    private val _activity: ParkingInfoActivity
        get() = requireActivity() as ParkingInfoActivity

    override val maxZoom = 21f

    override val minZoom = 1f

    override val btnMyLocation: View get() {
        return binding.btnFindMe.root
    }

    private var isParkingInfoEnter = false

    override val btnMyLocationBinding: ButtonFloatFindMeBinding get() {
        return binding.btnFindMe
    }

    override val btnShowMap: View get() {
        return binding.btnShowMap
    }

    override val textShowMap: View get() {
        return binding.tvShowMap
    }

    override val btnShowList: View get() {
        return binding.btnShowList.root
    }

    override val bannerView: View get() {
        return binding.banner
    }

    override val onMyLocationBgResId: Int = R.drawable.bg_item_red_dark_10

    override val onMyLocationResId: Int = R.drawable.ic_go_fill_white

    override val notOnMyLocationBgResId: Int = R.drawable.bg_item_white_10

    override val notOnMyLocationResId: Int = R.drawable.ic_go_red

    override val defaultZoomLevel = 16f

    /**
     * Created once with the fragment, so the same search fragment and its state are reused by
     * every search dialog.
     */
    private val searchFragment = ParkingInfoSearchFragment.newInstance()

    override val banner: BannerViewPager<ParkingInfoItem> get() {
        return binding.banner as BannerViewPager<ParkingInfoItem>
    }

    override val bottomSheetView: View get() {
        return binding.parkingInfoBottomSheet.root
    }

    override val bottomSheetViewHeader: View get() {
        return binding.parkingInfoBottomSheet.layoutHeader
    }

    override val textFoundCount: TextView get() {
        return binding.parkingInfoBottomSheet.tvFindCount
    }

    /**
     * Assigned in initView and read by the ad observer, so initView has to run before any ad list
     * is delivered.
     */
    private lateinit var adBanner: BannerViewPager<Ad>
    private lateinit var adIndicatorView: IndicatorView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looks up the map fragment declared in the layout and asks for the map asynchronously;
        // the map callback is delivered to this fragment once ready.
        _binding = FragmentParkingInfoBinding.inflate(inflater)
        mapFragment =
            childFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        mapFragment?.getMapAsync(this)

        return binding.root
    }

    override fun initView() {
        super.initView()

        // Resets the view model's selection index to the first item whenever the view is set up.
        model.setIndex(0)

        with(binding.parkingInfoBottomSheet) {
            mapItemList.layoutManager = LinearLayoutManager(mapItemList.context)
            mapItemList.adapter = listAdapter
            mapItemList.addItemDecoration(listHeader)
            mapItemList.addItemDecoration(listFooter)
            mapItemList.addOnScrollListener(bottomSheetListScrollListener)
        }

        with(binding) {
            // Opens a dialog explaining the meaning of the map pin icons.
            btnInfo.setOnClickListener {
                val fragment = IconExplainDialogFragment()
                val dialog = NoButtonDialog(
                    title = getString(R.string.parking_icon_explain),
                    fragment = fragment
                )
                dialog.show(childFragmentManager, DIALOG_TAG_ICON_EXPLAIN)
            }
            // Switches from the parking-lot banner to the car panel: remembers the selected lot,
            // focuses the first car marker and selects the first car.
            btnCarPosition.setOnClickListener {
                btnCarPosition.setImageResource(R.drawable.ic_parking_info_car_position_on_foucus)

                val pinBundle = model.currentSelected.value as PinBundle<ParkingInfoItem>?
                bannerLastIndex = pinBundle?.index ?: 0

                // The first car pin sits right after all parking pins, so with 12 lot pins it is
                // index 12; this needs _parkingPins to have been filled by
                // getParkingInfoItemCount.
                val ret =
                    collection!!.markers.firstOrNull { it.tag == model.getParkingInfoItem(_parkingPins.size) }
                ret?.run {
                    model.markerFocus(this)
                }
                showParkingCarArea(true)
                this@ParkingInfoFragment.selectMyCarByIndex(0)
                btnMyLocationBinding.layoutFindMe.setBackgroundResource(
                    notOnMyLocationBgResIdWithParkingList
                )
                btnShowList.root.visibility = View.GONE
            }

            btnFindMe.ivFindMe.setImageResource(R.drawable.ic_parking_info_my_position)
            // Saved so showParkingCarArea can put the find-me button back after lifting it above
            // the car panel.
            _myCarPositionOriginalMarginBottom =
                (btnFindMe.layoutFindMe.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

        }

        // The ad carousel lives inside the bottom sheet; it is looked up from the root so it can
        // be typed as a BannerViewPager of ads.
        adBanner = binding.root.findViewById(binding.parkingInfoBottomSheet.ad.id)
        adIndicatorView = binding.parkingInfoBottomSheet.indicatorView

        btnSearchThisArea.setOnClickListener {
            // A new lot query needs both the device position and the current camera centre; if the
            // camera position is not known yet the tap does nothing.
            _activity.getDevicePosition { devicePosition ->
                val cameraPosition = currentCameraPosition ?: return@getDevicePosition
                model.getParkingInfo(devicePosition, cameraPosition)
            }
        }

        btnShowList.visibility = View.GONE
        btnShowList.setBackgroundResource(R.drawable.bg_item_white_quart_corner_10)
        binding.btnShowList.view4.visibility = View.GONE

        // A portal link (GO_TO) opens the auto-charge settings once the pay PIN is verified.
        if (_activity.isInit && _activity.intent.getStringExtra(ParkingInfoActivity.GO_TO) != null) {
            // The auto-charge settings screen is reached only through the pay sign-in result
            // handled by verifyPayCodeActivityLauncher.
            verifyPayCodeActivityLauncher.launch(
                Intent(requireContext(), PaySignInActivity::class.java).putExtra(PaySignInActivity.FROM_PARKING_INFO2, true)
            )
        }
    }

    /**
     * Shows the car panel for one parking record, highlights its plate and focuses its car marker,
     * whose pin index is offset by the number of parking-lot pins.
     */
    fun selectMyCarByIndex(myCarIndex: Int) {
        // With no records there is nothing to show, and indexing records would fail.
        if(model.records.isNotEmpty()) {
            initParkingCarArea(model.records[myCarIndex])
            // The plate adapter is only set once parkingRecords has emitted, so before that only
            // the panel text is filled.
            if (binding.rvCarsLicences.adapter != null) {
                (binding.rvCarsLicences.adapter as ParkingCarPlateNumberBannerAdapter).run {
                    selectItem(myCarIndex)
                }
                binding.rvCarsLicences.scrollToPosition(myCarIndex)
                markerFocused(_parkingPins.size + myCarIndex)
            }
        }
    }

    /**
     * Filled only by getParkingInfoItemCount; reading it before that call throws because it is
     * lateinit.
     */
    private lateinit var _parkingPins: List<ParkingInfoItem>
    private var _myCarPins: List<ParkingInfoItem>? = null

    /**
     * Toggles between the car panel and the lot banner/list and starts or stops the minute
     * counter; every call cancels the previous timer so only one counter runs.
     */
    private fun showParkingCarArea(isShow: Boolean) {
        isShowingParkingCarArea = isShow
        // Minutes shown since the panel was opened; the task increments it after each display, so
        // the panel shows 0, then 1 a minute later, then 2.
        var during = 0
        _timer?.cancel()
        _timer = Timer()
        binding.run {
            if (isShow) {
                btnShowList.root.visibility = View.INVISIBLE
                // Banner and list button give way to the car panel; the find-me button is raised
                // 120 dp so it stays above the panel.
                banner.visibility = View.INVISIBLE
                (btnFindMe.layoutFindMe.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    120.dpToPx()

                notOnMyLocationBgResIdWithParkingBanner = R.drawable.bg_white_bottom_corner_10dp
                clParkingCarArea.visibility = View.VISIBLE


                // Refresh the elapsed-minutes counter once a minute
                _timer?.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        activity?.runOnUiThread {
                            _binding?.let {
                                updateTimer(during++)
                            }
                        }
                    }
                }, 0, 60 * 1000L)
            } else {
                // The list button is only meaningful in banner mode; in list mode the bottom sheet
                // already shows the lots.
                if (model.mapItemMode.value == MapItemMode.Banner) {
                    btnShowList.root.visibility = View.VISIBLE
                }
                clParkingCarArea.visibility = View.GONE

                notOnMyLocationBgResIdWithParkingBanner = R.drawable.bg_white_corner_10dp

                // An unknown map item mode is treated as a fully open list, so the bottom sheet is
                // visible unless the mode is Banner.
                bottomSheetView.visibility =
                    if ((model.mapItemMode.value
                            ?: MapItemMode.List(BottomSheetState.FULL_OPEN)) == MapItemMode.Banner
                    ) View.GONE else View.VISIBLE


                (btnFindMe.layoutFindMe.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    _myCarPositionOriginalMarginBottom

                _timer?.cancel()
            }
        }
        // Margins were changed in place on the existing layout params, so a relayout is requested
        // to apply them.
        binding.root.requestLayout()
    }

    private var _timer: Timer? = null
    private fun updateTimer(during: Int) {
        binding?.let {
            binding.tvLastUpdateTimeValue.text = during.toString()
        }
    }

    /**
     * Fills the car panel from one parking record: lot name, entry time, amount, discount and the
     * buttons that open the lot or an external map.
     */
    internal fun initParkingCarArea(record: ParkingRecord) {
        // Loads the lot's details by id around the last known position; records without a parking
        // lot do nothing.
        fun navigateToParkingInfoActivity() {
            if (record.parkinglot == null)
                return
            model.getPrakrinIfoById(record.parkinglot!!.id, lastPosition)
        }

        binding.run {
            // Closing the panel restores the plain car button icon, refocuses the lot remembered
            // in bannerLastIndex and switches back to banner mode.
            btnCloseParkingCarArea.setOnClickListener {
                showParkingCarArea(false)
                btnMyLocation.setBackgroundResource(notOnMyLocationBgResIdWithParkingBanner)

                btnCarPosition.setImageResource(R.drawable.ic_parking_info_car_position)


                val ret =
                    collection!!.markers.firstOrNull { it.tag == model.getParkingInfoItem(bannerLastIndex) }
                ret?.run {
                    model.markerFocus(this)
                }

                model.setMapItemModeToBanner()
            }

            // Unauthorized records hide the lot buttons and show a welcome text instead of the lot
            // name.
            if (!record.isAuthorize) {
                btnParkingInfo.visibility = View.GONE
                btnParkingInfoOpenMapApp.visibility = View.GONE
                tvParkingPlaceName.text = getString(R.string.wellcome_to_use_miretia_pay)
            } else {
                btnParkingInfo.visibility = View.VISIBLE
                btnParkingInfoOpenMapApp.visibility = View.VISIBLE
                tvParkingPlaceName.text = record.parkingLotName
            }

            if (record.parkinglot?.openingTime?.allDayOpen == true) {
                binding.tvAllDayOpen.visibility = View.VISIBLE
            } else {
                binding.tvAllDayOpen.visibility = View.GONE
            }
            val enterTime = record.parkingDate
            // The entry time must be an ISO zoned date-time string or parse throws; the difference
            // in seconds divided by 60 truncates, so 125 seconds shows 2.
            val t1 = ZonedDateTime.parse(enterTime).toEpochSecond()
            val t2 = ZonedDateTime.now().toInstant().epochSecond
            binding.tvParkingTimesValue.text = ((t2 - t1) / 60).toString() // 取整數

            // Converting through Float to Int truncates the fraction, so an amount of 45.8 shows
            // 45.
            binding.tvParkingAmountValue.text = record.parkingAmount.toFloat().toInt().toString()

            // Any positive discount is highlighted in red; zero or negative stays black.
            val discountColor =
                if (record.parkingDiscount.toFloat() > 0) {
                    R.color.red_dark
                } else {
                    R.color.black_normal
                }

            binding.tvParkingDiscountValue.apply {
                setTextColor(ContextCompat.getColor(requireContext(), discountColor))
                text = record.parkingDiscount.toFloat().toInt().toString()
            }
            // This final assignment decides visibility: the all-day-open label shows only for an
            // authorized record whose lot is known and open all day.
            binding.tvAllDayOpen.visibility = if (record.parkinglot != null && record.isAuthorize &&
                record.parkinglot!!.openingTime.allDayOpen
            )
                View.VISIBLE
            else
                View.GONE

            btnParkingInfo.setOnClickListener {
                navigateToParkingInfoActivity()
            }
            btnParkingInfoOpenMapApp.setOnClickListener {
                // Missing lot coordinates fall back to 0.0 for latitude and longitude.
                model.goToGoogleMap(
                    ParkingInfoItem(
                        lat = LatLng(record.parkinglot?.lat?.toDouble() ?: 0.0, record.parkinglot?.lng?.toDouble() ?: 0.0))
                )
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        with(model) {
            // Opens the payment web page in a WebView; when the service is enabled, the one-time
            // token is appended as a query parameter by filling the %s in ONE_TIME_TOKEN_PARAM.
            isEnableServiceResult.observe(viewLifecycleOwner,
                EventObserver { param ->
                    var url = "https://client.parking-pay.example/"
                    if (param.isEnable) {
                        url = String.format(url + ONE_TIME_TOKEN_PARAM, param.oneTimeToken)// 多串oneTimeToken
                    }
                    findNavController().navigateWithAnim(R.id.action_parking_info_to_webViewActivity,
                        args = WebViewActivity.createArgs {
                            this.url = url
                            title = getString(R.string.parking_info_title)
                        })
                })

            // Every new pin list rebuilds markers and the banner, refreshes the lot list and hides
            // the search-this-area button, since the results match the current area.
            pins.observe(viewLifecycleOwner) {
                Timber.d("stationItems: $it")

                setupMapMarkers(it)
                setupBanner(it, banner, object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // When a car pin is selected (index at or past the lot count), banner page
                        // changes must not pull focus back to a lot.
                        if (model.currentSelected.value != null) {
                            val pinBundle = model.currentSelected.value as PinBundle<ParkingInfoItem>?
                            if (pinBundle?.index!! >= getParkingInfoItemCount()) {
                                return
                            }
                        }
                        markerFocused(position)
                    }
                })

                // Only parking-lot pins (type 0) go to the bottom sheet list; car pins stay on the
                // map.
                val list = it.filter {
                    it.pingType == 0
                }
                updateBottomSheet(list, textFoundCount)
                btnSearchThisArea.visibility = View.GONE

                // The toolbar search icon shows a marked magnifier when the pins came from a
                // search rather than an area query.
                val imageDrawable = if (isGetBySearch) {
                    this@ParkingInfoFragment.getDrawable(
                        com.miretia.toyota.citydriver.official.R.drawable.ic_magnifier_with_point
                    )
                } else {
                    this@ParkingInfoFragment.getDrawable(
                        com.miretia.toyota.citydriver.official.R.drawable.ic_magnifier_enable
                    )
                }

                _activity.setButtonSearchImage(imageDrawable)
            }
            searchClickEvent.observe(viewLifecycleOwner, EventObserver {
                showSearchDialog()
            })
            noSearchResultEvent.observeEvent(viewLifecycleOwner) {
                showNoSearchResultDialog()
            }

            // Each records event rebuilds the plate selector and shows the first record in the car
            // panel.
            parkingRecords.observe(viewLifecycleOwner, EventObserver { records ->
                binding.run {
                    // The car button needs at least one record; the plate selector appears only
                    // with two or more cars to choose between.
                    btnCarPosition.visibility = if (records.size > 0) View.VISIBLE else View.GONE
                    rvCarsLicences.visibility = if (records.size > 1) View.VISIBLE else View.GONE

                    rvCarsLicences.adapter = ParkingCarPlateNumberBannerAdapter(records, object :
                        ParkingCarPlateNumberBannerAdapter.OnViewClickedListener {
                        override fun onClick(position: Int) {
                            initParkingCarArea(records[position])
                            this@ParkingInfoFragment.selectMyCarByIndex(position)
                            currentMyCarPosition = position
                        }
                    })
                    rvCarsLicences.layoutManager =
                        LinearLayoutManager(rvCarsLicences.context, LinearLayoutManager.HORIZONTAL, false)

                    if (records.size > 0) {
                        initParkingCarArea(records.first())
                    }
                    // Re-applies the current panel state so the layout and minute timer match the
                    // new record.
                    showParkingCarArea(isShowingParkingCarArea)
                }
            })

            // An empty ad list hides both the carousel and its indicator.
            adList.observe(viewLifecycleOwner) { adList ->
                if (adList.isEmpty()) {
                    adBanner.visibility = View.GONE
                    adIndicatorView.visibility = View.GONE
                    return@observe
                }

                adBanner.visibility = View.VISIBLE
                // 多筆 Ad 資料才顯示 Indicator
                adIndicatorView.visibility = if (adList.size > 1) View.VISIBLE else View.GONE

                syncParkingAd(
                    adList = adList,
                    banner = adBanner,
                    indicator = adIndicatorView,
                    isInfiniteLoop = false,
                    isAutoScroll = false,
                    adImpressionCallback = {
                        model.adBannerRecord(it)
                    },
                    adBannerClickCallback = {
                        if (it != null) {
                            // A click yields navigation arguments for the WebView, or null, in
                            // which case nothing happens.
                            findNavController().navigate(
                                R.id.action_parking_info_to_webViewActivity, it
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * API error messages are deliberately not shown on this screen.
     */
    override fun handleApiErrorMessage(any: Any) {
    }

    private fun showNoSearchResultDialog() {
        val fragment = JustTextFragment(getString(R.string.search_no_parking_lot))
        // The right button dismisses this dialog and starts a new search through the view model.
        val dialog = TwoButtonDialog(
            title = getString(R.string.map_no_search_result_title),
            fragment = fragment,
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.map_re_search),
            rightButtonClickCallback = { it?.dismiss(); model.handleSearchClick() }
        )
        dialog.show(childFragmentManager, DIALOG_TAG_NO_SEARCH_RESULT)
    }

    private var searchDialog: BaseDialogFragment? = null
    /**
     * The dialog is built once and reused; the search is centred on the camera, or on lastPosition
     * when the camera position is not known.
     */
    private fun showSearchDialog() {
        if (searchDialog == null) {
            searchDialog = NoButtonDialog(
                title = getString(R.string.parking_place_search_dialog_title),
                fragment = searchFragment
            )
        }
        val currentCamPos = currentCameraPosition ?: lastPosition
        searchFragment.lastPosition = currentCamPos
        // The close listener is set on every show so it always dismisses the current dialog
        // instance.
        searchFragment.setOnCloseListener(object : ParkingInfoSearchFragment.OnCloseListener {
            override fun onCloseClick() {
                searchDialog?.dismiss()
            }
        })
        searchDialog?.show(childFragmentManager, DIALOG_TAG_SEARCH_STATION)
    }

    companion object {
        private const val DIALOG_TAG_NO_SEARCH_RESULT = "dialog_tag_no_search_result"
        private const val DIALOG_TAG_SEARCH_STATION = "dialog_tag_search_station"
        private const val DIALOG_TAG_ICON_EXPLAIN = "dialog_tag_icon_explain"
        private const val DIALOG_PARKING_INFO_TUTORIAL = "dialog_parking_info_tutorial"
        const val ONE_TIME_TOKEN_PARAM = "?OneTimeToken=%s"
    }

    /**
     * Registered during fragment construction, as the Activity Result API requires registration
     * before the fragment is created.
     */
    private val verifyPayCodeActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On a verified pay code the current map item mode is saved on the activity so
            // onResume can restore it after returning from settings.
            if (it.resultCode == Activity.RESULT_OK) {
                (activity as ParkingInfoActivity).mapItemMode = model.mapItemMode.value ?: MapItemMode.List(
                    BottomSheetState.HALF_OPEN
                )
                findNavController().navigate(R.id.action_parking_info_to_settingFragment)
            } else {
                AddCardResult.ADD_FAIL.code
            }
        }

    /**
     * The count shown is the parking-lot pin count, and the call also refreshes the cached lot and
     * car pin lists.
     */
    fun updateBottomSheet(
        items: List<ParkingInfoItem>,
        textFoundCount: TextView
    ) {
        textFoundCount.text = getParkingInfoItemCount().toString()
        listAdapter.submitList(items)

        btnSearchThisArea.visibility = View.GONE
    }

    /**
     * Lot pins draw their price into the icon, with a price of -9999 drawn as "$ ?"; a price of 30
     * is drawn as "$30". Car pins use a fixed icon.
     */
    override fun getIconBitmap(item: ParkingInfoItem): Bitmap {
        return if (item.pingType == 0) {
            requireContext().getParinkingInfoPinIcon(if (item.price == -9999) {
                "$ ?"
            } else {
                "$"+"${item.price}"
            }, item.state, item.isMiretiaPay
            )
        } else {
            requireContext().getPinParkingIcon()
        }
    }

    /**
     * Same labelling as getIconBitmap but with the focused style, which does not take the pin's
     * state into account.
     */
    override fun getFocusedIconBitmap(item: ParkingInfoItem): Bitmap {
        return if (item.pingType == 0) {
            requireContext().getPinFocusedIcon(if (item.price == -9999) {
                "$ ?"
            } else {
                "$"+"${item.price}"
            }, item.isMiretiaPay
            )
        } else {
            requireContext().getPinParkingFocusedIcon()
        }
    }

    /**
     * Matches a marker by its tag against the view model's item at that index; returns null when
     * no marker carries that item.
     */
    private fun findMarker(index: Int): Marker? {
        return collection!!.markers.firstOrNull {
            it.tag == model.getParkingInfoItem(index)
        }
    }

    /**
     * Focuses the marker at an index unless it is already selected, then opens the car panel when
     * the new selection is a car pin.
     */
    override fun markerFocused(index: Int) {
        val currentSelected = model.currentSelected.value as PinBundle<ParkingInfoItem>?
        if (currentSelected != null && currentSelected!!.index == index) {
            return
        }

        val marker = findMarker(index)
        marker?.run {
            binding.banner.visibility = View.VISIBLE
            model.markerFocus(this)
        }
        // With no marker for the index, the car panel is shown whenever there are parking records,
        // and hidden otherwise.
        marker?.apply {
            showParkingCarArea((model.currentSelected.value as PinBundle<ParkingInfoItem>?)?.pinItem?.pingType == 1)
        }?:showParkingCarArea(model.records.isNotEmpty())
    }

    override val mapView: FragmentContainerView get() {
        return binding.map
    }

    /**
     * Returns 0 until pins have loaded; otherwise splits pins into lots and cars as a side effect
     * and returns the number of lots.
     */
    override fun getParkingInfoItemCount(): Int {
        if (model.pins == null || model.pins.value == null) {
            return 0
        }
        // pingType 0: parking lot pin, 1: my car pin
        _parkingPins = model.pins.value!!.filter {
            it.pingType == 0
        }
        _myCarPins = model.pins.value!!.filter {
            it.pingType == 1
        }
        return _parkingPins.size
    }

    override fun getIconResId(item: ParkingInfoItem): Int? {
        return null
    }

    override fun getFocusedIconResId(item: ParkingInfoItem): Int? {
        return null
    }

    /**
     * Centring on the device position closes the car panel.
     */
    override fun afterClickBtnMyLocation() {
        showParkingCarArea(false)
    }

    private var _myCarPositionOriginalMarginBottom = 0

    private var isStnSearchThisAreaVisible = false
    /**
     * The first camera idle after the view is set up does not reveal search-this-area, so only
     * later camera moves offer a new area query.
     */
    override fun onCameraIdle() {
        super.onCameraIdle()
        if (isStnSearchThisAreaVisible) {
            btnSearchThisArea.visibility = View.VISIBLE
        }
        isStnSearchThisAreaVisible = true
    }

    /**
     * Loading is stopped on every return to the screen, and the toolbar is set up for this
     * screen's search and settings buttons.
     */
    override fun onResume() {
        super.onResume()
        model.stopLoading()

        _activity.toolbarParkingInfo.run {
            toolbarTitle.text = getString(R.string.parking_info_title)
            cardSetting.visibility = View.VISIBLE
            search.visibility = View.VISIBLE
        }

        model.getAd()
        // Car user data is refreshed on resume only once the map has initialized.
        if (isInitMap) {
            model.getCarUser(true)
        }

        // Restores the banner or list mode kept on the activity, for example after returning from
        // settings.
        when (_activity.mapItemMode) {
            is MapItemMode.Banner -> model.setMapItemModeToBanner()
            is MapItemMode.List -> model.setMapItemModeToList(model.bottomSheetState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer here stops minute updates for a view that no longer exists.
        _binding = null
        _timer?.cancel()
        _timer = null
    }

    /**
     * Called with the device position once the map is ready: search results trigger a car user
     * refresh, and the first lot query runs around the device.
     */
    override fun initMap(myPosition: LatLng) {
        with(model) {
            searchResult.observeEvent(viewLifecycleOwner) { searchStation ->
                model.getCarUser(true)
            }

            model.getParkingInfo(myPosition)
            isInitMap = true
        }
    }

    private var isInitMap = false

    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The auto-charge screen reports success with a SAVE_SUCCESS extra; only then is a
            // confirmation shown and the car user reloaded.
            if (it?.data?.extras?.getBoolean(
                    "SAVE_SUCCESS",
                    false
                ) == true
            ) {
                showMsgSnackBar(getString(R.string.enable_auto_charge_success))
                model.getCarUser()
            }
        }

    /**
     * Shows the tutorial dialog unless one with the same tag is already added; each showing raises
     * the stored tutorial count when one is stored.
     */
    private fun showEnableServicesDialogWithTwoButton() {
        if (childFragmentManager.findFragmentByTag(DIALOG_PARKING_INFO_TUTORIAL)?.isAdded != true) {
            val fragment = ParkingInfoTutorialFragment()
            var negBtnName = getString(R.string.dialog_later)
            var timesOfTutorial = ApiSharedPreferenceStore.getInstance().timesOfTutorial
            timesOfTutorial?.run {
                timesOfTutorial = timesOfTutorial!! + 1
                val time: Int = timesOfTutorial!!
                apiSharedStore.timesOfTutorial = time
            }
            // A stored count of 2 becomes 3 here, which is above 2, so the left button offers
            // "don't show anymore" and tapping it sets the stored flag; a count that is not stored
            // stays null and never reaches this.
            if ((timesOfTutorial ?: 0) > 2) {
                negBtnName = getString(R.string.dialog_dont_show_anymore)
            }

            val dialog = TwoButtonDialog(
                title = "",
                fragment = fragment,
                leftButtonText = negBtnName,
                leftButtonClickCallback = {
                    it?.dismiss()
                    timesOfTutorial?.run {
                        if ((timesOfTutorial ?: 0) > 2) {
                            ApiSharedPreferenceStore.getInstance()
                                .doNotShowParkingInfoTutorialAnyMore = true
                        }
                    }
                },
                rightButtonText = getString(R.string.dialog_enable_service),
                rightButtonClickCallback = {
                    MainApplication.sendFirbaseAnalyticsEventLog(
                        FirebaseAnalytics.EventName.Parking.ParkingLot_PayApply_Btn.toString()
                    )
                    it?.dismiss()
                    myActivityLauncher.launch(
                        Intent(
                            activity,
                            ParkingAutomaticChargeActivity::class.java
                        )
                    )
                }
            )
            // Guards against showing a dialog or content fragment that is already attached.
            if (!fragment.isAdded && !dialog.isAdded) {
                dialog.show(childFragmentManager, DIALOG_PARKING_INFO_TUTORIAL)
            }
        }
    }

    /**
     * Single-button version of the tutorial dialog; it can be dismissed by tapping outside and
     * only offers to enable the service.
     */
    private fun showEnableServicesDialogWithSingleButton() {
        if (childFragmentManager.findFragmentByTag(DIALOG_PARKING_INFO_TUTORIAL)?.isAdded != true) {
            val fragment = ParkingInfoTutorialFragment()

            val dialog = SingleButtonDialog(
                title = "",
                fragment = fragment,
                outsideCancelable = true,
                buttonText = getString(R.string.dialog_enable_service),
                buttonClickCallback = {
                    it?.dismiss()
                    myActivityLauncher.launch(
                        Intent(
                            activity,
                            ParkingAutomaticChargeActivity::class.java
                        )
                    )
                }
            )
            // Same guard as the two-button dialog against showing twice.
            if (!fragment.isAdded && !dialog.isAdded) {
                dialog.show(childFragmentManager, DIALOG_PARKING_INFO_TUTORIAL)
            }
        }
    }
}
