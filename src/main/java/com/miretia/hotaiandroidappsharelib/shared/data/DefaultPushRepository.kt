/*
 * Forwards a one-id to PushApiService and returns the hashed string it replies with, keeping no
 * state and doing no local processing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.shared.data.api.push.PushApiService
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PushRepository

class DefaultPushRepository(
    private val apiService: PushApiService,
) : PushRepository {

    override suspend fun getHashOneId(oneId: String): String {
        return apiService.getHashOneId(oneId)
    }

}
