/*
 * Converts a banner ad response into BannerAd values, one per data entry and in the same order.
 * JvmName fixes the class name Java callers use to reach this function.
 */
@file:JvmName("GetBannerAdResponseKt")

package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.miretia.hotaiandroidappsharelib.model.BannerAd

/**
 * An empty data list yields an empty list. An entry with every field null still yields a BannerAd
 * of empty strings and false. Note that description feeds title and imageUrl feeds picUrl.
 */
fun GetBannerAdResponse.mapToBannerAdList(): List<BannerAd> {
  val bannerAds = mutableListOf<BannerAd>()
  this.data.forEach {
      bannerAds.add(
          BannerAd(
              id = it.id ?: "",
              title = it.description ?: "",
              picUrl = it.imageUrl ?: "",
              link = it.link ?: "",
              beginDate = it.beginDate ?: "",
              endDate = it.endDate ?: "",
              isCoupon = it.isCoupon ?: false
          )
      )
  }

  return bannerAds
}
