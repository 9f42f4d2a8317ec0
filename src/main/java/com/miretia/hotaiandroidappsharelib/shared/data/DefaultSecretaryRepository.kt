/*
 * Implements SecretaryRepository by turning parameter models into requests for four API services
 * and turning their responses into result models. The constructor's brand string chooses the
 * route: when it equals "H", car information, warranty records, regular maintenance booking, free
 * times and cancellation go through the TpiMiddleApiService helpers named OnHino, and other brands
 * use CarApiService. The access token, the oneId derived from it, the mobile and the cuid are read
 * from the ApiSharedPreferenceStore singleton on each call, so the store must be filled first.
 * Most CarApiService calls treat resultCode "0000" as success and report any other code in a
 * failed result rather than throwing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.model.AgreeUseUserDataParameter
import com.miretia.hotaiandroidappsharelib.model.AgreeUseUserDataResult
import com.miretia.hotaiandroidappsharelib.model.BPReserveDetail
import com.miretia.hotaiandroidappsharelib.model.CancelReserveParameter
import com.miretia.hotaiandroidappsharelib.model.CancelReserveResult
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.CarRecord
import com.miretia.hotaiandroidappsharelib.model.CheckEngineIsVerifiedParameter
import com.miretia.hotaiandroidappsharelib.model.EditReserveRegularMaintenanceParameter
import com.miretia.hotaiandroidappsharelib.model.FactoryFreeTimes
import com.miretia.hotaiandroidappsharelib.model.GetBPReserveDetailParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationResult
import com.miretia.hotaiandroidappsharelib.model.GetCarWarrantyRecordParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarWarrantyRecordResult
import com.miretia.hotaiandroidappsharelib.model.GetFactoryFreeTimesParameter
import com.miretia.hotaiandroidappsharelib.model.GetLoanPaymentDetailsParameter
import com.miretia.hotaiandroidappsharelib.model.GetRecommendedMaintenanceContentParameter
import com.miretia.hotaiandroidappsharelib.model.GetReserveDetailByWorkNoParameter
import com.miretia.hotaiandroidappsharelib.model.GetReserveDetailParameter
import com.miretia.hotaiandroidappsharelib.model.InquiryLoanParameter
import com.miretia.hotaiandroidappsharelib.model.InquiryLoanResult
import com.miretia.hotaiandroidappsharelib.model.IsEdmCanAskParameters
import com.miretia.hotaiandroidappsharelib.model.IsEdmCanAskResult
import com.miretia.hotaiandroidappsharelib.model.LandPaid
import com.miretia.hotaiandroidappsharelib.model.LoanBill
import com.miretia.hotaiandroidappsharelib.model.LoanPaymentDetails
import com.miretia.hotaiandroidappsharelib.model.LoanState
import com.miretia.hotaiandroidappsharelib.model.MaintenanceStatus
import com.miretia.hotaiandroidappsharelib.model.QueryCarLevelForRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.model.QueryCarLevelParameters
import com.miretia.hotaiandroidappsharelib.model.QueryFactoryServiceForDoubleFastAndPickupDeliveryParameter
import com.miretia.hotaiandroidappsharelib.model.QueryFactoryServiceForDoubleFastAndPickupDeliveryResult
import com.miretia.hotaiandroidappsharelib.model.RecommendedMaintenanceContent
import com.miretia.hotaiandroidappsharelib.model.ReserveDetail
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceForLexusParameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceI03Parameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceParameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.model.UpdateEdmCanAskParameters
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.CarApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.CarApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q01Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q01Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q02Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q02Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CancelReserveRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CheckEngineIsVerifiedRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CheckEngineIsVerifiedResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.EditReserveRegularMaintenanceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarHistoryRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarInformationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetExtendedMaintainMemoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetRecommendedMaintenanceContentRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailByWorkNoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailByWorkNoResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.Q06Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.QueryLevelRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.ReserveRegularMaintenanceForLexusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.ReserveRegularMaintenanceI03Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.ReserveRegularMaintenanceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.UpdateEDMCanAskRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.CarAuthorizeService
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.LoanApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.AgreeDataUsageAuthorizationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.GetPaymentDetailsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.InquiryRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.TpiMiddleApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoCancelReservationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoCheckReserveResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetCarInformationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetCarInformationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetCarMaintenanceStateRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetCarMaintenanceStateResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetReturnDetailRequestHino
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetReturnDetailResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetReturnListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoReserveTimeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoReserveTimeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoTransReservationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.map
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * brand is compared with "H" in several overrides to choose between the TpiMiddleApiService path
 * and the CarApiService path, and it is also sent as fran in level and EDM requests. Apart from
 * the injected services, the class holds no state, so the identity values each call uses are
 * whatever the store holds at that moment.
 */
