package com.miretia.toyota.citydriver.official

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.miretia.hotaiandroidappsharelib.model.Ad
import com.miretia.hotaiandroidappsharelib.model.BannerAd
import com.miretia.toyota.citydriver.official.ui.adapter.AdBannerAdapter
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import com.zhpan.indicator.IndicatorView

/**
 * Shows the screen's banner ads: the banner is hidden with no ads, the dots only with more than
 * one. A tap records the ad's id through [adClick] and hands [singleLiveNavEvent] the web page's
 * arguments for the ad's link, or null when the ad has none.
 */
fun Fragment.syncAd(
    data: List<BannerAd>?,
    banner: BannerViewPager<Ad>,
    indicator: IndicatorView,
    adClick: (String) -> Unit,
    singleLiveNavEvent: (Bundle?) -> Unit
) {
    val ads = data.orEmpty()
    banner.visibility = if (ads.isEmpty()) View.GONE else View.VISIBLE
    indicator.visibility = if (ads.size > 1) View.VISIBLE else View.GONE
    if (ads.isEmpty()) return

    if (banner.adapter == null) {
        banner.setAdapter(AdBannerAdapter(BannerUtils.dp2px(10f)))
    }
    banner.setOnPageClickListener { _, position ->
        val ad = ads.getOrNull(position) ?: return@setOnPageClickListener
        adClick(ad.id)
        singleLiveNavEvent(if (ad.link.isEmpty()) null else WebViewActivity.createArgs(ad.link, ad.title))
    }
    banner.create(ads)
}
