package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustChargingStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustChargingStatusResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Whether the member has a charging session or an unpaid order. Passes the request straight to the repository.
 */
class GetCustomerChargingStatusUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetCustChargingStatusRequest, GetCustChargingStatusResponse>(ioDispatcher) {

    override suspend fun execute(parameters: GetCustChargingStatusRequest): GetCustChargingStatusResponse {
        return repository.getCustomerChargingStatus(parameters)
    }
}
