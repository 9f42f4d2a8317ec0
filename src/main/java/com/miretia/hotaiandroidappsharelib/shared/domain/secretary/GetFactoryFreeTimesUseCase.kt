/*
 * Looks up factory free times for the given parameters through
 * SecretaryRepository.getFactoryFreeTimes and returns the repository's FactoryFreeTimes unchanged,
 * with no extra logic.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.FactoryFreeTimes
import com.miretia.hotaiandroidappsharelib.model.GetFactoryFreeTimesParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetFactoryFreeTimesUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetFactoryFreeTimesParameter, FactoryFreeTimes>(ioDispatcher) {

    /**
     * Exceptions are not caught here; they propagate to the caller of execute.
     */
    override suspend fun execute(parameters: GetFactoryFreeTimesParameter): FactoryFreeTimes {
        return repository.getFactoryFreeTimes(parameters)
    }
}
