/*
 * Wraps getBindingCarStatusV2 as a UseCase. The request type GetBindCarsStatusRequest carries no
 * V2 suffix, while the response type GetBindCarsStatusV2Response does.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetBindCarsStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetBindCarsStatusV2Response
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each car's auto-charge binding state (2.0). Passes the request straight to the repository.
 */
class GetBindingCarStatusV2UseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetBindCarsStatusRequest, GetBindCarsStatusV2Response>(ioDispatcher) {

    /**
     * Returns the per-car status response exactly as the repository gives it, with no sorting or
     * filtering of the cars here.
     */
    override suspend fun execute(parameters: GetBindCarsStatusRequest): GetBindCarsStatusV2Response {
        return repository.getBindingCarStatusV2(parameters)
    }
}
