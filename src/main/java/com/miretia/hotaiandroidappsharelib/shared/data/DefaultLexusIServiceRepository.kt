/*
 * Fetches the unread count for a car plate from LexusIServiceApiService, sending a one-id read
 * from the stored access token; each call re-reads the token, so no state is held between calls.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.shared.data.api.lexus.iservice.LexusIServiceApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.lexus.iservice.model.GetUnReadRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.LexusIServiceRepository
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil

@Deprecated("")
class DefaultLexusIServiceRepository(
    private val apiSharedStore: ApiSharedPreferenceStore,
    private val lexusIServiceApiService: LexusIServiceApiService,
) : LexusIServiceRepository {

    /**
     * Throws NullPointerException when the store holds no access token, so fetchUnread fails
     * before any request is made.
     */
    private fun getAccessToken(): String {
        return apiSharedStore.accessToken!!
    }

    private fun getOneId(): String {
        return JWTUtil.getOneId(getAccessToken()).orEmpty()
    }

    /**
     * Only the first element of the reply counts; an empty list or a null unRead yields 0.
     */
    override suspend fun fetchUnread(carPlateNumber: String): Int {
        return lexusIServiceApiService.getUnRead(
            GetUnReadRequest(
                carPlateNumber,
                getOneId(),
            )
        ).firstOrNull()?.unRead ?: 0
    }
}
