/*
 * Updates a customer's car list through ChargingRepository.updateCustomerCarListV2, taking an
 * UpdCustCarListV2Request and returning an UpdCustCarListResponse.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustCarListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustCarListV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateCustomerCarListUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdCustCarListV2Request, UpdCustCarListResponse>(ioDispatcher) {
    /**
     * The request type carries the V2 name while the response type does not, as
     * updateCustomerCarListV2 requires; the result is returned without change.
     */
    override suspend fun execute(parameters: UpdCustCarListV2Request): UpdCustCarListResponse {
        return repository.updateCustomerCarListV2(parameters)
    }
}
