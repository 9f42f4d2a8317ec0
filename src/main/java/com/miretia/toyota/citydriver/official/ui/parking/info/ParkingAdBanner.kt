package com.miretia.toyota.citydriver.official.ui.parking.info

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.miretia.hotaiandroidappsharelib.model.Ad
import com.miretia.hotaiandroidappsharelib.model.BannerAd
import com.miretia.toyota.citydriver.official.ui.adapter.AdBannerAdapter
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import com.zhpan.indicator.IndicatorView

/**
 * Shows the parking ads in banner: each page shown is recorded by its ad id, and a tap hands on
 * the web-page arguments of the ad's link (null when it has none).
 */
fun Fragment.syncParkingAd(
    adList: List<BannerAd>,
    banner: BannerViewPager<Ad>,
    indicator: IndicatorView,
    isInfiniteLoop: Boolean,
    isAutoScroll: Boolean,
    adImpressionCallback: (String) -> Unit,
    adBannerClickCallback: (Bundle?) -> Unit
) {
    banner.setLifecycleRegistry(lifecycle)
        .setAdapter(AdBannerAdapter(BannerUtils.dp2px(10f)))
        .setOnPageClickListener { _, position ->
            val ad = adList[position]
            adBannerClickCallback(if (ad.link.isEmpty()) null else WebViewActivity.createArgs(ad.link, ad.title))
        }
        .setCanLoop(isInfiniteLoop)
        .setAutoPlay(isAutoScroll)
        .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adList.getOrNull(position)?.let { adImpressionCallback(it.id) }
            }
        })
        .create(adList)
}
