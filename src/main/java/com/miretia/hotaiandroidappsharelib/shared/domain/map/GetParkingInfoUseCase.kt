/*
 * Retrieves ParkingInfo entries for a GetParkingInfoParameter from TpiMiddleRepository, yielding
 * the same element type that SearchParkingLotsUseCase returns.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.GetParkingInfoParameter
import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetParkingInfoUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetParkingInfoParameter, List<ParkingInfo>>(dispatcher) {

    /**
     * The expression body keeps an explicit List<ParkingInfo> return type. If the repository's
     * return type changes, this fails to compile instead of quietly altering the UseCase contract.
     */
    override suspend fun execute(parameters: GetParkingInfoParameter): List<ParkingInfo> =
        repository.getParkingInfo(parameters)

}
