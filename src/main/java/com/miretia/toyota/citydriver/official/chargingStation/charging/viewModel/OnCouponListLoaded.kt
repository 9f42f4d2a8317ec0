/*
 * Filters a coupon-list response down to usable coupons and publishes them ordered by expiration
 * date.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCouponListResponseV2

internal fun ChargingViewModel.onCouponListLoaded(response: GetCouponListResponseV2) {
    val validList = arrayListOf<CouponV2>()
    // A null coupon list still posts an empty list, so observers receive an update.
    response.data.coupons?.forEach { coupon ->
        if (coupon.isCouponUsable) {
            validList.add(coupon)
        }
    }
    // sortBy is stable, so coupons with equal expiration dates keep their response order.
    validList.sortBy { it.expirationDate }
    _validCouponList.postValue(validList)
}
