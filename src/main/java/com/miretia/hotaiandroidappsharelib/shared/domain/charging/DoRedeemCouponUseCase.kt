/*
 * Passes a DoRedeemCouponRequest to ChargingRepository.redeemCoupon on ioDispatcher and returns
 * the DoRedeemCouponResponse. The V2 use case takes the same request type but calls redeemCouponV2
 * and returns DoRedeemCouponResponseV2.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRedeemCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRedeemCouponResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DoRedeemCouponUseCase (
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DoRedeemCouponRequest,DoRedeemCouponResponse>(ioDispatcher) {
    override suspend fun execute(parameters: DoRedeemCouponRequest): DoRedeemCouponResponse {
        return repository.redeemCoupon(parameters)
    }
}
