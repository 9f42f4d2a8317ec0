/*
 * Turns a contact-customer-service response into an event for the UI. When a URL is needed, it is
 * a web URL carrying the one-id taken from the stored access token; otherwise it is a tel: URI
 * built from the returned phone number.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoContactCustServiceResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent
import timber.log.Timber

internal suspend fun ChargingStationViewModel.handleContactCustomerServiceResponse(
    response: DoContactCustServiceResponse,
    needUrl: Boolean,
) {
    if (needUrl) {
        // The one-id is read from the access token at call time, so the URL reflects whichever
        // token is currently stored.
        val customerServiceUrl =
            "${response.data.url}a=TAPP&o=${JWTUtil.getOneId(ApiSharedPreferenceStore.getInstance().accessToken)}"

        Timber.d("customer service url: " + customerServiceUrl)
        _customerServiceUrl.postValue(ConsumableEvent(customerServiceUrl))
    } else {
        val customerServicePhone = "tel:${response.data.phone}"

        Timber.d("customer service phone: " + customerServicePhone)
        _customerServicePhone.postValue(ConsumableEvent(customerServicePhone))
    }
}
