/*
 * Calls the payment center endpoints through the inherited buildRequest and paymentRequest. Most
 * calls then decrypt the response body with AesCrypt.decryptPayment and
 * apiConfig.aesCryptParameter, parse the plaintext with Gson into a PaymentCenterResponse of the
 * endpoint's data type, log it before and after parsing, and pass it to handleError. handleError
 * turns an unsuccessful response into a PaymentApiServiceException. Its message comes from error
 * texts stored in ApiSharedPreferenceStore, then from the built-in errorMap, then from the raw
 * error code. The two warning calls and getWalletToken return the raw body without decrypting or
 * checking it, and verifyOtp returns its parsed response without calling handleError.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.PointErrorTextModel
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.PaymentResetPwdRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.AddCardRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.DeleteCardRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.EditCardAliasRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.GetWalletTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.NewWalletPasswordRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.PaymentSignInRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.QuickBindCardRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.UpdatePwdRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.VerifyOtpRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataAddCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataCreditcardList
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataOtp
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataPaymentSignIn
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataQuickBindCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataVerifyOtp
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataVerifyPwd
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import com.miretia.hotaiandroidappsharelib.shared.util.toJson

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText

import timber.log.Timber

/**
 * 付款中心Api串接
 */

class DefaultPaymentApiService(
    apiConfig: PaymentApiConfig,
    networkUtils: NetworkUtils,
    oauthApiService: IOauthApiService,
    private val apiSharedPreferenceStore: ApiSharedPreferenceStore,
) : BasePaymentApiService(apiConfig, networkUtils, oauthApiService) {

    /**
     * Built-in messages keyed by the payment center's error code string. They are used only as the
     * default passed to getApiErrorStr, so a stored text for the same code replaces them. For
     * example, PAYMENT_CENTER_REMAIN_LAST_CARD with no stored entry yields the mapped message.
     */
    private val errorMap = mapOf(
        "PAYMENT_CENTER_ILLEGAL_TOKEN" to "登入Token無效",
        "PAYMENT_CENTER_TOKEN_EXPIRED" to "登入Token已過期",
        "PAYMENT_CENTER_NO_PERMISSION" to "此帳戶無權限訪問",
        "PAYMENT_CENTER_TOKEN_NOT_FOUND" to "查無此信用卡Token",
        "PAYMENT_CENTER_MERCHANT_NOT_FOUND" to "查無此商店帳戶",
        "PAYMENT_CENTER_MEMBER_NOT_FOUND" to "查無此會員帳戶",
        "PAYMENT_CENTER_PARAMETER_NOT_FOUND" to "查無請求參數",
        "PAYMENT_CENTER_SERVER_ERROR" to "系統錯誤",
        "PAYMENT_CENTER_REMAIN_LAST_CARD" to "限制無法刪除最後一張卡片",
        "PAYMENT_CENTER_WALLET_PASSWORD_INCORRECT" to "錢包支付密碼錯誤",
        "PAYMENT_CENTER_WALLET_PASSWORD_NOT_FOUND" to "錢包為設定驗證密碼",
        "PAYMENT_CENTER_WALLET_PASSWORD_EXISTED" to "錢包驗證密碼已存在,無需新增",
        "PAYMENT_CENTER_SMS_SEND_FAILED" to "OTP簡訊驗證碼傳送失敗",
        "PAYMENT_CENTER_WALLET_VERIFY_CODE_INCORRECT" to "OTP簡訊驗證碼錯誤",
        "PAYMENT_CENTER_WALLET_VERIFY_CODE_EXPIRED" to "OTP簡訊驗證碼過期(5分鐘)",
        "PAYMENT_CENTER_WALLET_ACCESS_CODE_INCORRECT" to "AccessCode錯誤",
        "PAYMENT_CENTER_WALLET_ACCESS_CODE_EXPIRED" to "AccessCode過期",
        "PAYMENT_CENTER_AUTO_BIND_ERROR" to "卡片綁定失敗(自動綁卡功能)",
        "PAYMENT_CENTER_DECRYPT_ERROR" to "解碼失敗(自動綁卡功能)"
    )

    /**
     * Resolves the message for apiErrorCode from the JSON held in payErrorTextJson. A null or
     * empty stored string returns defaultErrorMsg, and so does a code that has no matching entry.
     * The JSON is parsed again on every call, so a newly stored text applies to the next error
     * without any cache to clear.
     */
    private fun getApiErrorStr(apiErrorCode: String, defaultErrorMsg: String): String {
        return try {
            apiSharedPreferenceStore.payErrorTextJson?.let { errorJson: String ->
                if (errorJson.isNotEmpty()) {
                    // The anonymous TypeToken subclass supplies the full type to Gson, and the
                    // cast turns the parsed result into the model whose errorList is searched.
                    val errorMessageObject = Gson().fromJson(
                        errorJson, object : TypeToken<PointErrorTextModel>() {}.type
                    ) as PointErrorTextModel
                    // find returns the first entry whose code matches, so the first of any
                    // duplicate codes wins. A missing or null message falls back to the default.
                    errorMessageObject.errorList.find { it.code == apiErrorCode }?.message ?: defaultErrorMsg
                } else {
                    defaultErrorMsg
                }
            } ?: defaultErrorMsg
        } catch (e: Exception) {
            // Any parsing or lookup exception is only logged at debug level. The fixed text below
            // is returned instead of defaultErrorMsg, so malformed stored JSON hides both the
            // built-in message and the raw code.
            Timber.d(e.message)
            "APP 例外拋出"
        }
    }

    /**
     * The message is supplied lazily, so the preference read and JSON parsing happen only when
     * isSuccess is false.
     */
    private fun handleError(isSuccess: Boolean, errorMsg: () -> String) {
        if (!isSuccess) throw PaymentApiServiceException(errorMsg())
    }

    /**
     * A null error gives an empty code. When errorMap has no entry for the code, the code itself
     * becomes the default, so an unknown code X_UNKNOWN with no stored text produces an exception
     * whose message is X_UNKNOWN.
     */
    private fun handleError(response: PaymentCenterResponse<*>) {
        handleError(response.success) {
            // Stored error texts take precedence over the built-in messages
            val errorCode = response.error?.toString().orEmpty()
            getApiErrorStr(errorCode, errorMap[errorCode] ?: errorCode)
        }
    }

    /**
     * Fetches the credit card list. The data type is declared nullable here, while the TypeToken
     * names the non-null type. Gson can still leave data null when the decrypted JSON has no data
     * field.
     */
    override suspend fun getCreditCards(): PaymentCenterResponse<DataCreditcardList?> {
        val requestParams = buildRequest(paymentCenterApi = PaymentApi.CreditcardList)
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)

        // The body is read as text because it holds ciphertext, and decryption must come before
        // any JSON parsing.
        val responseBody = httpResponse.body<String>()
        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")

        // The TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // DataCreditcardList for data rather than its generic map representation.
        val afterDecryptResult: PaymentCenterResponse<DataCreditcardList?> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<DataCreditcardList>>() {}.type
        )

        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        // Runs after both log lines, so a failed response is still logged before the exception is
        // thrown and the method never returns a response with success false.
        handleError(afterDecryptResult)
        return afterDecryptResult
    }

    /**
     * Returns the body as plain text. Unlike the encrypted calls, it does not decrypt the body or
     * check it for success.
     */
    override suspend fun getAddCardWarning(): String {
        val requestParams = buildRequest(paymentCenterApi = PaymentApi.AddCardWarning)
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)

        return httpResponse.bodyAsText()
    }

    /**
     * Same as getAddCardWarning but for the FastAddCardWarning endpoint, again returning the
     * undecrypted text.
     */
    override suspend fun getFastAddCardWarning(): String {
        val requestParams = buildRequest(paymentCenterApi = PaymentApi.FastAddCardWarning)
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)

        return httpResponse.bodyAsText()
    }

    /**
     * The request carries walletTokenRequest. The response is returned as raw bytes with no
     * decryption, parsing or success check, so interpreting them is left to the caller.
     */
    override suspend fun getWalletToken(walletTokenRequest: GetWalletTokenRequest): ByteArray {
        val requestParams = buildRequest(paymentCenterApi = PaymentApi.WalletToken, requestBody = walletTokenRequest)
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)

        return httpResponse.body<ByteArray>()
    }

    /**
     * The star-projected type leaves data in Gson's generic form, such as maps, lists, strings or
     * doubles. A caller can rely on the success, code and error fields but not on a typed payload.
     */
    override suspend fun hasWalletPwd(): PaymentCenterResponse<*> {
        val requestParams = buildRequest(paymentCenterApi = PaymentApi.WalletPwd)
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<*> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<*>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)

        return afterDecryptResult
    }

    override suspend fun newPwd(
        newWalletPasswordRequest: String,
        confirmedPwd: String
    ): PaymentCenterResponse<Unit> {
        // The first argument becomes Password and confirmedPwd becomes ConfirmPassword. This
        // method does not compare the two values before sending them.
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.NewPwd,
            requestBody = NewWalletPasswordRequest(Password = newWalletPasswordRequest, ConfirmPassword = confirmedPwd),
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")

        val afterDecryptResult: PaymentCenterResponse<Unit> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<Unit>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        return afterDecryptResult
    }

    /**
     * Posts to the same VerifyPasswordV2 endpoint as verifyPwdV2, but returns the whole response
     * parsed as DataPaymentSignIn instead of a pair.
     */
    override suspend fun signIn(pwd: String): PaymentCenterResponse<DataPaymentSignIn> {
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.VerifyPasswordV2,
            requestBody = PaymentSignInRequest(Password = pwd)
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()
        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<DataPaymentSignIn> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<DataPaymentSignIn>>() {}.type
        )

        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        return afterDecryptResult
    }


    /**
     * Uses the VerifyPassword endpoint. Any response with success false throws in handleError, so
     * the pair's first value can be false only when success is true and code is not 200.
     */
    override suspend fun verifyPwd(pwd: String): Pair<Boolean, String?> {
        val requestParams = buildRequest(paymentCenterApi = PaymentApi.VerifyPassword, requestBody = PaymentSignInRequest(Password = pwd))
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)

        val responseBody = httpResponse.body<String>()
        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<DataVerifyPwd> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<DataVerifyPwd>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        // For example, success true, code 200 and accessCode abc give (true, abc). Missing data
        // gives (true, null).
        return Pair(afterDecryptResult.code == 200, afterDecryptResult.data?.accessCode)
    }

    /**
     * Same flow and result as verifyPwd, except the request goes to the VerifyPasswordV2 endpoint.
     */
    override suspend fun verifyPwdV2(pwd: String): Pair<Boolean, String?> {
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.VerifyPasswordV2,
            requestBody = PaymentSignInRequest(Password = pwd)
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()
        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<DataVerifyPwd> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<DataVerifyPwd>>() {}.type
        )

        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        return Pair(afterDecryptResult.code == 200, afterDecryptResult.data?.accessCode)
    }

    /**
     * Sends the old password and the new password twice. The result is reported only through the
     * code and success fields, so the response is parsed with a star-projected type.
     */
    override suspend fun updatePwd(oldPwd: String, newPwd: String, newPwdConfirm: String): Boolean {
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.UpdatePassword,
            requestBody = UpdatePwdRequest(originalPassword = oldPwd, password = newPwd, passwordConfirm = newPwdConfirm)
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<*> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<*>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        // A response that passes handleError but carries a code other than 200 returns false
        // instead of throwing.
        return afterDecryptResult.code == 200
    }

    /**
     * Calls the SendOtp endpoint with no request body and returns the typed DataOtp response after
     * the success check.
     */
    override suspend fun otp(): PaymentCenterResponse<DataOtp> {
        val requestParams = buildRequest(paymentCenterApi = PaymentApi.SendOtp)
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<DataOtp> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<DataOtp>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        return afterDecryptResult
    }

    /**
     * Wraps the code the user entered in VerifyOtpRequest. Because no handleError call follows
     * parsing, an unsuccessful result is returned rather than thrown.
     */
    override suspend fun verifyOtp(verifyCode: String): PaymentCenterResponse<DataVerifyOtp> {
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.VerifyOtp,
            requestBody = VerifyOtpRequest(VerifyCode = verifyCode)
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<DataVerifyOtp> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<DataVerifyOtp>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        // Callers must inspect success, code or error on this response themselves.
        return afterDecryptResult
    }

    /**
     * Sends the OTP access code together with the new password and its confirmation in a
     * PaymentResetPwdRequest.
     */
    override suspend fun resetPwd(otpAccessCode: String, pwd: String, confirmedPwd: String): Boolean {
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.ResetPwd,
            requestBody = PaymentResetPwdRequest(otpAccessCode = otpAccessCode, password = pwd, confirmPassword = confirmedPwd)
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<*> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<*>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        // handleError has already thrown when success is false, so any value returned here is true
        // and failures reach the caller only as exceptions.
        return afterDecryptResult.success
    }

    /**
     * The card id is sent as tokenId. As with resetPwd, the returned success is always true once
     * handleError has passed, and a refused deletion surfaces as an exception.
     */
    override suspend fun deleteCard(id: Int): Boolean {
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.DeleteCard,
            requestBody = DeleteCardRequest(tokenId = id)
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<*> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<*>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        return afterDecryptResult.success
    }

    /**
     * Sends the card id as tokenId along with the new aliasName. A successful return is always
     * true, and any failure is thrown by handleError.
     */
    override suspend fun editCardAlias(id: Int, alias: String): Boolean {
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.EditCardAlias,
            requestBody = EditCardAliasRequest(tokenId = id, aliasName = alias)
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<*> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<*>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        return afterDecryptResult.success
    }

    /**
     * Passes redirectUrl as the request's redirectURL and returns the typed DataAddCard response
     * after the success check.
     */
    override suspend fun addCard(redirectUrl: String): PaymentCenterResponse<DataAddCard> {
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.AddCard,
            requestBody = AddCardRequest(redirectURL = redirectUrl)
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<DataAddCard> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<DataAddCard>>() {}.type
        )
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        return afterDecryptResult
    }

    /**
     * The parameter order differs from the request model's, and the named arguments keep birthday
     * and idNumber in the right fields. Both values go into the request body that buildRequest
     * prepares, alongside redirectURL.
     */
    override suspend fun quickBindCard(
        redirectUrl: String,
        birthday: String,
        idNumber: String
    ): PaymentCenterResponse<DataQuickBindCard> {
        val requestParams = buildRequest(
            paymentCenterApi = PaymentApi.QuickBindCard,
            requestBody = QuickBindCardRequest(redirectURL = redirectUrl, idNumber = idNumber, birthday = birthday)
        )
        val httpResponse = paymentRequest(paymentGatewayRequest = requestParams)
        val responseBody = httpResponse.body<String>()

        val beforeDecryptResult = AesCrypt.decryptPayment(responseBody, apiConfig.aesCryptParameter)
        Timber.d("before transform = $beforeDecryptResult")
        val afterDecryptResult: PaymentCenterResponse<DataQuickBindCard> = Gson().fromJson(
            beforeDecryptResult,
            object : TypeToken<PaymentCenterResponse<DataQuickBindCard>>() {}.type
        )
        // As in the other typed calls, the decrypted result is logged before handleError, so a
        // failed bind is logged before it throws.
        Timber.d("after transform = ${afterDecryptResult.toJson()}")
        handleError(afterDecryptResult)
        return afterDecryptResult
    }
}
