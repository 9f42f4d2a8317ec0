/*
 * Retrieves GolfCourseInfo entries for a GetGolfCourseInfoParameter by delegating to
 * TpiMiddleRepository.getGolfCourseList, and passes the dispatcher only to the UseCase base
 * constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.GetGolfCourseInfoParameter
import com.miretia.hotaiandroidappsharelib.model.GolfCourseInfo
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetGolfCourseUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetGolfCourseInfoParameter, List<GolfCourseInfo>>(dispatcher) {

    /**
     * No mapping happens here: the list comes back exactly as the repository produced it, and any
     * exception it throws reaches the caller.
     */
    override suspend fun execute(parameters: GetGolfCourseInfoParameter): List<GolfCourseInfo> {
        return repository.getGolfCourseList(parameters)
    }
}
