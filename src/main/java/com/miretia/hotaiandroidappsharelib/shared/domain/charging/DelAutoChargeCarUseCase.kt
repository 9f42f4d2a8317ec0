/*
 * Hands a DelAutoChargeCarRequest to ChargingRepository.delAutoChargeCar on ioDispatcher. Because
 * execute has a Unit result, callers only learn of success as Result.Success(Unit), or of failure
 * as Result.Error carrying the exception.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DelAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DelAutoChargeCarUseCase (
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DelAutoChargeCarRequest, Unit>(ioDispatcher) {
    override suspend fun execute(parameters: DelAutoChargeCarRequest) {
        repository.delAutoChargeCar(parameters)
    }
}
