/*
 * Edits a reserved regular maintenance by forwarding an EditReserveRegularMaintenanceParameter to
 * SecretaryRepository.editReserveRegularMaintenance as a UseCase.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.EditReserveRegularMaintenanceParameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class EditReserveRegularMaintenanceUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<EditReserveRegularMaintenanceParameter, ReserveRegularMaintenanceResult>(ioDispatcher) {
    /**
     * Returns the same ReserveRegularMaintenanceResult type as the other maintenance reservation
     * use cases here, taken straight from the repository; exceptions are not caught, so callers
     * see repository errors directly.
     */
    override suspend fun execute(parameters: EditReserveRegularMaintenanceParameter): ReserveRegularMaintenanceResult {
        return secretaryRepository.editReserveRegularMaintenance(parameters)
    }
}
