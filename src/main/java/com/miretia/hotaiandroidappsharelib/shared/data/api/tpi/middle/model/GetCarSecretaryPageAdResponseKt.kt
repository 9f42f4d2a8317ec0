/*
 * Converts a car secretary page ad response into CoverAd items, one per data entry and in the same
 * order.
 */
@file:JvmName("GetCarSecretaryPageAdResponseKt")

package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.miretia.hotaiandroidappsharelib.model.CoverAd

/**
 * Fields are copied unchanged. Only a null isCoupon is replaced, with false.
 */
fun GetCarSecretaryPageAdResponse.mapToCarSecretaryAdBannerList(): List<CoverAd> {
  val bannerAd = mutableListOf<CoverAd>()

  this.data.forEach {
    bannerAd.add(
      CoverAd(
        action = it.action,
        event = it.event,
        id = it.id,
        imageUrl = it.imageUrl,
        linkType = it.linkType,
        isCoupon = it.isCoupon ?: false,
      )
    )
  }
  return bannerAd
}
