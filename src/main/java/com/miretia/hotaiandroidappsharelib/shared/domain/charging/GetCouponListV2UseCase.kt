/*
 * Wraps getCouponListV2 as a UseCase. The request type GetCouponListRequest has no V2 suffix,
 * while the response type GetCouponListResponseV2 puts it last.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCouponListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCouponListResponseV2
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The member's charging coupons (2.0). Passes the request straight to the repository.
 */
class GetCouponListV2UseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetCouponListRequest, GetCouponListResponseV2>(ioDispatcher) {

    /**
     * Coupons are returned as the repository gives them, and no filtering of any kind is done
     * here.
     */
    override suspend fun execute(parameters: GetCouponListRequest): GetCouponListResponseV2 {
        return repository.getCouponListV2(parameters)
    }
}
