/*
 * Asks SecretaryRepository.isEdmCanAsk about the given IsEdmCanAskParameters and returns its
 * IsEdmCanAskResult unchanged, adding nothing beyond the UseCase wrapper.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.IsEdmCanAskParameters
import com.miretia.hotaiandroidappsharelib.model.IsEdmCanAskResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class IsEdmCanAskUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<IsEdmCanAskParameters, IsEdmCanAskResult>(ioDispatcher) {
    override suspend fun execute(parameters: IsEdmCanAskParameters): IsEdmCanAskResult {
        // The read side of a pair: UpdateEdmCanAskUseCase writes through updateEdmCanAsk on the
        // same repository type.
        return secretaryRepository.isEdmCanAsk(parameters)
    }
}
