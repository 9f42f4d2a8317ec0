/*
 * Calls the repository's addWashCarTerm with no input, since the parameter type is Unit, so
 * callers invoke it with Unit and get the Boolean inside a Result.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.carwash

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class AddCarWashTermUseCase(private val repository: TpiMiddleRepository, dispatcher: CoroutineDispatcher) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean {
        return repository.addWashCarTerm()
    }
}
