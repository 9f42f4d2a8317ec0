/*
 * Wraps ChargingRepository.getOperatorList as a UseCase, handing the request straight through and
 * returning the repository's response unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOperatorListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOperatorListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetOperatorListUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetOperatorListRequest, GetOperatorListResponse>(ioDispatcher) {
    /**
     * No check or mapping happens here, so any exception thrown by the repository call propagates
     * to whatever invokes execute.
     */
    override suspend fun execute(parameters: GetOperatorListRequest): GetOperatorListResponse {
        return repository.getOperatorList(parameters)
    }
}
