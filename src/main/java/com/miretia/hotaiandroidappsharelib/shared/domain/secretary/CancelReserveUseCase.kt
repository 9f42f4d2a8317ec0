/*
 * Sends the cancel-reservation parameters to SecretaryRepository.cancelReserve and returns the
 * repository's result unchanged. This class keeps no state beyond the repository reference.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.CancelReserveParameter
import com.miretia.hotaiandroidappsharelib.model.CancelReserveResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class CancelReserveUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<CancelReserveParameter, CancelReserveResult>(ioDispatcher) {

    /**
     * Exceptions from the repository are not caught here, so they pass straight out of execute.
     */
    override suspend fun execute(parameters: CancelReserveParameter): CancelReserveResult {
        return repository.cancelReserve(parameters)
    }
}
