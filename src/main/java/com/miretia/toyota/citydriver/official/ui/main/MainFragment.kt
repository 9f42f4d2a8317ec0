/*
 * Hosts the main screen's bottom navigation and turns launch extras, push payloads, deep links and
 * view-model events into navigation. Two controllers are in play: the navController property looks
 * up the child host that swaps the bottom tabs, while findNavController() reaches the outer graph
 * that owns the main_to_* actions. On view creation the bar is wired to the child controller,
 * launch extras are dispatched and then wiped from the activity intent, and bottom insets are
 * applied. While resumed, destination changes move a current-tab indicator and log an analytics
 * event. Activity-scoped view models emit one-shot events that initObserves maps to screens.
 */
package com.miretia.toyota.citydriver.official.ui.main

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMainBinding
import com.miretia.toyota.citydriver.official.firebaseservice.HiPushMessagingService
import com.miretia.toyota.citydriver.official.firebaseservice.MiretiaNotification
import com.miretia.toyota.citydriver.official.handleIsAppNeedUpdateResult
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.inbox.CustomPushEvent
import com.miretia.toyota.citydriver.official.ui.main.home.HomeViewModel
import com.miretia.toyota.citydriver.official.ui.main.home.HomeViewModelFactory
import com.miretia.toyota.citydriver.official.ui.main.point.record.PointRecordActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.MapsBaseViewModelFactory
import com.miretia.toyota.citydriver.official.ui.parking.info.ViewModelFramework
import com.miretia.toyota.citydriver.official.ui.splash.SplashActivity

/**
 * Implements OnDestinationChangedListener so it can be registered on the child controller in
 * onResume and keep the tab indicator in step with navigation.
 */
class MainFragment : BaseFragment(), NavController.OnDestinationChangedListener {

    /**
     * Scoped to the activity, so fragments under the same activity share this instance; the
     * factory lambda is used only when the activity's store holds none yet. Its event streams
     * drive most of the navigation in initObserves.
     */
    override val model: MainViewModel by activityViewModels {
        MainViewModelFactory(
            tpiMiddleRepository,
            chtAdRepository,
            memberRepository,
            ioDispatcher
        )
    }

    /**
     * Activity-scoped as well; used here only to hand a reservation record to the home tab before
     * that tab is selected.
     */
    val homeModel: HomeViewModel by activityViewModels {
        HomeViewModelFactory(
            apiSharedStore,
            pointRepository,
            carAuthorizeRepository,
            tpiMiddleRepository,
            oauthRepository,
            ioDispatcher
        )
    }

    /**
     * Activity-scoped; getCarWashToken is called from the wash-car push extra and from the
     * car-wash deep link.
     */
    val viewModelFramework: ViewModelFramework by activityViewModels {
        MapsBaseViewModelFactory(
            tpiMiddleRepository,
            mochiCloudRepository,
            memberRepository,
            ioDispatcher
        )
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainBinding
    /**
     * Hard cast on every read, so the fragment must be hosted by MainActivity or this throws
     * ClassCastException.
     */
    private val _activity: MainActivity
        get() = activity as MainActivity
    /**
     * Looks up the nav_host_bottom child host on every read. This controller switches tabs,
     * whereas findNavController() returns the outer controller that owns the main_to_* actions.
     */
    private val navController: NavController
        get() = (childFragmentManager.findFragmentById(R.id.nav_host_bottom) as NavHostFragment).navController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainBinding.inflate(inflater)
        // With saved state present the bar is wired in onViewStateRestored instead, once state has
        // been restored.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        // Runs on every view creation; extras already handled were replaced by an empty bundle, so
        // they are not acted on a second time.
        getExtras()
        applyBottomNavigationInsets()
        return binding.root
    }

