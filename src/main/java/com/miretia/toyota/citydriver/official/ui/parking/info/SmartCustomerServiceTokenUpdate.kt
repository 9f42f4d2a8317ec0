/*
 * Puts the token from an SSO response into an Event and sets it as the value of the smart customer
 * service token holder.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SSOTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.result.Event

/** Emits the smart-customer-service token as an event. */
internal fun ViewModelFramework.updateSmartCustomerServiceToken(data: SSOTokenResponse) {
    _smartCustomerServiceTokenLiveData.value = Event(data.token)
}
