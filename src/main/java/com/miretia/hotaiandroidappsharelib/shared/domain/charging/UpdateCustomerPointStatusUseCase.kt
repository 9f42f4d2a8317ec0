/*
 * Wraps ChargingRepository.updateCustomerPointStatus in a UseCase, taking an
 * UpdCustPointStatusRequest and yielding an UpdCustPointStatusResponse.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustPointStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustPointStatusResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateCustomerPointStatusUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdCustPointStatusRequest, UpdCustPointStatusResponse>(ioDispatcher) {
    /**
     * The response comes back exactly as the repository returns it; this class holds no state
     * between calls beyond the repository reference.
     */
    override suspend fun execute(parameters: UpdCustPointStatusRequest): UpdCustPointStatusResponse {
        return repository.updateCustomerPointStatus(parameters)
    }
}
