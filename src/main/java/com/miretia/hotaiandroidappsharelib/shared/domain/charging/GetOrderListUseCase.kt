/*
 * Exposes ChargingRepository.getOrderList as a UseCase whose ioDispatcher is only forwarded to the
 * UseCase constructor, not kept by this class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOrderListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOrderListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetOrderListUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetOrderListRequest, GetOrderListResponse>(ioDispatcher) {
    /**
     * The GetOrderListRequest reaches the repository as given and its response is returned as is;
     * failures surface as exceptions from the repository.
     */
    override suspend fun execute(parameters: GetOrderListRequest): GetOrderListResponse {
        return repository.getOrderList(parameters)
    }
}
