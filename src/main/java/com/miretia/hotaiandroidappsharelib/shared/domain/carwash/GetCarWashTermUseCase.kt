/*
 * Fetches GetWashCarTermsResponse from the repository's getCarWashTerms on the injected
 * dispatcher. The Unit parameter means callers pass Unit, and an error thrown by the repository
 * arrives as Result.Error instead.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.carwash

import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetWashCarTermsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCarWashTermUseCase(private val repository: TpiMiddleRepository, dispatcher: CoroutineDispatcher) : UseCase<Unit, GetWashCarTermsResponse>(dispatcher) {
    override suspend fun execute(parameters: Unit): GetWashCarTermsResponse {
        return repository.getCarWashTerms()
    }

}
