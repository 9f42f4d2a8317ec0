/*
 * Shows charging stations on a map, in a swipeable banner and in a bottom-sheet list, and shows
 * the customer's current charging session in a status bar. All data comes from the
 * ChargingStationViewModel shared at activity scope. Once the map is ready, initMap requests init
 * data and the station list. Observers then feed pins into clusters, the banner and the list;
 * route init data through the announcement, deep-link, credit-card and tutorial checks; and render
 * the charging status. A 15-second timer polls charging status again and again, and a 1-second
 * timer waits for camera moves to settle before reloading stations. The bottom navigation buttons
 * allow navigation only if the account and payment flags from the latest status or init data
 * permit it.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerChargingStatus
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showRemainingInfoDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.chargingStation.common.util.SharedPreferenceUtility
import com.miretia.toyota.citydriver.official.chargingStation.history.view.ChargingHistoryActivity
import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.ChargingStationBannerAdapter
import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.ChargingStationListAdapter
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapInitData
import com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog.ChargingStationInfoDialogFragment
import com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog.ChargingStationLegendDialogFragment
import com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog.ChargingTutorialFragment
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.ChargingStationViewModel
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.ChargingMapBaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.PinBundle
import com.miretia.toyota.citydriver.official.chargingStation.setting.view.ChargingSettingActivity
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingStationBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.openBrowser
import com.miretia.toyota.citydriver.official.ui.BottomSheetState
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import timber.log.Timber

class ChargingStationFragment :
    ChargingStationMapBaseFragment() {

    /**
     * Backing field for the view binding, non-null only between onCreateView and onDestroyView;
     * the binding getter below throws outside that window.
     */
    private var _binding: FragmentChargingStationBinding? = null
    /**
     * activityViewModels returns the instance owned by the host activity, so other fragments of
     * the same activity see the same state.
     */
    protected override val model: ChargingStationViewModel by activityViewModels()
    /**
     * Hands the same view model to the base class, typed as ChargingMapBaseViewModel.
     */
    override val model_2: ChargingMapBaseViewModel get() = model

    /**
     * Assigned only by the info button's click handler; the infoDialogClickListener callbacks
     * dismiss it, and they can only fire from inside that dialog once it has been assigned.
     */
    lateinit var infoDialog: NoButtonDialog
    /**
     * Set by initMap; onResume checks it so that init data is fetched again only after the map has
     * loaded once, because initMap does the first fetch itself.
     */
    private var mapInitialed = false
    override val maxZoom = 21.0f
    override val minZoom = 1.0f
    /**
     * Also used as the zoom when the camera jumps to a searched location.
     */
    override val defaultZoomLevel: Float = 14.0f

    private val binding get() = _binding!!

    /**
     * Assumes the host is a ChargingStationActivity; any other host makes this cast throw
     * ClassCastException.
     */
    private val _activity
        get() = requireActivity() as ChargingStationActivity

    override val mapView get() = binding.map

    override val btnMyLocation: View get() = binding.btnFindMe.root
    override val btnMyLocationBinding get() = binding.btnFindMe

    override val btnShowMap: View get() = binding.btnShowMap
    override val textShowMap: View get() = binding.tvShowMap
    override val btnShowInfo: View get() = binding.btnShowInfo.root

    override val btnShowList: View get() = binding.btnShowList.root

    override val bannerView: View get() = binding.banner

    /**
     * Unchecked because the generic type argument cannot be verified at runtime; setupBanner
     * always gives the banner the ChargingMapDisplayItem adapter.
     */
    @Suppress("UNCHECKED_CAST")
    override val banner: BannerViewPager<ChargingMapDisplayItem>
        get() = binding.banner as BannerViewPager<ChargingMapDisplayItem>
    override val bottomSheetView: View get() = binding.chargingStationBottomSheet.root
    override val bottomSheetViewHeader: View get() = binding.chargingStationBottomSheet.layoutHeader

    override val textFoundCount get() = binding.chargingStationBottomSheet.tvFindCount
    override val bottomNavigationContainer: View get() = binding.containerBottomNavigation

    override val rootConstraintLayout get() = binding.rootLayout

    /**
     * Clears any searched location first, so the reload is centred on the device position just
     * found; the true flag matches the other reloads, while initMap passes false.
     */
    override fun afterClickBtnMyLocation(latLng: LatLng) {
        model.clearSearchedLatLng()
        model.getChargingMapList(requireContext(), true, latLng)
    }

    private val botSheetFindStartPartTextView
        get() = binding.chargingStationBottomSheet.tvFound

    /**
     * Each action dismisses infoDialog before acting, so the dialog is gone before another screen
     * or dialog opens.
     */
    private val infoDialogClickListener = object :
        ChargingStationInfoDialogClickListener {
        override fun onCustomerListClick() {
            infoDialog.dismiss()
            // The reply arrives through customerServiceUrl or customerServicePhone, which
            // initObserves turns into a browser or dialer intent.
            model.contactCustomerService(true)
        }

        override fun onPhoneClick() {
            infoDialog.dismiss()
            model.contactCustomerService(false)
        }

        override fun onQaItemClick() {
            infoDialog.dismiss()
            // Implicit ACTION_VIEW intent; startActivity throws ActivityNotFoundException if no
            // installed app can open it.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.carmaker.example/app/owner/#qa-charging")
                )
            )
        }

        override fun onLegendClick() {
            infoDialog.dismiss()
            // The legend opens as a separate dialog on the child fragment manager, under its own
            // tag.
            NoButtonDialog(
                getString(R.string.charging_station_info_legend),
                ChargingStationLegendDialogFragment(),
                true
            ).show(childFragmentManager, DIALOG_TAG_CHARGING_STATION_INFO_LEGEND)
        }
    }

    /**
     * One listener is shared by the list adapter and the banner adapter, so a tap acts the same
     * way in either view.
     */
    private val itemClickListener = object :
        ChargingStationItemClickListener {
        override fun onDetailClick(item: ChargingMapDisplayItem) {
            model.goToDetail(item)
        }

        override fun onCollectionClick(item: ChargingMapDisplayItem) {
            // After the toggle, the view model is expected to raise setCollectionTriggered, which
            // makes both adapters receive the pins again.
            model.setCollection(item, true)
        }

        override fun onOpenMapAppClick(item: ChargingMapDisplayItem) {
            model.goToGoogleMap(item)
        }

        override fun onRemainingInfoClick() {
            // The qualified this is needed because inside this anonymous object a plain call would
            // have the listener, not the fragment, as receiver.
            this@ChargingStationFragment.showRemainingInfoDialog()
        }
    }

    /**
     * Both adapters are created once per fragment instance and outlive view recreation; initView
     * and setupBanner attach them to each new view.
     */
    private val listAdapter = ChargingStationListAdapter(itemClickListener)
    private val bannerAdapter = ChargingStationBannerAdapter(itemClickListener)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the caller attaches the returned root.
        _binding = FragmentChargingStationBinding.inflate(inflater)

        // The map is a child fragment declared in the layout and found by the map view's id;
        // getMapAsync(this) passes the map-ready callback back to this fragment.
        val mapFragment = childFragmentManager.findFragmentById(mapView.id) as SupportMapFragment
        this.mapFragment = mapFragment
        this.mapFragment?.getMapAsync(this)

        // A one-shot request from the activity; the flag is cleared before the history screen
        // starts, so recreating the view does not open it again.
        if (_activity.goToJourney) {
            _activity.goToJourney = false
            startActivity(
                Intent(
                    requireActivity(),
                    ChargingHistoryActivity::class.java
                )
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending camera-move timer so its onFinish cannot run requireContext or read
        // cameraPosition after the view is gone.
        mapMoveByUserTimer.cancel()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Tells the shared model that the map child is the screen now showing.
        model.setIndex(ChargingStationViewModel.CHILD_INDEX_MAP)
        // On the first resume the map is not ready yet and initMap fetches the init data; later
        // resumes refresh it here.
        if (mapInitialed) {
            model.getInitData()
        }
        // Cancelling first, then starting, gives a fresh full 15-second countdown.
        getChargingStatusTimer.cancel()
        getChargingStatusTimer.start()
    }

    override fun onStop() {
        super.onStop()
        // Polling stops while the fragment is not visible; onResume starts it again.
        getChargingStatusTimer.cancel()
    }

    override fun initView() {
        super.initView()

        // The title belongs to the host activity's toolbar, so the fragment sets it through the
        // activity.
        _activity.setupTitle(getString(R.string.charging_station_title))

        binding.apply {
            // The top banner opens a fixed web page; the close button only hides it for the
            // current view instance.
            imgTopBanner.setOnClickListener {
                openBrowser("https://www.carmaker.example/owner_news_detail.aspx?id=1167")
            }
            btnTopBannerClose.setOnClickListener {
                clTopBanner.visibility = View.GONE
            }
            chargingStationBottomSheet.apply {
                chargingStationList.apply {
                    // listHeader, listFooter and bottomSheetListScrollListener come from the base
                    // class, which links list scrolling to the bottom-sheet behaviour.
                    layoutManager = LinearLayoutManager(context)
                    adapter = listAdapter
                    addItemDecoration(listHeader)
                    addItemDecoration(listFooter)
                    addOnScrollListener(bottomSheetListScrollListener)
                }
            }

            // The analytics event is logged first; then a new dialog is built and assigned to
            // infoDialog on every click.
            btnShowInfo.root.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Helping_Btn.toString())
                infoDialog = NoButtonDialog(
                    title = getString(R.string.charging_station_info_dialog_title),
                    fragment = ChargingStationInfoDialogFragment(infoDialogClickListener),
                    isCloseBtnVisible = true
                )
                infoDialog.show(childFragmentManager, DIALOG_TAG_CHARGING_STATION_INFO)
            }
        }
        // Installs the default bottom navigation listeners; setStatusBar may later replace the
        // scan button's listener.
        setBottomNavigation()
    }

    override fun initObserves() {
        super.initObserves()
        model.apply {
            // Each new station list rebuilds the map clusters, the banner pages and the
            // bottom-sheet list from the same items.
            pins.observe(viewLifecycleOwner) { stationItems ->
                Timber.d("stationItems: $stationItems")
                setCluster(stationItems)
                // A banner swipe focuses the marker at the same position, so banner order must
                // match the pin indices.
                setupBanner(stationItems, banner, object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        markerFocused(position)
                    }
                })
                updateBottomSheet(stationItems)
                // After each load, the search header text and the activity's search button icon go
                // back to their default state.
                val findAllText = getString(R.string.service_point_find_start)
                val iconDrawable = getDrawable(R.drawable.ic_magnifier_enable)
                botSheetFindStartPartTextView.text = findAllText
                _activity.setButtonSearchImage(iconDrawable)
            }

            // Sends the current pins to both adapters again so collection marks are redrawn, then
            // resets the flag to false so this runs once per toggle.
            setCollectionTriggered.observe(viewLifecycleOwner) {
                if (it) {
                    listAdapter.submitList(model.pins.value)
                    bannerAdapter.submitList(model.pins.value)
                    model.setCollectionTriggered(false)
                }
            }

            // The announcement shows at most once per process, through the MainApplication flag,
            // and only when the list is non-empty and no deep link is pending. In that case
            // checkInitData waits until the dialog is dismissed; otherwise it runs at once.
            chargingMapInitData.observe(viewLifecycleOwner) {
                it?.let {
                    if (MainApplication.chargingStationNeedToShowAnnouncement &&
                        !this.announcementList.isNullOrEmpty() &&
                        _activity.deeplinkPage == null
                    ) {
                        MainApplication.chargingStationNeedToShowAnnouncement = false
                        _activity.showChargingStationAnnouncementDialog(
                            announcementList,
                            object :
                                ChargingStationAnnouncementDialogDismissListener {
                                override fun announcementDialogDismiss() {
                                    checkInitData(it)
                                }
                            }
                        )
                    } else {
                        checkInitData(it)
                    }
                }
            }

            // Every status emission restarts the 15-second timer, whose onFinish requests status
            // again, so polling continues while this observer is active. A null response still
            // restarts the timer but changes nothing on screen.
            customerChargingStatus.observe(viewLifecycleOwner) {
                getChargingStatusTimer.cancel()
                getChargingStatusTimer.start()
                it?.let { response ->
                    checkCustomerChargingStatus(response)
                }
            }

            // A searched location closes the bottom sheet, moves the camera there at the default
            // zoom, and then fetches stations using both the device position and the searched
            // point.
            searchedLatLng.observeEvent(viewLifecycleOwner) { latLng ->
                latLng?.let {
                    model.setMapItemModeToList(BottomSheetState.CLOSE)
                    moveCamera(latLng, false, defaultZoomLevel)
                    _activity.getDevicePosition { myPosition ->
                        model.getChargingMapList(requireContext(), true, myPosition, latLng)
                    }
                }
            }

            // The service URL opens with ACTION_VIEW; the phone value opens with ACTION_DIAL,
            // which only pre-fills the dialer and needs no call permission.
            customerServiceUrl.observe(
                this@ChargingStationFragment.viewLifecycleOwner,
                ConsumableEventObserver<String> { value ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                })

            customerServicePhone.observe(
                this@ChargingStationFragment.viewLifecycleOwner,
                ConsumableEventObserver<String> { value ->
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(value)))
                })

            // Answers fetchCarList, which the tutorial's enable button calls; a non-empty car list
            // leads to goToOpening, and an empty or null list to goToEmptyCarList.
            carList.observe(viewLifecycleOwner) { carList ->
                if (!carList.isNullOrEmpty()) {
                    model.goToOpening()
                } else {
                    model.goToEmptyCarList()
                }
            }
        }
    }

    /**
     * Initialised when the fragment is constructed, before any lifecycle callback can start it.
     * onFinish asks for status, and the customerChargingStatus observer restarts the timer, which
     * closes the loop.
     */
    private val getChargingStatusTimer =
        object : CountDownTimer(15000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // nothing to do
            }

            override fun onFinish() {
                model.getCustChargingStatus()
            }
        }

    /**
     * Accounts take precedence. Without an account, the tutorial shows only if the user has not
     * turned it off and the activity's entered flag is set. The flag is cleared so the tutorial
     * shows once per entry. chargeData and deeplinkPage are always cleared afterwards, so a deep
     * link is handled at most once.
     */
    fun checkInitData(initData: ChargingMapInitData) {
        if (initData.hasAcct
        ) {
            handleHasAcctEvent(initData)
        } else if (!SharedPreferenceUtility.getDataBoolean(
                requireContext(),
                "KEY_DO_NOT_SHOW_TUTORIAL",
                false
            ) && _activity.enteredFlag
        ) {
            _activity.enteredFlag = false
            // The preference was just read as false, so showTutorialDialogProcess will pick the
            // two-button variant here.
            showTutorialDialogProcess()
        }
        _activity.chargeData = null
        _activity.deeplinkPage = null
    }

    private fun handleHasAcctEvent(initData: ChargingMapInitData) {
        // Deep-link keys come from the host activity: history and setting open their screens;
        // chargerId and no link both go through the credit-card check.
        when (_activity.deeplinkPage) {
            "chargeHistory" -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        ChargingHistoryActivity::class.java
                    )
                )
            }

            "chargeSetting" -> {
                val intent = Intent(
                    requireActivity(),
                    ChargingSettingActivity::class.java
                )
                // Forwards the activity's launch extras unchanged, so any setting-specific data in
                // the deep link reaches the settings screen.
                val bundle =
                    (requireActivity() as ChargingStationActivity).intent.extras
                bundle?.let {
                    intent.putExtras(bundle)
                }
                startActivity(intent)
            }

            "chargerId" -> {
                // Example: a chargerId link with hasCreditCardAvailable true goes on to
                // handleToChargingPoint; with it false and no stored preference, the no-card
                // dialog shows instead.
                if (checkCreditCard(initData)) {
                    handleToChargingPoint(initData)
                } else {
                    showHasNoCreditCardDialog()
                }
            }

            else -> {
                // Without a deep link, the user is only reminded once about a missing card;
                // nothing else happens.
                if (!checkCreditCard(initData)) {
                    showHasNoCreditCardDialog()
                }
            }
        }
    }

    /**
     * Compared with == true because the flag is nullable. The check also passes once the no-card
     * dialog has been dismissed, since that dismissal stores the preference. Example: null card
     * flag with no stored preference gives false.
     */
    private fun checkCreditCard(initData: ChargingMapInitData): Boolean {
        return initData.hasCreditCardAvailable == true ||
                SharedPreferenceUtility.getDataBoolean(
                    requireContext(),
                    "KEY_DO_NOT_SHOW_NO_CREDIT_CARD",
                    false
                )
    }

    private fun handleToChargingPoint(initData: ChargingMapInitData) {
        // An existing payment or charge keeps the user on the map.
        if (initData.hasPayment || initData.hasCharge) {
            //Do nothing
        } else if (_activity.chargeData?.isNotEmpty() == true) {
            val bundle = Bundle()
            bundle.putString("chargeData", _activity.chargeData)
            redirect(R.id.action_charging_station_to_charging, bundle)
        } else {
            setStatusBar(null)
        }
    }

    private fun checkCustomerChargingStatus(response: CustomerChargingStatus) {
        // The status bar shows the session's status code only while hasCharge is true.
        if (response.hasCharge) {
            setStatusBar(response.chargeStatus)
        } else {
            setStatusBar(null)
        }
    }

    private fun showSettlementDialog() {
        SingleButtonDialog(
            title = getString(R.string.remind),
            fragment = JustTextFragment(getString(R.string.charging_settlement_dialog_content)),
            buttonText = getString(R.string.confirm),
            buttonClickCallback = {
                it?.dismiss()
            }
        ).show(childFragmentManager, DIALOG_TAG_SETTLEMENT)
    }

    private fun showPaymentRemindDialog() {
        TwoButtonDialog(
            title = getString(R.string.remind),
            fragment = JustTextFragment(getString(R.string.charging_payment_remind)),
            leftButtonText = getString(R.string.charging_payment_pay_later),
            rightButtonText = getString(R.string.charging_payment_pay_now),
            rightButtonClickCallback = {
                it?.dismiss()
                startActivity(
                    Intent(
                        requireActivity(),
                        ChargingHistoryActivity::class.java
                    )
                )
            }
        ).show(
            childFragmentManager,
            DIALOG_TAG_PAYMENT_NOTICE
        )
    }

    /**
     * null hides the bar and restores the scan button. Codes 2 and 3 show a bar but keep the scan
     * button. Code 1, code 4 and any other code turn the scan button into a shortcut to the
     * charging-status page, passing orderId and "MAP", and restart polling. Example: status 7
     * reaches else and shows a red bar whose text is formatted with "7".
     */
    private fun setStatusBar(status: Int?) {
        binding.apply {
            when (status) {
                null -> {
                    containerStatusBar.isVisible = false
                    resetBtnNavigateToScan()
                }

                // charging
                1 -> {
                    containerStatusBar.setBackgroundResource(R.color.charging_status_bar_blue)
                    // Clears any icon left by a previous status, because the same views are reused
                    // each time.
                    txtStatusBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    txtStatusBar.setTextColor(getColor(R.color.blue_light_02))
                    txtStatusBar.text = getString(R.string.charging_status_ing)
                    containerStatusBar.isVisible = true

                    btnNavigateToScan.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_charging_station_charging_status,
                        0,
                        0
                    )
                    btnNavigateToScan.text =
                        getString(R.string.charging_station_bottom_navigation_charging_status)
                    btnNavigateToScan.setOnClickListener {
                        val bundle = Bundle()
                        // Reads model.orderId at click time, not when the listener is installed,
                        // so the latest order is passed.
                        bundle.putString("orderIdFromNotCharging", model.orderId)
                        bundle.putString("fromPageEnum", "MAP")
                        model.setIndex(ChargingStationViewModel.CHILD_INDEX_ELSE)
                        redirect(
                            R.id.action_charging_station_fragment_to_charging_status_fragment,
                            bundle
                        )
                    }
                    // Restarts polling so the bar follows the active session.
                    getChargingStatusTimer.cancel()
                    getChargingStatusTimer.start()
                }

                // finished
                2 -> {
                    containerStatusBar.setBackgroundResource(R.color.charging_status_bar_green)
                    txtStatusBar.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_charging_map_status_bar_positive,
                        0,
                        0,
                        0
                    )
                    txtStatusBar.setTextColor(getColor(R.color.blue_green_BG_Light))
                    txtStatusBar.text = getString(R.string.charging_status_finish)
                    containerStatusBar.isVisible = true
                    resetBtnNavigateToScan()
                }

                // error
                3 -> {
                    containerStatusBar.setBackgroundResource(R.color.charging_status_bar_red)
                    txtStatusBar.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_charging_map_status_bar_negative,
                        0,
                        0,
                        0
                    )
                    txtStatusBar.setTextColor(getColor(R.color.red_light))
                    txtStatusBar.text = getString(R.string.charging_status_error)
                    containerStatusBar.isVisible = true
                    resetBtnNavigateToScan()
                }

                // overtime
                4 -> {
                    containerStatusBar.setBackgroundResource(R.color.charging_status_bar_red)
                    txtStatusBar.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_charging_map_status_bar_negative,
                        0,
                        0,
                        0
                    )
                    txtStatusBar.setTextColor(getColor(R.color.red_light))
                    txtStatusBar.text = getString(R.string.charging_status_overtime)
                    containerStatusBar.isVisible = true
                    btnNavigateToScan.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_charging_station_charging_status,
                        0,
                        0
                    )
                    btnNavigateToScan.text =
                        getString(R.string.charging_station_bottom_navigation_charging_status)
                    btnNavigateToScan.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("orderIdFromNotCharging", model.orderId)
                        bundle.putString("fromPageEnum", "MAP")
                        model.setIndex(ChargingStationViewModel.CHILD_INDEX_ELSE)
                        redirect(
                            R.id.action_charging_station_fragment_to_charging_status_fragment,
                            bundle
                        )
                    }
                    getChargingStatusTimer.cancel()
                    getChargingStatusTimer.start()
                }

                else -> {
                    containerStatusBar.setBackgroundResource(R.color.charging_status_bar_red)
                    txtStatusBar.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_charging_map_status_bar_negative,
                        0,
                        0,
                        0
                    )
                    txtStatusBar.setTextColor(getColor(R.color.red_light))
                    // The unknown code is put into the string as text.
                    txtStatusBar.text = getString(R.string.charging_status_abnormal, "$status")
                    containerStatusBar.isVisible = true
                    btnNavigateToScan.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_charging_station_charging_status,
                        0,
                        0
                    )
                    btnNavigateToScan.text =
                        getString(R.string.charging_station_bottom_navigation_charging_status)
                    btnNavigateToScan.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("orderIdFromNotCharging", model.orderId)
                        bundle.putString("fromPageEnum", "MAP")
                        model.setIndex(ChargingStationViewModel.CHILD_INDEX_ELSE)
                        redirect(
                            R.id.action_charging_station_fragment_to_charging_status_fragment,
                            bundle
                        )
                    }
                    getChargingStatusTimer.cancel()
                    getChargingStatusTimer.start()
                }
            }
        }
    }

    private fun showHasNoCreditCardDialog() {
        // Shows only while the preference is unset; dismissing the dialog in any way stores it, so
        // this dialog never shows again and checkCreditCard then returns true.
        if (SharedPreferenceUtility.getDataBoolean(
                requireContext(),
                "KEY_DO_NOT_SHOW_NO_CREDIT_CARD",
                false
            )
        ) {
            // Do nothing
        } else {
            SingleButtonDialog(
                title = getString(R.string.remind),
                fragment = JustTextFragment(getString(R.string.charging_has_no_credit_card_dialog_content)),
                buttonText = getString(R.string.btn_text_confirm),
                buttonClickCallback = {
                    it?.dismiss()
                },
                onDismissCallback = {
                    SharedPreferenceUtility.setDataBoolean(
                        requireContext(),
                        "KEY_DO_NOT_SHOW_NO_CREDIT_CARD",
                        true
                    )
                }
            ).show(childFragmentManager, DIALOG_TAG_HAS_NO_CREDIT_CARD)
        }
    }

    /**
     * Users who chose not to see the tutorial again get the single-button version, which has no
     * opt-out; checkBottomNavigationClickable can reach this path with the preference already set.
     */
    private fun showTutorialDialogProcess() {
        if (SharedPreferenceUtility.getDataBoolean(
                requireContext(),
                "KEY_DO_NOT_SHOW_TUTORIAL",
                false
            )
        ) {
            showTutorialDialogWithSingleButton()
        } else {
            showTutorialDialogWithTwoButton()
        }
    }

    private fun showTutorialDialogWithTwoButton() {
        // Returns early if a tutorial dialog with this tag is already attached, so repeated
        // triggers do not stack copies.
        val oldDialog = childFragmentManager
            .findFragmentByTag(DIALOG_TAG_CHARGING_INFO_TUTORIAL)
        if (oldDialog != null && oldDialog.isAdded) {
            return
        }
        val contentFragment = ChargingTutorialFragment()
        TwoButtonDialog(
            title = "",
            leftButtonText = getString(R.string.dialog_dont_show_anymore),
            leftButtonClickCallback = {
                it?.dismiss()
                SharedPreferenceUtility.setDataBoolean(
                    requireContext(),
                    "KEY_DO_NOT_SHOW_TUTORIAL",
                    true
                )
            },
            rightButtonText = getString(R.string.dialog_enable_service),
            rightButtonClickCallback = {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Apply_Btn.toString())
                it?.dismiss()
                model.fetchCarList()
            },
            fragment = contentFragment
        ).apply {
            if (!contentFragment.isAdded && !this.isAdded) {
                show(this@ChargingStationFragment.childFragmentManager, DIALOG_TAG_CHARGING_INFO_TUTORIAL)
            }
        }
    }

    private fun showTutorialDialogWithSingleButton() {
        val oldDialog = childFragmentManager
            .findFragmentByTag(DIALOG_TAG_CHARGING_INFO_TUTORIAL)
        if (oldDialog != null && oldDialog.isAdded) {
            return
        }
        val contentFragment = ChargingTutorialFragment()
        SingleButtonDialog(
            title = "",
            isCloseBtnVisible = false,
            buttonText = getString(R.string.dialog_enable_service),
            buttonClickCallback = {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Apply_Btn.toString())
                it?.dismiss()
                model.fetchCarList()
            },
            fragment = contentFragment
        ).apply {
            if (!contentFragment.isAdded && !this.isAdded) {
                show(this@ChargingStationFragment.childFragmentManager, DIALOG_TAG_CHARGING_INFO_TUTORIAL)
            }
        }
    }

    /**
     * Called with the device position once the map is ready; the false flag marks this first list
     * load, and mapInitialed lets later resumes refresh init data.
     */
    override fun initMap(myPosition: LatLng) {
        model.getInitData()
        model.getChargingMapList(requireContext(), false, myPosition)
        mapInitialed = true
    }

    /**
     * Every user camera move restarts this 1-second timer, so onFinish runs only after the camera
     * stays still for a full second. Example: three drags 300 ms apart cause one check, one second
     * after the last drag. The model then decides whether cameraPosition needs a reload.
     */
    private val mapMoveByUserTimer =
        object : CountDownTimer(1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // do nothing
            }

            override fun onFinish() {
                if (cameraPosition != null && model.checkGetMapListOrNot(cameraPosition!!)) {
                    _activity.getDevicePosition { myPosition ->
                        model.getChargingMapList(
                            requireContext(),
                            true,
                            myPosition,
                            cameraPosition!!
                        )
                    }
                }
            }
        }

    override fun mapMovedByUser() {
        mapMoveByUserTimer.cancel()
        mapMoveByUserTimer.start()
    }

    /**
     * Selecting the index that is already current switches the bottom area to banner mode; any
     * other index moves the focus. The cast is unchecked because the view model holds a generic
     * pin bundle.
     */
    override fun markerFocused(index: Int, isFromBanner: Boolean) {
        val selectedPinBundle: PinBundle<ChargingMapDisplayItem>? =
            model.currentSelected.value as PinBundle<ChargingMapDisplayItem>?
        if (selectedPinBundle != null && selectedPinBundle.index == index) {
            model.setMapItemModeToBanner()
        } else {
            model.markerFocus(index)
        }
    }

    private fun updateBottomSheet(items: List<ChargingMapDisplayItem>) {
        // The count shown is the size of the list just received, so it matches what the list
        // shows.
        textFoundCount.text = items.size.toString()
        listAdapter.submitList(items)
    }

    private fun setupBanner(
        list: List<ChargingMapDisplayItem>,
        banner: BannerViewPager<ChargingMapDisplayItem>,
        pageChangeCallback: ViewPager2.OnPageChangeCallback
    ): BannerViewPager<ChargingMapDisplayItem> {
        // The reveal width of 15 dp on each side shows part of the neighbouring pages; looping and
        // auto-play are off so that page positions stay equal to pin indices.
        banner.setLifecycleRegistry(lifecycle)
        banner.setAdapter(bannerAdapter)
        banner.setRevealWidth(
            BannerUtils.dp2px(15f),
            BannerUtils.dp2px(15f)
        )
        banner.run {
            setIndicatorVisibility(View.GONE)
            setCanLoop(false)
            setPageMargin(BannerUtils.dp2px(15f))
            setAutoPlay(false)
            registerOnPageChangeCallback(pageChangeCallback)
            create(list)
        }
        return banner
    }

    /**
     * Favorites passes lastPosition from the base class as latitude and longitude. History and
     * settings use the easy check, which needs only an account; scan uses the full check, which
     * also blocks on an outstanding payment.
     */
    private fun setBottomNavigation() {
        binding.apply {
            btnNavigateToFavorite.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Favorate_Btn.toString())
                val bundle = Bundle()
                bundle.putDouble("KEY_MY_LATITUDE", lastPosition.latitude)
                bundle.putDouble("KEY_MY_LONGITUDE", lastPosition.longitude)
                redirect(
                    R.id.action_charging_station_to_charging_station_collection,
                    bundle
                )
            }
            btnNavigateToCharging.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Journey_Btn.toString())
                if (checkBottomNavigationClickable(true)) {
                    model.setIndex(ChargingStationViewModel.CHILD_INDEX_ELSE)
                    redirect(R.id.action_charging_station_to_charging_history)
                }
            }
            btnNavigateToScan.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Scan_Btn.toString())
                if (checkBottomNavigationClickable(false)) {
                    model.setIndex(ChargingStationViewModel.CHILD_INDEX_ELSE)
                    redirect(R.id.action_charging_station_to_charging)
                }
            }
            btnNavigateToSetting.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Setting_Btn.toString())
                if (checkBottomNavigationClickable(true)) {
                    model.setIndex(ChargingStationViewModel.CHILD_INDEX_ELSE)
                    // Forwards the activity's launch extras, which may be null.
                    redirect(
                        R.id.action_charging_station_to_charging_setting,
                        activity?.intent?.extras
                    )
                }
            }
        }
    }

    /**
     * Restores the scan button's default icon, text and guarded listener, the same as
     * setBottomNavigation installs.
     */
    private fun resetBtnNavigateToScan() {
        binding.apply {
            btnNavigateToScan.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_charging_station_scan,
                0,
                0
            )
            btnNavigateToScan.text =
                getString(R.string.charging_station_bottom_navigation_scan)
            btnNavigateToScan.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Scan_Btn.toString())
                if (checkBottomNavigationClickable(false)) {
                    model.setIndex(ChargingStationViewModel.CHILD_INDEX_ELSE)
                    redirect(R.id.action_charging_station_to_charging)
                }
            }
        }
    }

    /**
     * If init data has not loaded, shows a fixed message dialog and blocks. The latest status
     * response's flags win over the init data. Example: status null, init data hasAcct true and
     * hasPayment true, with isEasyCheck false, shows the payment reminder and returns false.
     * Without an account, the tutorial shows and navigation is blocked.
     */
    private fun checkBottomNavigationClickable(isEasyCheck: Boolean): Boolean {
        val chargingMapInitData = model.chargingMapInitData.value
        val customerChargingStatus = model.customerChargingStatus.value
        if (chargingMapInitData == null) {
            val contentFragment = JustTextFragment("系統忙碌中，請稍後再試。")
            NoButtonDialog(
                title = "",
                fragment = contentFragment
            ).apply {
                if (!this.isAdded) {
                    show(this@ChargingStationFragment.childFragmentManager, DIALOG_TAG_DEFAULT_ERROR_MESSAGE)
                }
            }
            return false
        }
        val hasAcct =
            customerChargingStatus?.hasAcct ?: chargingMapInitData.hasAcct
        val hasPayment =
            customerChargingStatus?.hasPayment ?: chargingMapInitData.hasPayment

        return if (hasAcct) {
            if (isEasyCheck) {
                true
            } else {
                if (hasPayment) {
                    showPaymentRemindDialog()
                    false
                } else {
                    true
                }
            }
        } else {
            showTutorialDialogProcess()
            false
        }
    }

    /**
     * Tags for dialogs shown on childFragmentManager; the tutorial tag is also used to look up an
     * existing copy before showing another.
     */
    companion object {

        private const val DIALOG_TAG_HAS_NO_CREDIT_CARD = "dialog_tag_has_no_credit_card"
        private const val DIALOG_TAG_PAYMENT_NOTICE = "dialog_tag_payment_notice"
        private const val DIALOG_TAG_SETTLEMENT = "dialog_tag_settlement"
        private const val DIALOG_TAG_DEFAULT_ERROR_MESSAGE = "dialog_tag_default_error_message"

        private const val DIALOG_TAG_CHARGING_INFO_TUTORIAL =
            "dialog_tag_charging_info_tutorial"
        private const val DIALOG_TAG_CHARGING_STATION_INFO =
            "dialog_tag_charging_station_info"
        private const val DIALOG_TAG_CHARGING_STATION_INFO_LEGEND =
            "dialog_tag_charging_station_info_legend"
    }
}
