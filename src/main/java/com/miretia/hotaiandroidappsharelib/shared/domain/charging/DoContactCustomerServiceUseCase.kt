/*
 * Sends a DoContactCustServiceRequest to ChargingRepository.getContactCustomerService on
 * ioDispatcher and returns its DoContactCustServiceResponse as is. UseCase wraps it in
 * Result.Success, or turns a thrown exception into a logged Result.Error for the caller.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoContactCustServiceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoContactCustServiceResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DoContactCustomerServiceUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DoContactCustServiceRequest, DoContactCustServiceResponse>(ioDispatcher) {
    override suspend fun execute(parameters: DoContactCustServiceRequest): DoContactCustServiceResponse {
        return repository.getContactCustomerService(parameters)
    }
}
