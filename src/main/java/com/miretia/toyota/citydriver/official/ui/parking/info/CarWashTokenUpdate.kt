package com.miretia.toyota.citydriver.official.ui.parking.info

import android.net.Uri

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SSOTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.result.Event

/** Emits a CarWash token + deeplink URI as an event. */
internal fun ViewModelFramework.updateCarWashToken(response: SSOTokenResponse, deeplinkUri: Uri) {
    // Token and deeplink are paired in one Event so an observer receives both in one emission.
    _carWashTokenLiveData.value = Event(response.token to deeplinkUri)
}
