/*
 * Searches police stations through TpiMiddleRepository.searchPoliceStationList with a
 * SearchPoliceStationParameter. Results share the PoliceStationInfo type returned by
 * GetPoliceStationUseCase, so both can feed the same display.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.PoliceStationInfo
import com.miretia.hotaiandroidappsharelib.model.SearchPoliceStationParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SearchPoliceStationUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SearchPoliceStationParameter, List<PoliceStationInfo>>(dispatcher) {

    /**
     * Returns the repository's list unchanged; nothing is filtered, sorted or caught here, so
     * failures reach the caller.
     */
    override suspend fun execute(parameters: SearchPoliceStationParameter): List<PoliceStationInfo> {
        return repository.searchPoliceStationList(parameters)
    }
}
