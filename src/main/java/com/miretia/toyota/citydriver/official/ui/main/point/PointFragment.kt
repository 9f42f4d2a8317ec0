/*
 * Each resume checks the token and reloads the ads. A confirmed token then triggers the point
 * load, and a missing one shows the return-to-login dialog. Taps log an analytics event, then
 * either ask the activity-scoped MainViewModel to navigate or ask this fragment's PointViewModel
 * for a sign-on token. That token's event opens the web page in WebViewActivity through the outer
 * NavController. Deep links and ad targets left in saved-state handles are read in initView.
 */
package com.miretia.toyota.citydriver.official.ui.main.point

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.Ad
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPointBinding
import com.miretia.toyota.citydriver.official.decimalFormat
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.syncAd
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.MainFragment
import com.miretia.toyota.citydriver.official.ui.main.MainViewModel
import com.zhpan.bannerview.BannerViewPager

/**
 * The Point tab: the member's total and expiring points, the ad banner, and the entries to the
 * point services. The records, log-in, transfer and return-home screens open through MainViewModel,
 * whose actions MainFragment observes; the point mall and the point exchange are web pages opened
 * with a single-sign-on token.
 */
class PointFragment : BaseFragment() {

    /**
     * viewModels scopes PointViewModel to this fragment, so its token, points and ads belong to
     * this tab alone, unlike parentModel.
     */
    override val model: PointViewModel by viewModels {
        PointViewModelFactory(pointRepository, memberRepository, tpiMiddleRepository, ioDispatcher)
    }

    /**
     * Shared at activity scope, so navigation requests made here reach whichever fragment observes
     * MainViewModel.
     */
    private val parentModel: MainViewModel by activityViewModels()

    private var _binding: FragmentPointBinding? = null
    private val binding get() = _binding!!

    /**
     * The point mall's pages. A deep link or an ad may name another page in place of these.
     */
    enum class PointWebDestination(val returnUrl: String) {
        /**
         * returnUrl is the page path sent to the mall after sign-on. It is URL-encoded before it
         * goes into the query.
         */
        MALL("index"),
        MY_TICKET("ticket")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPointBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        with(binding) {
            // The safe cast makes the tap do nothing when the host is not MainActivity.
            toolbarPoint.ivQrcode.setOnClickListener {
                (activity as? MainActivity)?.showMemberCodeDialog(isFromPoint = true)
            }
            // The query tile and the record link open the same record screen but log different
            // events.
            tPointQuery.setOnClickListener {
                logEvent(FirebaseAnalytics.EventName.Pay.Points_PointRecord_Btn)
                parentModel.navigateToPointRecord()
            }
            tvPointRecord.setOnClickListener {
                logEvent(FirebaseAnalytics.EventName.Pay.Points_record_Btn)
                parentModel.navigateToPointRecord()
            }
            tvPointLogIn.setOnClickListener {
                logEvent(FirebaseAnalytics.EventName.Pay.Points_login_Btn)
                parentModel.navigateToPointLogin()
            }
            tvPointTransfer.setOnClickListener {
                logEvent(FirebaseAnalytics.EventName.Pay.Points_transfer_Btn)
                parentModel.navigateToPointTransfer()
            }
            tvPointReturnHome.setOnClickListener {
                logEvent(FirebaseAnalytics.EventName.Pay.Points_return_Btn)
                parentModel.navigateToPointReturnHome()
            }
            tvPointMall.setOnClickListener {
                logEvent(FirebaseAnalytics.EventName.Pay.Points_redeem_Btn)
                model.navigateToPoint(PointWebDestination.MALL)
            }
            // Unlike the other entries, the ticket entry logs no analytics event.
            tvMyTicket.setOnClickListener {
                model.navigateToPoint(PointWebDestination.MY_TICKET)
            }
            tvPointChange.setOnClickListener {
                logEvent(FirebaseAnalytics.EventName.Pay.Points_change_Btn)
                model.navigateToPointConvert()
            }
        }
        handleArrivals()
    }

