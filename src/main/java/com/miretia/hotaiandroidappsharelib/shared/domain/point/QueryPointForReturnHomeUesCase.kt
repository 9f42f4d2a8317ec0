/*
 * Queries return-home points in two steps: it first fetches the car list from
 * CarAuthorizeRepository, then hands that list to the point repository and returns its
 * QueryPointResult.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.model.QueryPointResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class QueryPointForReturnHomeUesCase(
    private val carAuthorizeRepository: CarAuthorizeRepository,
    private val pointRepository: PointRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, QueryPointResult>(ioDispatcher) {
    /**
     * getCarList is called with true on every run, and its list is the point query's only input,
     * so the car lookup has to finish before the query starts; any failure there stops the point
     * query.
     */
    override suspend fun execute(parameters: Unit): QueryPointResult {
        return pointRepository.queryPointForReturnHome(carAuthorizeRepository.getCarList(true))
    }
}
