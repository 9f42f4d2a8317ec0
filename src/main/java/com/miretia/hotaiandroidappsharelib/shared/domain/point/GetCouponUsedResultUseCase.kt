/*
 * Gets the result of using a coupon from the point repository, reading only the number field of
 * the given UseCouponData and returning the UseCouponResult unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.model.UseCouponData
import com.miretia.hotaiandroidappsharelib.model.UseCouponResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCouponUsedResultUseCase(
    private val pointRepository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<UseCouponData, UseCouponResult>(ioDispatcher) {
    /**
     * No other property of parameters is read, so changes to UseCouponData affect this call only
     * through number.
     */
    override suspend fun execute(parameters: UseCouponData): UseCouponResult {
        return pointRepository.getCouponUsedResult(parameters.number)
    }
}
