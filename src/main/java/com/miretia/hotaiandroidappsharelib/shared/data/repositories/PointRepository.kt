/*
 * Declares the point operations a data source must offer. These cover the total balance, paged
 * accumulated and exchange records, ads, coupon use, expiry info, transfers guarded by an OTP
 * check, and points for returning home. Record lists are fetched in steps, and the implementation
 * keeps the paging state behind the can-load-more checks.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.model.AccumulatedPoint
import com.miretia.hotaiandroidappsharelib.model.AssignPointResult
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.ExchangePoint
import com.miretia.hotaiandroidappsharelib.model.PointAd
import com.miretia.hotaiandroidappsharelib.model.PointExpireInfo
import com.miretia.hotaiandroidappsharelib.model.PointTransferData
import com.miretia.hotaiandroidappsharelib.model.PointTransferResult
import com.miretia.hotaiandroidappsharelib.model.QueryPointResult
import com.miretia.hotaiandroidappsharelib.model.UseCouponResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.CheckTransferOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetMemberOtpSendResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetPayPointErrorTextResponse

interface PointRepository {
    suspend fun checkMemberIsExisted(account: String): Boolean
    /**
     * The total comes back as a String rather than a number.
     */
    suspend fun fetchTotalPoint(): String
    /**
     * The isInit and isNextInterval flags choose how far the paged fetch moves;
     * canAccumulatedPointRecordLoadMore reports whether another call can return more.
     */
    suspend fun fetchAccumulatedPointRecords(isInit: Boolean, isNextInterval: Boolean): List<AccumulatedPoint>
    suspend fun getMemberOTPSend(flag: Int): GetMemberOtpSendResponse
    suspend fun fetchAdList(): List<PointAd>
    suspend fun fetchExchangePointRecords(isInit: Boolean, isNextInterval: Boolean): List<ExchangePoint>
    /**
     * The two load-more checks are not suspend, so they can be read synchronously between fetches.
     */
    fun canAccumulatedPointRecordLoadMore(): Boolean
    fun canExchangePointRecordLoadMore(): Boolean
    /**
     * Takes licence plate strings, while queryPointForReturnHome takes whole Car objects.
     */
    suspend fun assignPointForReturnHome(licensePlates: List<String>): AssignPointResult

    suspend fun getCouponUsedResult(number: String): UseCouponResult
    suspend fun getExpireInfo(): PointExpireInfo
    suspend fun transferPoint(data: PointTransferData): PointTransferResult
    suspend fun fetchPayPointErrorText(pointVersionAndPayVersion: String): GetPayPointErrorTextResponse
    suspend fun queryPointForReturnHome(cars: List<Car>): QueryPointResult
    suspend fun checkTransferOTP(): CheckTransferOtpResponse
}
