/*
 * Sends a ReserveRegularMaintenanceI03Parameter to SecretaryRepository.reserveBPEval as a UseCase
 * and returns the resulting ReserveRegularMaintenanceResult.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceI03Parameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ReserveBPEvalUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) :
    UseCase<ReserveRegularMaintenanceI03Parameter, ReserveRegularMaintenanceResult>(ioDispatcher) {

    /**
     * The parameter type comes from the regular maintenance models even though the repository call
     * is reserveBPEval; nothing is mapped or checked, and repository errors propagate out of
     * execute.
     */
    override suspend fun execute(parameters: ReserveRegularMaintenanceI03Parameter): ReserveRegularMaintenanceResult {
        return secretaryRepository.reserveBPEval(parameters)
    }
}
