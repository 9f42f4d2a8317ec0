/*
 * Implements the point repository by calling PointApiService and turning its responses into app
 * models, reading the member's access token, one id and mobile from the shared preference store on
 * each call. fetchTotalPoint fills a cached total and expiry info, and getExpireInfo falls back to
 * it when nothing is cached. Accumulated and exchange records are paged through 90-day windows
 * counted back from today: each fetch call loads one more page or window and returns the whole
 * list gathered so far, and the can...LoadMore methods say whether the current window has pages
 * left. transferPoint relies on checkMemberIsExisted having stored the target member first.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.model.AccumulatedPoint
import com.miretia.hotaiandroidappsharelib.model.AssignPointResult
import com.miretia.hotaiandroidappsharelib.model.Brand
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.ExchangePoint
import com.miretia.hotaiandroidappsharelib.model.ExpPoint
import com.miretia.hotaiandroidappsharelib.model.PointAd
import com.miretia.hotaiandroidappsharelib.model.PointExpireInfo
import com.miretia.hotaiandroidappsharelib.model.PointTransferData
import com.miretia.hotaiandroidappsharelib.model.PointTransferResult
import com.miretia.hotaiandroidappsharelib.model.QueryPointResult
import com.miretia.hotaiandroidappsharelib.model.ReturnableItem
import com.miretia.hotaiandroidappsharelib.model.ReturnedItem
import com.miretia.hotaiandroidappsharelib.model.UnableToReturnItem
import com.miretia.hotaiandroidappsharelib.model.UnableToReturnReason
import com.miretia.hotaiandroidappsharelib.model.UseCouponResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.PointApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.QueryPointException
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.AssignPointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.CheckTransferOtpRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.CheckTransferOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.DataGetPointByOneid
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.DataTransferPoint
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.DataUseCoupon
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetMemberOtpSendRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetMemberOtpSendResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetPayPointErrorTextResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetPointByOneidRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.QueryPointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.TransferPointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.UseCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * Keeps cache and paging state between calls, so what a fetch returns depends on which fetch and
 * lookup calls came before it on the same instance.
 */
class DefaultPointRepository(private val apiService: PointApiService): PointRepository {

