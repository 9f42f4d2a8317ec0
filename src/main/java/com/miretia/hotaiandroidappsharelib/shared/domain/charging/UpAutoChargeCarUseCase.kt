/*
 * Sends an UpdAutoChargeCarRequest through ChargingRepository.updAutoChargeCar inside the UseCase
 * framework, returning the repository's UpdAutoChargeCarResponse.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdAutoChargeCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpAutoChargeCarUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdAutoChargeCarRequest, UpdAutoChargeCarResponse>(ioDispatcher) {
    /**
     * The request object is passed on by reference without changes; any exception raised by
     * updAutoChargeCar is not caught here and reaches the caller of execute.
     */
    override suspend fun execute(parameters: UpdAutoChargeCarRequest): UpdAutoChargeCarResponse {
        return repository.updAutoChargeCar(parameters)
    }
}
