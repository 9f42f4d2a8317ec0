/*
 * Asks TpiMiddleRepository whether parking is paid for the String it receives, and returns the
 * Boolean answer.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class IsParkingPayUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, Boolean>(ioDispatcher) {

    /**
     * The string is forwarded as given; no trimming or validation happens in this class.
     */
    override suspend fun execute(parameters: String): Boolean {
        return tpiMiddleRepository.isParkingPay(parameters)
    }
}
