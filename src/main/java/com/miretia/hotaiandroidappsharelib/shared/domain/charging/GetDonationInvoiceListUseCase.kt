/*
 * Wraps ChargingRepository.getDonationInvoiceList as a UseCase that takes a
 * GetDntInvoiceListRequest and returns a GetDntInvoiceListResponse.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetDntInvoiceListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetDntInvoiceListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The organisations an invoice can be donated to. Passes the request straight to the repository.
 */
class GetDonationInvoiceListUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetDntInvoiceListRequest, GetDntInvoiceListResponse>(ioDispatcher) {

    /**
     * The list is passed on as the repository returns it, so choosing or checking an organisation
     * is left to callers.
     */
    override suspend fun execute(parameters: GetDntInvoiceListRequest): GetDntInvoiceListResponse {
        return repository.getDonationInvoiceList(parameters)
    }
}