    /**
     * MainFragment hands the Point tab a deep link on the tab controller's entry it left (the
     * points record or the point mall) and a push's mall page on the outer controller's entry.
     * Each is taken once.
     */
    private fun handleArrivals() {
        val tabNav = findNavController()
        // The current entry is tried before the previous one, and only the first entry holding a
        // link is used. remove both reads the link and deletes it from the handle.
        listOfNotNull(tabNav.currentBackStackEntry, tabNav.previousBackStackEntry)
            .firstNotNullOfOrNull { it.savedStateHandle.remove<Uri>(MainFragment.BUNDLE_DEEPLINK_DESTINATION) }
            ?.let { uri ->
                when (uri.getQueryParameter("link")) {
                    // Any other value of the "link" query parameter, or no value at all, does
                    // nothing.
                    MainFragment.DEEPLINK_POINTS_RECORD -> parentModel.navigateToPointRecord()
                    MainFragment.DEEPLINK_MIRETIA_GO -> model.navigateToPoint(PointWebDestination.MALL)
                }
            }
        // Reads the activity controller's current entry, not the tab's. A missing key does
        // nothing. An empty value still opens the mall: ifEmpty turns it into null, so the MALL
        // path is used.
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).currentBackStackEntry
            ?.savedStateHandle?.remove<String>(MainFragment.BUNDLE_AD_BANNER)
            ?.let { model.navigateToPoint(PointWebDestination.MALL, it.ifEmpty { null }) }
    }

    override fun initObserves() {
        super.initObserves()
        // When no token is found, getPointInfo is never called, so the total and the expiry line
        // keep their last values.
        model.checkTokenResult.observeEvent(viewLifecycleOwner) { hasToken ->
            if (hasToken) {
                model.getPointInfo()
            } else {
                showReturnLoginErrorDialog(getString(R.string.no_login))
            }
        }
        model.total.observe(viewLifecycleOwner) { total ->
            binding.tvPoint.text = total
        }
        // The expiry date fills the title string. The point count is formatted with decimalFormat
        // and appended after a space.
        model.expireInfo.observe(viewLifecycleOwner) { expireInfo ->
            binding.tvExpireTitle.text = getString(R.string.point_expire_title, expireInfo.date) +
                " " + expireInfo.point.decimalFormat()
        }
        // The banner view is cast unchecked to BannerViewPager<Ad>. An ad tap logs an event and
        // records the ad's id. A non-null navigation bundle opens the web view on the outer
        // controller, and a null bundle opens nothing.
        model.adList.observe(viewLifecycleOwner) { list ->
            @Suppress("UNCHECKED_CAST")
            syncAd(
                data = list,
                banner = binding.layoutAdBanner.ad as BannerViewPager<Ad>,
                indicator = binding.layoutAdBanner.indicatorView,
                adClick = { id ->
                    logEvent(FirebaseAnalytics.EventName.Pay.Points_Banner_Btn)
                    model.adBannerRecord(id)
                },
                singleLiveNavEvent = { bundle ->
                    bundle?.let {
                        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
                            .navigateWithAnim(R.id.action_global_webViewActivity, it)
                    }
                }
            )
        }
        // The event splits into the token, the destination and an optional deep-link URL, and a
        // deep link overrides the destination's path. Uri.encode escapes the path so that a URL
        // with its own "?" and "&" stays one parameter. Example: with MALL and no deep link, the
        // query ends with platform=TAPP&returnUrl=index.
        model.navigateToPointAction.observeEvent(viewLifecycleOwner) { (token, destination, deeplinkUrl) ->
            val returnUrl = Uri.encode(deeplinkUrl ?: destination.returnUrl)
            // The web page's title is the label of the mall tile.
            openWebPage(
                "$URL_POINT_MALL/ssoVerification?token=$token&platform=TAPP&returnUrl=$returnUrl",
                binding.tvPointMall.text.toString()
            )
        }
        // The exchange page gets the token and platform but no returnUrl.
        model.navigateToPointConvertAction.observeEvent(viewLifecycleOwner) { token ->
            openWebPage(
                "$URL_POINT_CONVERT/ssoVerification?token=$token&platform=TAPP",
                binding.tvPointChange.text.toString()
            )
        }
    }

    /**
     * Running on every resume means that coming back from a web page or a sub-screen refreshes the
     * points and the ads.
     */
    override fun onResume() {
        super.onResume()
        // The total and the expiring points load once the token is confirmed; the ads load at once.
        model.checkToken()
        model.getAd()
    }

    /**
     * action_global_webViewActivity is navigated on the activity's fragmentContainerView
     * controller, not on this tab's own controller.
     */
    private fun openWebPage(url: String, title: String) {
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView).navigateWithAnim(
            R.id.action_global_webViewActivity,
            WebViewActivity.createArgs(url, title)
        )
    }

    /**
     * The event is sent under its toString name.
     */
    private fun logEvent(event: FirebaseAnalytics.EventName.Pay) {
        MainApplication.sendFirbaseAnalyticsEventLog(event.toString())
    }

    /**
     * Clearing the binding here keeps the fragment from holding the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val URL_POINT_MALL = "https://www.point-mall.example"
        private const val URL_POINT_CONVERT = "https://www.point-exchange.example"
    }
}
