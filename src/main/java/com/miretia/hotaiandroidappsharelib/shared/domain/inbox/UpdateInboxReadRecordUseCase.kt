/*
 * Hands a plain String to TpiMiddleRepository.readRecord and returns its nullable Boolean
 * unchanged; unlike the read-status use case, it takes no UpdateReadParameter.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.inbox

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 更新指定 inbox 的讀取紀錄
 */
class UpdateInboxReadRecordUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, Boolean?>(ioDispatcher) {

    override suspend fun execute(parameters: String): Boolean? {
        return tpiMiddleRepository.readRecord(parameters)
    }
}
