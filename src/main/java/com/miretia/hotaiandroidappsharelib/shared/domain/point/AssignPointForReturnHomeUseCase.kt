/*
 * Passes a list of strings to the point repository's return-home point assignment and returns its
 * AssignPointResult unchanged; the dispatcher is only handed on to the UseCase superclass.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.model.AssignPointResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class AssignPointForReturnHomeUseCase(
    private val pointRepository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<List<String>, AssignPointResult>(ioDispatcher) {
    /**
     * The list is not checked here, so an empty list or one with duplicates reaches the repository
     * as is.
     */
    override suspend fun execute(parameters: List<String>): AssignPointResult {
        return pointRepository.assignPointForReturnHome(parameters)
    }
}
