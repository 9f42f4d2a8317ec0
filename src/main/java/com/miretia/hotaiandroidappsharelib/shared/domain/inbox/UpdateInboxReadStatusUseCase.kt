/*
 * Sends an UpdateReadParameter to TpiMiddleRepository.setRead and returns its result unmodified;
 * the same parameter type feeds DeleteInboxMessageUseCase, so only the use case chosen decides
 * whether an item is marked read or deleted.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.inbox

import com.miretia.hotaiandroidappsharelib.model.UpdateReadParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 更新指定 inbox id 通知的已讀狀態
 */
class UpdateInboxReadStatusUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdateReadParameter, Boolean?>(ioDispatcher) {

    override suspend fun execute(parameters: UpdateReadParameter): Boolean? {
        return tpiMiddleRepository.setRead(parameters)
    }
}
