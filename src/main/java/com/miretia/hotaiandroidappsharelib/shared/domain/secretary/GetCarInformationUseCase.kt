/*
 * Loads car information for the given parameters by delegating to
 * SecretaryRepository.getCarInformation and returns its result unchanged. This class keeps no
 * state of its own.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.GetCarInformationParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetCarInformationUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetCarInformationParameter, GetCarInformationResult>(ioDispatcher) {

    /**
     * Errors are not handled here; any repository exception passes straight out of execute.
     */
    override suspend fun execute(parameters: GetCarInformationParameter): GetCarInformationResult {
        return repository.getCarInformation(parameters)
    }
}
