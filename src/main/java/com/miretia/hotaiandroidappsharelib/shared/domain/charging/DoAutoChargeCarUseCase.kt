/*
 * Runs ChargingRepository.doAutoChargeCar with a DoAutoChargeCarRequest on ioDispatcher and
 * returns the DoAutoChargeCarResponse unchanged. UseCase wraps it in Result.Success, and any
 * exception from the repository is logged and becomes Result.Error.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoAutoChargeCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DoAutoChargeCarUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DoAutoChargeCarRequest, DoAutoChargeCarResponse>(ioDispatcher) {
    override suspend fun execute(parameters: DoAutoChargeCarRequest): DoAutoChargeCarResponse {
        return repository.doAutoChargeCar(parameters)
    }
}
