/*
 * Asks SecretaryRepository whether the engine described by the parameters is verified and passes
 * the Boolean answer through unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.CheckEngineIsVerifiedParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class CheckEngineIsVerifiedUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<CheckEngineIsVerifiedParameter, Boolean>(ioDispatcher) {
    /**
     * A repository failure propagates as an exception rather than being turned into false.
     */
    override suspend fun execute(parameters: CheckEngineIsVerifiedParameter): Boolean {
        return repository.checkEngineIsVerified(parameters)
    }
}
