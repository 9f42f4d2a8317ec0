/*
 * Declares one suspend call that registers the given mGaid string and returns no value.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

interface ChtAdRepository {
    suspend fun registerChtAd(mGaid: String)
}
