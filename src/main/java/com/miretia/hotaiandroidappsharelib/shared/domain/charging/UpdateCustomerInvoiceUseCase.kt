/*
 * Runs ChargingRepository.updateCustomerInvoice as a UseCase that maps an UpdCustInvoiceRequest to
 * an UpdCustInvoiceResponse with no logic of its own.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustInvoiceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustInvoiceResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateCustomerInvoiceUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdCustInvoiceRequest, UpdCustInvoiceResponse>(ioDispatcher) {
    /**
     * Straight delegation: the request is neither copied nor checked here, and a repository
     * exception is passed on to the caller of execute.
     */
    override suspend fun execute(parameters: UpdCustInvoiceRequest): UpdCustInvoiceResponse {
        return repository.updateCustomerInvoice(parameters)
    }
}
