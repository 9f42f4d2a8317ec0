/*
 * Declares the suspend calls the OAuth layer makes against the gateway: sign URL, member profile,
 * sign-out, the modify and delete-account redirect URIs, and token refresh and verification. Each
 * call returns a response model, except signOut, which returns nothing, and refreshToken, which
 * returns a String.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetDelAccRedirectUriResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetModifyRedirectUriResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthMemberProfileRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthMemberProfileResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthVerificatedTokenResponse

interface IOauthApiService {

    companion object {
        /**
         * These header names are private to the interface's companion, so only code inside the
         * interface can refer to them.
         */
        private const val APP_ID_HEADER_NAME = "APP_ID"
        private const val AUTHORIZATION_HEADER_NAME = "token"
    }

    suspend fun getSignUrl(request: GetSignUrlRequest): GetSignUrlResponse

    suspend fun getOauthMemberProfile(request: GetOauthMemberProfileRequest): GetOauthMemberProfileResponse

    /**
     * Declares NoNetworkException for Java callers; Kotlin callers are not forced to catch it.
     */
    @Throws(NoNetworkException::class)
    suspend fun signOut()

    suspend fun getModifyRedirectUri(clientId: String): GetModifyRedirectUriResponse

    suspend fun getDelAccRedirectUri(clientId: String): GetDelAccRedirectUriResponse

    suspend fun refreshToken(): String

    suspend fun verificatedToken(): OauthVerificatedTokenResponse
}
