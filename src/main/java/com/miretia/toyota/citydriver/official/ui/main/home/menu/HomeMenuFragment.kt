/*
 * Shows one page of the home screen's grid of shortcut tiles and turns each tap into a screen
 * change, an external browser launch, or a token request to a shared view model. `newInstance`
 * stores a page number in the arguments. `onCreateView` picks `page1` or `page2` from it and
 * submits that list to an adapter whose `ItemViewHolder` sends each tap to the `when` dispatch in
 * `createViewHolder`. Tiles that need a one-time token only call the activity-scoped `model`; the
 * observers registered in `onCreateView` open the browser or web view once the token event
 * arrives. The maintenance-record tile goes through `homeModel` and `secretaryModel`, and
 * `initObserves` handles the result by navigating to the warranty record screen.
 */
package com.miretia.toyota.citydriver.official.ui.main.home.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.MainApplication.Companion.sendFirbaseAnalyticsEventLog
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.FragmentHomeMenuBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewHomeMenuBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.openBrowser
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddBaseFragment
import com.miretia.toyota.citydriver.official.ui.car.carwash.WebViewCarWashActivity
import com.miretia.toyota.citydriver.official.ui.car.secretary.CarSecretaryViewModel
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.home.HomeFragment
import com.miretia.toyota.citydriver.official.ui.main.home.HomeViewModel
import com.miretia.toyota.citydriver.official.ui.parking.info.MapsBaseViewModelFactory
import com.miretia.toyota.citydriver.official.ui.parking.info.ViewModelFramework
import timber.log.Timber

/**
 * Extends `CarAddBaseFragment`, which supplies the repositories and dispatcher passed to the
 * view-model factories below and the `addCar` flow used from the no-car dialog.
 */
class HomeMenuFragment : CarAddBaseFragment() {
    companion object {
        /**
         * Argument key for the page number; written in `newInstance` and read in `onCreateView`.
         */
        private const val PAGE = "page"
        /**
         * Key under which the charging-station tap stores the car list as JSON in the navigation
         * bundle; it is public, unlike the other keys here.
         */
        const val CAR_LIST = "CAR_LIST"

        /**
         * News, guide and ETC open in the external browser through `openBrowser`, while the school
         * and tour pages open inside `WebViewActivity`.
         */
        private const val URL_OWNER_NEWS = "https://www.brand-motors.example/owner_news.aspx"
        private const val URL_OWNER_GUIDE = "https://www.brand-motors.example/Guidebook/"
        private const val URL_CAR_OWNER_SCHOOL = "https://www.brand-motors.example/CarSchool/"
        private const val URL_ETC = "https://ebill.ba.org.tw/Others/ETag/Index"
        private const val URL_TOUR_STRATEGY = "https://chictrip.tw/uEfEst"
        private const val URL_SMART_CUSTOMER_SERVICE = "https://cs-ai-chatbot.brand-motors.example"

        /**
         * Compared with `MainApplication.parkingParam` in `onCreateView`; a match sends the user
         * straight to the automatic parking charge screen.
         */
        private const val ADD_CAR_USER = "AddCarUser"

        private const val CHARGING_APP_ID = "com.hotaimotor.toyotabz"

        /**
         * Eight tiles for page 1. Each pairs a `HomeMenu` key, used only to pick the branch in the
         * tap dispatcher, with a title string and an icon, and the list order is the order in
         * which the adapter shows them.
         */
        private val page1 = listOf(
            HomeMenuItem(
                HomeMenu.CAR_OWNER_NEWS,
                R.string.home_main_menu_item_title14,
                R.drawable.car_owner_news
            ),
            HomeMenuItem(
                HomeMenu.CAR_OWNER_GUIDE,
                R.string.home_main_menu_item_title12,
                R.drawable.car_owner_guide
            ),
            HomeMenuItem(
                HomeMenu.SERVICE_POINT,
                R.string.home_main_menu_item_title6,
                R.drawable.img_map_marker
            ),
            HomeMenuItem(
                HomeMenu.MAINTAIN_RECORD,
                R.string.car_secretary_warranty_record,
                R.drawable.img_maintain_record
            ),
            HomeMenuItem(
                HomeMenu.PARKING_INFO,
                R.string.home_main_menu_item_title2,
                R.drawable.img_parking
            ),
            HomeMenuItem(
                HomeMenu.CAR_WASH,
                R.string.home_main_menu_item_title16,
                R.drawable.icon_wash_car
            ),
            HomeMenuItem(
                HomeMenu.CHARGING_STATION,
                R.string.home_main_menu_item_title11,
                R.drawable.img_charging
            ),
            HomeMenuItem(
                HomeMenu.SMART_CUSTOMER_SERVICE,
                R.string.home_main_menu_item_title8,
                R.drawable.img_customer_service
            ),
        )

        /**
         * Six tiles for page 2. These are shown for any page value other than 1, including 0 when
         * the argument was never set.
         */
        private val page2 = listOf(
            HomeMenuItem(
                HomeMenu.ROADSIDE_ASSISTANCE,
                R.string.home_main_menu_item_title5,
                R.drawable.img_trailer
            ),
            HomeMenuItem(
                HomeMenu.ETC,
                R.string.home_main_menu_item_title4,
                R.drawable.img_etc
            ),
            HomeMenuItem(
                HomeMenu.DASHBOARD_LIGHTS,
                R.string.home_main_menu_item_title10,
                R.drawable.img_dashboard_lights
            ),
            HomeMenuItem(
                HomeMenu.GAS_STATION,
                R.string.home_main_menu_item_title3,
                R.drawable.img_gas_station
            ),
            HomeMenuItem(
                HomeMenu.CAR_OWNER_SCHOOL,
                R.string.home_main_menu_item_title7,
                R.drawable.img_car_school
            ),
            HomeMenuItem(
                HomeMenu.TOUR_STRATEGY,
                R.string.home_main_menu_item_title13,
                R.drawable.img_tour_strategy
            ),
        )

        /**
         * The page goes into the arguments `Bundle` so it survives fragment recreation. For
         * example, `newInstance(2)` stores 2 and the fragment later shows `page2`.
         */
        fun newInstance(page: Int) = HomeMenuFragment().apply {
            arguments = Bundle().apply {
                putInt(PAGE, page)
            }
        }
    }

