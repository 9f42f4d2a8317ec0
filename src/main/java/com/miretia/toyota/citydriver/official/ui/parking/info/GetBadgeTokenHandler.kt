/*
 * Keeps only the token field of the SSO response, wraps it in an Event and assigns it to the view
 * model's _ssoTokenLiveData.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SSOTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.result.Event

class GetBadgeTokenHandler(private val vm: ViewModelFramework) {
    suspend operator fun invoke(badgeTokenResult: SSOTokenResponse): Unit {
        vm._ssoTokenLiveData.value = Event(badgeTokenResult.token)
    }
}
