/*
 * Exposes the charging repository's customer-data lookup as a use case, handing the IO dispatcher
 * to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetCustomerDataUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetCustDataRequst, GetCustDataResponse>(ioDispatcher) {

    /**
     * Returns the repository's response unchanged; errors from getCustomerData are not caught
     * here, so they reach whatever runs execute.
     */
    override suspend fun execute(parameters: GetCustDataRequst): GetCustDataResponse {
        return repository.getCustomerData(parameters)
    }

}
