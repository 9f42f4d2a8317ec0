package com.miretia.hotaiandroidappsharelib.shared.domain.main

import androidx.annotation.StringDef

/**
 * The page a banner-ad list is asked for, as the ad service numbers them.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(BannerAdCategory.PAYMENT, BannerAdCategory.POINT, BannerAdCategory.PARKING)
annotation class BannerAdCategory {
    companion object {
        const val PAYMENT = "1"
        const val POINT = "2"
        const val PARKING = "4"
    }
}
