package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetRecommendedMaintenanceContentRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetRecommendedMaintenanceContentResponse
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
import io.ktor.http.contentType
import timber.log.Timber

class DefaultCarApiService : OkHttpConfigInstaller(), CarApiService {
	companion object

	private class ApiServerException(exceptionResponse : HttpResponse, exceptionResponseText : String) : ResponseException(exceptionResponse, exceptionResponseText)

	private val apiConfig : CarApiConfig
	private val oauthApiService : IOauthApiService
	private val networkUtils : NetworkUtils
	private val client : HttpClient

	// Sends the request with the stored token, retries once with a refreshed token when unauthorized,
	// and turns server error bodies into CarApiServiceException.
	override suspend fun getRecommendedMaintenanceContent(
		getRecommendedMaintenanceContentRequest : GetRecommendedMaintenanceContentRequest?
	) : GetRecommendedMaintenanceContentResponse
	{
		val api = CarApi.GetRecommendedMaintenanceContent
		try {
			if (!networkUtils.hasNetworkConnection) {
				throw NoNetworkException()
			}

			val apiConfig = apiConfig
			val apiSharedPreferenceStore = ApiSharedPreferenceStore.getInstance()
			val accessToken = apiSharedPreferenceStore.accessToken
			// A missing token fails before any request is sent. This RuntimeException is not
			// handled by the catch clauses below.
			if (accessToken.isNullOrEmpty()) {
				throw RuntimeException("${api.route} accessToken isNullOrEmpty")
			}
			val client : HttpClient = client
			val response = client.request {
				method = api.method
				url("${apiConfig.url}${api.route}")
				contentType(io.ktor.http.ContentType.Application.Json)
				header("securityToken", accessToken)
				// A null request is sent with no body at all.
				if (getRecommendedMaintenanceContentRequest != null) {
					setBody<Any>(getRecommendedMaintenanceContentRequest)
				}
				Timber.d("client.request: ${apiConfig.url}${api.route}")
			}
			val responseText = response.body<String>()
			// Some responses arrive as a JSON object wrapped in a string literal, e.g.
			// "{\"a\":1}". Stripping the outer quotes and every backslash turns it into {"a":1}.
			// Plain JSON is passed through unchanged.
			val responseTextMassage = if (responseText.startsWith("\"{\\\"")) {
				responseText
					.replace("\"{", "{")
					.replace("}\"", "}")
					.replace("\\", "")
			} else
				responseText
			val getRecommendedMaintenanceContentResponse : GetRecommendedMaintenanceContentResponse? = try {
				Gson().fromJson(responseTextMassage, object : TypeToken<GetRecommendedMaintenanceContentResponse?>() {}.type)
			} catch (exception : Exception) {
				if(apiConfig.debug)
					exception.printStackTrace()
				throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
			}
			// Gson returns null for an empty body, which is reported the same as unparseable JSON.
			if (getRecommendedMaintenanceContentResponse == null)
				throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
			return getRecommendedMaintenanceContentResponse
		}
		catch (unauthorizedException : UnauthorizedException) {
			// Checked again so an offline device fails fast instead of attempting the token
			// refresh.
			if (!networkUtils.hasNetworkConnection) {
				throw NoNetworkException()
			}

			val oauthApiService = oauthApiService
			// Only one retry happens. Exceptions from this second request are not caught by the
			// sibling handlers below, so a repeated UnauthorizedException or ApiServerException
			// reaches the caller.
			val newAccessToken : String = oauthApiService.refreshToken()
			if (newAccessToken.isEmpty()) {
				throw RuntimeException("${api.route} newAccessToken isEmpty")
			}
			val client = client
			val response = client.request {
				method = api.method
				url("${apiConfig.url}${api.route}")
				contentType(io.ktor.http.ContentType.Application.Json)
				header("securityToken", newAccessToken)
				if (getRecommendedMaintenanceContentRequest != null) {
					setBody<Any>(getRecommendedMaintenanceContentRequest)
				}
			}
			val responseText = response.body<String>()
			val responseTextMassage = if (responseText.startsWith("\"{\\\"")) {
				responseText
					.replace("\"{", "{")
					.replace("}\"", "}")
					.replace("\\", "")
			} else
				responseText
			val getRecommendedMaintenanceContentResponse : GetRecommendedMaintenanceContentResponse? = try {
				Gson().fromJson(responseTextMassage, object : TypeToken<GetRecommendedMaintenanceContentResponse?>() {}.type)
			} catch (exception : Exception) {
				if(apiConfig.debug)
					exception.printStackTrace()
				throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
			}
			if (getRecommendedMaintenanceContentResponse == null)
				throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
			return getRecommendedMaintenanceContentResponse
		}
		catch (apiServerException : ApiServerException) {
			// Carries the failed response so this handler can read the server's error body.
			val responseText = apiServerException.response.body<String>()
			val responseTextMassage = if (responseText.startsWith("\"{\\\"")) {
				responseText
				.replace("\"{", "{")
				.replace("}\"", "}")
				.replace("\\", "")
				} else
					responseText

			// Uses the same unwrapping as the success path before mapping to CarErrorResponse.
			val errorResponse  : CarErrorResponse? = try {
				Gson().fromJson(responseTextMassage, object : TypeToken<CarErrorResponse?>() {}.type)
			}
			catch (exception : Exception) {
				if(apiConfig.debug)
					exception.printStackTrace()
				throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
			}
			// The error body supplies the title, message and code. If it parses to null (an empty
			// body), a generic server error is thrown instead.
			if (errorResponse != null) {
				throw CarApiServiceException(errorResponse.getErrorTitle(),errorResponse.getErrorMessage(), errorResponse.getErrorCode())
			}
			throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
		}
	}
}
