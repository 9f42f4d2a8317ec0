/*
 * Searches parking lots through TpiMiddleRepository.searchParkingLots with a
 * SearchParkingLotsParameter. It returns the same ParkingInfo element type as
 * GetParkingInfoUseCase, so results from both can feed one display.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.model.SearchParkingLotsParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SearchParkingLotsUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<SearchParkingLotsParameter, List<ParkingInfo>>(ioDispatcher) {

    /**
     * Forwards the parameter untouched and returns the list exactly as produced, so empty results
     * and repository exceptions pass through.
     */
    override suspend fun execute(parameters: SearchParkingLotsParameter): List<ParkingInfo> {
        return tpiMiddleRepository.searchParkingLots(parameters)
    }
}
