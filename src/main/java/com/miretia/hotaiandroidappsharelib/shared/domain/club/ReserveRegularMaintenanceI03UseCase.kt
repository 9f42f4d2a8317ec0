/*
 * Reserves regular maintenance through the I03 variant by passing the caller's parameter object
 * straight to SecretaryRepository.reserveRegularMaintenanceI03 and returning its result unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceI03Parameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ReserveRegularMaintenanceI03UseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<ReserveRegularMaintenanceI03Parameter, ReserveRegularMaintenanceResult>(ioDispatcher) {

    override suspend fun execute(parameters: ReserveRegularMaintenanceI03Parameter): ReserveRegularMaintenanceResult {
        // There is no validation or mapping, so any exception from the repository reaches the
        // caller.
        return secretaryRepository.reserveRegularMaintenanceI03(parameters)
    }
}
