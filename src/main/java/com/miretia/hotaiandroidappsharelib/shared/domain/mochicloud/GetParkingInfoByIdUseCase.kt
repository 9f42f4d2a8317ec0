/*
 * Fetches one parking lot's ParkingInfo by id from TpiMiddleRepository.getSingleParkingLot.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud

import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is forwarded to the UseCase base constructor, not kept.
 */
class GetParkingInfoByIdUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, ParkingInfo>(dispatcher) {

    /**
     * The id is passed through unchecked; the repository's result or exception is returned
     * directly.
     */
    override suspend fun execute(id: String): ParkingInfo {
        return repository.getSingleParkingLot(id)
    }
}
