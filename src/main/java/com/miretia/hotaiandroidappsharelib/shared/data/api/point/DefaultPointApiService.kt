/*
 * Calls the point-center endpoints on top of BasePointApiService's pointRequest and turns each
 * body string into a typed response. Most calls decrypt the body with AesCrypt.decryptPoint and
 * the configured parameter, parse it with Gson, log it before and after parsing, and then check
 * returnCode. handleError throws PointApiServiceException, with text resolved by getApiErrorStr
 * from error-text JSON cached in ApiSharedPreferenceStore. The OTP-related calls throw
 * OtpException for the three OTP codes instead. The lookups that pass a get suffix parse the body
 * as-is and make no return-code check, so callers must inspect those results themselves.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.PointErrorTextModel
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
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
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import com.miretia.hotaiandroidappsharelib.shared.util.toJson

import io.ktor.client.call.body
import io.ktor.http.HttpMethod

import java.lang.reflect.Type

import timber.log.Timber

/**
 * Needs apiSharedPreferenceStore only for error-text lookup; the other dependencies go straight to
 * the base class.
 */
internal class DefaultPointApiService(
    apiConfig: PointApiConfig,
    networkUtils: NetworkUtils,
    oauthApiService: IOauthApiService,
    private val apiSharedPreferenceStore: ApiSharedPreferenceStore,
) : BasePointApiService(
    apiConfig,
    networkUtils,
    oauthApiService
) {

    /**
     * Read from the config on every access rather than stored.
     */
    override val appId: String
        get() = apiConfig.appId

    /**
     * Return codes compared against each response's returnCode; only CODE_SUCCESS counts as
     * success.
     */
    companion object {
        private const val CODE_SUCCESS = "0000"
        private const val CODE_OTP_FREE = "0339"
        private const val CODE_OTP_ERROR = "0340"
        private const val CODE_OTP_EXPIRED = "0341"
        private const val CODE_OTP_LIMIT = "0342"
    }

    // Looks up the cached error text for the code, falling back to the server message.
    private fun getApiErrorStr(apiErrorCode:String, apiErrorMsg:String):String{
        // Any exception thrown while reading or parsing the cache is logged, and a fixed local
        // message is returned instead of the server's message.
        try {
            val pointErrorText = apiSharedPreferenceStore.pointErrorTextJson
            // With no cached error text, the server's returnMsg is shown unchanged.
            if (pointErrorText.isNullOrEmpty()) {
                return apiErrorMsg
            }
            val gson = Gson()
            // The TypeToken supplies the full type so Gson can build the list inside
            // PointErrorTextModel.
            val pointErrorTextType: Type = object : TypeToken<PointErrorTextModel>() {}.type
            val pointErrorTextModel = gson.fromJson<PointErrorTextModel>(
                pointErrorText,
                pointErrorTextType
            )
            // The first entry whose code matches wins; a missing entry or a null message falls
            // back to apiErrorMsg. For example, returnCode "0340" with a cached entry for "0340"
            // returns that entry's message.
            return pointErrorTextModel.errorList.find {
                it.code == apiErrorCode
            }?.message ?: apiErrorMsg
        } catch (e: Exception) {
            Timber.d(e.message)
            return "APP 例外拋出"
        }
    }

    /**
     * Both checks throw the same message, and errorMsg is called only when throwing, so the cache
     * lookup and Gson parse happen only on failure.
     */
    private fun handleError(
        returnCode: String,
        data: Any?,
        errorMsg: () -> String,
    ) {
        if (returnCode != CODE_SUCCESS) throw PointApiServiceException(errorMsg())
        // A success code with null data is still treated as a failure.
        if (data == null) throw PointApiServiceException(errorMsg())
    }

    private fun handleError(response: PointCenterResponse<*>) {
        // Routes the server code and message through the cached text lookup, so the exception
        // carries the localized text when one exists.
        handleError(response.returnCode, response.data) { getApiErrorStr(apiErrorCode = response.returnCode, apiErrorMsg = response.returnMsg)  }
    }

    override suspend fun getPointByOneid(request: GetPointByOneidRequest): PointCenterResponse<DataGetPointByOneid> {
        // Decrypts, parses and then validates; apply returns the same response, so it is returned
        // only if handleError did not throw.
        val result = pointRequest(PointApi.GetPointByOneid, request = request).body<String>().run {
            val decrypt = AesCrypt.decryptPoint(this, apiConfig.aesCryptParameter)
            Timber.d("before transform = $decrypt")
            val returnData =
                Gson().fromJson<PointCenterResponse<DataGetPointByOneid>>(
                    decrypt,
                    object : TypeToken<PointCenterResponse<DataGetPointByOneid>>() {}.type
                )
            Timber.d("after transform = ${returnData.toJson()}")
            returnData
        }.apply {
            handleError(this)
        }
        return result
    }

    override suspend fun useCoupon(request: UseCouponRequest): PointCenterResponse<DataUseCoupon> {
        // Same decrypt, parse and handleError sequence as getPointByOneid, but for the coupon
        // route.
        val result = pointRequest(PointApi.UsingCoupon, request = request).body<String>().run {
            val decrypt = AesCrypt.decryptPoint(this, apiConfig.aesCryptParameter)
            Timber.d("before transform = $decrypt")
            val returnData =
                Gson().fromJson<PointCenterResponse<DataUseCoupon>>(
                    decrypt,
                    object : TypeToken<PointCenterResponse<DataUseCoupon>>() {}.type
                )
            Timber.d("after transform = ${returnData.toJson()}")
            returnData
        }.apply {
            handleError(this)
        }
        return result
    }


    override suspend fun transferPoint(request: TransferPointRequest): PointCenterResponse<DataTransferPoint> {
        // Follows the same sequence, but the OTP codes are checked before the generic error
        // handling.
        val result = pointRequest(PointApi.TransferPoint, request = request).body<String>().run {
            val decrypt = AesCrypt.decryptPoint(this, apiConfig.aesCryptParameter)
            Timber.d("before transform = $decrypt")
            val returnData =
                Gson().fromJson<PointCenterResponse<DataTransferPoint>>(
                    decrypt,
                    object : TypeToken<PointCenterResponse<DataTransferPoint>>() {}.type
                )
            Timber.d("after transform = ${returnData.toJson()}")
            returnData
        }.apply {
            // OTP failures carry the raw returnMsg and the code, so callers can tell error, expiry
            // and limit apart. On success handleError is skipped entirely, so a null data field is
            // not rejected here.
            if (returnCode == CODE_OTP_ERROR || returnCode == CODE_OTP_EXPIRED || returnCode == CODE_OTP_LIMIT) {
                throw OtpException(returnMsg, returnCode)
            } else if (returnCode != CODE_SUCCESS) {
                // Only non-success codes other than the OTP ones reach the cached-text error path.
                handleError(this)
            }
        }
        return result
    }

    // The response of this route is plain JSON, not AES encrypted.
    @Throws(QueryPointException::class)
    override suspend fun queryPoint(request: QueryPointRequest): QueryPointResponse {
        // Only QueryPointException is caught; it is rethrown as a new exception holding just its
        // customMessage, and any other exception passes through unchanged.
        val result = try {
            pointRequest(QueryPoint(), request = request, needDecrypt = false).body<String>().run {
                Timber.d("before transform = $this")
                val returnData =
                    Gson().fromJson<QueryPointResponse>(
                        this,
                        object : TypeToken<QueryPointResponse>() {}.type
                    )
                Timber.d("after transform = ${returnData.toJson()}")
                returnData
            }.apply {
                // The raw returnMsg is used here, bypassing the cached error-text lookup.
                handleError(returnCode, returnData, { this.returnMsg })
            }
        } catch (e: QueryPointException) {
            throw QueryPointException(e.customMessage)
        }
        return result
    }

    // Route comes from the config instead of a fixed PointApi entry.
    private inner class QueryPoint : PointApi.Api {
        /**
         * Evaluated when the object is built, and queryPoint builds a new QueryPoint per call, so
         * config changes are seen on the next request.
         */
        override val route: String = apiConfig.queryPoint
        override val method: HttpMethod = HttpMethod.Post
    }

    // The response of this route is plain JSON, not AES encrypted.
    @Throws(QueryPointException::class)
    override suspend fun assignPoint(request: AssignPointRequest): AssignPointResponse {
        // Mirrors queryPoint: the body is parsed directly, handleError receives the raw returnMsg,
        // and a QueryPointException is rethrown with only its customMessage.
        val result = try {
            pointRequest(AssignPoint(), request = request, needDecrypt = false).body<String>().run {
                Timber.d("before transform = $this")
                val returnData =
                    Gson().fromJson<AssignPointResponse>(
                        this,
                        object : TypeToken<AssignPointResponse>() {}.type
                    )
                Timber.d("after transform = ${returnData.toJson()}")
                returnData
            }.apply {
                handleError(returnCode, returnData, { this.returnMsg })
            }
        } catch (e: QueryPointException) {
            throw QueryPointException(e.customMessage)
        }
        return result
    }

    // Route comes from the config instead of a fixed PointApi entry.
    private inner class AssignPoint : PointApi.Api {
        /**
         * Like QueryPoint, a fresh instance per call reads the current config route.
         */
        override val route: String = apiConfig.assignPoint
        override val method: HttpMethod = HttpMethod.Post
    }

    override suspend fun checkTransferOTP(request: CheckTransferOtpRequest): CheckTransferOtpResponse {
        // Uses an explicit when instead of handleError, so data is never null-checked and errors
        // use the server's returnMsg, not cached text.
        val result = pointRequest(PointApi.CheckTransferOTP, request = request).body<String>().run {
            val decrypt = AesCrypt.decryptPoint(this, apiConfig.aesCryptParameter)
            Timber.d("before transform = $decrypt")
            val returnData =
                Gson().fromJson<CheckTransferOtpResponse>(
                    decrypt,
                    object : TypeToken<CheckTransferOtpResponse>() {}.type
                )
            Timber.d("after transform = ${returnData.toJson()}")
            returnData
        }.apply {
            when (returnCode) {
                // Success needs no action; the parsed response is returned as-is.
                CODE_SUCCESS -> {  }
                CODE_OTP_ERROR, CODE_OTP_EXPIRED, CODE_OTP_LIMIT -> {
                    throw OtpException(returnMsg, returnCode)
                }
                else -> throw PointApiServiceException(returnMsg)
            }
        }
        return result
    }

    override suspend fun getMemberOTPSend(request: GetMemberOtpSendRequest): GetMemberOtpSendResponse {
        // Shares checkTransferOTP's policy: success passes, the three OTP codes throw
        // OtpException, and anything else throws PointApiServiceException with the raw returnMsg.
        val result = pointRequest(PointApi.GetMemberOTPSend, request = request).body<String>().run {
            val decrypt = AesCrypt.decryptPoint(this, apiConfig.aesCryptParameter)
            Timber.d("before transform = $decrypt")
            val returnData =
                Gson().fromJson<GetMemberOtpSendResponse>(
                    decrypt,
                    object : TypeToken<GetMemberOtpSendResponse >() {}.type
                )
            Timber.d("after transform = ${returnData.toJson()}")
            returnData
        }.apply {
            when (returnCode) {
                CODE_SUCCESS -> {  }
                CODE_OTP_ERROR, CODE_OTP_EXPIRED, CODE_OTP_LIMIT -> {
                    throw OtpException(returnMsg, returnCode)
                }
                else -> throw PointApiServiceException(returnMsg)
            }
        }
        return result
    }

    override suspend fun getMembers(account: String): GetMembersResponse {
        // The account is appended after a leading slash as the get suffix. There is no decryption
        // and no return-code check, so only ktor or Gson failures throw here.
        val result = pointRequest(PointApi.GetMembers, get = "/$account").body<String>().let {
            Timber.d("before transform = $it")
            val returnData =
                Gson().fromJson<GetMembersResponse>(
                    it,
                    object : TypeToken<GetMembersResponse >() {}.type
                )
            Timber.d("after transform = ${returnData.toJson()}")
            returnData
        }
        return result
    }

    override suspend fun getPointAd(): GetPointAdResponse {
        // The platform value goes in without a leading slash, unlike the account-based lookups.
        val result = pointRequest(PointApi.GetAd, get =  apiConfig.platform).body<String>().let {
            Timber.d("before transform = $it")
            val returnData =
                Gson().fromJson<GetPointAdResponse>(
                    it,
                    object : TypeToken<GetPointAdResponse >() {}.type
                )
            Timber.d("after transform = ${returnData.toJson()}")
            returnData
        }
        return result
    }

    override suspend fun getPayPointErrorText(pointVersionAndPayVersion: String): GetPayPointErrorTextResponse {
        // The caller's string is passed through unchanged as the suffix, and the parsed body is
        // returned without any return-code check.
        val result = pointRequest(PointApi.GetPayPointErrorText, get = pointVersionAndPayVersion).body<String>().let {
            Timber.d("before transform = $it")
            val returnData =
                Gson().fromJson<GetPayPointErrorTextResponse>(
                    it,
                    object : TypeToken<GetPayPointErrorTextResponse >() {}.type
                )
            Timber.d("after transform = ${returnData.toJson()}")
            returnData
        }
        return result
    }

    override suspend fun getOneId(account: String): GetOneIdResponse {
        // Built like getMembers: the account goes after a leading slash, and the plain body is
        // parsed without validation.
        val result = pointRequest(PointApi.GetOneId, get = "/$account").body<String>().let {
            Timber.d("before transform = $it")
            val returnData =
                Gson().fromJson<GetOneIdResponse>(
                    it,
                    object : TypeToken<GetOneIdResponse>() {}.type
                )
            Timber.d("after transform = ${returnData.toJson()}")
            returnData
        }
        return result
    }
}
