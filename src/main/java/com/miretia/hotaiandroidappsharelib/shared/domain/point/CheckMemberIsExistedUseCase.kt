/*
 * Asks the point repository whether a member exists for the given string and returns its answer
 * unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class CheckMemberIsExistedUseCase(
    private val pointRepository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<String, Boolean?>(ioDispatcher) {
    /**
     * The result is a nullable Boolean, so callers get three outcomes: true, false or null.
     */
    override suspend fun execute(parameters: String): Boolean? {
        return pointRepository.checkMemberIsExisted(parameters)
    }
}
