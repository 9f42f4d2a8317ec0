/*
 * Updates a card token id by turning an UpdCardTokenIdStatus value into its name and passing that
 * string to TpiMiddleRepository.updCardTokenId.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.parking

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The input type is the nested enum, so callers can only send one of its two values.
 */
class UpdCardTokenIdUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<UpdCardTokenIdUseCase.UpdCardTokenIdStatus, Boolean>(dispatcher) {

    /**
     * Entry names become the wire value, so renaming an entry changes what is sent.
     */
    enum class UpdCardTokenIdStatus {
        A,
        D
    }

    /**
     * Enum toString gives the entry name, for example D becomes the string D.
     */
    override suspend fun execute(status: UpdCardTokenIdStatus): Boolean {
        return repository.updCardTokenId(status.toString())
    }
}
