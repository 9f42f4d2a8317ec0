/*
 * Requests coupons through SecretaryRepository.getCoupon, using the carAuthorize request and
 * response models directly as the use case's input and output types.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetCouponUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetCouponRequest, GetCouponResponse>(ioDispatcher) {

    /**
     * Because the data-layer types are exposed here, any change to GetCouponRequest or
     * GetCouponResponse reaches callers of this use case.
     */
    override suspend fun execute(parameters: GetCouponRequest): GetCouponResponse {
        return repository.getCoupon(parameters)
    }
}
