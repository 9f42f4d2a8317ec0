/*
 * Fetches the coupon list, keeps only coupons marked usable and orders them by expiration date. It
 * then publishes the list and preselects the earliest one when nothing is selected yet.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCouponListRequest

internal suspend fun ChargingViewModel.loadCouponList() {

    handleResult(
        getCouponListV2UseCase.invoke(
            GetCouponListRequest(
            )
        ),
        {
            handleExceptions(it)
        },
        {
            val coupons = mutableListOf<CouponV2>()
            // A null coupon list leaves coupons empty, so an empty list is still posted.
            it.data.coupons?.forEach { coupon ->
                if (coupon.isCouponUsable) {
                    coupons.add(coupon)
                }
            }

            coupons.sortedBy { it.expirationDate }.run {
                _validCouponList.postValue(this)
                // An existing selection is never replaced.
                if (isNotEmpty() && _selectedCoupon.value == null) {
                    _selectedCoupon.postValue(get(0))
                }
            }
        }
    )
}
