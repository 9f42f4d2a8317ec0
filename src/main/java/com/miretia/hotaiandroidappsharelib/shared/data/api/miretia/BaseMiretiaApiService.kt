/*
 * Sends authenticated JSON requests through one shared Ktor client on OkHttp and turns responses
 * into typed objects. Each request method checks connectivity, then the stored access token, then
 * builds its URL from a base, the Api route and a path suffix, sends the Api's HTTP method and
 * puts the token in a header. Responses with status 300 or above are turned into
 * MiretiaApiServiceException by the response validator. Callers then pass a successful
 * HttpResponse to transform to parse it with Gson.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

abstract class BaseMiretiaApiService constructor(override val apiConfig: MiretiaApiConfig,private val networkUtils: NetworkUtils):
    OkHttpConfigInstaller() , MiretiaApiService {

    companion object {
        private const val SecurityToken = "securityToken"
    }
    private val apiBaseUrl = apiConfig.url
    /**
     * Built once per service instance; logging is installed only when apiConfig.debug is true, and
     * expectSuccess = false turns off Ktor's own status check so the validator below decides which
     * responses fail.
     */
    private val client: HttpClient = HttpClient(OkHttp) {
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                if (response.status.value >= 300) {
                    // save() buffers the body so the error text can be read here before throwing.
                    val exceptionResponse = response.call.save().response
                    val exceptionResponseText = exceptionResponse.bodyAsText()
                    throw MiretiaApiServiceException(exceptionResponseText)
                }
            }
        }
    }

    private class MiretiaServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String): ResponseException(exceptionResponse, exceptionResponseText)

    /**
     * Reified T lets TypeToken keep generic arguments such as List<X>. Any parse failure is
     * rethrown as MiretiaApiServiceException carrying only the message.
     */
    protected suspend inline fun <reified T> HttpResponse.transform(): T {
        /**
         * Reads the whole body as text first, so Gson parses the raw JSON itself.
         */
        val str = this.body<String>()
        try {
            val jsonData = object : TypeToken<T>() {}.type
            return Gson().fromJson(str, jsonData)
        } catch (e: Exception) {
            throw MiretiaApiServiceException(e.message.toString())
        }
    }

    /**
     * 從 ApiSharedPreferenceStore 取得 access token，無值時回傳空字串
     */
    private fun getAccessToken(): String {
        return ApiSharedPreferenceStore.getInstance().accessToken ?: ""
    }

    suspend fun miretiaRequest(
        api: MiretiaApiGateway.Api,
        request: Any?,
        path_param: String
    ): HttpResponse {
        try {
            // Checked before the token, so an offline device gets NoNetworkException even when no
            // token is stored.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = getAccessToken()
            // The empty-string fallback from getAccessToken lands here, so no request is sent
            // without a token.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }
            Log.d("", "miretiaRequest: access")
            // The three parts are joined with no separator, so apiConfig.url must end with a slash
            // and path_param must carry any slash it needs.
            return client.request(apiBaseUrl + api.route+path_param) {
                method = api.method
                contentType(ContentType.Application.Json)
                header(SecurityToken, accessToken)
                // request may be null; the body is encoded by the converter that installGson sets
                // up.
                setBody(request)
            }
        } catch (e: MiretiaServerException) {
            throw MiretiaApiServiceException(e.response.bodyAsText())
        }
    }

    /**
     * Same rules as miretiaRequest, but sent to the fixed camera gateway instead of apiConfig.url.
     */
    suspend fun miretiaCamaraRequest(
        api: MiretiaApiGateway.Api,
        request: Any?,
        path_param: String
    ): HttpResponse {
        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = getAccessToken()
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }
            Log.d("", "miretiaRequest: access")
            // Only the base URL differs from miretiaRequest; route and path_param are appended the
            // same way.
            return client.request("https://camera-api.example/gateway/" + api.route+path_param) {
                method = api.method
                contentType(ContentType.Application.Json)
                header(SecurityToken, accessToken)
                setBody(request)
            }
        } catch (e: MiretiaServerException) {
            throw MiretiaApiServiceException(e.response.bodyAsText())
        }
    }
}