    /**
     * Backing field for the view binding, non-null only between `onCreateView` and
     * `onDestroyView`.
     */
    private var _binding: FragmentHomeMenuBinding? = null
    /**
     * Throws `NullPointerException` if read outside that window, such as from a callback that
     * fires after the view is destroyed.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so every fragment of the host activity shares one instance and its
     * token events; the factory receives the repositories inherited from the base class.
     */
    override val model: ViewModelFramework by activityViewModels { MapsBaseViewModelFactory(tpiMiddleRepository, mochiCloudRepository, memberRepository, ioDispatcher) }
    private val homeModel by activityViewModels<HomeViewModel>()
    /**
     * Also activity-scoped; used only by the maintenance-record flow, through `checkCarInfo` and
     * `checkCarResult`.
     */
    private val secretaryModel: CarSecretaryViewModel by activityViewModels {
        CarSecretaryViewModel.Factory(memberRepository, carAuthorizeRepository, secretaryRepository, oauthRepository, ioDispatcher)
    }

    /**
     * Created once per fragment instance. The click lambda captures the fragment, so
     * `navController` and `getString` are resolved at tap time, not when the adapter is built.
     */
    private val listAdapter: BaseItemListAdapter<HomeMenuItem> =
        object : BaseItemListAdapter<HomeMenuItem>() {
            override fun createViewHolder(
                viewType: Int,
                parent: ViewGroup,
                layoutInflater: LayoutInflater
            ): BaseItemViewHolder<HomeMenuItem> {
                // The callback receives the bound `HomeMenuItem`, and its `menu` key selects the
                // action. Keys without a branch fall through to the empty `else`.
                return ItemViewHolder(ItemViewHomeMenuBinding.inflate(layoutInflater, parent, false)) {
                    when (it.menu) {
                        HomeMenu.PARKING_INFO -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_ParkingLot_Btn.toString())
                            navController.navigateWithAnim(R.id.action_main_to_parkingChargeActivity)
                        }
                        HomeMenu.TOUR_STRATEGY -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_ChicTrip_Btn.toString())
                            navController.navigateWithAnim(
                                R.id.action_main_to_webViewActivity,
                                WebViewActivity.createArgs {
                                    url = URL_TOUR_STRATEGY
                                    title = getString(R.string.home_main_menu_item_title13)
                                })
                        }
                        HomeMenu.ROADSIDE_ASSISTANCE -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Helper_Btn.toString())
                            navController.navigateWithAnim(R.id.action_main_to_roadside_assistance)
                        }
                        HomeMenu.SMART_CUSTOMER_SERVICE -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_CustomerService_Btn.toString())
                            // Does not navigate here; the token result arrives through
                            // `smartCustomerServiceTokenLiveData`, whose observer in
                            // `onCreateView` opens the chat page in the browser.
                            model.getSmartCustomerServiceToken()
                        }
                        HomeMenu.CAR_OWNER_NEWS -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_OwnerNews_Btn.toString())
                            openBrowser(URL_OWNER_NEWS)
                        }
                        HomeMenu.CAR_WASH -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_CarWash_Btn.toString())
                            // The token and deeplink come back through `carWashTokenLiveData`, and
                            // its observer opens `WebViewCarWashActivity`.
                            model.getCarWashToken()
                        }
                        HomeMenu.GAS_STATION -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Gas_Btn.toString())
                            navController.navigateWithAnim(R.id.action_main_to_gas_station)
                        }
                        HomeMenu.ETC -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_ETC_Btn.toString())
                            openBrowser(URL_ETC)
                        }
                        HomeMenu.SERVICE_POINT -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_POI_Btn.toString())

                            navController.navigateWithAnim(R.id.action_main_to_service_point)
                        }
                        HomeMenu.MIRETIA_BADGE -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_HTBadge_Btn.toString())
                            model.getBadgeToken()
                        }
                        HomeMenu.CAR_OWNER_SCHOOL -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_School_Btn.toString())
                            navController.navigateWithAnim(
                                R.id.action_main_to_webViewActivity,
                                WebViewActivity.createArgs {
                                    url = URL_CAR_OWNER_SCHOOL
                                    title = getString(R.string.home_main_menu_item_title7)
                                })
                        }
                        HomeMenu.CAR_OWNER_GUIDE -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Guidebook_Btn.toString())
                            openBrowser(URL_OWNER_GUIDE)
                        }
                        HomeMenu.MAINTAIN_RECORD -> {
                            // The dialog appears only when the car list is loaded and empty. A
                            // null list falls to the `else` branch, where a null `currentCar`
                            // makes the tap do nothing.
                            if (homeModel.cars.value?.isEmpty() == true) {
                                // Only the right button has a callback. It logs the add-car event,
                                // dismisses the dialog through the nullable reference it receives,
                                // and starts the add-car flow.
                                TwoButtonDialog(
                                    title = getString(R.string.dialog_no_car_title),
                                    fragment = JustTextFragment(getString(R.string.dialog_no_car_content)),
                                    leftButtonText = getString(R.string.dialog_no_car_btn_left),
                                    rightButtonText = getString(R.string.dialog_no_car_btn_right),
                                    rightButtonClickCallback = {
                                        sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_AddCar_Btn.toString())
                                        it?.dismiss()
                                        navigateToCarAdd()
                                    },
                                ).show(childFragmentManager, "dialog_tag_no_car")
                            } else {
                                // `checkCarInfo` produces no navigation itself; its
                                // `checkCarResult` event is handled in `initObserves`, which opens
                                // the warranty record for that car.
                                homeModel.currentCar.value?.let { secretaryModel.checkCarInfo(it) }
                            }
                        }
                        HomeMenu.CHARGING_INFORMATION -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_ChargingStation_Btn.toString())
                            Timber.d("packageName: $CHARGING_APP_ID")
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$CHARGING_APP_ID".toUri()))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$CHARGING_APP_ID".toUri()))
                            }
                        }
                        HomeMenu.DASHBOARD_LIGHTS -> {
                            sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_DashboardLights.toString())
                            navController.navigateWithAnim(
                                R.id.action_main_to_webViewActivity,
                                WebViewActivity.createArgs {
                                    url = "https://www.brand-motors.example/CarSchool/dashboard-lights.html"
                                    title = getString(R.string.home_main_menu_item_title10)
                                })
                        }
                        HomeMenu.CHARGING_STATION -> {
                            // The bundle stays empty unless this fragment sits inside a
                            // `HomeFragment` whose `cars` is non-null, so the destination may
                            // receive no `CAR_LIST` entry.
                            val bundle = Bundle()
                            if (parentFragment is HomeFragment) {
                                (parentFragment as HomeFragment).cars?.let { cars ->
                                    bundle.putString(CAR_LIST, cars.toJson())
                                }
                            }
                            navController.navigateWithAnim(
                                R.id.action_main_to_charging_station,
                                bundle
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeMenuBinding.inflate(inflater, container, false)

        binding.recyclerView.adapter = listAdapter
        // A page value of exactly 1 selects `page1`, and every other value selects `page2`.
        listAdapter.submitList(if (requireArguments().getInt(PAGE) == 1) page1 else page2)

        // All observers are bound to `viewLifecycleOwner`, so they are removed when the view is
        // destroyed and registered again each time it is recreated. This one puts the SSO token
        // into the member-club verification URL and opens it in the browser.
        model.ssoTokenLiveData.observeEvent(viewLifecycleOwner) { ssoToken ->
            openBrowser("https://awards.member-club.example/ssoVerification?token=$ssoToken&platform=TAPP&returnUrl=profile")
        }

        // The event payload is destructured into the one-time token and a deeplink URI. The token
        // goes into the car-wash URL query, and the URI is passed on to the activity as
        // `deeplinkUri`.
        model.carWashTokenLiveData.observeEvent(viewLifecycleOwner) { (oneTimeToken, deeplinkUri) ->
            navController.navigateWithAnim(
                R.id.action_main_to_webViewCarWashActivity,
                WebViewCarWashActivity.createArgs {
                    url = "https://carwash.openhub.com.tw/?token=$oneTimeToken&platform=TAPP"
                    title = getString(R.string.home_main_menu_item_title16)
                    this.deeplinkUri = deeplinkUri
                }
            )
        }

        // Opens the chat page with the one-time token carried in the `str` query parameter.
        model.smartCustomerServiceTokenLiveData.observeEvent(viewLifecycleOwner) { oneTimeToken ->
            openBrowser("https://aichat.brand-motors.example/Webhook/?eservice=app&str=$oneTimeToken&platform=TAPP")
        }

        // Builds the parking map URL and adds the `OneTimeToken` query only when a token is
        // present. With token "abc" the URL ends in `maps?OneTimeToken=abc`; with an empty token
        // it ends at `maps`.
        model.isEnableServiceResult.observeEvent(viewLifecycleOwner) {
            val url = if (it.oneTimeToken.isNotEmpty()) {
                String.format("https://parking-client.pay-service.example/maps?OneTimeToken=%s", it.oneTimeToken)
            } else "https://parking-client.pay-service.example/maps"

            // Sends the URL, the page title, and both car-user info objects serialized to JSON as
            // plain bundle entries, under the string keys the destination is given.
            navController.navigateWithAnim(
                R.id.action_main_to_parkingInfoWebActivity,
                bundleOf(
                    "url" to url,
                    "title" to getString(R.string.parking_info_title),
                    "CAR_USER_INFO" to model.carUserInfo.toJson(),
                    "MOCHI_CLOUD_CAR_USER_INFO" to model.mochiCloudCarUserInfo.toJson()
                ))
        }

        // Checked on every view creation. Whenever the application-wide `parkingParam` equals
        // `ADD_CAR_USER` at that moment, the fragment navigates straight to the automatic parking
        // charge screen.
        if ((requireActivity().application as MainApplication).parkingParam == ADD_CAR_USER) {
            navController.navigateWithAnim(R.id.action_main_to_parkingAutomaticChargeActivity)
        }

        return binding.root
    }

    /**
     * Dropping the binding lets the view hierarchy be collected while the fragment instance lives
     * on, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * `setupObservers` on the secretary model runs first, before this fragment starts observing
     * `checkCarResult`.
     */
    override fun initObserves() {
        super.initObserves()
        secretaryModel.setupObservers()

        with(secretaryModel) {
            // Each car-check result opens the warranty record screen, with the checked car passed
            // under the `car` key.
            checkCarResult.observeEvent(viewLifecycleOwner) {
                navController.navigateWithAnim(
                    R.id.action_main_to_car_warranty_record,
                    bundleOf(
                        "car" to it
                    )
                )
            }
        }
    }

    /**
     * Resolved from `MainActivity`'s `fragmentContainerView` rather than from this fragment's own
     * host, so navigation acts on the activity-level graph. The cast throws if the fragment is
     * detached or hosted by another activity.
     */
    private val navController: NavController
        get() = Navigation.findNavController(activity as MainActivity, R.id.fragmentContainerView)

    /**
     * Delegates to the base class's add-car flow; the outcome callbacks `onCarAddSuccess` and
     * `onUpdateInfoSuccess` are overridden below with empty bodies.
     */
    private fun navigateToCarAdd() {
        super.addCar()
    }

    /**
     * Holds one tile's binding and the fragment's click callback; it knows nothing about the
     * actions.
     */
    class ItemViewHolder(
        private val binding: ItemViewHomeMenuBinding,
        private val itemClickCallback: (HomeMenuItem) -> Unit
    ) :
        BaseItemViewHolder<HomeMenuItem>(binding.root) {
        /**
         * Called again whenever a recycled holder is reused. The listener is set on every bind so
         * that a tap always reports the item currently shown, not one bound earlier.
         */
        override fun bind(item: HomeMenuItem) {
            val resources = binding.root.context.resources
            binding.title.text = resources.getString(item.titleIdRes)
            // Passing a null theme means the drawable is loaded without theme attributes being
            // resolved.
            binding.image.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    item.imageIdRes,
                    null
                )
            )
            binding.root.setOnClickListener {
                itemClickCallback(item)
            }
        }
    }

    override fun onCarAddSuccess() {
        // No-op
    }

    override fun onUpdateInfoSuccess() {
        // No-op
    }
}
