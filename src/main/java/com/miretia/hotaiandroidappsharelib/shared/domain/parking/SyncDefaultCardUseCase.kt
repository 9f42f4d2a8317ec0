/*
 * Syncs a default card by sending a card id to TpiMiddleRepository.syncDefaultCard and returning
 * its Boolean result.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.parking

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is passed to UseCase by name and not kept here.
 */
class SyncDefaultCardUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, Boolean>(coroutineDispatcher = ioDispatcher) {
    /**
     * Passes cardId by name; no checks are made on it.
     */
    override suspend fun execute(cardId: String): Boolean {
        return tpiMiddleRepository.syncDefaultCard(cardId = cardId)
    }
}
