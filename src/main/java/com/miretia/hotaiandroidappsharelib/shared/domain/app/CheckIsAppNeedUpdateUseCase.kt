/*
 * Passes a String to TpiMiddleRepository.isAppNeedUpdate on the injected dispatcher and returns
 * its IsAppNeedUpdateResult, which UseCase wraps in Result.Success, or in Result.Error when the
 * call throws.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.app

import com.miretia.hotaiandroidappsharelib.model.IsAppNeedUpdateResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class CheckIsAppNeedUpdateUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) :
    UseCase<String, IsAppNeedUpdateResult>(ioDispatcher) {
    override suspend fun execute(parameters: String): IsAppNeedUpdateResult {
        return tpiMiddleRepository.isAppNeedUpdate(parameters)
    }
}
