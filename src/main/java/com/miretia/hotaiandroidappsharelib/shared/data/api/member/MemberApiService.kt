/*
 * Declares the suspending member-account operations: signup and signin, OTP and SMS OTP checks,
 * profile, password and account changes, SSO tokens, and terms-version checks. Most methods take
 * one request model and return a decoded response model. Methods without a return value report
 * success only by completing without throwing. Only getMemberProfile carries @Throws, so it is the
 * only method for which Java callers see MemberApiServiceException declared as a checked
 * exception. Several of the response types here match the targets of the TypeToken classes beside
 * this interface.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckBenefitsAndPrivacyVersionResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckSignupRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckSignupResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.ConfirmPasswordRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetEmailRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetEmailResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetMemberBarCodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetMemberBarCodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetMemberProfileResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetSSOTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GroupAppsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.OtpValidationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.OtpValidationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.ResetPwdRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SSOTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SendSmsOtpRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SendSmsOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignInResponse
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
import io.ktor.client.statement.HttpResponse

/**
 * Every member is a suspend function, so callers must invoke it from a coroutine or from another
 * suspend function; no parameter has a default value.
 */
interface MemberApiService {

    // 註冊
    suspend fun signup(signupRequest: SignupRequest): SignupResponse

    // 登入
    suspend fun signin(signinRequest: SigninRequest): SignInResponse

    // 重設密碼
    suspend fun resetPwd(resetPwdRequest: ResetPwdRequest)

    // 註冊填寫會員資訊
    suspend fun signupProfile(signupProfileRequest: SignupProfileRequest, assessToken: String)

    // otp驗證
    suspend fun otpValidation(otpValidationRequest: OtpValidationRequest): OtpValidationResponse

    // 登出
    suspend fun signOut()

    // 取得會員資料
    @Throws(MemberApiServiceException::class)
    suspend fun getMemberProfile(): GetMemberProfileResponse

    // 更新會員資料
    suspend fun updateMemberProfile(request: UpdateMemberProfileRequest)

    // 取得 Member Bar Code
    suspend fun getMemberBarCode(getMemberBarCodeRequest: GetMemberBarCodeRequest): GetMemberBarCodeResponse

    // 變更密碼
    suspend fun updatePassword(request: UpdatePasswordRequest)

    // 檢查是否已註冊
    suspend fun checkSignup(checkSignupRequest: CheckSignupRequest): CheckSignupResponse

    /**
     * Returns Unit, so a successful call only means that no exception was raised; no check result
     * comes back as a value.
     */
    suspend fun confirmPwd(confirmPasswordRequest: ConfirmPasswordRequest)

    /**
     * Yields GetEmailResponse, the same type that GetEmailTypeToken targets for Gson decoding.
     */
    suspend fun getEmail(getEmailRequest: GetEmailRequest): GetEmailResponse

    // 發送簡訊otp
    suspend fun sendSmsOtp(sendSmsOtpRequest: SendSmsOtpRequest): SendSmsOtpResponse

    // 發送簡訊otp驗證
    suspend fun smsOtpValidation(smsOtpValidationRequest: SmsOtpValidationRequest): SmsOtpValidationResponse

    // 刪除帳號
    suspend fun deleteAccount(account: String)
    
    /**
     * Like updateMemberProfile and updatePassword, this returns Unit, so success is signalled only
     * by returning without an exception.
     */
    suspend fun updateAccount(request: UpdateAccountRequest)

    /**
     * The result type, SSOTokenResponse, is the target of SsoTokenTypeToken.
     */
    suspend fun getSSOToken(request: GetSSOTokenRequest) : SSOTokenResponse

    /**
     * Takes no parameters; its response type is the one that
     * CheckBenefitsAndPrivacyVersionTypeToken captures.
     */
    suspend fun checkBenefitsAndPrivacyVersion(): CheckBenefitsAndPrivacyVersionResponse

    /**
     * Takes no parameters and returns GroupAppsResponse, the type that GroupAppsTypeToken
     * captures.
     */
    suspend fun getGroupApps(): GroupAppsResponse

    /**
     * Unlike the other methods, this returns the raw Ktor HttpResponse, so the caller reads the
     * status and body itself instead of receiving a decoded model.
     */
    suspend fun updateBenefitsAndPrivacyVersion(request: UpdateBenefitsAndPrivacyVersionRequest): HttpResponse
}
