package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q01Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q01Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

import timber.log.Timber

/**
 * Each call checks connectivity, sends the stored access token in the "securityToken" header,
 * retries once with a refreshed token on UnauthorizedException, and turns unparseable or error
 * bodies into CarApiServiceException.
 */
public class DefaultCarApiService(
  private val apiConfig: CarApiConfig,
  private val networkUtils: NetworkUtils,
  private val oauthApiService: IOauthApiService,
  private val client: HttpClient,
) : CarApiService, OkHttpConfigInstaller() {

  private class ApiServerException(
    exceptionResponse: HttpResponse,
    exceptionResponseText: String,
  ) : ResponseException(exceptionResponse, exceptionResponseText)

  companion object

  override suspend fun getBPFactoryFreeTimes(request: CRAPP023_Q01Request?): BaseCarApiGeneralResponse<CRAPP023_Q01Response> {
    val api = CarApi.GetBPFactoryFreeTimes
    val response: String = try {
      // Checked before reading the token, so being offline reports NoNetworkException rather than
      // a missing-token error.
      if (!networkUtils.hasNetworkConnection) {
        throw NoNetworkException()
      }

      val accessToken: String? = ApiSharedPreferenceStore.getInstance().accessToken
      if (accessToken.isNullOrEmpty()) {
        throw RuntimeException("${api.route} accessToken isNullOrEmpty")
      }

      val response: HttpResponse = client.request(apiConfig.url + api.route) {
        method = api.method

        contentType(ContentType.Application.Json)
        header("securityToken", accessToken)

        // A null request sends no body at all.
        if (request != null) {
          setBody<Any>(request)
        }
        Timber.d("client.request: ${apiConfig.url}${api.route}")
      }
      response.body<String>()

    } catch (unauthorizedException: UnauthorizedException) {

      // Only one retry: an UnauthorizedException from this second request is not caught here and
      // reaches the caller.
      if (!networkUtils.hasNetworkConnection) {
        throw NoNetworkException()
      }
      val newAccessToken: String = oauthApiService.refreshToken()
      if (newAccessToken.isEmpty()) {
        throw RuntimeException("${api.route} newAccessToken isEmpty")
      }

      val response: HttpResponse = client.request(apiConfig.url + api.route) {
        method = api.method

        contentType(ContentType.Application.Json)
        header("securityToken", newAccessToken)

        if (request != null) {
          setBody<Any>(request)
        }
      }
      response.body<String>()

    } catch (e: ApiServerException) {

      // The server may send the JSON object as an escaped string; unwrap it before parsing.
      val error: String = e.response.body<String>()
      // For example, "{\"code\":\"1\"}" becomes {"code":"1"}. Every backslash in the body is
      // removed, not only those before quotes.
      val refined = if (error.startsWith("\"{\\\"")) {
        error.replace("\"{", "{")
          .replace("}\"", "}")
          .replace(
            "\\",
            ""
          )
      } else {
        error
      }

      val errorResponse: CarErrorResponse? = try {
        Gson().fromJson(refined, object : TypeToken<CarErrorResponse>() {}.type)
      } catch (e: Exception) {
        // The parse error is printed only in debug; the caller always gets the same generic
        // exception.
        if (apiConfig.debug) {
          e.printStackTrace()
        }
        throw CarApiServiceException(
          errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!"
        )
      }

      // Gson returns null for an empty body, so that case also reports an unexpected response.
      if (errorResponse == null) {
        throw CarApiServiceException(
          errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!"
        )
      } else {
        throw CarApiServiceException(
          errorTitle = errorResponse.errorTitle,
          errorMessage = errorResponse.errorMessage,
          errorCode = errorResponse.errorCode
        )
      }
    }

    // The server may send the JSON object as an escaped string; unwrap it before parsing.
    val refined = if (response.startsWith("\"{\\\"")) {
      response.replace("\"{", "{").replace("}\"", "}")
        .replace("\\", "")
    } else {
      response
    }

    val result: BaseCarApiGeneralResponse<CRAPP023_Q01Response>? = try {
      Gson().fromJson(refined, object : TypeToken<BaseCarApiGeneralResponse<CRAPP023_Q01Response>>() {}.type)
    } catch (e: Exception) {
      if (apiConfig.debug) {
        e.printStackTrace()
      }
      throw CarApiServiceException(
        errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!"
      )
    }
    // An empty success body parses to null and is reported like malformed JSON.
    return result ?: throw CarApiServiceException(
      errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!"
    )
  }

}
