/*
 * Declares one suspend call that turns a oneId string into another string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

interface PushRepository {
    suspend fun getHashOneId(oneId: String): String
}
