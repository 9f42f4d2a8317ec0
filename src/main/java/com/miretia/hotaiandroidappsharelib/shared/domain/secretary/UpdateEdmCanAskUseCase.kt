/*
 * Sends an UpdateEdmCanAskParameters to SecretaryRepository.updateEdmCanAsk and returns nothing,
 * the write side of the check made by IsEdmCanAskUseCase.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.UpdateEdmCanAskParameters
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateEdmCanAskUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdateEdmCanAskParameters, Unit>(ioDispatcher) {
    /**
     * The result type is Unit, so the caller can tell that it succeeded only because the call
     * returns without throwing.
     */
    override suspend fun execute(parameters: UpdateEdmCanAskParameters) {
        secretaryRepository.updateEdmCanAsk(parameters)
    }
}
