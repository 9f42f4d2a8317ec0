/*
 * Retrieves PoliceStationInfo entries for a GetPoliceStationInfoParameter through
 * TpiMiddleRepository.getPoliceStationList, and passes the dispatcher only to the UseCase base
 * constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.GetPoliceStationInfoParameter
import com.miretia.hotaiandroidappsharelib.model.PoliceStationInfo
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetPoliceStationUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetPoliceStationInfoParameter, List<PoliceStationInfo>>(dispatcher) {

    /**
     * Returns the repository list unchanged; nothing is filtered, sorted or caught here, so
     * failures propagate to the caller.
     */
    override suspend fun execute(parameters: GetPoliceStationInfoParameter): List<PoliceStationInfo> {
        return repository.getPoliceStationList(parameters)
    }
}