    /**
     * Grows the bar by the bottom system-bar inset. The layout height is read once, before any
     * resize, so each later callback computes from the base height and the size does not compound:
     * base 56 with inset 48 gives 104 on every call, never 152.
     */
    private fun applyBottomNavigationInsets() {
        val navViewHeight = binding.navView.layoutParams.height
        // Applies the current insets at once; getRootWindowInsets returns null while the decor
        // view is not attached, and then only the listener below applies them.
        ViewCompat.getRootWindowInsets(requireActivity().window.decorView)?.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )?.let { insets ->
            resizeBottomNavigation(navViewHeight, insets.bottom)
        }
        // Re-applies whenever the insets change. Returning CONSUMED stops the insets from reaching
        // the root's children, so they are accounted for on the bar alone.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            resizeBottomNavigation(navViewHeight, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Sets the height to base plus inset and pads the bottom by that same inset, so the item area
     * keeps its base height.
     */
    private fun resizeBottomNavigation(navViewHeight: Int, insetsBottom: Int) {
        binding.navView.also { bottomNavigationView ->
            bottomNavigationView.layoutParams = bottomNavigationView.layoutParams.apply {
                this.height = navViewHeight + insetsBottom
            }
            //  要加padding推開，不然navigation上的圖就會跑到bar下方
            bottomNavigationView.setPadding(
                bottomNavigationView.paddingLeft,
                bottomNavigationView.paddingTop,
                bottomNavigationView.paddingRight,
                insetsBottom
            )
        }
    }

    /**
     * Routes the launch intent by its data-source tag, read with the key from SplashActivity. A
     * missing tag becomes "", which matches no branch, and any unlisted value is ignored. Whatever
     * the branch, the extras are then replaced so the same launch is not handled again.
     */
    private fun getExtras() {
        activity?.intent?.extras?.let { bundle ->
            val bundleDataSource = bundle.getString(SplashActivity.getBundleDataSource(), "")
            when (bundleDataSource) {
                CustomPushEvent.DATA_SOURCE_FCM.event -> handleFcmBundle(bundle)
                CustomPushEvent.DEEPLINK.event -> checkDeepLinkBundle(bundle)
                CustomPushEvent.SECRETARY.event -> {
                    model.goToCarSecretary()
                    // Only this branch clears the source tag on the bundle itself, before the
                    // extras are replaced below.
                    SplashActivity.clearBundleDataSource(bundle)
                }
                CustomPushEvent.PARKING.event -> model.navigateToParkingCharge()
                // Opens the charging-station screen through the generated directions, with no
                // arguments.
                CustomPushEvent.CHARGE_MAP.event -> { findNavController().navigate(MainFragmentDirections.actionMainToChargingStation())
                }
                CustomPushEvent.CHARGE_HISTORY.event -> {
                    val bundle = Bundle().apply {
                        // GO_TO_JOURNEY is the same flag the FCM category "81" path sends, so both
                        // open the charging-station screen with this flag set.
                        this.putBoolean("GO_TO_JOURNEY", true)
                    }
                    findNavController().navigate(
                        R.id.action_main_to_charging_station,
                        bundle
                    )
                }
                CustomPushEvent.WASH_CAR.event -> viewModelFramework.getCarWashToken()
                CustomPushEvent.POINT_MALL.event -> {
                    // The banner action defaults to "" when absent; the point-mall observer stores
                    // it under BUNDLE_AD_BANNER before selecting the point tab.
                    val adBanner = bundle.getString("action", "")
                    model.navigateToPointMall(adBanner)
                }
            }
            // Activity is non-null here because of the let chain above, but this read also
            // requires it to be a MainActivity.
            _activity.intent.replaceExtras(Bundle())
        }
    }

