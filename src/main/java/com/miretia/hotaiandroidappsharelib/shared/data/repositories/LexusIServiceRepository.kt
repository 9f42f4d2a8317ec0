/*
 * Deprecated with an empty message, and its single suspend call returns an Int for a car plate
 * number.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

@Deprecated("")
interface LexusIServiceRepository {
    suspend fun fetchUnread(carPlateNumber: String): Int
}
