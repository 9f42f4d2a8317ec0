/*
 * Reserves regular maintenance through SecretaryRepository.reserveRegularMaintenanceForLexus,
 * wrapping that call as a UseCase whose dispatcher is handed to the UseCase constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceForLexusParameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ReserveRegularMaintenanceForLexusUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) :
    UseCase<ReserveRegularMaintenanceForLexusParameter, ReserveRegularMaintenanceResult>(ioDispatcher) {

    /**
     * Shares ReserveRegularMaintenanceResult with the edit and reserveBPEval use cases but takes
     * its own parameter type; the value is passed through unchanged and repository exceptions are
     * not caught.
     */
    override suspend fun execute(parameters: ReserveRegularMaintenanceForLexusParameter): ReserveRegularMaintenanceResult {
        return secretaryRepository.reserveRegularMaintenanceForLexus(parameters)
    }

}
