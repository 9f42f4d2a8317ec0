/*
 * Fetches the reserve list through SecretaryRepository and returns the API response type, a
 * BaseCarApiGeneralResponse wrapping GetReserveListResponse, instead of a domain model.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetReserveListUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) :
    UseCase<GetReserveListRequest, BaseCarApiGeneralResponse<GetReserveListResponse>>(ioDispatcher) {
    override suspend fun execute(parameters: GetReserveListRequest):
            BaseCarApiGeneralResponse<GetReserveListResponse> {
        // Because the request and response are data-layer API types, callers must read the
        // response wrapper themselves; this use case does no unpacking or status checking of it.
        return secretaryRepository.getReserveList(parameters)
    }
}
