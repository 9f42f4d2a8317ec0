/*
 * Wraps every member-gateway call in an AES-encrypted envelope (body, method, route) and POSTs it
 * to one endpoint with app headers and a bearer token. Each public call goes through the same
 * steps: buildRequest encrypts the request object, memberRequest checks the network and token and
 * sends it through sendRequest, and transform decrypts and parses a successful body. On a 401,
 * memberRequest refreshes the token once and retries; other failed statuses are decrypted and
 * rethrown as MemberApiServiceException or MemberRepeatLoginException. Access and refresh tokens
 * live in the shared ApiSharedPreferenceStore. signin writes them, and most other calls read them
 * at call time.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.MemberState
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckBenefitsAndPrivacyVersionResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckSignupRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckSignupResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.ConfirmPasswordRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.DeleteMemberRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetEmailRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetEmailResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetMemberBarCodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetMemberBarCodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetMemberProfileResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetSSOTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GroupAppsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.MemberGatewayErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.MemberGatewayRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.OtpValidationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.OtpValidationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.ResetPwdRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SSOTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SendSmsOtpRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SendSmsOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignInResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignOutRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SigninRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignupProfileRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignupRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignupResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SmsOtpValidationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SmsOtpValidationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.UpdateAccountRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.UpdateBenefitsAndPrivacyVersionRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.UpdateMemberProfileRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.UpdatePasswordRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.MemberDataMappersFacade
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import com.miretia.hotaiandroidappsharelib.shared.util.toJson

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess

import timber.log.Timber

/**
 * apiConfig supplies the base URL, the debug switch, the three app header values and the default
 * AES parameters used both to encrypt requests and to decrypt responses.
 */
