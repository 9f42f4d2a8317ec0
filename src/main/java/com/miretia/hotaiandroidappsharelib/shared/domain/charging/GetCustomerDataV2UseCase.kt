/*
 * Wraps ChargingRepository.getCustomerDataV2 as a UseCase that takes a GetCustDataRequst and
 * returns a GetCustDataV2Response.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataV2Response
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The member's charging account (2.0). Passes the request straight to the repository.
 */
class GetCustomerDataV2UseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetCustDataRequst, GetCustDataV2Response>(ioDispatcher) {

    /**
     * Returns the account data unchanged from the repository. Nothing is cached here, so each
     * execute reaches the repository again.
     */
    override suspend fun execute(parameters: GetCustDataRequst): GetCustDataV2Response {
        return repository.getCustomerDataV2(parameters)
    }
}
