/*
 * Sends requests to an OAuth gateway with Ktor over OkHttp and turns the JSON replies into typed
 * responses. Calls that need no login go through buildRequest, which sends only the app id header.
 * Member calls go through buildMemberRequest, which sends the stored access token as a bearer
 * token. When that call gets an Unauthorized or other non-success status, it calls refreshToken
 * and sends the request once more with the new token. refreshToken runs under a mutex on its own
 * client and writes the new tokens to ApiSharedPreferenceStore, which every member call reads
 * from. Replies are parsed by transform, or by transformToMember when the body is AES-encrypted.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.CarApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.DefaultMemberGatewayApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.BaseOauthResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.Device
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetDelAccRedirectUriRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetDelAccRedirectUriResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetModifyRedirectUriRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetModifyRedirectUriResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthMemberProfileRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthMemberProfileResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthRefreshTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthRefreshTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthVerificatedTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthVerificatedTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class DefaultOauthApiService(
    val apiConfig: OauthGatewayApiConfig,
    private val networkUtils: NetworkUtils
) :
    IOauthApiService,
    OkHttpConfigInstaller() {

    /**
     * Client used by buildRequest and buildMemberRequest. Its validator turns a 401 into
     * UnauthorizedException and any other non-2xx status into MemberCenterServerException before
     * the caller parses the body.
     */
    private val client =
        HttpClient(OkHttp) {
            if (apiConfig.debug) {
                installLogging()
            }
            installTimeout()
            installGson()
            engine {
            }
            // Ktor does not throw on non-2xx statuses itself. The validator throws the two exceptions
            // on which buildMemberRequest refreshes the token and sends the request once more.
            expectSuccess = false
            HttpResponseValidator {
                validateResponse { response ->
                    if (response.status == HttpStatusCode.Unauthorized) {
                        throw UnauthorizedException(response, response.bodyAsText())
                    }
                    if (!response.status.isSuccess()) {
                        throw DefaultMemberGatewayApiService.MemberCenterServerException(response, response.bodyAsText())
                    }
                }
            }
        }
    /**
     * Client used only by refreshToken. Its validator is empty, so an error status is not thrown
     * here. The reply goes straight to transform and fails only if its body cannot be parsed as
     * the expected type.
     */
    private val tokenClient =
        HttpClient(OkHttp) {
            if (apiConfig.debug) {
                installLogging()
            }
            installTimeout()
            installGson()
            engine {
            }
            expectSuccess = false
            HttpResponseValidator {
            }
        }

    /**
     * Reads the whole body as a String, unwraps it if needed, and parses it with Gson. T is
     * reified so that a nested type such as BaseOauthResponse<GetSignUrlResponse> is kept in the
     * TypeToken. Any parse exception becomes a CarApiServiceException. In debug builds its message
     * also carries the raw text and the response class.
     */
    private suspend inline fun <reified T> transform(response: HttpResponse): T {
        //server回json有兩種格式，會有差異 1. 被字串包起來的json "{\"code\":1,\"data\":{...}}" 2. {"code":2,"data":{"membership":1,"rideIndex":4003}}
        val srvPos = response.call.body<String>()
        var srvResultTransformed = srvPos
        // Unwraps a body that arrives as a JSON string literal. For example, "{\"code\":1}" in
        // quotes becomes {"code":1}. Only the escape characters of the wrapper are removed; escapes
        // inside values are kept.
        if (srvResultTransformed.startsWith("\"{\\\"")) {
            srvResultTransformed =
                Gson().fromJson(srvResultTransformed, String::class.java)
        }
        try {
            val gson = Gson()
            val serverResult: T =
                gson.fromJson(
                    srvResultTransformed,
                    object : TypeToken<T>() {}.type
                )
            return serverResult
        } catch (e: Exception) {
            if (apiConfig.debug) {
                e.printStackTrace()
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + srvResultTransformed + "=" + response.javaClass
                )
            } else {
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        }
    }

    /**
     * Used for replies whose body is encrypted. The text is decrypted with
     * apiConfig.aesCryptParameter, and a null result means decryption failed. The decrypted JSON
     * is parsed directly, with no string unwrapping and no catch, so Gson errors reach the caller
     * unchanged. The raw, decrypted and re-serialized forms are logged.
     */
    private suspend inline fun <reified T> transformToMember(response: HttpResponse): T {
        val serverResult = response.bodyAsText()
        Timber.d("raw = $serverResult")
        val transform = AesCrypt.decryptMember(serverResult, apiConfig.aesCryptParameter)
        if (transform == null) {
            throw MemberApiServiceException("DECRYPT FAILED")
        } else {
            Timber.d("before transform = $transform")
            val gson = Gson()
            val serverResponse: T =
                gson.fromJson(
                    transform,
                    object : TypeToken<T>() {}.type
                )
            Timber.d("after transform = ${serverResponse.toJson()}")
            return serverResponse
        }
    }

    /**
     * Unauthenticated call: it checks the network first, then builds the request on client and
     * parses the reply with transform. An error status throws from the validator, and no token
     * refresh is tried here.
     */
    private suspend inline fun <reified T> buildRequest(
        api: OauthGatewayApi.Api,
        request: Any?
    ): T {
        if (networkUtils.hasNetworkConnection.not()) {
            throw NoNetworkException()
        }
        // Wrapping the builder in an HttpStatement defers sending until execute is called.
        val statement = HttpRequestBuilder().run {
            this.method = api.method
            this.url(apiConfig.url + api.route)
            this.header(APP_ID_HEADER_NAME, apiConfig.appId)
            this.contentType(ContentType.Application.Json)
            // A null request is sent as EmptyContent, while buildMemberRequest leaves the body
            // unset.
            if (request == null) {
                this.setBody(EmptyContent)
            } else {
                this.setBody(request)
            }
            HttpStatement(this, client)
        }
        return transform(statement.execute())
    }

    /**
     * Returns the raw HttpResponse so that each caller picks transform or transformToMember.
     */
    private suspend fun buildMemberRequest(api: OauthGatewayApi.Api, request: Any?): HttpResponse {
        return try {
            if (networkUtils.hasNetworkConnection.not()) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.instance.accessToken
            // This RuntimeException and NoNetworkException are caught below but not retried; both
            // are rethrown as they are.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }
            val statement = HttpRequestBuilder().run {
                this.method = api.method
                this.url(apiConfig.url + api.route)
                this.header(APP_ID_HEADER_NAME, apiConfig.appId)
                this.header(APP_VERSION_HEADER_NAME, apiConfig.appVersion)
                this.header(API_VERSION_HEADER_NAME, apiConfig.apiVersion)
                this.header(AUTHORIZATION_HEADER_NAME, "Bearer $accessToken")
                this.contentType(ContentType.Application.Json)
                request?.let {
                    setBody(it)
                }
                HttpStatement(this, client)
            }
            statement.execute()
        } catch (ex: Exception) {
            // Only the two validator exceptions lead to a refresh. The retry runs on the same
            // client, so a second failure throws from its validator without another refresh: the
            // request is resent at most once.
            if (ex is DefaultMemberGatewayApiService.MemberCenterServerException || ex is UnauthorizedException) {
                val newAccessToken = refreshToken()
                // refreshToken returns an empty string when isRefreshTokenInvalid is already true,
                // so the retry is dropped here.
                if (newAccessToken.isEmpty()) {
                    throw RuntimeException("${api.route} newAccessToken isNullOrEmpty")
                }

                val statement = HttpRequestBuilder().run {
                    this.method = api.method
                    this.url(apiConfig.url + api.route)
                    this.header(APP_ID_HEADER_NAME, apiConfig.appId)
                    this.header(APP_VERSION_HEADER_NAME, apiConfig.appVersion)
                    this.header(API_VERSION_HEADER_NAME, apiConfig.apiVersion)
                    this.header(AUTHORIZATION_HEADER_NAME, "Bearer $newAccessToken")
                    this.contentType(ContentType.Application.Json)
                    request?.let {
                        setBody(it)
                    }
                    HttpStatement(this, client)
                }
                statement.execute()
            } else throw ex
        }
    }

    /**
     * Serializes refreshToken. When several member calls fail at once, they check and set the flag
     * one at a time.
     */
    private val mutex = Mutex()

    override suspend fun getSignUrl(request: GetSignUrlRequest): GetSignUrlResponse {
        val api = OauthGatewayApi.SignUrl
        val response = buildRequest<BaseOauthResponse<GetSignUrlResponse>>(api, request)
        return response.data
    }

    override suspend fun verificatedToken(): OauthVerificatedTokenResponse {
        val api = OauthGatewayApi.VerificationToken
        // A missing token is sent as an empty string rather than skipped.
        val accessToken = ApiSharedPreferenceStore.instance.accessToken ?: ""
        val request = OauthVerificatedTokenRequest(accessToken = accessToken)
        val response = buildRequest<BaseOauthResponse<OauthVerificatedTokenResponse>>(api, request)
        // Reached only if buildRequest returned without throwing. It is the only place the refresh
        // flag is set back to false.
        ApiSharedPreferenceStore.instance.isRefreshTokenInvalid = false
        return response.data
    }

    override suspend fun refreshToken(): String {
        // The flag is set to true before the request and stays true whether the refresh succeeds
        // or throws. Only verificatedToken clears it. So between two successful verificatedToken
        // calls, at most one refresh request is sent, and every later caller gets an empty string.
        mutex.withLock {
            if (ApiSharedPreferenceStore.instance.isRefreshTokenInvalid) {
                return ""
            }
            ApiSharedPreferenceStore.instance.isRefreshTokenInvalid = true
            val statement = HttpRequestBuilder().run {
                this.method = OauthGatewayApi.RefreshToken.method
                this.url(apiConfig.url + OauthGatewayApi.RefreshToken.route)
                this.header(APP_ID_HEADER_NAME, apiConfig.appId)
                this.contentType(ContentType.Application.Json)
                // Carries the current access and refresh tokens, with an empty string for null,
                // plus the device model and the stored device UUID.
                val request = OauthRefreshTokenRequest(
                    accessToken = ApiSharedPreferenceStore.instance.accessToken ?: "",
                    refreshToken = ApiSharedPreferenceStore.instance.refreshToken ?: "",
                    device = Device(
                        Build.MODEL,
                        ApiSharedPreferenceStore.instance.deviceUUID
                    )
                )
                this.setBody(request)
                // Runs on tokenClient, so an error status from the refresh endpoint does not throw
                // the exceptions that buildMemberRequest retries on.
                HttpStatement(this, tokenClient)
            }
            val response = transform<BaseOauthResponse<OauthRefreshTokenResponse>>(statement.execute())
            // Both tokens are stored before returning, so the next buildMemberRequest reads the
            // new access token.
            ApiSharedPreferenceStore.instance.accessToken = response.data.accessToken
            ApiSharedPreferenceStore.instance.refreshToken = response.data.refreshToken
            return response.data.accessToken
        }
    }

    /**
     * The reply is discarded, but network, token and status errors from buildMemberRequest still
     * propagate.
     */
    override suspend fun signOut() {
        buildMemberRequest(OauthGatewayApi.Signout, null)
    }

    override suspend fun getModifyRedirectUri(clientId: String): GetModifyRedirectUriResponse {
        val api = OauthGatewayApi.ModifyRedirectUri
        val request = GetModifyRedirectUriRequest(clientId = clientId)
        // The JSON comes from the retried response if the first attempt failed.
        val response = transform<BaseOauthResponse<GetModifyRedirectUriResponse>>(buildMemberRequest(api, request))
        return response.data
    }

    override suspend fun getDelAccRedirectUri(clientId: String): GetDelAccRedirectUriResponse {
        val api = OauthGatewayApi.DelAccRedirectUri
        val request = GetDelAccRedirectUriRequest(clientId = clientId)
        val response = transform<BaseOauthResponse<GetDelAccRedirectUriResponse>>(buildMemberRequest(api, request))
        return response.data
    }

    override suspend fun getOauthMemberProfile(request: GetOauthMemberProfileRequest): GetOauthMemberProfileResponse {
        val api = OauthGatewayApi.MemberProfile
        // Unlike the redirect-uri calls, this reply is encrypted and is returned without a
        // BaseOauthResponse wrapper.
        return transformToMember(buildMemberRequest(api, request))
    }

    companion object {
        private const val APP_ID_HEADER_NAME = "APP_ID"
        private const val APP_VERSION_HEADER_NAME = "APP_VERSION"
        private const val API_VERSION_HEADER_NAME = "API_VERSION"
        /**
         * Not private, unlike the other header names, so code outside this class can use it.
         */
        const val AUTHORIZATION_HEADER_NAME = "Authorization"
    }
}
