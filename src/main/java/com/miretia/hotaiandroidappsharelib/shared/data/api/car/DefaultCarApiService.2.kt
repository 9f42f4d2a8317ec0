package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarInformationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarInformationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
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
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import timber.log.Timber

class DefaultCarApiService(
  private val apiConfig: CarApiConfig,
  private val networkUtils: NetworkUtils,
  private val oauthApiService: IOauthApiService,
  private val client: HttpClient
) : OkHttpConfigInstaller(), CarApiService {

  override suspend fun getCarInformation(getCarInformationRequest: GetCarInformationRequest?): GetCarInformationResponse {
    with(CarApi.GetCarInformation) {
      try {
        if (!networkUtils.hasNetworkConnection) {
          throw NoNetworkException()
        }
        val accessToken = ApiSharedPreferenceStore.getInstance().getAccessToken()
        // Checked before the request is built, so no call goes out with a null or empty token.
        if (accessToken.isNullOrEmpty()) {
          throw RuntimeException("${route} accessToken isNullOrEmpty")
        }
        Timber.d("client.request: ${apiConfig.url}${route}")
        val result = client.request {
          // Qualified because inside the request builder a bare method would name the builder's
          // own property, not the one from CarApi.GetCarInformation.
          this.method = this@with.method
          url("${apiConfig.url}${route}")
          contentType(ContentType.Application.Json)
          header("securityToken", accessToken)
          // A null request sends no body at all.
          getCarInformationRequest?.let { setBody<Any>(it) }
        }
        val body = result.body<String>()
        // The server may wrap the JSON object in an escaped string.
        val json = if (body.startsWith("\"{\\\"")) {
          // Turns "{\"id\":1}" into {"id":1}: the outer quotes go and every backslash is removed.
          body.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
        } else {
          body
        }
        val response = try {
          // Every parse failure gets the same generic title and message, and the cause is printed
          // only when debug is on.
          Gson().fromJson<GetCarInformationResponse>(json, object : TypeToken<GetCarInformationResponse>() {}.type)
        } catch (exception: Exception) {
          if (apiConfig.debug) {
            exception.printStackTrace()
          }
          throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        // Gson returns null for empty input, so an empty body also ends up here.
        return response ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
      } catch (e: UnauthorizedException) {
        // Retry once with a refreshed token.
        if (!networkUtils.hasNetworkConnection) {
          throw NoNetworkException()
        }
        val newAccessToken = oauthApiService.refreshToken()
        if (newAccessToken.isEmpty()) {
          throw RuntimeException("${route} newAccessToken isEmpty")
        }
        // Anything thrown from here on leaves the function unchanged, since the ApiServerException
        // clause below does not cover errors raised inside this clause.
        val result = client.request {
          // Qualified for the same reason as in the first request.
          this.method = this@with.method
          url("${apiConfig.url}${route}")
          contentType(ContentType.Application.Json)
          header("securityToken", newAccessToken)
          getCarInformationRequest?.let { setBody<Any>(it) }
        }
        val body = result.body<String>()
        val json = if (body.startsWith("\"{\\\"")) {
          body.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
        } else {
          body
        }
        val response = try {
          Gson().fromJson<GetCarInformationResponse>(json, object : TypeToken<GetCarInformationResponse>() {}.type)
        } catch (exception: Exception) {
          if (apiConfig.debug) {
            exception.printStackTrace()
          }
          throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        return response ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
      } catch (e: ApiServerException) {
        // The error body is unwrapped the same way as a success body before it is parsed.
        val result = e.response.body<String>()
        val json = if (result.startsWith("\"{\\\"")) {
          result.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
        } else {
          result
        }
        val parsed = try {
          Gson().fromJson<CarErrorResponse>(json, object : TypeToken<CarErrorResponse>() {}.type)
        } catch (exception: Exception) {
          if (apiConfig.debug) {
            exception.printStackTrace()
          }
          throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        val errorResponse = parsed ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        throw CarApiServiceException(
          errorTitle = errorResponse.getErrorTitle(),
          errorMessage = errorResponse.getErrorMessage(),
          code = errorResponse.getErrorCode()
        )
      }
    }
  }

  /**
   * Carries the HttpResponse so that its body can be read when the error is mapped.
   */
  private class ApiServerException(
    exceptionResponse: HttpResponse,
    exceptionResponseText: String
  ) :
    ResponseException(exceptionResponse, exceptionResponseText)

  companion object
}
