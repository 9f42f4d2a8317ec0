/*
 * Contract for the point service's suspend calls, so every method must be called from a coroutine.
 * Its eleven methods match, by name, the eleven endpoints in PointApi. Gifting points is a
 * three-step chain: send an OTP to the member with getMemberOTPSend, confirm it with
 * checkTransferOTP, then run transferPoint. useCoupon, transferPoint and getPointByOneid wrap
 * their data in the generic PointCenterResponse, while the other methods return their own response
 * types.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point

import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.AssignPointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.AssignPointResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.CheckTransferOtpRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.CheckTransferOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.DataGetPointByOneid
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.DataTransferPoint
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.DataUseCoupon
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetMemberOtpSendRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetMemberOtpSendResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetMembersResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetOneIdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetPayPointErrorTextResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetPointAdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetPointByOneidRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.PointCenterResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.QueryPointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.QueryPointResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.TransferPointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.UseCouponRequest

interface PointApiService {
    /**
     * Read-only app identifier that every implementation must expose. The interface has no method
     * bodies, so how the value reaches requests is left to each implementation.
     */
    val appId: String

    /** 查詢點數 **/
    @Throws(QueryPointException::class)
    suspend fun queryPoint(request: QueryPointRequest): QueryPointResponse

    /** 點數轉贈 **/
    @Throws(QueryPointException::class)
    suspend fun assignPoint(request: AssignPointRequest): AssignPointResponse

    //region 取得 OneId(GetOneId)
    suspend fun getOneId(account: String): GetOneIdResponse
    //endregion

    //region 道具兌換(UsingCoupon)
    suspend fun useCoupon(request: UseCouponRequest): PointCenterResponse<DataUseCoupon>
    //endregion

    //region  贈點OTP_1.傳送授權碼(GetMemberOTPSend)
    suspend fun getMemberOTPSend(request: GetMemberOtpSendRequest): GetMemberOtpSendResponse
    //endregion

    //region  取得親友會員清單(GetMembers)
    suspend fun getMembers(account: String): GetMembersResponse
    //endregion

    //region  贈點OTP_2.確認贈點授權碼(CheckTransferOTP)
    suspend fun checkTransferOTP(request: CheckTransferOtpRequest): CheckTransferOtpResponse
    //endregion

    //region  贈點OTP_3.執行贈點(TransferPoint)
    suspend fun transferPoint(request: TransferPointRequest): PointCenterResponse<DataTransferPoint>
    //endregion

    //region   取得點數廣告(GetAd)
    suspend fun getPointAd(): GetPointAdResponse
    //endregion

    //region  取得點數錯誤訊息(GetPayPointErrorText)
    suspend fun getPayPointErrorText(pointVersionAndPayVersion: String): GetPayPointErrorTextResponse
    //endregion

    //region   取得點數(GetPointByOneid)
    suspend fun getPointByOneid(request: GetPointByOneidRequest): PointCenterResponse<DataGetPointByOneid>
    //endregion
}
