/*
 * Searches gas stations through TpiMiddleRepository.searchGasStation with a
 * SearchGasStationParameter. Results share the GasStation type with GetGasStationUseCase, so
 * callers can render both the same way.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.GasStation
import com.miretia.hotaiandroidappsharelib.model.SearchGasStationParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SearchGasStationUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<SearchGasStationParameter, List<GasStation>>(ioDispatcher) {

    /**
     * Returns the repository's search results unchanged, so an empty match list or a thrown
     * exception reaches the caller directly.
     */
    override suspend fun execute(parameters: SearchGasStationParameter): List<GasStation> {
        return tpiMiddleRepository.searchGasStation(parameters)
    }
}
