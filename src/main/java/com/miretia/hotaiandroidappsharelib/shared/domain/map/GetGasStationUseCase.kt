/*
 * Retrieves GasStation entries for a GetGasStationParameter from TpiMiddleRepository, and hands
 * the dispatcher only to the UseCase base constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.GasStation
import com.miretia.hotaiandroidappsharelib.model.GetGasStationParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetGasStationUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetGasStationParameter, List<GasStation>>(dispatcher) {

    /**
     * Forwards the parameter object untouched and returns the repository's list unfiltered, so an
     * empty result stays empty and repository exceptions propagate.
     */
    override suspend fun execute(parameters: GetGasStationParameter): List<GasStation> {
        return repository.getGasStation(parameters)
    }
}
