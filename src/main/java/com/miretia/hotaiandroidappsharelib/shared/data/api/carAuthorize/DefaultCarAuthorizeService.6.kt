package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.DelNewRegisteredCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.DelNewRegisteredCarResponse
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
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent

@Suppress(
  "SpellCheckingInspection",
  "MemberVisibilityCanBePrivate",
  "NON_EXHAUSTIVE_HTTP_CODE_CHECK",
  "RedundantSuspendModifier"
)
class DefaultCarAuthorizeService(
  private val apiConfig: CarAuthorizeApiConfig,
  private val networkUtils: NetworkUtils,
  private val oauthApiService: IOauthApiService,
  private val client: HttpClient
) : OkHttpConfigInstaller(), CarAuthorizeService {

  companion object

  /**
   * Carries the failed response so the handler below can read its body.
   */
  private class ApiServerException(
    exceptionResponse: HttpResponse,
    exceptionResponseText: String
  ) : ResponseException(exceptionResponse, exceptionResponseText)

  override suspend fun delRegisteredCar(delNewRegisteredCarRequest: DelNewRegisteredCarRequest?): DelNewRegisteredCarResponse {
    val apiName = "car/OwnerAuth/v1.0/delNewRegisterdCar"
    val method = HttpMethod.Post
    try {
      if (networkUtils.hasNetworkConnection) {
        run {
          val accessToken = ApiSharedPreferenceStore.getInstance().getAccessToken()
          // A missing or empty stored token throws here without trying a refresh. Only
          // UnauthorizedException leads to the refresh path.
          if (accessToken != null && !accessToken.isEmpty()) {
            val response = HttpStatement(HttpRequestBuilder().apply {

              this.method = method

              // The path is appended with no separator, so apiConfig.url must end with "/".
              url(this@DefaultCarAuthorizeService.apiConfig.url + apiName)

              contentType(ContentType.Application.Json)
              header(
                "Ocp-Apim-Subscription-Key",
                this@DefaultCarAuthorizeService.apiConfig.ocpApimSubscriptionKey
              )
              header("Authorization", "Bearer ${accessToken}")
              header(
                "APP_ID",
                "TAPP"
              )

              // A null request sends the call with no body.
              if (delNewRegisteredCarRequest != null) {
                val body: Any = delNewRegisteredCarRequest
                when (body) {

                  is OutgoingContent -> setBody(body)

                  else -> setBody(body)
                }
              }

            }, this@DefaultCarAuthorizeService.client).execute()

            // The body is read as text first so that the raw response can go into the debug error
            // message.
            val responseText: String = response.body()

            try {
              return Gson().fromJson<DelNewRegisteredCarResponse>(
                  responseText,
                  object : TypeToken<DelNewRegisteredCarResponse>() {}.type
              )
            } catch (e: Exception) {
              // Only in debug mode does the message include the parse error, the raw response text
              // and the response class. Otherwise callers get the generic text.
              if (this@DefaultCarAuthorizeService.apiConfig.debug) {
                e.printStackTrace()
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    "${"UNEXPECTED SERVER RESPONSE!"}${e.message}${"="}${responseText}${"="}${response.javaClass}"
                )
              } else {
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!"
                )
              }
            }
          } else {
            throw RuntimeException("$apiName accessToken isNullOrEmpty")
          }
        }
      } else {
        // This is not caught below, so it reaches the caller unchanged.
        throw NoNetworkException()
      }
    } catch (e: UnauthorizedException) {
      // The access token was rejected: retry below with a refreshed token.
    } catch (e: ApiServerException) {

      // The error body is parsed as CarErrorResponse, and its title and message become the thrown
      // exception.
      val responseFinal = e.response

      val responseText: String = responseFinal.body()

      val errorResponse = try {
        Gson().fromJson<CarErrorResponse>(
            responseText,
            object : TypeToken<CarErrorResponse>() {}.type
        )
      } catch (ex: Exception) {
        if (this@DefaultCarAuthorizeService.apiConfig.debug) {
          ex.printStackTrace()
          throw CarAuthorizeApiServiceException(
              "SERVER EXCEPTION",
              "${"UNEXPECTED SERVER RESPONSE!"}${ex.message}${"="}${responseText}${"="}${responseFinal.javaClass}"
          )
        } else {
          throw CarAuthorizeApiServiceException(
              "SERVER EXCEPTION",
              "UNEXPECTED SERVER RESPONSE!"
          )
        }
      }
      // This handler always throws, so a server error never falls through to the retry.
      throw CarAuthorizeApiServiceException(
          errorResponse.getErrorTitle(),
          errorResponse.getErrorMessage()
      )
    }

    /**
     * Only an UnauthorizedException reaches this point. Every other path in the try has already
     * returned or thrown. The request is retried exactly once, and nothing thrown during the retry
     * is caught here.
     */
    return when {
      // Connectivity is checked again because it may have dropped before the token refresh.
      networkUtils.hasNetworkConnection -> {
        /*1.update token*/
        /*2.use new token and request Car Authorize*/
        val accessToken = oauthApiService.refreshToken()
        // An empty refreshed token fails at once and the request is not sent.
        if (accessToken.isNotEmpty()) {

          HttpStatement(HttpRequestBuilder().apply {

            this.method = method

            url(apiConfig.url + apiName)

            contentType(ContentType.Application.Json)
            header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
            header("Authorization", "Bearer $accessToken")
            header("APP_ID", "TAPP")

            if (delNewRegisteredCarRequest != null) {
              // A null result from checkBodyToken sends an explicit empty body instead of leaving
              // the body unset.
              when (val body = checkBodyToken(delNewRegisteredCarRequest, accessToken)) {
                null -> setBody(EmptyContent)

                is OutgoingContent -> setBody(body)

                else -> setBody<Any>(body)
              }
            }

          }, client).execute()

        } else {
          throw RuntimeException("$apiName newAccessToken isEmpty")
        }

      }

      else -> {
        throw NoNetworkException()
      }
    }.let {
      // The retry's response is parsed the same way as the first attempt.
      val responseText: String = it.body()

      try {

        Gson().fromJson<DelNewRegisteredCarResponse>(
            responseText,
            object : TypeToken<DelNewRegisteredCarResponse>() {}.type
        )

      } catch (e: Exception) {
        if (this@DefaultCarAuthorizeService.apiConfig.debug) {
          e.printStackTrace()
          throw CarAuthorizeApiServiceException(
              "SERVER EXCEPTION",
              "${"UNEXPECTED SERVER RESPONSE!"}${e.message}${"="}${responseText}${"="}${it.javaClass}"
          )
        } else {
          throw CarAuthorizeApiServiceException(
              "SERVER EXCEPTION",
              "UNEXPECTED SERVER RESPONSE!"
          )
        }
      }
    }
  }


}
