/*
 * Takes the same DoRedeemCouponRequest as DoRedeemCouponUseCase but sends it to
 * ChargingRepository.redeemCouponV2, returning DoRedeemCouponResponseV2. UseCase runs it on
 * ioDispatcher and reports a thrown exception as Result.Error.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRedeemCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRedeemCouponResponseV2
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DoRedeemCouponV2UseCase (
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DoRedeemCouponRequest,DoRedeemCouponResponseV2>(ioDispatcher) {
    override suspend fun execute(parameters: DoRedeemCouponRequest): DoRedeemCouponResponseV2 {
        return repository.redeemCouponV2(parameters)
    }
}