class DefaultMemberGatewayApiService(
    val apiConfig: MemberGatewayApiConfig,
    private val networkUtils: NetworkUtils,
    val oauthApiService: IOauthApiService,
) : OkHttpConfigInstaller(), MemberApiService {

    /**
     * Thrown by the validator for any non-2xx status other than 401. It keeps the response so
     * memberRequest can decrypt the gateway's error body from it.
     */
    class MemberCenterServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) :
        ResponseException(exceptionResponse, exceptionResponseText)

    /**
     * Logging is installed only when apiConfig.debug is set; timeout and Gson setup are always
     * installed.
     */
    private val apiClient = HttpClient(OkHttp) {
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()
        engine { }

        /**
         * With expectSuccess off, Ktor's built-in status exceptions are disabled, so the validator
         * below alone decides which exception class a failed status becomes.
         */
        expectSuccess = false

        // 401 triggers a token refresh, other failed responses carry the gateway error body
        HttpResponseValidator {
            validateResponse { response ->
                if (response.status == HttpStatusCode.Unauthorized) {
                    // 401 is checked before isSuccess because 401 also fails isSuccess. Reversing
                    // the order would turn it into MemberCenterServerException and skip the token
                    // refresh in memberRequest.
                    throw UnauthorizedException(response, response.bodyAsText())
                }
                if (!response.status.isSuccess()) {
                    throw MemberCenterServerException(response, response.bodyAsText())
                }
            }
        }
    }

    /**
     * Plain concatenation adds no separator, so apiConfig.url must end with "/"; a url ending in
     * "/" gives ".../api/app/service", and every route shares this one endpoint.
     */
    private val apiBaseUrl = apiConfig.url + "api/app/service"


    /**
     * Tokens below are read from this store on every access, so values written to it elsewhere are
     * seen by the next call.
     */
    private val apiSharedPreferenceStore = ApiSharedPreferenceStore.getInstance()

    /**
     * A missing stored token becomes "", which memberRequest rejects before sending.
     */
    private var accessToken: String
        get() = apiSharedPreferenceStore.accessToken.orEmpty()
        set(value) {
            apiSharedPreferenceStore.accessToken = value
        }

    private var refreshToken: String
        get() = apiSharedPreferenceStore.refreshToken.orEmpty()
        set(value) {
            apiSharedPreferenceStore.refreshToken = value
        }

    /**
     * Without a requestObject the envelope body is "", as for GetMemberProfile. The HTTP verb is
     * always POST in sendRequest; the api's own method travels only as a string inside the
     * envelope, e.g. "DELETE" for deleteAccount.
     */
    private fun buildRequest(
        api: MemberGatewayApi.Api,
        requestObject: Any? = null,
        aesCryptParameter: AesCryptParameter = apiConfig.aesCryptParameter,
    ): MemberGatewayRequest {
        val encryptedData = requestObject?.let {
            AesCrypt.encryptMember(it.toJson(), aesCryptParameter)
        } ?: ""

        val methodString = api.method.value

        return MemberGatewayRequest(body = encryptedData, method = methodString, route = api.route)
    }

    /**
     * Reified T lets the TypeToken capture the concrete type at each call site, e.g.
     * SignInResponse, which Gson needs to build generic results. A body that fails to decrypt
     * raises MemberApiServiceException with "DECRYPT FAILED" before Gson runs. It is used for
     * error bodies as well as successful ones.
     */
    @Throws(MemberApiServiceException::class)
    private suspend inline fun <reified T> transform(response: HttpResponse): T {
        val raw = response.bodyAsText()
        Timber.d("raw = $raw")
        val decryptedResponse =
            AesCrypt.decryptMember(raw, apiConfig.aesCryptParameter)
                ?: throw MemberApiServiceException(customMessage = "DECRYPT FAILED")
        val restoredObject: T = Gson().fromJson(decryptedResponse, object : TypeToken<T>() {}.type)
        return restoredObject
    }

    /**
     * The default token is read from the store when the call is made, not when the object is
     * built. signupProfile overrides it with a token supplied by its caller.
     */
    private suspend fun memberRequest(
        request: MemberGatewayRequest,
        accessToken_: String = ApiSharedPreferenceStore.getInstance().accessToken.orEmpty()
    ): HttpResponse {
        return try {
            try {
                // The network check runs before the token check, so an offline call with an empty
                // token reports NoNetworkException.
                if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
                if (accessToken_.isEmpty()) throw RuntimeException("${request.route} accessToken isEmpty")
                sendRequest(request, accessToken_)

            } catch (e: UnauthorizedException) {
                // The refresh itself needs the network, so connectivity is checked again before
                // calling it.
                if (!networkUtils.hasNetworkConnection) throw NoNetworkException()

                // Refresh and retry happen once. A second 401 from this retry is not caught again,
                // so it surfaces as UnauthorizedException, and a failed status is mapped by the
                // outer catch block like any other gateway error.
                val newAccessToken_ = oauthApiService.refreshToken()
                // This RuntimeException, like the one for an empty first token, is not a
                // MemberCenterServerException, so it passes through the outer catch unchanged.
                if (newAccessToken_.isEmpty()) throw RuntimeException("${request.route} newAccessToken isEmpty")

                sendRequest(request, newAccessToken_)
            }
        } catch (e: MemberCenterServerException) {
            // Error bodies are encrypted too. If decryption fails here, the "DECRYPT FAILED"
            // exception replaces the gateway error.
            val exceptionResponse = transform<MemberGatewayErrorResponse>(e.response)

            // With no errors map, the message comes from title and the code from the numeric
            // status, e.g. status 500 becomes code "500".
            if (exceptionResponse.errors == null) {
                throw MemberApiServiceException(
                    customMessage = exceptionResponse.title,
                    code = exceptionResponse.status.toString(),
                )
            }

            // The repeat-login key is checked first, so it wins even when other error keys come
            // earlier in the map.
            if (exceptionResponse.errors.containsKey(ERROR_ACCOUNT_REPEAT_LOGIN)) {
                // The value's toString is stripped of brackets: a list printed as "[a, b]" becomes
                // "a, b".
                val errorTitle = exceptionResponse.errors[ERROR_ACCOUNT_REPEAT_LOGIN].toString().replace("[", "").replace("]", "")
                throw MemberRepeatLoginException(errorTitle)
            }else{
                // Only the first entry in map iteration order is reported. An empty map gives a
                // null code and the fixed fallback message.
                val errorCode = exceptionResponse.errors.keys.firstOrNull()
                val errorTitle = exceptionResponse.errors.values.firstOrNull()?.toString()?.replace("[", "")?.replace("]", "") ?: "API缺乏錯誤訊息"
                throw MemberApiServiceException(customMessage = errorTitle, code = errorCode)
            }
        }
    }

    /**
     * Every gateway call is the same POST with JSON content. The Authorization value is "Bearer "
     * followed by the token, and the envelope is the request body.
     */
    private suspend fun sendRequest(request: MemberGatewayRequest, token: String): HttpResponse {
        return apiClient.request(apiBaseUrl) {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            header(APP_ID_HEADER_NAME, apiConfig.appId)
            header(APP_VERSION_HEADER_NAME, apiConfig.appVersion)
            header(API_VERSION_HEADER_NAME, apiConfig.apiVersion)
            header(AUTHORIZATION_HEADER_NAME, "${AUTHORIZATION_VALUE}$token")
            setBody(request)
        }
    }

    /**
     * The stored refresh token goes to the gateway. The response body is not read, and stored
     * tokens are not cleared here.
     */
    override suspend fun signOut() {
        val signOutRequest = SignOutRequest(
            refreshToken = refreshToken
        )

        val request = buildRequest(
            api = MemberGatewayApi.SignOut,
            requestObject = signOutRequest
        )

        memberRequest(request)
    }

    /**
     * Stored tokens are replaced only when the mapped result's memberState is MEMBER. Any other
     * state returns the response and leaves the stored tokens as they were.
     */
    override suspend fun signin(signinRequest: SigninRequest): SignInResponse {
        val request = buildRequest(
            api = MemberGatewayApi.Signin,
            requestObject = signinRequest
        )

        val response = memberRequest(request)

        val signInResponse = transform<SignInResponse>(response)

        val signInResult = MemberDataMappersFacade().signInResultDataMapper.map(signInResponse)
        if (signInResult.memberState == MemberState.MEMBER) {
            accessToken = signInResponse.accessToken
            refreshToken = signInResponse.refreshToken
        }

        return signInResponse
    }

    override suspend fun signup(signupRequest: SignupRequest): SignupResponse {
        val request = buildRequest(
            api = MemberGatewayApi.Signup,
            requestObject = signupRequest
        )

        val response = memberRequest(request)

        val signupResponse = transform<SignupResponse>(response)

        return signupResponse
    }

    override suspend fun deleteAccount(account: String) {
        // This route is defined inline with a DELETE method instead of coming from
        // MemberGatewayApi. Through buildRequest it becomes the string "DELETE" in the envelope.
        val api = object : MemberGatewayApi.Api { override val method = HttpMethod.Delete; override val route = "Member/DeleteAccount" }

        val request = buildRequest(
            api = api,
            requestObject = DeleteMemberRequest(
                account = account,
            )
        )

        // The parsed value is discarded, but calling transform means a success body that fails to
        // decrypt still raises an exception, unlike the other calls that return nothing.
        transform<Any?>(memberRequest(request))
    }

    override suspend fun checkSignup(checkSignupRequest: CheckSignupRequest): CheckSignupResponse {
        val request = buildRequest(
            api = MemberGatewayApi.CheckSignup,
            requestObject = checkSignupRequest
        )

        val response = memberRequest(request)

        val checkSignupResponse = transform<CheckSignupResponse>(response)

        return checkSignupResponse
    }

    override suspend fun sendSmsOtp(sendSmsOtpRequest: SendSmsOtpRequest): SendSmsOtpResponse {
        val request = buildRequest(
            api = MemberGatewayApi.SendSmsOtp,
            requestObject = sendSmsOtpRequest
        )

        val response = memberRequest(request)

        val sendSmsOtpResponse = transform<SendSmsOtpResponse>(response)

        return sendSmsOtpResponse
    }

    override suspend fun smsOtpValidation(smsOtpValidationRequest: SmsOtpValidationRequest): SmsOtpValidationResponse {
        val request = buildRequest(
            api = MemberGatewayApi.SmsOtpValidation,
            requestObject = smsOtpValidationRequest
        )

        val response = memberRequest(request)

        val smsOtpValidationResponse = transform<SmsOtpValidationResponse>(response)

        return smsOtpValidationResponse
    }

    /**
     * The caller's token is used for the first attempt. After a 401, the retry uses the refreshed
     * token instead.
     */
    override suspend fun signupProfile(signupProfileRequest: SignupProfileRequest, assessToken: String) {
        val request = buildRequest(
            api = MemberGatewayApi.SignupProfile,
            requestObject = signupProfileRequest
        )

        memberRequest(
            request = request,
            accessToken_ = assessToken
        )
    }

    @Throws(MemberApiServiceException::class)
    override suspend fun getMemberProfile(): GetMemberProfileResponse {
        // No request object is passed, so the envelope body is "".
        val request = buildRequest(
            api = MemberGatewayApi.GetMemberProfile
        )

        val response = memberRequest(request)

        val getMemberProfileResponse = transform<GetMemberProfileResponse>(response)

        return getMemberProfileResponse
    }

    override suspend fun getMemberBarCode(getMemberBarCodeRequest: GetMemberBarCodeRequest): GetMemberBarCodeResponse {
        val request = buildRequest(
            api = MemberGatewayApi.GetMemberBarCode,
            requestObject = getMemberBarCodeRequest
        )

        val response = memberRequest(request)

        val getMemberBarCodeResponse = transform<GetMemberBarCodeResponse>(response)

        return getMemberBarCodeResponse
    }

    override suspend fun getGroupApps(): GroupAppsResponse {
        val request = buildRequest(
            api = MemberGatewayApi.GetGroupApps
        )

        val response = memberRequest(request)

        val groupAppsResponse = transform<GroupAppsResponse>(response)

        return groupAppsResponse
    }

    override suspend fun getEmail(getEmailRequest: GetEmailRequest): GetEmailResponse {
        val request = buildRequest(
            api = MemberGatewayApi.GetEmail,
            requestObject = getEmailRequest
        )

        val response = memberRequest(request)

        val getEmailResponse = transform<GetEmailResponse>(response)

        return getEmailResponse
    }

    override suspend fun otpValidation(otpValidationRequest: OtpValidationRequest): OtpValidationResponse {
        val request = buildRequest(
            api = MemberGatewayApi.OtpValidation,
            requestObject = otpValidationRequest
        )

        val response = memberRequest(request)

        val otpValidationResponse = transform<OtpValidationResponse>(response)

        return otpValidationResponse
    }

    /**
     * Success is signalled only by the absence of an exception. The response body is ignored.
     */
    override suspend fun resetPwd(resetPwdRequest: ResetPwdRequest) {
        val request = buildRequest(
            api = MemberGatewayApi.ResetPwd,
            requestObject = resetPwdRequest
        )

        memberRequest(request)
    }

    /**
     * Like resetPwd, nothing is decrypted. Only memberRequest's exceptions report failure.
     */
    override suspend fun confirmPwd(confirmPasswordRequest: ConfirmPasswordRequest) {
        val request = buildRequest(
            api = MemberGatewayApi.ConfirmPassword,
            requestObject = confirmPasswordRequest
        )

        memberRequest(request)
    }

    /**
     * Sends the profile update and ignores the response; errors surface from memberRequest.
     */
    override suspend fun updateMemberProfile(request: UpdateMemberProfileRequest) {
        memberRequest(
            buildRequest(
                api = MemberGatewayApi.UpdateMemberProfile,
                requestObject = request,
            )
        )
    }

    /**
     * Same pattern as updateMemberProfile: only exceptions report failure.
     */
    override suspend fun updatePassword(request: UpdatePasswordRequest) {
        memberRequest(
            buildRequest(
                api = MemberGatewayApi.UpdatePassword,
                requestObject = request,
            )
        )
    }

    /**
     * Same pattern as updateMemberProfile: only exceptions report failure.
     */
    override suspend fun updateAccount(request: UpdateAccountRequest) {
        memberRequest(
            buildRequest(
                api = MemberGatewayApi.UpdateAccount,
                requestObject = request,
            )
        )
    }

    /**
     * Takes no request object, so the envelope body is "".
     */
    override suspend fun checkBenefitsAndPrivacyVersion(): CheckBenefitsAndPrivacyVersionResponse {
        val request = buildRequest(
            api = MemberGatewayApi.CheckBenefitsAndPrivacyVersion
        )

        val response = memberRequest(request)

        val checkBenefitsAndPrivacyVersionResponse = transform<CheckBenefitsAndPrivacyVersionResponse>(response)

        return checkBenefitsAndPrivacyVersionResponse
    }

    /**
     * Returns the raw HttpResponse without decrypting it, so the caller must run any decryption
     * and parsing itself.
     */
    override suspend fun updateBenefitsAndPrivacyVersion(request: UpdateBenefitsAndPrivacyVersionRequest): HttpResponse {
        return memberRequest(
            buildRequest(
                api = MemberGatewayApi.UpdateBenefitsAndPrivacyVersion,
                requestObject = request,
            )
        )
    }

    /**
     * The local name gatewayRequest avoids clashing with the parameter request, which is the
     * object being encrypted.
     */
    override suspend fun getSSOToken(request: GetSSOTokenRequest): SSOTokenResponse {
        val gatewayRequest = buildRequest(
            api = MemberGatewayApi.getSSOToken,
            requestObject = request
        )

        val response = memberRequest(gatewayRequest)

        val ssoTokenResponse = transform<SSOTokenResponse>(response)

        return ssoTokenResponse
    }

    /**
     * Error codes are strings because they are compared with the string keys of the gateway's
     * errors map and with MemberApiServiceException.code.
     */
    companion object {
        private const val API_VERSION_HEADER_NAME = "API_VERSION"
        private const val APP_ID_HEADER_NAME = "APP_ID"
        private const val APP_VERSION_HEADER_NAME = "APP_VERSION"
        const val AUTHORIZATION_HEADER_NAME = "Authorization"
        const val AUTHORIZATION_VALUE = "Bearer "

        /**
         * These public codes are left for callers to match against the code of a thrown
         * MemberApiServiceException.
         */
        const val ERROR_EMAIL_NOT_SET = "9204"
        const val ERROR_NO_MEMBER = "9201"
        const val ERROR_WRONG_OTP_CODE = "9103"
        /**
         * Kept private because memberRequest turns this code into MemberRepeatLoginException
         * itself.
         */
        private const val ERROR_ACCOUNT_REPEAT_LOGIN = "9602"
    }
}