    private fun handleFcmBundle(bundle: Bundle?) {
        // Acts only when the push service's static flag is set, and clears it first, so a later
        // call with the same bundle does nothing.
        if (HiPushMessagingService.isFcmPush) {
            HiPushMessagingService.isFcmPush = false
            // Hard cast: a serializable of any other type under this key throws
            // ClassCastException.
            bundle?.getSerializable("BUNDLE_DATA_NOTIFICATION")?.let { miretiaNotification ->
                miretiaNotification as MiretiaNotification
                // Routing by codes: type "01" with category "80" opens the charging station, with
                // "81" opens it with GO_TO_JOURNEY, and with any other category opens parking
                // info; type "02" also opens parking info; any other type opens the inbox with the
                // incoming bundle.
                if (miretiaNotification.mMessageTypeCode == "01") {
                    if (miretiaNotification.mCategoryCode == "80") {
                        findNavController().navigate(
                            R.id.action_main_to_charging_station
                        )
                    } else if (miretiaNotification.mCategoryCode == "81") {
                        val bundle = Bundle().apply {
                            this.putBoolean("GO_TO_JOURNEY", true)
                        }
                        findNavController().navigate(
                            R.id.action_main_to_charging_station,
                            bundle
                        )
                    } else {
                        model.goToParkingInfo()
                    }
                } else {
                    if (miretiaNotification.mMessageTypeCode == "02") {
                        model.goToParkingInfo()
                    } else {
                        // This is the method's parameter, not the shadowing bundle built in the
                        // "81" branch.
                        model.goToInbox(bundle)
                    }
                }
            }
        }
    }

    /**
     * Parses deep_link_data, defaulting to "", and branches on its host; an unknown or missing
     * host does nothing.
     */
    private fun checkDeepLinkBundle(bundle: Bundle) {
        val data = bundle.getString("deep_link_data", "")
        val uri = Uri.parse(data)
        when (uri.host) {
            "ev-station.example" -> {
                // The chargerId, link and parking query parameters are checked independently, so a
                // URI carrying several of them runs each matching block in this order and can
                // navigate more than once.
                val chargerId = uri.getQueryParameter("chargerId")
                if (chargerId != null) {
                    (activity?.application as MainApplication).apply {
                        // Records the charger on the application object, navigates, then clears
                        // chargeData; the bundle already holds its own reference to the string, so
                        // the destination still receives the ID.
                        linkDestination = "chargerId"
                        chargeData = chargerId

                        val bundle = Bundle().apply {
                            this.putString(
                                BUNDLE_DEEPLINK_DESTINATION,
                                "chargerId"
                            )
                            this.putString(BUNDLE_CHARGE_DATA, chargeData)
                        }
                        findNavController().navigate(
                            R.id.action_main_to_charging_station,
                            bundle
                        )
                        chargeData = null
                    }
                }
                val linkField = uri.getQueryParameter("link")
                if (linkField != null) {
                    (activity?.application as MainApplication).apply {
                        // Keeps the URI on the application and lets checkDeepLinkDestination
                        // choose the screen from the same link value.
                        linkDestination = "link"
                        linkUri = uri
                        linkUri?.let { checkDeepLinkDestination(it) }
                    }
                }
                val parkingField = uri.getQueryParameter("parking")
                if (parkingField != null) {
                    (activity?.application as MainApplication).apply {
                        // Only stored on the application; no navigation happens here.
                        parkingParam = parkingField
                    }
                }
            }

            "login" -> {

            }

            "membermodify" -> {
                // Only the exact success URI acts: with no stored access token the user is logged
                // out when the host is a BaseActivity, otherwise the more tab is selected.
                if ("carclient://membermodify/success".equals(data)) {
                    val token = apiSharedStore.accessToken
                    if (token.isNullOrEmpty() && activity != null && activity is BaseActivity) {
                        (activity as BaseActivity).logout()
                    } else {
                        binding.navView.selectedItemId = R.id.navigation_more
                    }
                }
            }
        }
    }

