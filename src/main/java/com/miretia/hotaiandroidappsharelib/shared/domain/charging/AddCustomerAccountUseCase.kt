/*
 * Sends an AddCustAcctV2Request to ChargingRepository.addCustomerAccountV2 and returns its
 * AddCustAcctResponse. UseCase moves the call onto ioDispatcher and turns the response into
 * Result.Success, or any thrown exception into a logged Result.Error.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AddCustAcctResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AddCustAcctV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class AddCustomerAccountUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<AddCustAcctV2Request, AddCustAcctResponse>(ioDispatcher) {
    override suspend fun execute(parameters: AddCustAcctV2Request): AddCustAcctResponse {
        return repository.addCustomerAccountV2(parameters)
    }
}
