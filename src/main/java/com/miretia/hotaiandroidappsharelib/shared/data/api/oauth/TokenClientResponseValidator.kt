/*
 * Validates responses from the token client. Every response first clears the stored
 * refresh-token-invalid flag. Any status of 300 or above is then logged with its body text and
 * thrown as OauthRefreshTokenServiceException.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import io.ktor.client.call.save
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.statement.bodyAsText
import timber.log.Timber

internal object TokenClientResponseValidator : (HttpCallValidatorConfig) -> Unit {

    override fun invoke(validator: HttpCallValidatorConfig) {
        validator.validateResponse { response ->
            val statusCode = response.status.value
            val originCall = response.call

            // The flag is reset before the status check, so it is cleared even when this response
            // then fails.
            ApiSharedPreferenceStore.getInstance().isRefreshTokenInvalid = false

            if (statusCode < 300) return@validateResponse
            val exceptionResponseText = originCall.save().response.bodyAsText()

            Timber.d("OauthTokenServiceException$exceptionResponseText")
            // Every non-success status is reported as a refresh-token failure
            throw OauthRefreshTokenServiceException(exceptionResponseText)
        }
    }
}
