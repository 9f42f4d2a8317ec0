/*
 * Passes requests straight to PointRepository.fetchTotalPoint and returns its String unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import kotlinx.coroutines.CoroutineDispatcher

abstract class BaseGetTotalPointUseCase(
    private val repository: PointRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, String>(dispatcher) {

    /**
     * Any exception from fetchTotalPoint propagates out of execute untouched.
     */
    override suspend fun execute(parameters: Unit): String = repository.fetchTotalPoint()
}