class DefaultSecretaryRepository(
    private val brand: String,
    private val carApiService: CarApiService,
    private val loanApiService: LoanApiService,
    private val carAuthorizeService: CarAuthorizeService,
    private val tpiMiddleApiService: TpiMiddleApiService
) : SecretaryRepository {

    /**
     * Reads the stored access token on every call. The !! throws NullPointerException when no
     * token is stored, so any method that needs the token fails before a request is sent.
     */
    private fun getAccessToken(): String = ApiSharedPreferenceStore.getInstance().accessToken!!

    /**
     * The oneId is extracted from the access token by JWTUtil. When that yields null, the request
     * carries an empty string instead of failing, unlike the mobile and cuid getters below.
     */
    private fun getOneId(): String =
        JWTUtil.getOneId(getAccessToken()) ?: ""

    /**
     * Like getAccessToken, this and getCuId throw NullPointerException if the store holds no
     * value, so the loan and EDM methods that call them need a stored mobile and cuid.
     */
    private fun getMobile(): String = ApiSharedPreferenceStore.getInstance().mobile!!
    private fun getCuId(): String = ApiSharedPreferenceStore.getInstance().cuid!!

    /**
     * Brand "H" takes the Hino path. Any other brand sends the plate number in the request and
     * also passes it to the response mapper that builds the result.
     */
    override suspend fun getCarInformation(parameter: GetCarInformationParameter): GetCarInformationResult {
        if (brand == "H") {
            return getCarInformationOnHino(parameter)
        }
        return carApiService.getCarInformation(
            GetCarInformationRequest(
                parameter.customIdNumber,
                this.brand,
                parameter.licensePlateNumber
            )
        ).map(parameter.licensePlateNumber)
    }

    /**
     * Makes three sequential calls for the plate (basic information, maintenance state and
     * reservation check) and keeps only the first element of each data list. A null or empty list
     * leaves that part null, so its fields fall back to defaults, and an element of another type
     * fails the cast. The model text trims fran and carmdl and joins them with a space, so " X "
     * and "Y " give "X Y"; without basic information a fixed fallback text is used. The positional
     * nulls and empty strings fill result fields this path has no source for.
     */
    private suspend fun getCarInformationOnHino(parameter: GetCarInformationParameter): GetCarInformationResult {
        val basicInfo = tpiMiddleApiService.getCarInformationOnHino(
            HinoGetCarInformationRequest(
                oneId = getOneId(),
                licsNo = parameter.licensePlateNumber
            )
        ).data?.firstOrNull() as HinoGetCarInformationResponse?

        val carMaintenanceState = tpiMiddleApiService.GetCarMaintenanceStateOnHino(
            HinoGetCarMaintenanceStateRequest(
                licsno = parameter.licensePlateNumber
            )
        ).data?.firstOrNull() as HinoGetCarMaintenanceStateResponse?
        val checkReserve = tpiMiddleApiService.checkReserveOnHino(
            HinoGetCarMaintenanceStateRequest(
                licsno = parameter.licensePlateNumber
            )
        ).data?.firstOrNull() as HinoCheckReserveResponse?

        return GetCarInformationResult(
            parameter.licensePlateNumber,
            basicInfo?.run {
                "${fran.trim()} ${carmdl?.trim()}".trim()
            } ?: "系統尚未提供車型",
            basicInfo?.redlCdt ?: "",
            basicInfo?.lskiCdt ?: "",
            basicInfo?.prodCdt?.takeIf { it.isNotBlank() }?.trim() ?: "系統尚未提供",
            "",
            "",
            "",
            basicInfo?.dlrnm ?: "",
            basicInfo?.brnhnm ?: "",
            "",
            "",
            carMaintenanceState?.nxfxmemo,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            checkReserve?.rtptDt,
            basicInfo?.nxfxdt,
            basicInfo?.wkctnm,
            null,
            basicInfo?.lrdt,
            basicInfo?.run { "${dlrnm?.trim()}${brnhnm?.trim()}" },
            basicInfo?.lrbrnhcd?.trim(),
            basicInfo?.lrdlrcd?.trim(),
            basicInfo?.lrkmhr.toString(),
            carMaintenanceState?.run {
                // Status codes "0", "1" and "2" map to WAIT, ING and CHECKOUT. Any other value
                // throws RuntimeException, which aborts the whole getCarInformation call instead
                // of yielding a null status. A null maintenance state skips the when and gives
                // null.
                when (status) {
                    "0" -> MaintenanceStatus.WAIT
                    "1" -> MaintenanceStatus.ING
                    "2" -> MaintenanceStatus.CHECKOUT
                    else -> throw RuntimeException("UNEXPECTED step: $status")
                }
            },
            carMaintenanceState?.workno,
            carMaintenanceState?.rtptdt,
            carMaintenanceState?.rtptml,
            carMaintenanceState?.gvcardt,
            carMaintenanceState?.brkds,
            null, null, null,
            false,
            null, null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * Uses the first entry of resultData.level. first() throws NoSuchElementException when the
     * list is empty, so an empty answer surfaces as an exception, not as a default level.
     */
    override suspend fun queryCarLevel(parameters: QueryCarLevelParameters): String {
        return carApiService.queryLevel(
            QueryLevelRequest(
                custid = parameters.customIdNumber,
                fran = this.brand,
                licsno = parameters.licensePlateNumber
            )
        ).resultData.level.first().carLevel
    }

    /**
     * Sends the same request as queryCarLevel but returns the due-date start and end strings of
     * the first level entry alongside the level.
     */
    override suspend fun queryCarLevelForRegularMaintenance(parameters: QueryCarLevelParameters): QueryCarLevelForRegularMaintenanceResult {
        return carApiService.queryLevel(
            QueryLevelRequest(
                custid = parameters.customIdNumber,
                fran = this.brand,
                licsno = parameters.licensePlateNumber
            )
        ).run {
            // The same precondition as queryCarLevel applies: an empty level list throws here.
            val carLevel = resultData.level.first()

            QueryCarLevelForRegularMaintenanceResult(
                carLevel = carLevel.carLevel,
                startDateString = carLevel.dueDateStart,
                endDateString = carLevel.dueDateEnd
            )
        }

    }

    /**
     * Brand "H" goes to the Hino path. Other brands request the car history by customer id and car
     * number in a single call.
     */
    override suspend fun getCarWarrantyRecord(parameter: GetCarWarrantyRecordParameter): GetCarWarrantyRecordResult {
        if (brand == "H") {
            return getCarWarrantyRecordOnHino(parameter)
        }

    val response = carApiService.getCarHistory(
        GetCarHistoryRequest(
            parameter.customIdNumber,
            parameter.carNumber
        )
    )
    // Each workList entry becomes one CarRecord, in the server's order. A null resultData or
    // workList yields an empty list rather than an error. No changeItems argument is passed here,
    // unlike the Hino path.
    return GetCarWarrantyRecordResult(records = response.resultData?.workList?.map {
        CarRecord(
            it.rtptdt,
            it.rtptml,
            it.totamt,
            it.workno,
            it.brkds,
            it.brnhcd,
            it.dlrcd
        )
    } ?: emptyList())
}

/**
 * Lists the plate's return records and, for each one, awaits a detail request through
 * getChangeItemsOnHino. These calls run one after another inside map, so n records cost n + 1
 * requests. Numeric mileage and amount are turned into strings with toString.
 */
private suspend fun getCarWarrantyRecordOnHino(parameter: GetCarWarrantyRecordParameter): GetCarWarrantyRecordResult {
    return GetCarWarrantyRecordResult(
        records = tpiMiddleApiService.getReturnListOnHino(
            HinoGetCarInformationRequest(
                oneId = getOneId(),
                licsNo = parameter.carNumber
            )
        ).data?.map { returnListResponse ->
            returnListResponse as HinoGetReturnListResponse
            // The dealer code, branch code and work number that label this record are also the
            // keys for its detail lookup.
            CarRecord(
                date = returnListResponse.rtptDt,
                milage = returnListResponse.rtptMl.toString(),
                total = returnListResponse.invAmt.toString(),
                number = returnListResponse.workNo,
                customerRequest = returnListResponse.brkDs,
                dealerCode = returnListResponse.dlrCd,
                factoryCode = returnListResponse.brnhCd,
                changeItems = getChangeItemsOnHino(
                    licenseNo = parameter.carNumber,
                    dealerCode = returnListResponse.dlrCd,
                    branchCode = returnListResponse.brnhCd,
                    workNo = returnListResponse.workNo
                )
            )
        } ?: emptyList()
    )
}

/**
 * Builds one line per detail item in the form "name X quantity", each ending with a newline. The
 * text therefore ends in a newline whenever any item exists, and it is empty when data is null or
 * empty.
 */
private suspend fun getChangeItemsOnHino(
    licenseNo: String,
    dealerCode: String,
    branchCode: String,
    workNo: String
): String {
    val changeItemsStringBuilder = StringBuilder()
    // Pattern 0.## drops trailing zeros and keeps at most two decimals: 2.0 prints as 2, 1.5 as
    // 1.5 and 1.256 as 1.26.
    val noMoreThanTwoDecimalDigit = DecimalFormat("0.##")
    tpiMiddleApiService.getReturnDetailOnHino(
        request = HinoGetReturnDetailRequestHino(
            licenseNo = licenseNo,
            dealerCode = dealerCode,
            branchCode = branchCode,
            workNo = workNo
        )
    ).data?.map {
        // An element that is not a HinoGetReturnDetailResponse throws ClassCastException here and
        // aborts the whole warranty lookup.
        it as HinoGetReturnDetailResponse
        // map is used only for its effect on the builder; the list it returns is discarded.
        changeItemsStringBuilder.append(
            "${it.itemName} X ${noMoreThanTwoDecimalDigit.format(it.quantity)}"
        ).append("\n")
    }
    return changeItemsStringBuilder.toString()
}

/**
 * run is inline, so the return statements inside it leave reserveRegularMaintenance itself. Brand
 * "H" therefore returns the Hino result without building the request below.
 */
override suspend fun reserveRegularMaintenance(parameter: ReserveRegularMaintenanceParameter): ReserveRegularMaintenanceResult {
    parameter.run {
        if (this@DefaultSecretaryRepository.brand == "H") {
            return reserveRegularMaintenanceOnHino(this)
        }

        // Both strings come from the same appointmentDate, split into a date part and a 24-hour
        // time part. For example, a 14:05 appointment gives bkssec "14:05".
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(appointmentDate)
        val time = SimpleDateFormat("HH:mm", Locale.TAIWAN).format(appointmentDate)

        // isWaitingAtTheFactory is sent as gvtype "A" when true and "B" when false, the codes
        // getReserveDetail decodes. The contact number fills both conttel and notifycont.
        val response = carApiService.reserveRegularMaintenance(
            ReserveRegularMaintenanceRequest(
                bkdt = date,
                bkssec = time,
                brnhcd = serviceFactoryCode,
                calloutsec = availableTime,
                contpsn = contactPerson,
                conttel = contactNumber,
                dlrcd = dealerCode,
                gvtype = if (isWaitingAtTheFactory) "A" else "B",
                licsno = licensePlateNumber,
                notifycont = contactNumber,
                remark = otherOpinions,
                rmFlag = rmFlag,
                fixFlag = fixFlag,
                opnotype = opnotype
            )
        )

        // Only resultCode "0000" counts as success. Any other code gives result false with the
        // server's clientMessage, and the message is left unset on success.
        return if (response.resultCode == "0000") {
            ReserveRegularMaintenanceResult(
                result = true
            )
        } else {
            ReserveRegularMaintenanceResult(
                result = false,
                message = response.clientMessage
            )
        }
    }
}

    /**
     * Uses the same request shape as reserveRegularMaintenance without calloutsec, plus the four
     * insurance and help fields, which are passed through unchanged.
     */
    override suspend fun reserveRegularMaintenanceI03(parameter: ReserveRegularMaintenanceI03Parameter): ReserveRegularMaintenanceResult {
        parameter.run {
            if (this@DefaultSecretaryRepository.brand == "H") {
                // Brand "H" gets a failed result with a fixed message, and no request is sent.
                return ReserveRegularMaintenanceResult(
                    result = false,
                    message = "Hino 不支援 I03 預約"
                )
            }
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(appointmentDate)
            val time = SimpleDateFormat("HH:mm", Locale.TAIWAN).format(appointmentDate)
            val response = carApiService.reserveRegularMaintenanceI03(
                ReserveRegularMaintenanceI03Request(
                    bkdt = date,
                    bkssec = time,
                    brnhcd = serviceFactoryCode,
                    contpsn = contactPerson,
                    conttel = contactNumber,
                    dlrcd = dealerCode,
                    gvtype = if (isWaitingAtTheFactory) "A" else "B",
                    licsno = licensePlateNumber,
                    notifycont = contactNumber,
                    remark = otherOpinions,
                    rmFlag = rmFlag,
                    fixFlag = fixFlag,
                    opnotype = opnotype,
                    insur = insur,
                    insurcd = insurcd,
                    insurno = insurno,
                    help = help
                )
            )

            // Success is judged by resultCode "0000", as in reserveRegularMaintenance.
            return if (response.resultCode == "0000") {
                ReserveRegularMaintenanceResult(result = true)
            } else {
                ReserveRegularMaintenanceResult(
                    result = false,
                    message = response.clientMessage
                )
            }
        }
    }

    /**
     * Unlike the two methods above, this method makes no brand check, so every brand sends this
     * request to CarApiService.
     */
    override suspend fun reserveBPEval(parameter: ReserveRegularMaintenanceI03Parameter): ReserveRegularMaintenanceResult {
        parameter.run {
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(appointmentDate)
                val time = SimpleDateFormat("HH:mm", Locale.TAIWAN).format(appointmentDate)
                // Null insurance and help values become empty strings. remark is always sent
                // empty, whatever otherOpinions holds, and PGMID is the fixed value "TAPP".
                val response = carApiService.reserveBPEval(
                    request = CRAPP023_I01Request(
                        licsno = licensePlateNumber,
                        brnhcd = serviceFactoryCode,
                        dlrcd = dealerCode,
                        bkdt = date,
                        timeset = time,
                        contpsn = contactPerson,
                        conttel = contactNumber,
                        remark = "",
                        insur = insur ?: "",
                        insurcd = insurcd ?: "",
                        insurno = insurno ?: "",
                        help = help ?: "",
                        PGMID = "TAPP"
                    )
                )

                return if (response.resultCode == "0000") {
                    // On success, ResultData is cast to CRAPP023_I01Response and its first bp
                    // entry is used. A null ResultData or an empty bp list leaves the three
                    // returned fields null while result stays true.
                    val reserve = response.ResultData?.let {
                        (it as CRAPP023_I01Response).bp?.firstOrNull()
                    }
                    // bpevano, dlrcd and brnhcd are the same three keys uploadBpPhotos takes, so a
                    // caller can pass them on with the photos for this evaluation.
                    ReserveRegularMaintenanceResult(
                        result = true,
                        bpevano = reserve?.bpevano,
                        dlrcd = reserve?.dlrcd,
                        brnhcd = reserve?.brnhcd
                    )
                } else {
                    // A null clientMessage becomes an empty string here, whereas the other
                    // reservation methods pass clientMessage through unchanged.
                    ReserveRegularMaintenanceResult(
                        result = false,
                        message = response.clientMessage ?: ""
                    )
                }
        }
    }

    /**
     * Forwards the four arguments to CarAuthorizeService. The method has no result, so a failure
     * can reach the caller only as an exception.
     */
    override suspend fun uploadBpPhotos(dlrcd: String, brnhcd: String, bpevano: String, photos: List<ByteArray>) {
        carAuthorizeService.uploadBpPhotos(
                dlrcd = dlrcd,
                brnhcd = brnhcd,
                bpevano = bpevano,
                photos = photos
        )
    }

    /**
     * Makes no brand check, so every brand edits through CarApiService. The request carries the
     * new codes, the old dealer and branch codes, and sKey and workNo to identify the existing
     * reservation. It also includes the oneId from the access token.
     */
    override suspend fun editReserveRegularMaintenance(parameter: EditReserveRegularMaintenanceParameter): ReserveRegularMaintenanceResult {
        parameter.run {

            val date = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(appointmentDate)
            val time = SimpleDateFormat("HH:mm", Locale.TAIWAN).format(appointmentDate)
            val response = carApiService.editReserveRegularMaintenance(
                EditReserveRegularMaintenanceRequest(
                    licsno = licensePlateNumber,
                    dlrcd = dealerCode,
                    brnhcd = serviceFactoryCode,
                    bkdt = date,
                    bkssec = time,
                    contpsn = contactPerson,
                    conttel = contactNumber,
                    notifycont = contactNumber,
                    calloutsec = availableTime,
                    remark = otherOpinions,
                    gvtype = if (isWaitingAtTheFactory) "A" else "B",
                    sKey = sKey,
                    old_dlrcd = oldDlrcd,
                    old_brnhcd = oldBrnhcd,
                    workNo = workNo,
                    oneId = getOneId(),
                    rmFlag = rmFlag,
                    fixFlag = fixFlag,
                    opnotype = opnotype
                )
            )

            // Success rule matches the other CarApiService reservations: "0000" gives true, and
            // anything else gives false with clientMessage.
            return if (response.resultCode == "0000") {
                ReserveRegularMaintenanceResult(
                    result = true
                )
            } else {
                ReserveRegularMaintenanceResult(
                    result = false,
                    message = response.clientMessage
                )
            }

        }
    }

    /**
     * The expression body runs inside run, so the inner return belongs to this method. The
     * appointment Date is passed as a Date rather than split into strings, and email and workItem
     * are sent empty. Success means rs == 1, and returnMsg is copied on success and on failure
     * alike.
     */
    private suspend fun reserveRegularMaintenanceOnHino(parameter: ReserveRegularMaintenanceParameter): ReserveRegularMaintenanceResult = parameter.run {
        val response = tpiMiddleApiService.transactionReservationOnHino(
            HinoTransReservationRequest(
                dlrCd = dealerCode,
                brnhCd = serviceFactoryCode,
                licsNo = licensePlateNumber,
                custNm = contactPerson,
                mobile = contactNumber,
                contactTm = availableTime,
                email = "",
                _rtptDtTm = appointmentDate,
                workItem = ""
            )
        )
        return ReserveRegularMaintenanceResult(
            result = response.rs == 1,
            message = response.returnMsg
        )
    }

    /**
     * Makes no brand check. Double-fast is sent as emflag "Y" or "N". The pickup-and-delivery
     * times come from the two helpers below and are null when that service is not requested.
     */
    override suspend fun reserveRegularMaintenanceForLexus(parameter: ReserveRegularMaintenanceForLexusParameter): ReserveRegularMaintenanceResult {
        parameter.run {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(appointmentDate)
            val time = SimpleDateFormat("HH:mm", Locale.TAIWAN).format(appointmentDate)
            val response = carApiService.reserveRegularMaintenanceForLexus(
                ReserveRegularMaintenanceForLexusRequest(
                    bkdt = date,
                    bkssec = time,
                    brnhcd = serviceFactoryCode,
                    calloutsec = availableTime,
                    contpsn = contactPerson,
                    conttel = contactNumber,
                    dlrcd = dealerCode,
                    gvtype = if (isWaitingAtTheFactory) "A" else "B",
                    emflag = if (isReserveDoubleFastService) "Y" else "N",
                    gcarAddr = pickupAndDeliveryAddress,
                    gcarStime = getPickupAndDeliveryStartTime(parameter = parameter),
                    gcarEtime = getPickupAndDeliveryEndTime(parameter = parameter),
                    licsno = licensePlateNumber,
                    notifycont = contactNumber,
                    remark = otherOpinions
                )
            )

            // resultCode "0000" gives true; otherwise result is false and clientMessage is
            // returned.
            return if (response.resultCode == "0000") {
                ReserveRegularMaintenanceResult(
                    result = true
                )
            } else {
                ReserveRegularMaintenanceResult(
                    result = false,
                    message = response.clientMessage
                )
            }
        }
    }

    /**
     * The start of the pickup window is one hour before the appointment, formatted as HH:mm. An
     * appointment at 09:30 gives "08:30", and one at 00:30 gives "23:30", because only the time
     * part is kept.
     */
    private fun getPickupAndDeliveryStartTime(parameter: ReserveRegularMaintenanceForLexusParameter): String? {
        parameter.run {
            return if (isReservePickupAndDeliveryService) {
                val sdf = SimpleDateFormat("HH:mm", Locale.TAIWAN)
                val dateTime = appointmentDate
                val cal = Calendar.getInstance()
                cal.setTime(dateTime)
                cal.add(Calendar.HOUR_OF_DAY, -1)
                sdf.format(cal.time)
            } else {
                null
            }
        }
    }

    /**
     * The end of the pickup window is the appointment time itself, so 09:30 gives "09:30".
     * Together with the start helper, this makes a one-hour window that ends at the appointment.
     */
    private fun getPickupAndDeliveryEndTime(
        parameter: ReserveRegularMaintenanceForLexusParameter
    ): String? = if (parameter.isReservePickupAndDeliveryService) {
        SimpleDateFormat("HH:mm", Locale.TAIWAN).format(parameter.appointmentDate)
    } else {
        null
    }

    /**
     * Returns the memo of the first remind entry. A null or empty remind list, or a null memo,
     * gives an empty string.
     */
    override suspend fun getExtendedMaintainMemo(car: Car): String = carApiService.getExtendedMaintainMemo(
        GetExtendedMaintainMemoRequest(
            licsno = car.licensePlateNumber,
            vin = car.vin
        )
    ).resultData.remind?.getOrNull(0)?.memo ?: ""

    /**
     * Three routes exist: brand "H" uses the Hino helper, isFromBP false uses
     * getFactoryFreeTimesForT, and isFromBP true uses the BP query. Each route groups slots by
     * date in a map from mutableMapOf, a LinkedHashMap, so dates keep the order in which they
     * first appear.
     */
    override suspend fun getFactoryFreeTimes(parameter: GetFactoryFreeTimesParameter): FactoryFreeTimes {
        if (brand == "H") {
            return getFactoryFreeTimesOnHino(parameter)
        }
        if (!parameter.isFromBP) {
            val response = carApiService.getFactoryFreeTimesForT(
                GetFactoryFreeTimesRequest(
                    dlrcd = parameter.dealerCode,
                    brnhcd = parameter.factoryCode,
                    licsno = parameter.licsno,
                    rmFlag = parameter.rmFlag,
                    fixFlag = parameter.fixFlag
                )
            )

            // Only this route fills otherFactory from the server's sub-branch list; the BP and
            // Hino routes pass an empty list.
            val subBrnhList = response.resultData.subBrnhList
            val freeTimes = mutableMapOf<String, MutableList<String>>()
            // Groups each timeList row under its orderdt. Rows (d1, 09:00), (d1, 10:00) and (d2,
            // 09:00) give d1 -> [09:00, 10:00] and d2 -> [09:00]. Duplicate times are kept as they
            // come.
            response.resultData.timeList.forEach { timeInfo ->
                if (!freeTimes.containsKey(timeInfo.orderdt)) {
                    freeTimes[timeInfo.orderdt] = mutableListOf()
                }
                freeTimes[timeInfo.orderdt]?.add(timeInfo.timeSet)
            }
            return FactoryFreeTimes(data = freeTimes, otherFactory = subBrnhList)
        }
        // else isFromBP

        val response = carApiService.getBPFactoryFreeTimes(
            request = CRAPP023_Q01Request(
                    licsno = parameter.licsno,
                    dlrcd = parameter.dealerCode,
                    brnhcd = parameter.factoryCode
            )
        )
        // The BP response is not read for sub-branches, so otherFactory is always empty on this
        // route.
        val subBrnhList: List<GetFactoryFreeTimesResponse.ResultData.SubBrnh> = emptyList()
        val freeTimes = mutableMapOf<String, MutableList<String>>()
        (response.ResultData as CRAPP023_Q01Response?)?.timeList?.forEach {
            // Rows missing either bkdt or timeset are skipped without creating a map entry.
            val bkdt = it.bkdt ?: return@forEach
            val timeset = it.timeset ?: return@forEach
            if (!freeTimes.containsKey(bkdt)) {
                freeTimes[bkdt] = mutableListOf()
            }
            // One timeset holds several slots separated by commas. Each piece is trimmed and blank
            // pieces are dropped, so "09:00, 10:00," adds 09:00 and 10:00. A row whose pieces are
            // all blank still leaves an empty list for its date.
            val folks = timeset.split(",")
            folks.forEach { folk ->
                if(folk.isNotBlank()) freeTimes[bkdt]?.add(folk.trim())
            }
        }
        // The insurance and help fields come from the same ResultData cast, repeated per field. A
        // null ResultData makes all four null.
        return FactoryFreeTimes(
            data = freeTimes,
            otherFactory = subBrnhList,
            insur = (response.ResultData as CRAPP023_Q01Response?)?.insur,
            insurcd = (response.ResultData as CRAPP023_Q01Response?)?.insurcd,
            insurno = (response.ResultData as CRAPP023_Q01Response?)?.insurno,
            help = (response.ResultData as CRAPP023_Q01Response?)?.help
        )

    }

    /**
     * Slots are grouped by rtptDt as in the other routes, with rtptTmNm as the slot text. The
     * parameter's licsno is not sent, and otherFactory is always empty.
     */
    private suspend fun getFactoryFreeTimesOnHino(parameter: GetFactoryFreeTimesParameter): FactoryFreeTimes {
        val response = tpiMiddleApiService.getReserveTimeOnHino(
            HinoReserveTimeRequest(
                dealerCode = parameter.dealerCode,
                branchCode = parameter.factoryCode,
                licenseNo = ""
            )
        )
        val freeTimes = mutableMapOf<String, MutableList<String>>()
        response.data?.forEach {
            // An element of any other type throws ClassCastException and aborts the lookup.
            it as HinoReserveTimeResponse
            if (!freeTimes.containsKey(it.rtptDt)) {
                freeTimes.put(it.rtptDt, mutableListOf())
            }
            freeTimes[it.rtptDt]?.add(
                it.rtptTmNm
            )
        }
        return FactoryFreeTimes(
            data = freeTimes,
            otherFactory = emptyList()
        )
    }

    /**
     * Only the date part of appointmentDate is sent. opnotype comes from the first setList entry
     * and is returned as it is, null when setList is empty. It is also handed to
     * applicableIndustrialModelMapper, which receives an empty string when opnotype is missing.
     */
    override suspend fun getRecommendedMaintenanceContent(parameter: GetRecommendedMaintenanceContentParameter): RecommendedMaintenanceContent {
        val response = carApiService.getRecommendedMaintenanceContent(
            GetRecommendedMaintenanceContentRequest(
                bkdt = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(parameter.appointmentDate),
                brnhcd = parameter.factoryCode,
                dlrcd = parameter.dealerCode,
                licsno = parameter.licensePlateNumber
            )
        )
        val items = mutableListOf<String>()
        // An item is kept only when its name is non-null, its key is neither OMP008 nor OMP015,
        // and sel equals "Y". A null rrsPart leaves the list empty.
        response.resultData.rrsPart?.forEach {
            val recitemnm = it.recitemnm
            if (
                recitemnm != null &&
                it.recitemkey != "OMP008" &&
                it.recitemkey != "OMP015" &&
                it.sel == "Y"
            ) {
                items.add(recitemnm)
            }
        }
        return RecommendedMaintenanceContent(
            applicableIndustrialModel = parameter.applicableIndustrialModelMapper(
                response.resultData.setList.firstOrNull()?.opnotype.orEmpty()
            ),
            periodicParts = items,
            opnotype = response.resultData.setList.firstOrNull()?.opnotype
        )
    }

    /**
     * Builds the detail from the first reserve entry, calling getReserve again for each field;
     * each call returns the same entry. When there is no entry, text fields fall back to empty
     * strings, codes and the date to null, the two flags to false, and chang to "N".
     */
    override suspend fun getReserveDetail(parameter: GetReserveDetailParameter): ReserveDetail {
        val response = carApiService.getReserveDetail(
            GetReserveDetailRequest(
                licsno = parameter.licensePlateNumber
            )
        )
        // gvtype "A" and "B" decode to true and false, the reverse of the codes the reservation
        // requests send. Any other code, or no entry, gives null.
        return ReserveDetail(
            appointmentDate = getReserve(response)?.run {
                // Date and time are joined with a space and parsed as yyyy/MM/dd HH:mm. A missing
                // part, or a string that does not parse, gives a null appointmentDate instead of
                // an exception.
                if (bkdt == null || bkssec == null) {
                    null
                } else {
                    try {
                        SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.TAIWAN
                        ).parse("$bkdt $bkssec")
                    } catch (e: ParseException) {
                        null
                    }
                }
            },
            factoryName = getReserve(response)?.brnhnm ?: "",
            factoryAddress = getReserve(response)?.addr ?: "",
            factoryContact = getReserve(response)?.brtel ?: "",
            serviceContent = getReserve(response)?.refcdnm ?: "",
            isWaitingAtTheFactory = when (getReserve(response)?.gvtype) {
                "A" -> true
                "B" -> false
                else -> null
            },
            contactPerson = getReserve(response)?.contpsn ?: "",
            contactNumber = getReserve(response)?.contel ?: "",
            contactTimePeriod = try {
                // calloutsec must be a whole-number string. Anything else, such as a blank value,
                // throws NumberFormatException, which is caught here and gives null.
                getReserve(response)?.calloutsec?.toInt()
            } catch (e: NumberFormatException) {
                null
            },
            otherOpinions = getReserve(response)?.remark ?: "",
            factoryCode = getReserve(response)?.brnhcd,
            dealerCode = getReserve(response)?.dlrcd,
            appointmentNumber = getReserve(response)?.skey ?: "",
            workNumber = getReserve(response)?.workno ?: "",
            doubleFastAvailable = getReserve(response)?.emFlag == "Y",
            pickupDeliveryAvailable =getReserve(response)?.gcarFlag == "Y",
            chang = getReserve(response)?.chang ?: "N",
            pickupAndDeliveryAddress =getReserve(response)?.gcarAddr
        )
    }

    /**
     * Returns the first reserve entry, or null when resultData or its reserve list is null or
     * empty.
     */
    private fun getReserve(response: GetReserveDetailResponse) = response.resultData?.reserve?.firstOrNull()

    /**
     * Uses the same mapping as getReserveDetail, but looks the reservation up by plate, dealer,
     * branch, sKey and work number. It also fills rmFlag, defaulting to "N". The getReserve
     * overload is chosen by the response type.
     */
    override suspend fun getReserveDetailByWorkNo(parameter: GetReserveDetailByWorkNoParameter): ReserveDetail {
        val response = carApiService.getReserveDetailByWorkNo(
            GetReserveDetailByWorkNoRequest(
                licsno = parameter.licensePlateNumber,
                dlrcd = parameter.dealerCode,
                brnhcd = parameter.factoryCode,
                skey = parameter.sKey,
                workno = parameter.workNo
            )
        )
        return ReserveDetail(
            appointmentDate = getReserve(response)?.run {
                if (bkdt == null || bkssec == null) {
                    null
                } else {
                    try {
                        SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.TAIWAN
                        ).parse("$bkdt $bkssec")
                    } catch (e: ParseException) {
                        null
                    }
                }
            },
            factoryName = getReserve(response)?.brnhnm ?: "",
            factoryAddress = getReserve(response)?.addr ?: "",
            factoryContact = getReserve(response)?.brtel ?: "",
            serviceContent = getReserve(response)?.refcdnm ?: "",
            isWaitingAtTheFactory = when (getReserve(response)?.gvtype) {
                "A" -> true
                "B" -> false
                else -> null
            },
            contactPerson = getReserve(response)?.contpsn ?: "",
            contactNumber = getReserve(response)?.contel ?: "",
            contactTimePeriod = try {
                getReserve(response)?.calloutsec?.toInt()
            } catch (e: NumberFormatException) {
                null
            },
            otherOpinions = getReserve(response)?.remark ?: "",
            factoryCode = getReserve(response)?.brnhcd,
            dealerCode = getReserve(response)?.dlrcd,
            appointmentNumber = getReserve(response)?.skey ?: "",
            workNumber = getReserve(response)?.workno ?: "",
            doubleFastAvailable = getReserve(response)?.emFlag == "Y",
            pickupDeliveryAvailable =getReserve(response)?.gcarFlag == "Y",
            chang = getReserve(response)?.chang ?: "N",
            pickupAndDeliveryAddress =getReserve(response)?.gcarAddr,
            rmFlag = getReserve(response)?.rmflag ?: "N"
        )
    }

    /**
     * Same null-tolerant first-entry lookup as the other getReserve overload, for the work-number
     * response.
     */
    private fun getReserve(response: GetReserveDetailByWorkNoResponse) = response.resultData?.reserve?.firstOrNull()

    /**
     * Looks up a BP evaluation reservation by plate, dealer, branch and evaluation number, and
     * maps the first reserve entry of ResultData. With no entry, every field of the result is
     * null.
     */
    override suspend fun getBPReserveDetail(parameter: GetBPReserveDetailParameter): BPReserveDetail {
        val response = carApiService.getBPReserveDetail(
                request = CRAPP023_Q02Request(
                        licsno = parameter.licensePlateNumber,
                        dlrcd = parameter.dealerCode,
                        brnhcd = parameter.factoryCode,
                        bpevano = parameter.bpEvaNo
                )
        )
        val reserve = (response.ResultData as CRAPP023_Q02Response?)?.reserve?.firstOrNull()
        // insuranceCompany prefers a non-blank insurnm and otherwise falls back to insurcd. A null
        // or blank insurnm gives insurcd, which may itself be null.
        return BPReserveDetail(
                appointmentDate = reserve?.run {
                    // Blank counts as missing here, unlike the null-only check in
                    // getReserveDetail. Slashes in bkdt are turned into dashes before parsing as
                    // yyyy-MM-dd HH:mm, so a date written with either separator parses.
                    if (bkdt.isNullOrBlank() || timeset.isNullOrBlank()) {
                        null
                    } else {
                        try {
                            SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm",
                                    Locale.TAIWAN
                            ).parse("${bkdt!!.replace("/", "-")} $timeset")
                        } catch (e: ParseException) {
                            null
                        }
                    }
                },
                dealerCode = reserve?.dlrcd,
                factoryCode = reserve?.brnhcd,
                dealerName = reserve?.dlrnm,
                factoryName = reserve?.brnhnm,
                factoryContact = reserve?.brtel,
                factoryAddress = reserve?.braddr,
                bpEvaNo = reserve?.bpevano,
                contactPerson = reserve?.contpsn,
                contactNumber = reserve?.conttel,
                licensePlateNumber = reserve?.licsno,
                insurType = reserve?.insur,
                insuranceCompany = reserve?.insurnm.takeIf { it?.isBlank() == false } ?: reserve?.insurcd,
                insuranceNo = reserve?.insurno,
                helpType = reserve?.help
        )
    }

    /**
     * Passes the request straight to CarApiService and returns its response unchanged.
     */
    override suspend fun getReserveList(request: GetReserveListRequest) = carApiService.getReserveList(request)

    /**
     * Sends the date, time, factory, dealer and plate to q06 and reads two Y or N flags from the
     * first flag entry.
     */
    override suspend fun queryFactoryServiceForDoubleFastAndPickupDelivery(parameter: QueryFactoryServiceForDoubleFastAndPickupDeliveryParameter): QueryFactoryServiceForDoubleFastAndPickupDeliveryResult {
        parameter.run {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(appointmentDate)
            val time = SimpleDateFormat("HH:mm", Locale.TAIWAN).format(appointmentDate)
            val response = carApiService.q06(
                Q06Request(
                    bkdt = date,
                    bkssec = time,
                    brnhcd = serviceFactoryCode,
                    dlrcd = dealerCode,
                    licsno = licensePlateNumber
                )
            )
            // A code other than "0000" and an empty flag list both yield false for both flags.
            return if (checkApiIsSucceed(response.resultCode)) {
                val q06ResultData = response.resultData.flag.firstOrNull()
                QueryFactoryServiceForDoubleFastAndPickupDeliveryResult(
                    doubleFastAvailable = q06ResultData?.emflag == "Y",
                    pickupDeliveryAvailable = q06ResultData?.gcarflag == "Y"
                )
            } else {
                QueryFactoryServiceForDoubleFastAndPickupDeliveryResult(
                    doubleFastAvailable = false,
                    pickupDeliveryAvailable = false
                )
            }
        }
    }

    /**
     * Non-"H" brands cancel by factory, dealer, plate, appointment number and work number. The
     * result holds only a success flag, with no server message.
     */
    override suspend fun cancelReserve(parameter: CancelReserveParameter): CancelReserveResult {
        if (brand == "H") {
            return cancelReserveOnHino(parameter)
        }
        parameter.run {
            val response = carApiService.cancelReserve(
                CancelReserveRequest(
                    brnhcd = parameter.factoryCode,
                    dlrcd = parameter.dealerCode,
                    licsno = licensePlateNumber,
                    skey = appointmentNumber,
                    workno = workNumber
                )
            )
            return if (response.resultCode == "0000") {
                CancelReserveResult(
                    isSuccess = true
                )
            } else {
                CancelReserveResult(
                    isSuccess = false
                )
            }
        }
    }

    /**
     * The Hino request sends only the plate and the appointment number; success means rs == 1.
     */
    private suspend fun cancelReserveOnHino(parameter: CancelReserveParameter): CancelReserveResult {
        parameter.run {
            val response = tpiMiddleApiService.cancelReservationOnHino(
                HinoCancelReservationRequest(
                    licsNo = licensePlateNumber,
                    sKey = appointmentNumber
                )
            )
            return CancelReserveResult(
                isSuccess = response.rs == 1
            )
        }
    }

    /**
     * The stored cuid is sent as oneidCustid, so a missing cuid throws before any request. A
     * failed call returns Success(false), the same value as a refusal; this method builds no other
     * variant.
     */
    override suspend fun isEdmCanAsk(parameters: IsEdmCanAskParameters): IsEdmCanAskResult {
        val response = carApiService.whetherToAskEDMWillingness(
            WhetherToAskEDMWillingnessRequest(
                custid = parameters.customIdNumber,
                fran = this.brand,
                licsno = parameters.licensePlateNumber,
                oneidCustid = getCuId()
            )
        )
        return if (checkApiIsSucceed(response.resultCode)) {
            val data = response.askAble
            IsEdmCanAskResult.Success(data)
        } else {
            IsEdmCanAskResult.Success(false)
        }
    }

    /**
     * result true is sent as ans "Y", and false as "N". The request needs the mobile, oneId and
     * cuid, so a missing mobile or cuid throws NullPointerException before sending. The response
     * is not checked.
     */
    override suspend fun updateEdmCanAsk(parameters: UpdateEdmCanAskParameters) {
        parameters.run {
            carApiService.updateEDMCanAsk(
                UpdateEDMCanAskRequest(
                    ans = if (result) "Y" else "N",
                    custid = customIdNumber,
                    fran = this@DefaultSecretaryRepository.brand,
                    licsno = licensePlateNumber,
                    memberAccount = getMobile(),
                    oneid = getOneId(),
                    oneidCustid = getCuId()
                )
            )
        }
    }

    /**
     * Only the type of the first data row decides the state. "101", unknown codes, and a null or
     * empty data list all give OTHER.
     */
    override suspend fun inquiryLoan(parameter: InquiryLoanParameter): InquiryLoanResult {
        parameter.run {
            val inquiryResponse = loanApiService.inquiry(
                InquiryRequest(
                    customerId,
                    dxId,
                    carNumber,
                    getMobile()
                )
            )
            return InquiryLoanResult(
                state = when (inquiryResponse.data?.firstOrNull()?.type) {
                    "101" -> LoanState.OTHER
                    "102" -> LoanState.IN_PROGRESS
                    "103" -> LoanState.CONFIDENTIAL
                    "201" -> LoanState.UNAUTHORIZED
                    "202" -> LoanState.AUTHORIZED
                    else -> LoanState.OTHER
                }
            )
        }
    }

    /**
     * Rows are split into paid and pending lists by the payDate test below. The total installment
     * count comes from the first row, or is an empty string when there are no rows.
     */
    override suspend fun getPaymentDetails(
        parameter: GetLoanPaymentDetailsParameter
    ): LoanPaymentDetails {
        parameter.run {
            val getPaymentDetailsResponse = loanApiService.getPaymentDetails(
                GetPaymentDetailsRequest(
                    customerId,
                    dxId,
                    carNumber,
                    getMobile()
                )
            )
            val data = getPaymentDetailsResponse.data ?: emptyList()
            val dealNumAll = data.firstOrNull()?.dealNumAll ?: ""
            val loanBills = mutableListOf<LoanBill>()
            val landPaids = mutableListOf<LandPaid>()
            data.forEach {
                // The whole payDate must consist of one or more digits, because matches tests the
                // entire string. Such rows are recorded as payments made, and every other row,
                // including an empty payDate, is treated as an outstanding bill.
                if (it.payDate.matches("[0-9]+".toRegex())) {
                    // Paid rows take the payment date and the payment amount; dateTransform
                    // reformats the date.
                    landPaids.add(
                        LandPaid(
                            numberOfInstallments = it.dealNum,
                            date = dateTransform(it.payDate),
                            amount = it.payAmount
                        )
                    )
                } else {
                    // Pending rows use the receivable date and amount, plus the bank, barcode and
                    // postal details used to pay them.
                    loanBills.add(
                        LoanBill(
                            numberOfInstallments = it.dealNum,
                            date = dateTransform(it.arDate),
                            amount = it.arAmount,
                            bankId = it.bankId,
                            bankName = it.bankName,
                            bankNumber = it.bankNo,
                            convenienceStoreBarcode1 = it.barcode1,
                            convenienceStoreBarcode2 = it.barcode2,
                            convenienceStoreBarcode3 = it.barcode3,
                            postalReceivingAccount = it.post1,
                            postalPaymentAccount = it.post2,
                            postalPaymentAmount = it.post3
                        )
                    )
                }
            }
            return LoanPaymentDetails(
                totalNumberOfInstallments = dealNumAll,
                pending = loanBills,
                paid = landPaids
            )
        }
    }


    /**
     * Sends the customer, dxId, plate and stored mobile, and passes the server's result field
     * through unchanged.
     */
    override suspend fun agreeUseUserData(parameter: AgreeUseUserDataParameter): AgreeUseUserDataResult {
        parameter.run {
            val response = loanApiService.agreeDataUsageAuthorization(
                AgreeDataUsageAuthorizationRequest(
                    custoNo = customerId,
                    dxId = dxId,
                    licNo = carNumber,
                    mobileNo = getMobile()
                )
            )
            return AgreeUseUserDataResult(
                result = response.result
            )
        }
    }

    /**
     * Returns true only when the first verify entry has pass equal to "Y". A null ResultData, an
     * empty list or any other pass value gives false. ResultData of another type makes the cast
     * throw.
     */
    override suspend fun checkEngineIsVerified(parameter: CheckEngineIsVerifiedParameter): Boolean {
        val response = carApiService.checkEngineIsVerified(
            CheckEngineIsVerifiedRequest(
                licsNo = parameter.licsNo,
                custId = parameter.custId,
                egNo = parameter.egNo
            )
        )
        return (response.ResultData as CheckEngineIsVerifiedResult?)?.verify?.firstOrNull()
            ?.run {
                if (pass == "Y") true else false
            } ?: false
    }

    override suspend fun getCoupon(parameters: GetCouponRequest) =
        carAuthorizeService.getCoupon(parameters)

    /**
     * Returns the first carData entry. A null ResultData or an empty list throws
     * CarApiServiceException instead of returning null.
     */
    override suspend fun getCarData(data: CRAPP010_Q12Request): CRAPP010_Q12Response =
        carApiService.getCarData(data).ResultData?.carData?.firstOrNull()
            ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")


    /**
     * Turns an eight-character string into three slash-separated groups of 4, 2 and 2 characters,
     * so "12345678" becomes "1234/56/78". Any other length, including empty, gives an empty
     * string. Characters are not checked, so only the length matters.
     */
    private fun dateTransform(d: String): String =
        if (d.length != 8) ""
        else "${d.substring(0, 4)}/${d.substring(4, 6)}/${d.substring(6, 8)}"


    /**
     * Used by queryFactoryServiceForDoubleFastAndPickupDelivery and isEdmCanAsk; the other methods
     * compare resultCode with "0000" inline, to the same effect.
     */
    private fun checkApiIsSucceed(returnCode: String): Boolean = (returnCode == "0000")
}
