/*
 * Adapts ChargingRepository.getParameterList to the UseCase shape, with GetParamListRequest in and
 * GetParamListResponse out.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetParamListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetParamListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetParameterListUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetParamListRequest, GetParamListResponse>(ioDispatcher) {
    /**
     * Pure delegation: nothing is cached or validated, so each call reaches the repository and an
     * error there is thrown straight out of execute.
     */
    override suspend fun execute(parameters: GetParamListRequest): GetParamListResponse {
        return repository.getParameterList(parameters)
    }
}
