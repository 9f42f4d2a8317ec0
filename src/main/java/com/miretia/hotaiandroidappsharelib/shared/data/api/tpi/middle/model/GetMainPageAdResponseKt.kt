/*
 * Converts the main-page ad responses into app model objects: the list response becomes CoverAd
 * items, and the Hino response becomes a single MainAdBanner.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.miretia.hotaiandroidappsharelib.model.CoverAd
import com.miretia.hotaiandroidappsharelib.model.MainAdBanner

/**
 * Copies each ad in order, turning a null isCoupon into false; an empty data list gives an empty
 * list.
 */
fun GetMainPageAdResponse.mapToMainAdBannerList(): List<CoverAd> {
    val mainAdBannerList = mutableListOf<CoverAd>()
    this.data.forEach {
        mainAdBannerList.add(
            CoverAd(
                id = it.id,
                action = it.action,
                event = it.event,
                imageUrl = it.imageUrl,
                isCoupon = it.isCoupon ?: false
            )
        )
    }
    return mainAdBannerList
}

/**
 * Status fields are dropped.
 */
fun GetMainPageAdForHinoResponse.mapToMainAdBanner() : MainAdBanner {
return MainAdBanner(
    id = this.data.id,
    action = this.data.action,
    event = this.data.event,
    imageUrl = this.data.imageUrl
)
}
