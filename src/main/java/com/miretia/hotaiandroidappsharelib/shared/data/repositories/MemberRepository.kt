/*
 * Declares the suspend contract for member accounts. It covers token checks and refresh, sign-up,
 * sign-in and sign-out, password and profile changes, SMS one-time-password steps, account
 * deletion, and terms-version checks. The SMS methods come in pairs: the send calls return
 * SendSmsOtpResponse, and the fetch calls return an otp id as a String. Most update methods return
 * Unit and report nothing beyond finishing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.model.GroupAppData
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.model.ResetPwdData
import com.miretia.hotaiandroidappsharelib.model.SignInData
import com.miretia.hotaiandroidappsharelib.model.SignUpData
import com.miretia.hotaiandroidappsharelib.model.SignUpProfileData
import com.miretia.hotaiandroidappsharelib.model.UpdateBenefitsAndPrivacyVersionParameters
import com.miretia.hotaiandroidappsharelib.model.UpdateMemberAccountParameters
import com.miretia.hotaiandroidappsharelib.model.UpdateMemberProfileParameters
import com.miretia.hotaiandroidappsharelib.model.UpdateMemberPwdParameters
import com.miretia.hotaiandroidappsharelib.model.VerifySmsOtpForAccountChangeParameters
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckSignupResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SSOTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SendSmsOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignInResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignupResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthVerificatedTokenResponse

interface MemberRepository {

    suspend fun checkToken(): OauthVerificatedTokenResponse

    suspend fun getSSOToken(param: String): SSOTokenResponse

    @Throws(MemberApiServiceException::class)
    suspend fun fetchProfile(): MemberProfile

    suspend fun setProfileForSignUp(data: SignUpProfileData)

    suspend fun fetchGroupApps(): List<GroupAppData>

    /**
     * This and the next method differ only in the second key, an email here and an id there, and
     * both pair it with the phone number.
     */
    suspend fun fetchSmsOtpIdWithEmailForForgetPwd(phoneNumber: String, email: String): String

    suspend fun fetchSmsOtpIdWithIdForForgetPwd(phoneNumber: String, id: String): String

    suspend fun requestSendSmsOtpForSignUp(phoneNumber: String): SendSmsOtpResponse

    suspend fun fetchSmsOtpIdForSignUp(otpCode: String): String

    suspend fun fetchEmail(phoneNumber: String): String

    suspend fun refreshToken(): String

    suspend fun verifyPwd(pwd: String)

    suspend fun updatePwd(parameters: UpdateMemberPwdParameters)

    suspend fun resetPwd(resetPwdData: ResetPwdData)

    suspend fun updateAccount(parameters: UpdateMemberAccountParameters)

    suspend fun updateProfile(parameters: UpdateMemberProfileParameters)

    suspend fun requestSendSmsOtpForAccountChange(phoneNumber: String): SendSmsOtpResponse

    /**
     * requestSendSmsOtpForForgetPwd is overloaded: this form takes only the phone number, and the
     * next one also takes an otpId.
     */
    suspend fun requestSendSmsOtpForForgetPwd(phoneNumber: String): SendSmsOtpResponse

    suspend fun requestSendSmsOtpForForgetPwd(phoneNumber: String, otpId: String): SendSmsOtpResponse

    suspend fun fetchSmsOtpIdForForgetPwd(phoneNumber: String, otpCode: String): String

    suspend fun verifySmsOtpForAccountChange(parameters: VerifySmsOtpForAccountChangeParameters)

    suspend fun checkAccountIsCanSignUp(account: String): CheckSignupResponse

    suspend fun signUp(data: SignUpData): SignupResponse

    suspend fun signIn(data: SignInData): SignInResponse

    suspend fun signOut()

    suspend fun deleteAccount(account: String)

    /**
     * The Pair's first String is non-null while its second may be null, so callers must null-check
     * second before using it.
     */
    suspend fun checkBenefitsAndPrivacyVersion(): Pair<String, String?>

    /**
     * Returns a Boolean, unlike updatePwd, updateAccount and updateProfile, which return Unit.
     */
    suspend fun updateBenefitsAndPrivacyVersion(parameters: UpdateBenefitsAndPrivacyVersionParameters): Boolean

    suspend fun getMemberQrCodeText(): String
}
