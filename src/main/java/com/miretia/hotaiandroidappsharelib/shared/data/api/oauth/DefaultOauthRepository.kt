/*
 * Turns repository calls into requests on an IOauthApiService and unwraps each response to the
 * single value callers need. getSignUrl adds the device model and the stored device UUID to the
 * caller's parameters. getOauthMemberProfile saves the returned account in
 * ApiSharedPreferenceStore before mapping the response to a MemberProfile. The other three calls
 * pass straight through to the service.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import android.os.Build

import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.Device
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthMemberProfileRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlParam
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlRequest
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.OauthMemberDataMappersFacade
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository

class DefaultOauthRepository(
    private val oauthApiService: IOauthApiService,
    private val dataMappersFacade: OauthMemberDataMappersFacade,
) : IOauthRepository {

    override suspend fun getSignUrl(param: GetSignUrlParam): String {
        val clientId = param.clientId
        val codeChallenge = param.codeChallenge
        val codeChallengeMethod = param.codeChallengeMethod
        val redirectUri = param.redirectUri
        val deviceName = Build.MODEL
        // Read from the shared preference singleton on every call, so the request carries whatever
        // UUID is stored at that moment.
        val deviceUUID = ApiSharedPreferenceStore.getInstance().deviceUUID
        val device = Device(deviceName, deviceUUID)

        val request = GetSignUrlRequest(
            clientId = clientId,
            codeChallenge = codeChallenge,
            codeChallengeMethod = codeChallengeMethod,
            redirectUri = redirectUri,
            device = device
        )

        // Callers receive only the authRedirectUri field of the response.
        return oauthApiService.getSignUrl(request).authRedirectUri
    }

    override suspend fun getOauthMemberProfile(): MemberProfile {
        val controller = ""
        val method = "GET"
        val apiPath = "api/member/profile"
        // The request describes the target call as data: the controller value as body, GET as
        // method and the member profile path as route.
        val request = GetOauthMemberProfileRequest(
            body = controller,
            method = method,
            route = apiPath
        )

        val response = oauthApiService.getOauthMemberProfile(request)
        // The account is stored before mapping, so it is already saved even if the mapper then
        // throws.
        ApiSharedPreferenceStore.getInstance().account = response.account
        return dataMappersFacade.memberProfileMapper.map(response)
    }

    /**
     * Kotlin has no checked exceptions, so this annotation only declares NoNetworkException to
     * Java callers.
     */
    @Throws(NoNetworkException::class)
    override suspend fun signOut() {
        return oauthApiService.signOut()
    }

    override suspend fun getModifyRedirectUri(clientId: String): String {
        return oauthApiService.getModifyRedirectUri(clientId).modifyRedirectUri
    }

    override suspend fun getDelAccRedirectUri(clientId: String): String {
        return oauthApiService.getDelAccRedirectUri(clientId).delAccRedirectUri
    }
}
