/*
 * Loads point expiry information from the point repository with no input and returns the
 * PointExpireInfo unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.model.PointExpireInfo
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class LoadExpireInfoUseCase(
    private val pointRepository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<Unit, PointExpireInfo>(ioDispatcher) {
    /**
     * getExpireInfo takes no arguments, so the Unit parameter is ignored.
     */
    override suspend fun execute(parameters: Unit): PointExpireInfo {
        return pointRepository.getExpireInfo()
    }
}
