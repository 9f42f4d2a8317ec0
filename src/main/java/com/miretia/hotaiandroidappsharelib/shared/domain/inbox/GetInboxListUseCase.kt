/*
 * Fetches InboxData for one oneId string through TpiMiddleRepository.getInbox, adding nothing of
 * its own; ioDispatcher goes only to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.inbox

import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.InboxData
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 取得 Inbox 通知紀錄
 */
class GetInboxListUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) :
    UseCase<String, InboxData?>(
        ioDispatcher
    ) {

    /**
     * oneId is passed on without validation, so an empty string reaches the repository as is.
     */
    override suspend fun execute(oneId: String): InboxData? {
        return tpiMiddleRepository.getInbox(oneId)
    }
}