    /**
     * Groups digits by thousands with the default locale's separator, so 12345 becomes "12,345" in
     * most locales.
     */
    private val pointFormat = DecimalFormat("#,###")
    /**
     * Formats the start and end dates of each record query as yyyyMMdd.
     */
    private val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.TAIWAN)

    /**
     * Pages are appended here across calls and the same list instance is returned to callers; only
     * an init call clears it.
     */
    private val accumulatedPointList: ArrayList<AccumulatedPoint> = arrayListOf()
    private val exchangePointList: ArrayList<ExchangePoint> = arrayListOf()

    /**
     * Set only by fetchTotalPoint and stays 0 until a response with data arrives.
     */
    private var totalPoint: Int = 0
    /**
     * Null until fetchTotalPoint gets data; getExpireInfo uses null as the signal to fetch.
     */
    private var expireInfo: PointExpireInfo? = null

    /**
     * How many 90-day windows back from today the accumulated query is; 0 covers the latest
     * window.
     */
    private var accumulatedCurrentInterval: Int = 0
    /**
     * Page count of the current window; 0 means the window has not been loaded yet.
     */
    private var accumulatedCurrentIntervalMaxPage: Int = 0
    /**
     * One-based index of the last page fetched in the current window; 0 before the first fetch.
     */
    private var accumulatedCurrentIntervalPageIndex: Int = 0

    /**
     * Exchange-record counterparts of the three accumulated paging fields above, with the same
     * meanings.
     */
    private var exchangeCurrentInterval: Int = 0
    private var exchangeCurrentIntervalMaxPage: Int = 0
    private var exchangeCurrentIntervalPageIndex: Int = 0

    /**
     * Set by checkMemberIsExisted: first is the looked-up memberSeq, empty when none was found,
     * and second is the account that was looked up.
     */
    private var transferMemberSet: Pair<String, String>? = null

    private val totalPointString: String
        get() = pointFormat.format(totalPoint)

    /**
     * Requires a stored access token; the !! throws a NullPointerException for every call that
     * needs it when none is stored.
     */
    private val accessToken: String
        get() = ApiSharedPreferenceStore.getInstance().accessToken!!

    /**
     * Falls back to an empty string when JWTUtil returns null for the token.
     */
    private val oneId: String
        get() = JWTUtil.getOneId(accessToken) ?: ""

    private val mobile: String
        get() = ApiSharedPreferenceStore.getInstance().mobile!!

    /**
     * Window start is today minus (n * 90 + 90) days: interval 0 starts 90 days ago, interval 1
     * starts 180 days ago.
     */
    private val Int.queryStartDate: String
        get() =
            Calendar.getInstance().run {
                add(
                    Calendar.DAY_OF_MONTH,
                    ((this@queryStartDate * DATE_RANGE_FOR_EACH_QUERY) + DATE_RANGE_FOR_EACH_QUERY) * -1
                )
                dateFormat.format(time)
            }

    /**
     * Window end is today minus n * 90 days: interval 0 ends today, interval 1 ends 90 days ago,
     * which is interval 0's start day.
     */
    private val Int.queryEndDate: String
        get() = Calendar.getInstance().run {
            add(Calendar.DAY_OF_MONTH, (this@queryEndDate * DATE_RANGE_FOR_EACH_QUERY) * -1)
            dateFormat.format(time)
        }

    /**
     * When the response carries no data, the cached total and expiry stay as they were and the
     * previous total is returned formatted.
     */
    override suspend fun fetchTotalPoint(): String {
        val getPointByOneidResponse =
            apiService.getPointByOneid(
                GetPointByOneidRequest(
                    oneId, queryType = GetPointByOneidRequest.QueryType.TOTAL.value
                )
            )
        getPointByOneidResponse.data?.let { data ->
            totalPoint = data.point

            // expireDate is sliced as yyyyMMdd, so a value shorter than 8 characters throws
            // StringIndexOutOfBoundsException.
            if (data.expireDataCount > 0) {
                val year = data.expireDate.substring(0..3)
                val month = data.expireDate.substring(4..5)
                val day = data.expireDate.substring(6..7)

                var nextYearExpire: String? = null
                // nextYearExpire stays null when expireDateByYear is missing or empty, otherwise
                // becomes yyyy/MM/dd.
                data.expireDateByYear?.takeIf { it.isNotEmpty() }?.run {
                    val yearBy = this.substring(0..3)
                    val monthBy = this.substring(4..5)
                    val dayBy = this.substring(6..7)
                    nextYearExpire = "%s/%s/%s".format(yearBy, monthBy, dayBy)
                }

                val expireList = mutableListOf<ExpPoint>()
                // The nearest expiry is always the first row, labelled yyyy/MM/dd followed by the
                // expiry suffix, with data.expirePoint.
                expireList.add(ExpPoint("%s/%s/%s 到期".format(year, month, day), data.expirePoint))

                // Detail rows are added only when more than one expiry batch exists; a detail
                // without a date gets an empty label but keeps its point.
                if (data.expireDataCount > 1) {
                    val minorExpireList = data.expireDetail.map {
                        val dateByExpire = it.dateByExpire?.takeIf { x -> x.isNotEmpty() }?.run {
                            val yearByExpire = this.substring(0..3)
                            val monthByExpire = this.substring(4..5)
                            val dayByExpire = this.substring(6..7)
                            "%s/%s/%s".format(yearByExpire, monthByExpire, dayByExpire)
                        }
                        ExpPoint(dateByExpire?.let { d -> "$d 到期" } ?: "", it.pointByExpire)
                    }
                    expireList.addAll(minorExpireList)
                }

                expireInfo = PointExpireInfo(
                    "%s/%s/%s".format(year, month, day),
                    data.expirePoint,
                    nextYearExpire,
                    data.expirePointByYear,
                    expireList
                )
            } else {
                // With no expiry batches, the date fields are empty strings and the list is empty,
                // but both point values are still copied.
                expireInfo = PointExpireInfo(
                    "", data.expirePoint, "", data.expirePointByYear, listOf()
                )
            }
        }

        return totalPointString
    }

    /**
     * On a cache miss this fetches the total; if that response also had no data, expireInfo is
     * still null and the !! throws.
     */
    override suspend fun getExpireInfo(): PointExpireInfo {
        return expireInfo ?: run {
            fetchTotalPoint()
            expireInfo!!
        }
    }

    /**
     * A null isCoupon flag is treated as false.
     */
    override suspend fun fetchAdList(): List<PointAd> {
        val getPointResponse = apiService.getPointAd()

        return getPointResponse.map {
            PointAd(it.title, it.picUrl, it.link, it.isCoupon ?: false)
        }
    }

    /**
     * isInit resets to the newest window and clears the list, and isNextInterval moves one window
     * further back. Each call then loads at most one page. With detailCount 250, the max page
     * becomes 3, so calls fetch pages 1, 2 and 3, and a fourth call sends no request and returns
     * the same list.
     */
    override suspend fun fetchAccumulatedPointRecords(isInit: Boolean, isNextInterval: Boolean): List<AccumulatedPoint> {
        if (isInit) {
            accumulatedCurrentInterval = 0
            accumulatedCurrentIntervalMaxPage = 0
            accumulatedCurrentIntervalPageIndex = 0
            accumulatedPointList.clear()
        }

        if (isNextInterval) {
            accumulatedCurrentInterval++
            accumulatedCurrentIntervalMaxPage = 0
            accumulatedCurrentIntervalPageIndex = 0
        }

        // A max page of 0 marks a window not yet loaded, so page 1 is fetched and used to size the
        // window.
        if (accumulatedCurrentIntervalMaxPage == 0) {
            val data = getPointRecord(accumulatedCurrentInterval, ++accumulatedCurrentIntervalPageIndex)
            // Null data counts as 0 records, which still gives a max page of 1 so the window
            // counts as loaded.
            initAccumulatedCurrentIntervalMaxPage(data?.detailCount ?: 0)
            accumulatedPointList.addAll(data.mapToAccumulatedPoint())

        } else if (accumulatedCurrentIntervalPageIndex != accumulatedCurrentIntervalMaxPage) {
            val data = getPointRecord(accumulatedCurrentInterval, ++accumulatedCurrentIntervalPageIndex)
            accumulatedPointList.addAll(data.mapToAccumulatedPoint())
        }

        return accumulatedPointList
    }

    /**
     * Only reports pages left in the current window; moving to an older window needs a call with
     * isNextInterval set.
     */
    override fun canAccumulatedPointRecordLoadMore(): Boolean {
        return accumulatedCurrentIntervalPageIndex < accumulatedCurrentIntervalMaxPage
    }

    /**
     * Mirrors fetchAccumulatedPointRecords with its own state, requesting the exchange-detail
     * query type.
     */
    override suspend fun fetchExchangePointRecords(isInit: Boolean, isNextInterval: Boolean): List<ExchangePoint> {
        if (isInit) {
            exchangeCurrentInterval = 0
            exchangeCurrentIntervalMaxPage = 0
            exchangeCurrentIntervalPageIndex = 0
            exchangePointList.clear()
        }

        if (isNextInterval) {
            exchangeCurrentInterval++
            exchangeCurrentIntervalMaxPage = 0
            exchangeCurrentIntervalPageIndex = 0
        }

        if (exchangeCurrentIntervalMaxPage == 0) {
            val data = getPointRecord(exchangeCurrentInterval, ++exchangeCurrentIntervalPageIndex, isAccumulated = false)
            initExchangeCurrentIntervalMaxPage(data?.detailCount ?: 0)
            exchangePointList.addAll(data.mapToExchangePoint())

        } else if (exchangeCurrentIntervalPageIndex != exchangeCurrentIntervalMaxPage) {
            val data = getPointRecord(exchangeCurrentInterval, ++exchangeCurrentIntervalPageIndex, isAccumulated = false)
            exchangePointList.addAll(data.mapToExchangePoint())
        }

        return exchangePointList
    }

    override fun canExchangePointRecordLoadMore(): Boolean {
        return exchangeCurrentIntervalPageIndex < exchangeCurrentIntervalMaxPage
    }

    /**
     * The 14-character timestamp is split into tddt (yyyyMMdd, first 8 characters) and tdtm
     * (HHmmss, characters 8 to 13).
     */
    override suspend fun getCouponUsedResult(number: String): UseCouponResult {
        val nowDate = Date()
        val nowDateStr = getNowDateStr(Date())

        val useCouponResponse = apiService.useCoupon(
            UseCouponRequest(
                bccd = number,
                mobile = mobile,
                oneId = oneId,
                tddt = nowDateStr.substring(0, 8),
                trsno = getSn(nowDate),
                tdtm = nowDateStr.substring(8, 14)
            )
        )
        // The cast throws when data is null or of another type, so no result is built from a
        // response without coupon data.
        val data = useCouponResponse.data as DataUseCoupon
        return UseCouponResult(data.addPoint, data.point)
    }

    /**
     * The pair is stored even when no member is found, with an empty memberSeq, so a later
     * transferPoint can reject it. Returns true only for a non-empty memberSeq.
     */
    override suspend fun checkMemberIsExisted(account: String): Boolean {
        val getOneIdResponse = apiService.getOneId(account)
        transferMemberSet = Pair(getOneIdResponse.memberSeq ?: "", account)
        return getOneIdResponse.memberSeq?.let { it.length > 0 } ?: false
    }

    /**
     * Must follow checkMemberIsExisted: if no lookup was stored, the let below is skipped and the
     * !! on transferMemberSet throws.
     */
    override suspend fun transferPoint(data: PointTransferData): PointTransferResult {
        val nowDate = Date()
        val nowDateStr = getNowDateStr(Date())

        transferMemberSet?.first?.let {
            // An empty stored memberSeq means the lookup found no member, so no transfer request
            // is sent.
            if (it.isEmpty()) return PointTransferResult.Fail("查無此會員: ${data.targetAccount}")
        }

        // The request goes to the stored looked-up account and memberSeq, not data.targetAccount,
        // and an empty OTP code is sent as a null checkCode.
        val transferPointResponse = apiService.transferPoint(
            TransferPointRequest(
                memberAccount = mobile,
                moveInAccount = transferMemberSet!!.second,
                moveInOneid = transferMemberSet!!.first,
                moveOutPoint = data.point,
                checkCode = data.otpCode.ifEmpty { null },
                oneid = oneId,
                transDate = nowDateStr.substring(0, 8),
                transSN = getSn(nowDate),
                transTime = nowDateStr.substring(8, 14)
            )
        )

        // Reports the moved-out point from the response; the cast throws if data is missing.
        return PointTransferResult.Success((transferPointResponse.data as DataTransferPoint).moveOutPoint)
    }

    /**
     * Sends one query for all cars, then maps each returned row by assignCheck: "A" is returnable
     * with old and current car points, "Y" is already returned to another account, and "NA" cannot
     * be returned.
     */
    override suspend fun queryPointForReturnHome(cars: List<Car>): QueryPointResult {
        return try {
            val queryPointResponse = apiService.queryPoint(
                QueryPointRequest(
                    data = cars.map {
                        QueryPointRequest.Data(
                            appid = apiService.appId,
                            licsno = it.licensePlateNumber,
                            memberAccount = mobile)
                    }
                )
            )

            // A null returnData makes the !! throw a NullPointerException, which the catch below
            // does not handle.
            val bindCars = queryPointResponse.returnData!!.map { queryPointResult ->
                    val brand = if (queryPointResult.fran == "T") {
                        Brand.TOYOTA
                    } else {
                        Brand.LEXUS
                    }

                    when (queryPointResult.assignCheck) {
                        "A" -> {
                            ReturnableItem(
                                brand,
                                queryPointResult.licsno,
                                queryPointResult.carPointOld,
                                queryPointResult.carPoint
                            )
                        }

                        "Y" -> {
                            ReturnedItem(
                                brand,
                                queryPointResult.licsno,
                                queryPointResult.assignMemberAccount ?: "missing account"
                            )
                        }

                        "NA" -> {
                            // Known return codes map to fixed reasons; any other code keeps the
                            // server message in Unexpected.
                            val reason = when (queryPointResult.carReturnCode) {
                                "0130" -> UnableToReturnReason.MissingMatch
                                "0120" -> UnableToReturnReason.ZeroPoint
                                "0110" -> UnableToReturnReason.NoData
                                else -> UnableToReturnReason.Unexpected(queryPointResult.carReturnMsg)
                            }
                            UnableToReturnItem(brand, queryPointResult.licsno, reason)
                        }
                        else -> {
                            // An unknown assignCheck throws a RuntimeException, which escapes this
                            // method because only QueryPointException is caught.
                            throw RuntimeException("Unexpected assignCheck:${queryPointResult.assignCheck}")
                        }
                    }
                }
                .toList()

            QueryPointResult.Success(bindCars)
        } catch (e: QueryPointException) {
            QueryPointResult.FailAndClose(e.customMessage)
        }
    }

    /**
     * Sends all plates in one request; the success result carries the member's point total from
     * the response.
     */
    override suspend fun assignPointForReturnHome(licensePlates: List<String>): AssignPointResult {
        return try {
            val assignPointResponse = apiService.assignPoint(
                AssignPointRequest(
                    appId = apiService.appId,
                    memberAccount = mobile,
                    oneId = oneId,
                    requestArray = licensePlates.map {
                        AssignPointRequest.RequestArray(licsno = it)
                    }
                )
            )
            AssignPointResult.Success(assignPointResponse.memberPoint)
        } catch (e: QueryPointException) {
            AssignPointResult.FailAndClose(e.customMessage)
        }
    }

    /**
     * Passes the combined version string to the API and returns its response unchanged.
     */
    override suspend fun fetchPayPointErrorText(
        pointVersionAndPayVersion: String,
    ): GetPayPointErrorTextResponse {
        return apiService.getPayPointErrorText(pointVersionAndPayVersion = pointVersionAndPayVersion)
    }

    /**
     * Asks the API about OTP for the signed-in member and returns the raw response.
     */
    override suspend fun checkTransferOTP(): CheckTransferOtpResponse {
        return apiService.checkTransferOTP(
            CheckTransferOtpRequest(
                oneId = oneId,
                memberAccount = mobile
            )
        )
    }

    /**
     * The flag is forwarded unchanged as requestFlag.
     */
    override suspend fun getMemberOTPSend(flag: Int): GetMemberOtpSendResponse {
        return apiService.getMemberOTPSend(
            GetMemberOtpSendRequest(
                oneId = oneId,
                memberAccount = mobile,
                requestFlag = flag
            )
        )
    }

    /**
     * Always returns 14 characters in yyyyMMddHHmmss form, which the callers slice into date and
     * time.
     */
    private fun getNowDateStr(date: Date): String {
        return SimpleDateFormat("yyyyMMddHHmmss", Locale.TAIWAN).run {
            format(date)
        }
    }

    /**
     * Builds "ARD_<appId>_<epoch millis>", so two calls in the same millisecond give the same
     * value.
     */
    private fun getSn(nowDate: Date): String {
        val timeStamp = nowDate.getTime()
        return "ARD" + "_" + apiService.appId + "_" + timeStamp
    }

    /**
     * Queries one page of 100 records inside the given window, choosing the detail type by
     * isAccumulated; null data is passed through for the mappers to turn into an empty list.
     */
    private suspend fun getPointRecord(
        interval: Int,
        pageIndex: Int,
        isAccumulated: Boolean = true
    ): DataGetPointByOneid? {
        return apiService.getPointByOneid(
            GetPointByOneidRequest(
                oneid = oneId,
                startDate = interval.queryStartDate,
                endDate = interval.queryEndDate,
                pageIndex = pageIndex,
                pageSize = FETCH_RECORD_PAGE_SIZE,
                queryType = if (isAccumulated) {
                    GetPointByOneidRequest.QueryType.TOTAL_WITH_TIRED_DETAIL.value
                } else {
                    GetPointByOneidRequest.QueryType.TOTAL_WITH_EXCHANGE_DETAIL.value
                }
            )
        ).data as DataGetPointByOneid?
    }

    /**
     * Sets the page count only while it is still 0: counts up to 100, including 0, give 1 page,
     * 101 gives 2 and 250 gives ceil(2.5) = 3.
     */
    private fun initAccumulatedCurrentIntervalMaxPage(intervalCount: Int) {
        if (accumulatedCurrentIntervalMaxPage == 0) {
            accumulatedCurrentIntervalMaxPage = if (intervalCount > FETCH_RECORD_PAGE_SIZE) {
                ceil(intervalCount / FETCH_RECORD_PAGE_SIZE.toFloat()).toInt()
            } else {
                1
            }
        }
    }

    /**
     * Null data or a null detail list gives an empty list; an empty pointExpireDate stays empty
     * instead of being reformatted.
     */
    private fun DataGetPointByOneid?.mapToAccumulatedPoint(): List<AccumulatedPoint> {
        return this?.detail?.map {
            AccumulatedPoint(
                title = it.rsName,
                date = it.transDate.formatDate,
                point = pointFormat.format(it.addPoint),
                payAmount = it.amt,
                buNo = it.buNo,
                rsNo = it.rsNo,
                pointExpireDate = if (it.pointExpireDate.isNotEmpty()) {
                    it.pointExpireDate.formatDate
                } else {
                    ""
                },
                moveInPoint = pointFormat.format(it.moveIn),
                moveInAccount = it.inMemberAccount,
                moveOutAccount = it.outMemberAccount,
                remark = it.transDesc
            )
        }.orEmpty()
    }

    /**
     * Same page-count rule as the accumulated version, applied to the exchange paging state.
     */
    private fun initExchangeCurrentIntervalMaxPage(intervalCount: Int) {
        if (exchangeCurrentIntervalMaxPage == 0) {
            exchangeCurrentIntervalMaxPage = if (intervalCount > FETCH_RECORD_PAGE_SIZE) {
                ceil(intervalCount / FETCH_RECORD_PAGE_SIZE.toFloat()).toInt()
            } else {
                1
            }
        }
    }

    /**
     * Uses deductionPoint and moveOut instead of addPoint and moveIn, with the same null and
     * empty-date handling as the accumulated mapper.
     */
    private fun DataGetPointByOneid?.mapToExchangePoint(): List<ExchangePoint> {
        return this?.detail?.map {
            ExchangePoint(
                title = it.rsName,
                date = it.transDate.formatDate,
                point = pointFormat.format(it.deductionPoint),
                rsNo = it.rsNo,
                pointExpireDate = if (it.pointExpireDate.isNotEmpty()) {
                    it.pointExpireDate.formatDate
                } else {
                    ""
                },
                moveOutPoint = pointFormat.format(it.moveOut),
                remark = it.transDesc,
                moveInAccount = it.inMemberAccount,
                moveOutAccount = it.outMemberAccount,
            )
        }.orEmpty()
    }

    /**
     * Turns yyyyMMdd into yyyy/MM/dd and throws StringIndexOutOfBoundsException for strings
     * shorter than 8 characters.
     */
    private val String.formatDate: String
        get() {
            val year = this.substring(0..3)
            val month = this.substring(4..5)
            val day = this.substring(6..7)
            return "$year/$month/$day"
        }

    companion object {
        /**
         * Length in days of each record window, also used as the step between windows.
         */
        private const val DATE_RANGE_FOR_EACH_QUERY = 90
        /**
         * Page size sent with every record query and used to turn detailCount into a page count.
         */
        private const val FETCH_RECORD_PAGE_SIZE = 100
        private const val DATE_FORMAT = "yyyyMMdd"
    }
}
