/*
 * Passes a ClAutoChargeCarRequest to ChargingRepository.clAutoChargeCar on ioDispatcher and
 * ignores any value it returns. Success arrives as Result.Success(Unit) and a thrown failure as
 * Result.Error.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ClAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ClAutoChargeCarUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<ClAutoChargeCarRequest, Unit>(ioDispatcher) {
    override suspend fun execute(parameters: ClAutoChargeCarRequest) {
        repository.clAutoChargeCar(parameters)
    }
}
