/*
 * Reserves regular maintenance by forwarding the parameter object to
 * SecretaryRepository.reserveRegularMaintenance. It shares the ReserveRegularMaintenanceResult
 * type with the I03 use case but takes a different parameter type.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceParameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ReserveRegularMaintenanceUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<ReserveRegularMaintenanceParameter, ReserveRegularMaintenanceResult>(ioDispatcher) {

    override suspend fun execute(parameters: ReserveRegularMaintenanceParameter): ReserveRegularMaintenanceResult {
        // Returns the repository result as is, and repository exceptions are not caught here.
        return secretaryRepository.reserveRegularMaintenance(parameters)
    }
}
