/*
 * makeRequest checks connectivity, then builds a JSON request from a LoanApi.Api method and route
 * and sends it through one shared Ktor OkHttp client. Because of that client's validator, callers
 * only receive responses with a status below 300. Subclasses pass those responses to transform,
 * which parses the body text into a reified type with Gson. The apiConfig debug flag turns on
 * logging and printing of parse-failure stack traces.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent

abstract class BaseLoanApiService(final override val apiConfig: LoanApiConfig,
                                  private val networkUtils: NetworkUtils
) :
    OkHttpConfigInstaller(),
    LoanApiService {

    /**
     * Responses with a status code of 300 or above are turned into a [ResponseException].
     */
    private val client = HttpClient(OkHttp) {
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()
        // Turns off Ktor's own status checks, so the validator below alone decides which statuses
        // fail.
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                val statusCode = response.status.value
                val originCall = response.call
                if (statusCode >= 300) {
                    // The call is saved so its body can be read as text here and still be carried
                    // by the thrown exception. For example, a 404 throws with its error body,
                    // while a 204 passes.
                    val exceptionResponse = originCall.save().response
                    val exceptionResponseText = exceptionResponse.bodyAsText()
                    throw ResponseException(exceptionResponse, exceptionResponseText)
                }
            }
        }
    }

    suspend fun makeRequest(
        api: LoanApi.Api,
        request: Any?
    ): HttpResponse {
        // With no connection, the message lambda throws NoNetworkException instead of
        // IllegalArgumentException, and no request is built.
        require(networkUtils.hasNetworkConnection) {throw NoNetworkException()}
        val builder = HttpRequestBuilder()
        builder.method = api.method
        // Plain concatenation that adds no slash, so the separator must already be in url or
        // route.
        builder.url(apiConfig.url + api.route)
        builder.contentType(ContentType.Application.Json)
        // A null request becomes an explicit empty body, while the JSON content type above is
        // still set.
        when (request) {
            null -> {
                builder.setBody(EmptyContent)
            }
            is OutgoingContent -> {
                builder.setBody(request)
            }
            else -> {
                builder.setBody(request)
            }
        }
        val statement = HttpStatement(builder, client)
        // Validation runs inside execute, so a status of 300 or above throws here instead of
        // returning.
        return statement.execute()
    }

    protected suspend inline fun <reified T> transform(response: HttpResponse): T {
        val json = response.body<String>()
        return try {
            val gson = Gson()
            // The anonymous TypeToken keeps the full reified type, so generic targets such as
            // lists keep their element type.
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            // The exception is rethrown unchanged after the optional debug trace.
            throw e
        }
    }
}
