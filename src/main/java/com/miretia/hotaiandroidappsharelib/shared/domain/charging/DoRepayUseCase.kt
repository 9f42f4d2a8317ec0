/*
 * Wraps ChargingRepository.repay as a UseCase, so repaying a failed order goes through the same
 * execute override as the other charging use cases.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRepayRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRepayResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Pays again for an order whose payment failed. Passes the request straight to the repository.
 */
class DoRepayUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DoRepayRequest, DoRepayResponse>(ioDispatcher) {

    /**
     * Returns repay's response as it comes. An exception from the repository propagates out of
     * execute.
     */
    override suspend fun execute(parameters: DoRepayRequest): DoRepayResponse {
        return repository.repay(parameters)
    }
}
