/*
 * Declares suspend calls for the OAuth session. These build a signed URL, sign out, read the
 * member profile, and fetch the redirect URIs for modify and delete-account flows, keyed by client
 * id.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlParam

interface IOauthRepository {
    /**
     * util
     */
    suspend fun getSignUrl(param: GetSignUrlParam): String

    /**
     * sign out
     */
    @Throws(NoNetworkException::class)
    suspend fun signOut()

    /**
     * get member profile
     */
    suspend fun getOauthMemberProfile(): MemberProfile

    /**
     * get Modify redirect uri
     */
    suspend fun getModifyRedirectUri(clientId: String): String

    /**
     * get Delete Account redirect uri
     */
    suspend fun getDelAccRedirectUri(clientId: String): String
}
