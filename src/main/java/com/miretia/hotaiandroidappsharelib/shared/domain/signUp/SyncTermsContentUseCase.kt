/*
 * Asks TpiMiddleRepository to sync the terms content and returns its SyncTermsResult unchanged;
 * the ioDispatcher argument is passed on to UseCase.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signUp

import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SyncTermsContentUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, SyncTermsResult>(ioDispatcher) {

    /**
     * The Unit parameter is unused, and the sync result is not checked here.
     */
    override suspend fun execute(parameters: Unit): SyncTermsResult {
        return tpiMiddleRepository.syncTermsContent()
    }

}
