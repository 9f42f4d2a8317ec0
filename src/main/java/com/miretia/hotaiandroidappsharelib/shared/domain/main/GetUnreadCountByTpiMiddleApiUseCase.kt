/*
 * Reads the unread inbox count from TpiMiddleRepository, with Unit as the input and the
 * repository's Int as the output.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.main

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The number of unread inbox messages.
 */
class GetUnreadCountByTpiMiddleApiUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Int>(ioDispatcher) {

    /**
     * The Unit parameter is ignored, and getUnRead's count is returned with no range check.
     */
    override suspend fun execute(parameters: Unit): Int {
        return tpiMiddleRepository.getUnRead()
    }
}
