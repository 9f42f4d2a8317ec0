/*
 * Assigns the banner list, which may be null, directly to the view model's _adList without
 * wrapping it.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.miretia.hotaiandroidappsharelib.model.BannerAd

class GetAdHandler(private val vm: ViewModelFramework) {
    suspend operator fun invoke(adList: List<BannerAd>?): Unit {
        vm._adList.value = adList
    }
}
