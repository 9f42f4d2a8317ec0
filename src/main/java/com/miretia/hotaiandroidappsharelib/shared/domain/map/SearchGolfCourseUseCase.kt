/*
 * Searches golf courses through TpiMiddleRepository.searchGolfCourseList with a
 * SearchGolfCourseParameter. Results share the GolfCourseInfo type that GetGolfCourseUseCase
 * produces.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.GolfCourseInfo
import com.miretia.hotaiandroidappsharelib.model.SearchGolfCourseParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SearchGolfCourseUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SearchGolfCourseParameter, List<GolfCourseInfo>>(dispatcher) {

    /**
     * No filtering or ordering is applied here; the list and any repository exception pass
     * straight to the caller.
     */
    override suspend fun execute(parameters: SearchGolfCourseParameter): List<GolfCourseInfo> {
        return repository.searchGolfCourseList(parameters)
    }
}
