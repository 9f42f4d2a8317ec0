package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessResponse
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

/**
 * Calls car endpoints under apiConfig.url. It authenticates with the stored access token and
 * refreshes it once on UnauthorizedException.
 */
class DefaultCarApiService(
  private val apiConfig: CarApiConfig,
  private val networkUtils: NetworkUtils,
  private val oauthApiService: IOauthApiService,
  private val client: HttpClient,
) : OkHttpConfigInstaller(),
  CarApiService {

  companion object {
  }

  override suspend fun whetherToAskEDMWillingness(
    whetherToAskEDMWillingnessRequest: WhetherToAskEDMWillingnessRequest?,
  ): com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessResponse {
    val api: CarApi.Api = CarApi.WhetherToAskEDMWillingness

    try {
      // Checked before the token, so an offline device gets NoNetworkException even with no stored
      // token.
      if (!networkUtils.hasNetworkConnection) {
        throw NoNetworkException()
      }
      ApiSharedPreferenceStore.getInstance().accessToken.run {
        if (isNullOrEmpty()) {
          throw RuntimeException("${api.route} accessToken isNullOrEmpty")
        }
        val accessToken = this

        val jsonElement = client.request {
          method = api.method
          url(apiConfig.url.plus(api.route))
          contentType(ContentType.Application.Json)
          header("securityToken", accessToken)
          if (whetherToAskEDMWillingnessRequest != null) {
            // A null request sends no body.
            setBody<Any>(whetherToAskEDMWillingnessRequest)
          }
          Timber.d("client.request: ${apiConfig.url}${api.route}")
        }.body<String>().let {
          // unwrap a JSON object that was sent as an escaped string
          if (it.startsWith("\"{\\\"")) {
            // For example, the quoted body "{\"code\":\"0\"}" becomes {"code":"0"}. Every
            // backslash is dropped, not only those before quotes.
            it.replace("\"{", "{")
              .replace("}\"", "}")
              .replace("\\", "")
          } else it
        }

        // parse json response
        val response: WhetherToAskEDMWillingnessResponse? = try {
          // Gson returns null for an empty body. The elvis below turns that into the same
          // CarApiServiceException as a parse failure.
          Gson().fromJson(jsonElement, object : TypeToken<WhetherToAskEDMWillingnessResponse>() {}.type)
        } catch (e: Exception) {
          if (apiConfig.debug) {
            e.printStackTrace()
          }
          throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        // Inside run, return exits whetherToAskEDMWillingness itself, not just the block.
        return response
          ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
      }
    } catch (e: UnauthorizedException) { // unauthorized
      // refresh token
      if (networkUtils.hasNetworkConnection) {
        // Retries once with a refreshed token. Anything the retry throws, including another
        // UnauthorizedException or an ApiServerException, leaves this method, because sibling
        // catch blocks do not cover exceptions raised inside a catch block.
        oauthApiService.refreshToken().run {
          if (isEmpty()) {
            // An empty refreshed token stops the retry before any request is made.
            throw RuntimeException("${api.route} newAccessToken isEmpty")
          }
          val newAccessToken = this

          val jsonElement = client.request {
            method = api.method
            url(apiConfig.url.plus(api.route))
            contentType(ContentType.Application.Json)
            header("securityToken", newAccessToken)
            if (whetherToAskEDMWillingnessRequest != null) {
              setBody<Any>(whetherToAskEDMWillingnessRequest)
            }
          }.body<String>().let {
            if (it.startsWith("\"{\\\"")) {
              it.replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
            } else it
          }

          // parse json response
          val response: WhetherToAskEDMWillingnessResponse? = try {
            Gson().fromJson(jsonElement, object : TypeToken<WhetherToAskEDMWillingnessResponse>() {}.type)
          } catch (ex: Exception) {
            if (apiConfig.debug) {
              ex.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
          }
          return response
            ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
      } else {
        throw NoNetworkException()
      }
    } catch (e: ApiServerException) { // server error
      val jsonElement = e.response.body<String>().let {
        if (it.startsWith("\"{\\\"")) {
          it.replace("\"{", "{")
            .replace("}\"", "}")
            .replace("\\", "")
        } else it
      }

      // parse json response
      val response: CarErrorResponse? = try {
        // An empty error body gives null here and is reported like an unparsable one.
        Gson().fromJson(jsonElement, object : TypeToken<CarErrorResponse>() {}.type)
      } catch (ex: Exception) {
        if (apiConfig.debug) {
          ex.printStackTrace()
        }
        throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
      }
      if (response == null) {
        throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
      }
      // A server error always ends as an exception carrying the title, message and code taken from
      // the CarErrorResponse.
      throw CarApiServiceException(getErrorTitle(response), getErrorMessage(response), getErrorCode(response))
    }
  }

  /**
   * Carries the failed HttpResponse so the server-error branch can read its body text.
   */
  private class ApiServerException(
    exceptionResponse: HttpResponse,
    exceptionResponseText: String,
  ) : ResponseException(exceptionResponse, exceptionResponseText)
}
