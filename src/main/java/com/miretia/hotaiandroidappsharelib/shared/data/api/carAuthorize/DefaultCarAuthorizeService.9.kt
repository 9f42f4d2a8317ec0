package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class DefaultCarAuthorizeService(
    private val apiConfig: CarAuthorizeApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient
) : OkHttpConfigInstaller(), CarAuthorizeService {

    /**
     * Posts the get-coupon query with the stored access token and parses the reply into
     * GetCouponResponse.
     */
    override suspend fun getCoupon(getCouponRequest: GetCouponRequest?): GetCouponResponse {
        try {
            // Connectivity is checked before the token, so being offline always reports
            // NoNetworkException even when no token is stored.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A null or empty token fails before any request is sent.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("$CAR_AUTHORIZE_GET_COUPON_API_PATH accessToken isNullOrEmpty")
            }
            val builder = HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(apiConfig.url + CAR_AUTHORIZE_GET_COUPON_API_PATH)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $accessToken")
                header("APP_ID", "TAPP")
                // A null request sends the POST with no body.
                if (getCouponRequest != null) {
                    setBody<Any>(getCouponRequest)
                }
            }
            val response = HttpStatement(builder, client).execute()
            // The body is read as text first so the raw response can go into the debug error
            // message when parsing fails.
            val responseText = response.body<String>()
            try {
                return Gson().fromJson<GetCouponResponse>(responseText, object : TypeToken<GetCouponResponse>() {}.type)
            } catch (e: Exception) {
                // Debug builds add the parser message, raw response text and response class. Other
                // builds get only the generic text.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${e.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        } catch (e: UnauthorizedException) {
            // Refresh the access token and send the request once more
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // Only one refresh-and-retry happens: an UnauthorizedException thrown in this catch
            // block is not caught by the sibling catch clauses, so it reaches the caller.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$CAR_AUTHORIZE_GET_COUPON_API_PATH newAccessToken isEmpty")
            }
            val builder = HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(apiConfig.url + CAR_AUTHORIZE_GET_COUPON_API_PATH)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $newAccessToken")
                header("APP_ID", "TAPP")
                if (getCouponRequest != null) {
                    // The retry body goes through checkBodyToken with the new token, while the
                    // first attempt sends getCouponRequest unchanged.
                    setBody(checkBodyToken(getCouponRequest, newAccessToken))
                }
            }
            val response = HttpStatement(builder, client).execute()
            val responseText = response.body<String>()
            try {
                return Gson().fromJson<GetCouponResponse>(responseText, object : TypeToken<GetCouponResponse>() {}.type)
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${ex.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        } catch (e: ApiServerException) {
            // The error body is parsed as CarErrorResponse, and its title and message become the
            // thrown exception. An unparsable error body gets the same "SERVER EXCEPTION" handling
            // as a bad success body.
            val response = e.response
            val responseText = response.body<String>()
            val errorResponse = try {
                Gson().fromJson<CarErrorResponse>(responseText, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${ex.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            throw CarAuthorizeApiServiceException(errorResponse.getErrorTitle(), errorResponse.getErrorMessage())
        }
    }

    companion object {

        /**
         * Endpoint path of the get-coupon query.
         */
        private const val CAR_AUTHORIZE_GET_COUPON_API_PATH = "service/crapp/v1.0/CRAPP010_Q01"
    }

    /**
     * Private, so only this class can create it. It keeps the failed HttpResponse so its body can
     * be read as CarErrorResponse.
     */
    private class ApiServerException(exceptionResponse: HttpResponse,
                                     exceptionResponseText: String)
        : ResponseException(exceptionResponse, exceptionResponseText)

}
