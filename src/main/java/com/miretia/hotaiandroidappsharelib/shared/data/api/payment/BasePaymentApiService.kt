/*
 * Sends requests to a payment service over a Ktor HttpClient on OkHttp and turns its replies into
 * typed results. Subclasses pass a PaymentApi.Api and a body to buildRequest, which encrypts the
 * JSON into a PaymentGatewayRequest. paymentRequest posts that to the single Pay/ endpoint, and
 * transform decrypts and parses the reply. paymentRequest and consumptionRecord both check the
 * network, read the access token from ApiSharedPreferenceStore, and on a 401 refresh the token
 * through oauthApiService and post once more. The client's response validator raises the
 * exceptions these methods catch, so its status mapping and their catch clauses must stay in step.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.PaymentGatewayRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.PaymentRecordRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.ConsumptionRecordResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import com.miretia.hotaiandroidappsharelib.shared.util.toJson

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.util.Locale

import timber.log.Timber

abstract class BasePaymentApiService(
    val apiConfig: PaymentApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService
) :
    OkHttpConfigInstaller(),
    PaymentApiService {
    /**
     * expectSuccess is false, so Ktor's default status check is off and only the validator below
     * decides which statuses throw.
     */
    private val client =
        HttpClient(OkHttp) {
        if (apiConfig.debug) installLogging()
        installTimeout()
        installGson()
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                val statusCode = response.status.value

                // Every status up to and including 400 passes, so a 400 reaches the caller as a
                // normal response. A 404, for example, falls to the else branch and throws
                // ResponseException.
                if (statusCode <= 400) {
                    return@validateResponse
                }

                val exceptionCall = response.call
                // save() buffers the body, so it can be read here as text and still be read later
                // from the exception's response.
                val exceptionResponse = exceptionCall.save().response
                val exceptionResponseText = exceptionResponse.bodyAsText()
                when (statusCode) {
                    401 -> {
                        throw UnauthorizedException(exceptionResponse, exceptionResponseText)
                    }

                    500 -> {
                        throw PaymentCenterServerException(exceptionResponse, exceptionResponseText)
                    }

                    else -> {
                        throw ResponseException(exceptionResponse, exceptionResponseText)
                    }
                }
            }
        }
    }

    /**
     * Every gateway request goes to this one URL, and the route and method travel inside
     * PaymentGatewayRequest instead.
     */
    private val apiBaseUrl = apiConfig.url + apiConfig.apiDomain + "Pay/"
    /**
     * Falls back to an empty string when no token is stored.
     */
    private val accessToken: String
        get() = ApiSharedPreferenceStore.getInstance().accessToken ?: ""

    /**
     * A null requestBody yields an empty body string. Otherwise the body is serialized to JSON and
     * encrypted with the given parameters, which default to apiConfig's.
     */
    fun buildRequest(
        paymentCenterApi: PaymentApi.Api,
        requestBody: Any? = null,
        aesCryptParameter: AesCryptParameter = apiConfig.aesCryptParameter
    ) = PaymentGatewayRequest(
        body = requestBody?.toJson()?.let { AesCrypt.encryptPayment(it, aesCryptParameter) } ?: "",
        method = paymentCenterApi.method.value,
        route = paymentCenterApi.route
    )

    /**
     * Being inline with a reified T lets the TypeToken capture the caller's real type, so generic
     * results parse to their declared element types. The reply is always decrypted with
     * apiConfig.aesCryptParameter, even if buildRequest was given other parameters.
     */
    protected suspend inline fun <reified T> HttpResponse.transform(): T {
        val text = call.body<String>()
        val aggregation = AesCrypt.decryptPayment(text, apiConfig.aesCryptParameter)
        Timber.d("before transform = $aggregation")
        val gson = Gson()
        val result: T = gson.fromJson(aggregation, object : TypeToken<T>() {}.type)
        Timber.d("after transform = ${result.toJson()}")
        return result
    }

    /**
     * Both checks run before any request, so an offline device gets NoNetworkException and a
     * missing token gets a RuntimeException without a network call.
     */
    protected suspend fun paymentRequest(paymentGatewayRequest: PaymentGatewayRequest?): HttpResponse {
        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("$apiBaseUrl accessToken isNullOrEmpty")
            }
            return client.post(apiBaseUrl) {
                contentType(ContentType.Application.Json)
                header(APP_ID_HEADER_NAME, apiConfig.appId)
                header(AUTHORIZATION_HEADER_NAME, accessToken)
                setBody(paymentGatewayRequest)
            }
        } catch (exception: UnauthorizedException) {
            // Refresh the token and retry once
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // There is only one retry. A 401 on the second post is thrown from inside this catch
            // block, is not caught again and reaches the caller as UnauthorizedException.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$apiBaseUrl newAccessToken isNullOrEmpty")
            }
            return client.post(apiBaseUrl) {
                contentType(ContentType.Application.Json)
                header(APP_ID_HEADER_NAME, apiConfig.appId)
                header(AUTHORIZATION_HEADER_NAME, newAccessToken)
                setBody(paymentGatewayRequest)
            }
        } catch (paymentCenterException: PaymentCenterServerException) {
            // The validator throws this type only for a 500, which convertServerException turns
            // into a copy that carries the status description.
            throw convertServerException(paymentCenterException)
        }
    }

    /**
     * Maps by status. Any 5xx becomes a new exception whose message is the status description
     * instead of the body text, a 400 is returned unchanged, and every other status gets the fixed
     * message below.
     */
    private fun convertServerException(exception: PaymentCenterServerException): PaymentCenterServerException =
        when (exception.response.status.value) {
            in 500..599 -> {
                val description = exception.response.status.description
                PaymentCenterServerException(exception.response, description)
            }
            400 -> {
                exception
            }
            else -> {
                PaymentCenterServerException(
                    exception.response,
                    "\u5c1a\u672a\u5b9a\u7fa9\u7684\u932f\u8aa4\u8a0a\u606f"
                )
            }
        }

    override suspend fun consumptionRecord(): ConsumptionRecordResponse {
        // The oneID comes from the stored token through JWTUtil.getOneId and is uppercased with
        // the Taiwan locale. It stays null when getOneId returns null.
        val oneId = JWTUtil.getOneId(ApiSharedPreferenceStore.getInstance().accessToken)?.uppercase(Locale.TAIWAN)
        val request = PaymentRecordRequest().apply { oneID = oneId }
        val response = try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("consumptionRecord accessToken isNullOrEmpty")
            }
            // Unlike paymentRequest, this posts to its own URL without encryption, and the request
            // body is attached only when apiConfig.debug is true.
            client.post(apiConfig.consumptionRecordUrl) {
                contentType(ContentType.Application.Json)
                header(APP_ID_HEADER_NAME, apiConfig.appId)
                header(AUTHORIZATION_HEADER_NAME, accessToken)
                if (apiConfig.debug) {
                    setBody(request)
                }
            }
        } catch (exception: UnauthorizedException) {
            // Refresh the token and retry once
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            // Same single retry with a refreshed token as in paymentRequest.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("consumptionRecord newAccessToken isEmpty")
            }
            client.post(apiConfig.consumptionRecordUrl) {
                contentType(ContentType.Application.Json)
                header(APP_ID_HEADER_NAME, apiConfig.appId)
                header(AUTHORIZATION_HEADER_NAME, newAccessToken)
                if (apiConfig.debug) {
                    setBody(request)
                }
            }
        } catch (paymentCenterException: PaymentCenterServerException) {
            throw convertServerException(paymentCenterException)
        }
        // The reply is read as plain JSON without decryption. Malformed JSON yields an empty
        // ConsumptionRecordResponse instead of an error.
        return try {
            val text = response.bodyAsText()
            Gson().fromJson(text, object : TypeToken<ConsumptionRecordResponse>() {}.type)
        } catch (exception: JsonSyntaxException) {
            ConsumptionRecordResponse()
        }
    }

    /**
     * Private, so only this class can catch it by type. Outside code sees it as a
     * ResponseException.
     */
    private class PaymentCenterServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object {
        /**
         * Header names for the app id and the access token. The token is sent as stored, with no
         * scheme prefix.
         */
        private const val APP_ID_HEADER_NAME = "appid"
        private const val AUTHORIZATION_HEADER_NAME = "token"
    }
}
