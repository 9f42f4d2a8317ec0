/*
 * Builds a Ktor OkHttp client for the point center API and sends authenticated JSON requests
 * through it, with the body optionally AES-encrypted. Subclasses call pointRequest to send a call
 * described by a PointApi.Api route, then call transform to decrypt the body and parse it into a
 * typed result. The client's response validator turns every status of 300 or more into an
 * exception, and pointRequest maps those exceptions. A 401 triggers one token refresh and one
 * retry, and server errors become PointApiServiceException with a status message. The access token
 * is read from ApiSharedPreferenceStore on each call, so it must be stored before any request.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetOneIdException
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.PointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import com.miretia.hotaiandroidappsharelib.shared.util.toJson

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import timber.log.Timber

abstract class BasePointApiService(val apiConfig: PointApiConfig, private val networkUtils: NetworkUtils, private val oauthApiService: IOauthApiService) : OkHttpConfigInstaller(), PointApiService {

    companion object {
        private const val APP_ID_HEADER_NAME = "APP_ID"
        private const val APP_VERSION_HEADER_NAME = "APP_VERSION"
        private const val AUTHORIZATION_HEADER_NAME = "access_token"
        private const val AUTHORIZATION_VALUE = "Bearer "
    }

    /**
     * Logging is installed only in debug builds. expectSuccess is false, so the validator below
     * alone decides which statuses fail.
     */
    private val client = HttpClient(OkHttp) {
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()

        expectSuccess = false

        HttpResponseValidator {
            validateResponse { response: HttpResponse ->
                val statusCode = response.status.value
                // Every status from 300 upwards is turned into an exception
                if (statusCode >= 300) {
                    // Saving the call buffers the body in memory, so it can be read here as text
                    // and still be read from the exception's response later.
                    val exceptionCall = response.call.save()
                    val exceptionResponse: HttpResponse = exceptionCall.response
                    val exceptionResponseText = exceptionResponse.bodyAsText()
                    when (statusCode) {
                        401 -> {
                            throw UnauthorizedException(exceptionResponse, exceptionResponseText)
                        }
                        400 -> {
                            // A 400 from the query-point or assign-point route carries a JSON
                            // string literal. For example, the body "\"Insufficient points\""
                            // becomes the message Insufficient points.
                            if (exceptionCall.request.url.toString().contains(apiConfig.queryPoint) || exceptionCall.request.url.toString().contains(apiConfig.assignPoint)) {
                                val json = exceptionResponseText
                                throw QueryPointException(Gson().fromJson(json, object : TypeToken<String>() {}.type) as String)
                            } else if (exceptionCall.request.url.toString().contains("GetOneId")) {
                                // The GetOneId body is an escaped JSON object wrapped in quotes.
                                // The code strips every backslash and the quotes around the
                                // braces, so "{\"errors\":…}" turns into {"errors":…}. If the
                                // error list is empty, the message is an empty string.
                                val json = exceptionResponseText.replace("\\", "").replace("\"{", "{").replace("}\"", "}")
                                val cause = Gson().fromJson(json, object : TypeToken<GetOneIdException>() {}.type) as GetOneIdException
                                throw PointApiServiceException(cause.errors.error.firstOrNull() ?: "", exceptionResponse)
                            }

                            // Any other 400 is treated like a server failure, so pointRequest maps
                            // it to a status message.
                            throw PointCenterServerException(exceptionResponse, exceptionResponseText)
                        }
                        404, 500, 503 -> {
                            throw PointCenterServerException(exceptionResponse, exceptionResponseText)
                        }
                        else -> {
                            // Other statuses, such as 403 or a 3xx redirect, raise a plain
                            // ResponseException. pointRequest does not catch these, so they reach
                            // the caller unchanged.
                            throw ResponseException(exceptionResponse, exceptionResponseText)
                        }
                    }
                }
            }
        }
    }

    /**
     * Private marker type, so only this class can tell point center failures apart from other
     * ResponseExceptions when mapping them in pointRequest.
     */
    private class PointCenterServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) : ResponseException(exceptionResponse, exceptionResponseText)

    /**
     * Routes and the optional query suffix are appended to this in pointRequest.
     */
    private val apiBaseUrl: String = apiConfig.url + apiConfig.apiDomain

    private val accessToken: String
        get() = ApiSharedPreferenceStore.instance.accessToken ?: ""

    /**
     * The body is read as a String, then decrypted with apiConfig.aesCryptParameter when
     * needDecrypt is true. It is then parsed with a TypeToken that the reified T lets keep its
     * full generic type. Both log lines run regardless of apiConfig.debug.
     */
    protected suspend inline fun <reified T> transform(response: HttpResponse, needDecrypt: Boolean = true): T {
        var result = response.body() as String
        if (needDecrypt == true) {
            result = AesCrypt.decryptPoint(result, apiConfig.aesCryptParameter)
        }

        Timber.d("before transform = ${result}")
        return Gson().fromJson<T>(result, object : TypeToken<T>() {}.type).also {
            Timber.d("after transform = ${it.toJson()}")
        }
    }

    /**
     * get is appended to the route as is, so a query suffix must include its own "?". The
     * aesCryptParameter argument affects only request encryption, not decryption in transform.
     */
    protected suspend fun pointRequest(api: PointApi.Api, request: Any? = null, needDecrypt: Boolean = true, get: String = "",
                                       aesCryptParameter: AesCryptParameter = apiConfig.aesCryptParameter): HttpResponse {
        try {
            // NoNetworkException is thrown inside the try, but none of the catch clauses match it,
            // so it reaches the caller directly.
            if (networkUtils.hasNetworkConnection) {
                // A missing token fails before any network call, with a RuntimeException naming
                // the route.
                if (ApiSharedPreferenceStore.instance.accessToken.isNullOrEmpty()) {
                    throw RuntimeException("${api.route} accessToken isNullOrEmpty")
                }
                return client.request {
                    this.method = api.method
                    this@request.url(apiBaseUrl + api.route + get)
                    contentType(ContentType.Application.Json)
                    header(APP_ID_HEADER_NAME, apiConfig.appId)
                    header(APP_VERSION_HEADER_NAME, apiConfig.appVersion)
                    header(AUTHORIZATION_HEADER_NAME, AUTHORIZATION_VALUE + ApiSharedPreferenceStore.instance.accessToken)

                    if (request != null) {
                        if (apiConfig.debug) {
                            Timber.d("request = ${request}")
                        }
                        // When needDecrypt is true, the request is serialized to JSON, encrypted
                        // and wrapped in PointRequest. Otherwise the object goes to the Gson
                        // content plugin as is.
                        val requestBody = if (needDecrypt) {
                            PointRequest(
                                AesCrypt.encryptPoint(
                                    request.toJson(), aesCryptParameter
                                )
                            )
                        } else {
                            request
                        }
                        setBody(requestBody)
                    }
                }
            } else {
                throw NoNetworkException()
            }
        } catch (e: UnauthorizedException) {
            // On a 401, the token is refreshed once. If refreshToken returns null or empty, a
            // RuntimeException naming the route is thrown instead of retrying.
            if (networkUtils.hasNetworkConnection) {
                oauthApiService.refreshToken().run {
                    if (this.isNullOrEmpty()) {
                        throw RuntimeException("${api.route} newAccessToken isNullOrEmpty")
                    }
                    try {
                        // This single retry sets the header from the refreshed value directly, not
                        // from the store. A second 401 escapes as UnauthorizedException because
                        // nothing here catches it.
                        return client.request {
                            this.method = api.method
                            this@request.url(apiBaseUrl + api.route + get)
                            contentType(ContentType.Application.Json)
                            header(APP_ID_HEADER_NAME, apiConfig.appId)
                            header(APP_VERSION_HEADER_NAME, apiConfig.appVersion)
                            header(AUTHORIZATION_HEADER_NAME, AUTHORIZATION_VALUE + this@run)

                            if (request != null) {
                                if (apiConfig.debug) {
                                    Timber.d("request = ${request}")
                                }
                                val encryptedRequestBody = if (needDecrypt) {
                                    PointRequest(
                                        AesCrypt.encryptPoint(
                                            request.toJson(), aesCryptParameter
                                        )
                                    )
                                } else {
                                    request
                                }
                                setBody(encryptedRequestBody)
                            }
                        }
                    } catch (retryError: PointCenterServerException) {
                        val status = retryError.response.status
                        throw PointApiServiceException(if (status.value in 500..599) status.description else "點數中心錯誤${status}")
                    }
                }
            } else {
                throw NoNetworkException()
            }
        } catch (e: PointCenterServerException) {
            // Builds the default message from the prefix plus the status text, for example the
            // prefix followed by "404 Not Found". Any 5xx status is replaced by its description
            // alone, so a 503 yields "Service Unavailable".
            var message = "點數中心錯誤${e.response.status}"
            e.response.status.let {
                message = when(it.value) {
                    in 500..599 -> it.description
                    else -> message
                }
            }

            throw PointApiServiceException(message)
        }  catch (e: QueryPointException) {
            // The exception is rethrown as a new QueryPointException that carries only the custom
            // message.
            throw QueryPointException(e.customMessage)
        }
    }
}
