/*
 * Gives map screens a shared base in which taps from both the list and the banner reach one
 * listener. That listener sends detail and navigation actions to the view model and sends dialing
 * to the activity. Subclasses supply the concrete view model and the item count. setupBanner
 * configures a manual, non-looping banner whose neighbouring pages peek in by equal amounts, then
 * fills it with the given list.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.view.View
import androidx.viewpager2.widget.ViewPager2

import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.base.MapBaseFragment
import com.miretia.toyota.citydriver.official.ui.parking.info.map.MapBaseBannerAdapter
import com.miretia.toyota.citydriver.official.ui.parking.info.map.MapBaseListAdapter
import com.miretia.toyota.citydriver.official.ui.parking.info.map.MapBasePinItem
import com.miretia.toyota.citydriver.official.ui.parking.info.map.MapFrameworkBaseViewModel
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils

abstract class MapFrameworkBaseFragment<I : MapBasePinItem> : MapBaseFragment<I>() {

    // Shared by the list adapter and the banner adapter
    private val itemClickListener = object : MapBaseItemClickListener<I> {
        override fun onDetailClick(item: I) {
            model.goToDetail(item)
        }

        override fun onDialClick(item: I) {
            // A blank contact is ignored, so no call is attempted with an empty number.
            if (item.contact.isNotEmpty()) mActivity.tryMakePhoneCall(item.contact)
        }

        override fun onOpenMapAppClick(item: I) {
            // The analytics event is logged before navigation is requested, so it is recorded even
            // if the navigation step fails.
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_Navigation_Btn.toString())
            model.goToGoogleMap(item)
        }
    }

    /**
     * The list adapter is built when the fragment is constructed, and it uses the same listener as
     * the banner adapter.
     */
    protected val listAdapter =
        MapBaseListAdapter(clickListener = itemClickListener)

    abstract override val model: MapFrameworkBaseViewModel<I>

    abstract fun getParkingInfoItemCount(): Int

    fun setupBanner(
        list: List<I>,
        banner: BannerViewPager<I>,
        onPageChangeCallback: ViewPager2.OnPageChangeCallback
    ): BannerViewPager<I> {
        banner.apply {
            setLifecycleRegistry(lifecycle)
            setAdapter(MapBaseBannerAdapter(clickListenerBase = itemClickListener))
        }.run {
            // The 15dp value, converted to pixels, serves as both the page margin and the left and
            // right reveal width. This keeps the gap and the peek of neighbouring pages equal.
            val px = BannerUtils.dp2px(15f)
            setCanLoop(false)
            setPageMargin(px)
            setAutoPlay(false)
            setRevealWidth(px, px)
            setIndicatorVisibility(View.GONE)
            registerOnPageChangeCallback(onPageChangeCallback)

            // create runs last, after the adapter and every option are set, so the list is shown
            // with this configuration.
            create(list)
        }

        // The banner passed in is returned unchanged, so the caller can chain further setup.
        return banner
    }
}
