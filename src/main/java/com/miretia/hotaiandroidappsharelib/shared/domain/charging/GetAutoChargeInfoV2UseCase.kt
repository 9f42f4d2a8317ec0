/*
 * Wraps ChargingRepository.getAutoChargeInfoV2 as a UseCase. The repository is its only state, and
 * the dispatcher is passed on to the UseCase constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetAutoChargeInfoV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetAutoChargeInfoV2Response
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Contract and auto-charge binding state (2.0). Passes the request straight to the repository.
 */
class GetAutoChargeInfoV2UseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetAutoChargeInfoV2Request, GetAutoChargeInfoV2Response>(ioDispatcher) {

    /**
     * Request and response are the V2 types end to end. Nothing is filtered or merged, and
     * exceptions from the repository are not caught here.
     */
    override suspend fun execute(parameters: GetAutoChargeInfoV2Request): GetAutoChargeInfoV2Response {
        return repository.getAutoChargeInfoV2(parameters)
    }
}
