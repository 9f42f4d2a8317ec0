package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.MochiCloudServiceResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.MochiCloudErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.BaseOauthResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import io.ktor.client.call.save
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import timber.log.Timber

class DefaultTpiMiddleApiService {

    private class OauthTokenType: TypeToken<BaseOauthResponse<GetOauthTokenResponse>>() {
    }

    /**
     * Installed as the HttpCallValidator config; turns every response at or above 300 into a
     * thrown exception carrying the body text.
     */
    private object ResponseValidator : (HttpCallValidator.Config) -> Unit {

        override fun invoke(config: HttpCallValidator.Config) {

            config.validateResponse { response: HttpResponse ->

                val statusCode = response.status.value
                if (statusCode < 300) return@validateResponse


                // save() buffers the body so it can be read here and read again by whoever catches
                // the exception.
                val clientException = response.call.save().response
                var exceptionResponseText = clientException.bodyAsText()


                when (statusCode) {

                    401 -> throw UnauthorizedException(clientException, exceptionResponseText)

                    422 -> {


                        var cleanText = exceptionResponseText
                        // Substring match, so "AddCarUserWithEditing" URLs also take this path on
                        // 422.
                        if (clientException.request.url.toString().contains("AddCarUser")) {
                            val values =
                                Gson().fromJson(
                                    cleanText,
                                    MochiCloudServiceResponse::class.java
                                )
                            // If error is null, the message becomes the literal text "null".
                            cleanText =
                                values
                                    .detailObject
                                    .error?.message.toString()
                        }
                        throw TpiMiddleApiServiceException(cleanText, statusCode.toString())
                    }

                    400 -> {


                        if (response.call.request.url.toString().contains("AddCarUserWithEditing")) {
                            // Any parse failure is only logged, and the raw body is kept as the
                            // message.
                            try {
                                // Unescapes a JSON object sent as a quoted string so Gson can read
                                // it as nested objects, e.g. "{\"a\":1}" becomes {"a":1}.
                                val cleanText = exceptionResponseText.replace("\\n", "")
                                    .replace("\\", "")
                                    .replace("\"{", "{")
                                    .replace("}\"", "}")
                                val obj = Gson().fromJson<MochiCloudErrorResponse>(
                                    cleanText,
                                    object : TypeToken<MochiCloudErrorResponse>() {}.type
                                )
                                // first() throws on an empty list, which the catch below absorbs.
                                exceptionResponseText = obj.errors.error.first().error.message
                                if (obj.errors.error.first().error.code == "email_is_already_used") {
                                    // This error code clears the stored parking email.
                                    ApiSharedPreferenceStore.getInstance().setParkingEmail("")
                                }
                            } catch (e: Exception) {
                                Timber.d(e.toString())
                            }
                        }
                        // Unlike the branch above, a parse failure here is not caught and escapes
                        // the validator.
                        if (response.call.request.url.toString()
                                .contains("UpdCardTokenId")
                        ) {
                            exceptionResponseText =
                                exceptionResponseText.replace("\\", "").replace("\"{", "{")
                                    .replace("}\"", "}")
                            // The body is read as a single TpiError, not a full
                            // MochiCloudErrorResponse.
                            exceptionResponseText = Gson().fromJson<MochiCloudErrorResponse.Errors.TpiError>(
                                exceptionResponseText,
                                object :
                                    TypeToken<MochiCloudErrorResponse.Errors.TpiError>() {}.type
                            ).error.message
                        }

                        throw TpiMiddleApiServiceException(
                            exceptionResponseText,
                            statusCode.toString()
                        )
                    }

                    else -> {
                        // Every other status, including 403 and 5xx, surfaces as a plain
                        // ResponseException.
                        throw ResponseException(clientException, exceptionResponseText)


                    }
                }
            }
        }
    }
}
