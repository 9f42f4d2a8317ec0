package com.miretia.hotaiandroidappsharelib.shared.data.api.push

interface PushApiService {

    /**
     * Suspends until the hashed form of oneId comes back as a string.
     */
    suspend fun getHashOneId(oneId: String): String
}
