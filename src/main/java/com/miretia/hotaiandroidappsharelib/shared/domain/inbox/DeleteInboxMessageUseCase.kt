/*
 * Forwards an UpdateReadParameter to TpiMiddleRepository.deleteInbox and hands its result back,
 * with no checks or mapping; ioDispatcher is passed only to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.inbox

import com.miretia.hotaiandroidappsharelib.model.UpdateReadParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 刪除指定 inbox id 的通知。
 */
class DeleteInboxMessageUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdateReadParameter, Boolean?>(ioDispatcher) {

    /**
     * The repository's nullable Boolean comes back unchanged, null included.
     */
    override suspend fun execute(parameters: UpdateReadParameter): Boolean? {
        return tpiMiddleRepository.deleteInbox(parameters)
    }

}
