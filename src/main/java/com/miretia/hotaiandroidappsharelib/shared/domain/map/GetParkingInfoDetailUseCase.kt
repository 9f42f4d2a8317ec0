/*
 * Retrieves ParkingInfoDetail results for a GetParkingInfoDetailParameter from
 * TpiMiddleRepository. Although the name suggests one detail, the declared result is a list.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.GetParkingInfoDetailParameter
import com.miretia.hotaiandroidappsharelib.model.ParkingInfoDetail
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetParkingInfoDetailUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetParkingInfoDetailParameter, List<ParkingInfoDetail>>(dispatcher) {

    /**
     * Passes the parameter through unchanged, so zero, one or many entries come back exactly as
     * the repository returns them, with no narrowing to a single item.
     */
    override suspend fun execute(parameters: GetParkingInfoDetailParameter): List<ParkingInfoDetail> {
        return repository.getParkingInfoDetail(parameters)
    }
}
