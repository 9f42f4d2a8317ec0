/*
 * Wraps a single Ktor client over OkHttp for a gateway API. getToken posts client credentials to
 * the oauth/token endpoint and keeps the returned access token. mochiCloudRequest then sends
 * requests under the v1/ base URL with a bearer header. Subclasses pack calls with buildRequest
 * and decode replies with transform. getToken should run before any request that relies on the
 * stored token.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GatewayRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import io.ktor.client.HttpClient
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType

abstract class BaseMochiCloudApiService constructor(
    val apiConfig: MochiCloudApiConfig,
    private val networkUtils: NetworkUtils
) : OkHttpConfigInstaller(), MochiCloudApiService {

    /**
     * No separator is added, so apiConfig.url must end with a slash for the v1/ and oauth/token
     * paths to join correctly.
     */
    private val apiBaseUrl: String = "${apiConfig.url}v1/"

    /**
     * Null until getToken succeeds. It is written only by getToken and read by mochiCloudRequest.
     */
    private var token: String? = null

    private val client: HttpClient = HttpClient(OkHttp) {
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()
        // Turning off Ktor's built-in status check leaves the validator below as the only place
        // that turns a status into an exception.
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { httpResponse ->
                val statusCode = httpResponse.status.value
                // Any status below 300 passes. For example, 204 returns normally, while 301 or 404
                // fall through and throw.
                if (statusCode < 300) return@validateResponse

                // Save the call so the response body can be read into the exception.
                val exceptionResponse = httpResponse.call.save().response
                throw ResponseException(exceptionResponse, exceptionResponse.bodyAsText())
            }
        }
    }

    protected fun buildRequest(
        api: MochiCloudGatewayApi.Api,
        requestObject: Any? = null,
        parameters: Map<String, Any>? = null
    ): GatewayRequest {
        // A non-null object is serialized to JSON text. A null object yields an empty body string.
        val body = if (requestObject != null) requestObject.toJson() else ""
        return GatewayRequest(
            body,
            api.method,
            api.route,
            parameters
        )
    }

    protected suspend inline fun <reified T> HttpResponse.transform(): T {
        // The reified T and the anonymous TypeToken keep generic arguments, so a type such as
        // List<Foo> decodes into the right element type. A new Gson is built on every call.
        return Gson().fromJson(bodyAsText(), object : TypeToken<T>() {}.type)
    }

    @Throws(NoNetworkException::class)
    final override suspend fun getToken(): Boolean {
        try {
            // Only ResponseException is caught below, so this exception escapes to the caller, as
            // the Throws annotation states.
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            val tokenResponse = client.request {
                url("${apiConfig.url}oauth/token")
                method = HttpMethod.Post
                setBody(
                    FormDataContent(
                        Parameters.build {
                            append("client_id", "YOUR_CLIENT_ID")
                            append("client_secret", "YOUR_CLIENT_SECRET")
                            append("scopes", "distributor")
                            append("grant_type", "client_credentials")
                        }
                    )
                )
            }
            // The validator has already thrown for statuses of 300 and above, so only a sub-300
            // body is parsed here. JSON errors are not caught.
            val getTokenResponse: GetTokenResponse = tokenResponse.transform()
            token = getTokenResponse.accessToken
            return true
        } catch (e: ResponseException) {
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            // On an error status the previously stored token is kept.
            return false
        }
    }

    protected suspend fun mochiCloudRequest(request: GatewayRequest, accessToken: String = ""): HttpResponse {
        if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
        return this.client.request {
            method = request.method
            url("$apiBaseUrl${request.route}")
            contentType(ContentType.Application.Json)
            // With the default empty token the token stored by getToken is sent.
            header(TOKEN_HEADER_NAME, "$AUTHORIZATION_VALUE${accessToken.ifEmpty { token.orEmpty() }}")
            // GET sends its parameters as query strings and no body. Every other method ignores
            // parameters and sends the body, which buildRequest has already turned into JSON text.
            when {
                request.method == HttpMethod.Get -> {
                    request.parameters?.forEach { (key, value) ->
                        parameter(key, value)
                    }
                }
                request.body == null -> setBody(EmptyContent)
                else -> setBody(request.body)
            }
        }
    }

    companion object {
        /**
         * Combined with AUTHORIZATION_VALUE, this forms the header "Authorization: Bearer
         * <token>".
         */
        const val TOKEN_HEADER_NAME = "Authorization"
        const val AUTHORIZATION_VALUE = "Bearer "
    }

}