    /**
     * Maps the link query value to a screen; a missing link or an unlisted value does nothing. The
     * charge values open the charging station with the value under BUNDLE_DEEPLINK_DESTINATION, so
     * link=chargeMap passes "chargeMap".
     */
    private fun checkDeepLinkDestination(uri: Uri) {
        uri.apply uriApply@{
            val destination = this.getQueryParameter("link")
            if (destination != null) {
                var bundle = Bundle()
                when (destination) {
                    DEEPLINK_CHARGE_SETTING -> {
                        bundle.putString(BUNDLE_DEEPLINK_DESTINATION, DEEPLINK_CHARGE_SETTING)
                        findNavController().navigate(
                            R.id.action_main_to_charging_station,
                            bundle
                        )
                    }
                    DEEPLINK_CHARGE_MAP -> {
                        bundle.putString(BUNDLE_DEEPLINK_DESTINATION, DEEPLINK_CHARGE_MAP)
                        findNavController().navigate(
                            R.id.action_main_to_charging_station,
                            bundle
                        )
                    }
                    DEEPLINK_CHARGE_HISTORY -> {
                        bundle.putString(BUNDLE_DEEPLINK_DESTINATION, DEEPLINK_CHARGE_HISTORY)
                        findNavController().navigate(
                            R.id.action_main_to_charging_station,
                            bundle
                        )
                    }

                    // The branches from here on log a Firebase Analytics deep-link event before
                    // acting; the charge branches above do not.
                    DEEPLINK_PARKING_BRAND -> {
                        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.DeepLink.Link_parkingBrand.toString())
                        model.navigateToParkingCharge()
                    }
                    DEEPLINK_CAR_WASH -> {
                        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.DeepLink.Link_carwash.toString())
                        // The whole URI goes to the car-wash token request, and then the home tab
                        // is selected.
                        viewModelFramework.getCarWashToken(this@uriApply)
                        binding.navView.selectedItemId = R.id.navigation_home
                    }

                    "serviceHistory" -> {
                    }
                    DEEPLINK_POINTS_RECORD -> {
                        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.DeepLink.Link_pointsRecord.toString())
                        // Stores the URI on the child controller's current entry before switching
                        // tabs, because selecting the point tab changes which entry is current.
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            MainFragment.BUNDLE_DEEPLINK_DESTINATION,
                            this@uriApply
                        )
                        binding.navView.selectedItemId = R.id.navigation_point
                    }
                    DEEPLINK_MIRETIA_GO -> {
                        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.DeepLink.Link_hotaigo.toString())
                        // Same hand-off as pointsRecord: the URI under
                        // BUNDLE_DEEPLINK_DESTINATION, then the point tab.
                        navController.currentBackStackEntry?.savedStateHandle?.set(
                            MainFragment.BUNDLE_DEEPLINK_DESTINATION,
                            this@uriApply
                        )
                        binding.navView.selectedItemId = R.id.navigation_point
                    }

                    DEEPLINK_ADD_CAR -> {
                        // Only records the page name on the activity, and only when the host is a
                        // MainActivity; nothing navigates from here.
                        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.DeepLink.Link_addCar.toString())
                        (activity as? MainActivity)?.deeplinkPage = destination
                    }

                    "reserve" -> {
                        // Sets a flag string on the application; nothing is navigated from here.
                        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.DeepLink.Link_reservation.toString())
                        (activity?.application as MainApplication).apply {
                            linkReserve = "linkReserve"
                        }
                    }
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Wires the bar again after state restore, covering the case where onCreateView skipped it
        // because saved state existed.
        setupBottomNavigationBar()
    }

    override fun initObserves() {
        super.initObserves()
        // Shadows the navController property: handlers below use the outer controller that owns
        // the main_to_* actions, not the tab controller.
        val navController = findNavController()
        // Each handler runs through observeEvent's unhandled-content callback, bound to
        // viewLifecycleOwner.
        model.isAppNeedUpdateResult().observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = { updateResult ->
                handleIsAppNeedUpdateResult(findNavController(), R.id.action_main_to_appUpdateFragment, updateResult)
            }
        )
        model.navigateToCreditCardManagementAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToActivityPayCreditCardManagement())
            }
        )
        model.navigateToPaymentPwdManagementAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToActivityPayPwdManagement())
            }
        )
        model.navigateToConsumptionRecordAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(
                    MainFragmentDirections.actionMainToPointRecordActivity(
                        PointRecordActivity.GoTo.CONSUMPTION
                    )
                )
            }
        )
        model.navigateToPointRecordAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(
                    MainFragmentDirections.actionMainToPointRecordActivity(
                        PointRecordActivity.GoTo.POINT
                    )
                )
            }
        )
        // Web pages open with the member's hashOneID from the shared preference store appended as
        // the hcid query parameter.
        model.navigateToMemberCommonProblemAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navigateToWebView(
                    title = getString(R.string.common_problem),
                    url = "$URL_MEMBER_COMMON_PROBLEM_WEB_SIDE?hcid=${ApiSharedPreferenceStore.instance.hashOneID}"
                )
            }
        )
        model.navigateToBindingTeachingAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navigateToWebView(
                    title = getString(R.string.binding_teaching),
                    url = "$URL_BINDING_TEACHING_WEB_SIDE?hcid=${ApiSharedPreferenceStore.instance.hashOneID}"
                )
            }
        )
        model.navigateToPayCommonProblemAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navigateToWebView(
                    title = getString(R.string.common_problem),
                    url = "$URL_PAY_COMMON_PROBLEM_WEB_SIDE?hcid=${ApiSharedPreferenceStore.instance.hashOneID}"
                )
            }
        )
        model.navigateToPointCommonProblemAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navigateToWebView(
                    title = getString(R.string.common_problem),
                    url = "$URL_POINT_COMMON_PROBLEM_WEB_SIDE?hcid=${ApiSharedPreferenceStore.instance.hashOneID}"
                )
            }
        )
        model.navigateToPointLoginAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToPointLogIn())
            }
        )
        model.navigateToPointTransferAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToPointTransfer())
            }
        )
        model.navigateToPointReturnHomeAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToPointReturnHome())
            }
        )
        model.navigateToParkingCharge.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToParkingCharge())
            }
        )
        // Stores the banner action on the outer controller's current entry under BUNDLE_AD_BANNER,
        // then switches to the point tab.
        model.navigateToPointMall.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                findNavController().currentBackStackEntry?.savedStateHandle?.set(MainFragment.BUNDLE_AD_BANNER, it)
                binding.navView.selectedItemId = R.id.navigation_point
            }
        )
        model.navigateToContactUsAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navigateToWebView(
                    title = getString(R.string.contact_us),
                    url = "$URL_CONTACT_US_WEB_SIDE?hcid=${ApiSharedPreferenceStore.instance.hashOneID}"
                )
            }
        )
        model.navigateToGroupAppsAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToGroupApps())
            }
        )
        model.navigateToTermsAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToTerms())
            }
        )
        model.navigateToVersionInfoAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainFragmentToVersionInformation())
            }
        )
        model.navigateToMemberProfileAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToMemberProfile())
            }
        )
        model.navigateToBarcodeCarrierAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(MainFragmentDirections.actionMainToBarcodeCarrier())
            }
        )
        // The event payload is passed straight through as the navigation arguments.
        model.navigateToInbox.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(R.id.action_main_to_inbox, it)
            }
        )
        model.navigateToCarSecretary.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(R.id.action_main_to_car_secretary)
            }
        )
        model.navigateToParkingInfoAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navController.navigateWithAnim(R.id.action_main_to_parking_info)
            }
        )
        // The payload pair carries the title first and the URL second.
        model.navigateToWebView.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                navigateToWebView(it.first, it.second)
            }
        )
        // Gives the home view model the reservation from the pair's second value before selecting
        // the home tab.
        model.navigateToHomeAction.observeEvent(
            viewLifecycleOwner,
            onEventUnhandledContent = {
                homeModel.setReservationInfo(CustomPushEvent.CAR_RESERVE_RECORD, it.second)
                binding.navView.selectedItemId = R.id.navigation_home
            }
        )
    }

    /**
     * Opens the web-view activity through the outer graph, with URL and title packed by
     * WebViewActivity.createArgs.
     */
    private fun navigateToWebView(title: String, url: String) {
        findNavController().navigateWithAnim(
            R.id.action_main_to_webViewActivity,
            WebViewActivity.createArgs {
                this.url = url
                this.title = title
            }
        )
    }

    private fun setupBottomNavigationBar() {
        val navView: BottomNavigationView = binding.navView

        // A detached Toolbar becomes the support action bar so NavigationUI has an action bar to
        // drive; AppBarConfiguration built from the graph treats its start destination as
        // top-level.
        _activity.setSupportActionBar(Toolbar(requireContext()))
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        NavigationUI.setupActionBarWithNavController(_activity, navController, appBarConfiguration)
        // A null tint keeps each icon's own drawable colours instead of tinting them by selection
        // state.
        navView.itemIconTintList = null
        // Selecting a menu item navigates the child controller to the destination with the same
        // ID, and destination changes update the selected item.
        navView.setupWithNavController(navController)
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed; adding the listener also reports the current destination
        // at once when there is one, so the indicator and the tab analytics event refresh on each
        // resume.
        navController.addOnDestinationChangedListener(this)
        // Paired with onPause, which sets the flag back to false.
        _activity.extendBehindNavigationBar = true
    }

    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(this)
        _activity.extendBehindNavigationBar = false
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        syncViewCurrent()
    }

    /**
     * Moves the current-tab indicator by pinning its start and end to the selected tab's
     * guideline, which centres it there; navigation_pay, for example, pins both sides to gl2. It
     * also logs one analytics event per tab. The selected ID must be one of the five tabs, since
     * any other throws RuntimeException.
     */
    private fun syncViewCurrent() {
        val navView = binding.navView
        val id = navView.selectedItemId
        val navViewItem = navView.menu.findItem(id)
        val params = binding.current.layoutParams as ConstraintLayout.LayoutParams
        when (navViewItem.itemId) {
            R.id.navigation_home -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_GotoHome_Btn.toString())
                params.startToStart = binding.gl1.id
                params.endToEnd = binding.gl1.id
            }
            R.id.navigation_pay -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Pay_Btn.toString())
                params.startToStart = binding.gl2.id
                params.endToEnd = binding.gl2.id
            }
            R.id.navigation_point -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Points_Btn.toString())
                params.startToStart = binding.gl3.id
                params.endToEnd = binding.gl3.id
            }
            R.id.navigation_notify -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Inbox_Btn.toString())
                params.startToStart = binding.gl4.id
                params.endToEnd = binding.gl4.id
            }
            R.id.navigation_more -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Others_Btn.toString())
                params.startToStart = binding.gl5.id
                params.endToEnd = binding.gl5.id
            }
            else -> {
                throw RuntimeException()
            }
        }
        // Reassigning the params requests a new layout, so the constraint change takes effect.
        binding.current.layoutParams = params
    }

    companion object {
        /**
         * Bundle and saved-state keys plus link values used by the deep-link handlers and back
         * stack hand-offs above.
         */
        const val BUNDLE_AD_BANNER = "adBanner"
        const val BUNDLE_DEEPLINK_DESTINATION = "linkDestination"
        const val BUNDLE_CHARGE_DATA = "chargeData"
        const val DEEPLINK_CHARGE_SETTING = "chargeSetting"
        const val DEEPLINK_CHARGE_MAP = "chargeMap"
        const val DEEPLINK_CHARGE_HISTORY = "chargeHistory"
        const val DEEPLINK_PARKING_BRAND = "parkingBrand"
        const val DEEPLINK_ADD_CAR = "addCar"
        const val DEEPLINK_POINTS_RECORD = "pointsRecord"
        const val DEEPLINK_CAR_WASH = "carwash"
        const val DEEPLINK_MIRETIA_GO = "hotaigo"

        const val LINCENSE_NO = "lincenseno"
        private const val URL_MEMBER_COMMON_PROBLEM_WEB_SIDE =
            "https://www.member-portal.example/faq/list/member"
        private const val URL_BINDING_TEACHING_WEB_SIDE =
            " https://www.member-portal.example/pay/manual"
        private const val URL_PAY_COMMON_PROBLEM_WEB_SIDE =
            "https://www.member-portal.example/faq/list/pay/"
        private const val URL_POINT_COMMON_PROBLEM_WEB_SIDE =
            "https://www.member-portal.example/faq/list/points"
        private const val URL_CONTACT_US_WEB_SIDE = "https://www.brand-site.example/contact.aspx"
    }
}
