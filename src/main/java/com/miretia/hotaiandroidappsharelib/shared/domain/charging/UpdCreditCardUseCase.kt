/*
 * Forwards credit card update requests to ChargingRepository.updCreditCard as a UseCase, passing
 * the dispatcher up to the UseCase constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCreditCardRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCreditCardResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdCreditCardUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdCreditCardRequest, UpdCreditCardResponse>(ioDispatcher) {
    /**
     * Returns the repository's UpdCreditCardResponse unaltered; this class adds no checks of its
     * own on the request, and repository exceptions are not caught.
     */
    override suspend fun execute(parameters: UpdCreditCardRequest): UpdCreditCardResponse {
        return repository.updCreditCard(parameters)
    }
}
