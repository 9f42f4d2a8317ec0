/*
 * Passes a coupon-list fetch failure to handleExceptions without changing coupon state.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

internal fun ChargingViewModel.onFetchCouponListError(exception: Exception) {
    handleExceptions(exception)
}
