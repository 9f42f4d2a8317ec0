/*
 * Implements the member repository by turning app-level data into request objects for the member
 * and OAuth API services and returning their results, mapping some responses into app models. Each
 * password field sent to the server is first passed through sha256. Sign-up keeps state between
 * calls on one instance: requestSendSmsOtpForSignUp stores the phone number,
 * fetchSmsOtpIdForSignUp validates the code against that number and stores the returned OTP id,
 * and signUp sends both. Those three calls must therefore run in that order on the same instance.
 * Calls that need the current session, the QR code text and the SSO token, read the access token
 * from the shared preference store.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.model.Gender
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
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckSignupRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckSignupResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.ConfirmPasswordRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetEmailRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetMemberBarCodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetSSOTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.OtpValidationRequest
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
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.UpdateAccountRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.UpdateBenefitsAndPrivacyVersionRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.UpdateMemberProfileRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.UpdatePasswordRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthVerificatedTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.MemberDataMappersFacade
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.hotaiandroidappsharelib.shared.util.sha256

import io.ktor.http.HttpStatusCode

import timber.log.Timber

/**
 * The mapper facade defaults to a new instance, so callers only pass it when they want to supply
 * their own mappers.
 */
class DefaultMemberRepository(
    private val apiSharedStore: ApiSharedPreferenceStore,
    private val memberApiService: MemberApiService,
    private val oauthApiService: IOauthApiService,
    private val dataMappersFacade: MemberDataMappersFacade = MemberDataMappersFacade(),
) : MemberRepository {

    /**
     * Reads the token through the store's singleton accessor rather than the injected
     * apiSharedStore. The !! throws NullPointerException when no token is stored, so getOneId,
     * getMemberQrCodeText and getSSOToken all need a stored token.
     */
    private fun getAccessToken(): String {
        return ApiSharedPreferenceStore.getInstance().accessToken!!
    }

    /**
     * Falls back to an empty string when JWTUtil returns null for the token, but still throws
     * first if no token is stored at all.
     */
    private fun getOneId(): String {
        return JWTUtil.getOneId(getAccessToken()) ?: ""
    }

    /**
     * Sign-up state, written by requestSendSmsOtpForSignUp and read by fetchSmsOtpIdForSignUp and
     * signUp. It keeps its initial value until that first step runs on this instance.
     */
    private var phoneNumberForSignUp: String = ""
    /**
     * Written by fetchSmsOtpIdForSignUp and sent by signUp as the proof that the phone number was
     * verified.
     */
    private var otpIdForSignUp: String = ""

    override suspend fun checkToken(): OauthVerificatedTokenResponse {
        return oauthApiService.verificatedToken()
    }

    override suspend fun refreshToken(): String {
        return oauthApiService.refreshToken()
    }

    /**
     * Only the password is hashed; the account is sent exactly as given.
     */
    override suspend fun signIn(data: SignInData): SignInResponse {
        return memberApiService.signin(
            SigninRequest(
                account = data.account,
                password = data.pwd.sha256(),
            )
        )
    }

    /**
     * The raw API profile is turned into the app's MemberProfile by the facade's
     * memberProfileMapper.
     */
    override suspend fun fetchProfile(): MemberProfile {
        return memberApiService.getMemberProfile().let {
            dataMappersFacade.memberProfileMapper.map(it)
        }
    }

    override suspend fun deleteAccount(account: String) {
        memberApiService.deleteAccount(account)
    }

    override suspend fun checkAccountIsCanSignUp(account: String): CheckSignupResponse {
        return memberApiService.checkSignup(
            CheckSignupRequest(
                account = account
            )
        )
    }

    /**
     * Stores the number before the request is made, so it stays recorded even if sendSmsOtp
     * throws.
     */
    override suspend fun requestSendSmsOtpForSignUp(phoneNumber: String): SendSmsOtpResponse {
        phoneNumberForSignUp = phoneNumber
        return memberApiService.sendSmsOtp(
            SendSmsOtpRequest(
                phoneNumber,
                useType = SendSmsOtpRequest.Type.SIGN_UP.value
            )
        )
    }

    /**
     * Validates against the number stored by requestSendSmsOtpForSignUp, so that method must be
     * called first on this instance. The caller does not pass the number again.
     */
    override suspend fun fetchSmsOtpIdForSignUp(otpCode: String): String {
        return memberApiService.smsOtpValidation(
            SmsOtpValidationRequest(
                mobilePhone = phoneNumberForSignUp,
                otpCode = otpCode,
                useType = SmsOtpValidationRequest.Type.SIGN_UP.value
            )
        ).otpId.also {
            // Kept so that signUp can send the verified OTP id without the caller handing it back.
            otpIdForSignUp = it
        }
    }

    /**
     * Unlike the sign-up variant, this keeps no state and returns the OTP id for the caller to
     * pass on, for example in ResetPwdData.
     */
    override suspend fun fetchSmsOtpIdForForgetPwd(phoneNumber: String, otpCode: String): String {
        return memberApiService.smsOtpValidation(
            SmsOtpValidationRequest(
                mobilePhone = phoneNumber,
                otpCode = otpCode,
                useType = SmsOtpValidationRequest.Type.FORGET_PWD.value
            )
        ).otpId
    }

    /**
     * The returned otpId is read but not kept or returned. The only outcome the caller sees is
     * whether smsOtpValidation returns normally or throws.
     */
    override suspend fun verifySmsOtpForAccountChange(parameters: VerifySmsOtpForAccountChangeParameters) {
        memberApiService.smsOtpValidation(
            SmsOtpValidationRequest(
                mobilePhone = parameters.phoneNumber,
                otpCode = parameters.otpCode,
                useType = SmsOtpValidationRequest.Type.ACCOUNT_CHANGE.value
            )
        ).otpId
    }

    /**
     * Both entries are hashed separately, so the server compares the two hashes. The account and
     * OTP id come from the stored sign-up state, not from data.
     */
    override suspend fun signUp(data: SignUpData): SignupResponse {
        val pwd = data.pwd.sha256()
        val pwdAgain = data.pwdAgain.sha256()
        return memberApiService
            .signup(
                SignupRequest(
                    account = phoneNumberForSignUp,
                    confirmPassword = pwdAgain,
                    otpId = otpIdForSignUp,
                    password = pwd,
                )
            )
    }

    /**
     * Any gender other than Male is sent as FEMALE. The birthday parts are joined with hyphens as
     * they stand, so 1990, 5 and 3 give "1990-5-3" with no zero padding added.
     */
    override suspend fun setProfileForSignUp(data: SignUpProfileData) {
        val sex =
            if (data.gender == Gender.Male) SignupProfileRequest.Sex.MALE.value
            else SignupProfileRequest.Sex.FEMALE.value

        val name = data.name
        val email = data.email
        val birthday = "${data.birthdayYear}-${data.birthdayMonth}-${data.birthdayDayOfMonth}"
        val idNumber = data.idNumber

        // Arguments are positional and follow SignupProfileRequest's constructor order. The fields
        // given as null are left unset. The token comes from data, not from the preference store.
        memberApiService.signupProfile(
            SignupProfileRequest(null, birthday, null, email, idNumber, name, sex, null),
            assessToken = data.accessToken
        )
    }

    /**
     * Copies name, url and picUrl from each API entry in the order received. An empty response
     * gives an empty list.
     */
    override suspend fun fetchGroupApps(): List<GroupAppData> {
        val result = mutableListOf<GroupAppData>()
        memberApiService.getGroupApps().forEach {
            result.add(
                GroupAppData(
                    name = it.name,
                    url = it.url,
                    picUrl = it.picUrl,
                )
            )
        }
        return result
    }

    /**
     * The account falls back to an empty string when no mobile is stored. memberSeq is taken from
     * the access token, so a stored token is required.
     */
    override suspend fun getMemberQrCodeText(): String {
        return memberApiService
            .getMemberBarCode(GetMemberBarCodeRequest(
                account = apiSharedStore.mobile ?: "",
                memberSeq = getOneId()
            ))
            .barCodeData
            .also {
                // Logs the barcode text at debug level before returning it unchanged.
                Timber.d("result = $it")
            }
    }

    override suspend fun fetchEmail(phoneNumber: String): String {
        return memberApiService.getEmail(GetEmailRequest(phoneNumber)).email
    }

    /**
     * Checks the phone number against an email through the generic otpValidation endpoint, with
     * type Email, and returns the OTP id it yields.
     */
    override suspend fun fetchSmsOtpIdWithEmailForForgetPwd(
        phoneNumber: String,
        email: String
    ): String {
        return memberApiService.otpValidation(
            OtpValidationRequest(
                mobilePhone = phoneNumber,
                type = OtpValidationRequest.Type.Email.value,
                value = email
            )
        ).otpId
    }

    /**
     * Same call as the email variant, but with type Id, so value carries the ID number.
     */
    override suspend fun fetchSmsOtpIdWithIdForForgetPwd(phoneNumber: String, id: String): String {
        return memberApiService.otpValidation(
            OtpValidationRequest(
                mobilePhone = phoneNumber,
                type = OtpValidationRequest.Type.Id.value,
                value = id
            )
        ).otpId
    }

    /**
     * First step of the forgotten-password flow, used before any OTP id exists, hence the
     * FORGET_PASSWORD_HALF use type.
     */
    override suspend fun requestSendSmsOtpForForgetPwd(phoneNumber: String): SendSmsOtpResponse {
        return memberApiService.sendSmsOtp(
            SendSmsOtpRequest(
                mobilePhone = phoneNumber,
                useType = SendSmsOtpRequest.Type.FORGET_PASSWORD_HALF.value,
            )
        )
    }

    /**
     * Overload for the later step: it forwards an OTP id obtained from an earlier validation and
     * uses the FORGET_PASSWORD type.
     */
    override suspend fun requestSendSmsOtpForForgetPwd(
        phoneNumber: String,
        otpId: String
    ): SendSmsOtpResponse {
        return memberApiService.sendSmsOtp(
            SendSmsOtpRequest(
                mobilePhone = phoneNumber,
                useType = SendSmsOtpRequest.Type.FORGET_PASSWORD.value,
                otpId = otpId
            )
        )
    }

    /**
     * Sends the code for an account change. The matching check is verifySmsOtpForAccountChange.
     */
    override suspend fun requestSendSmsOtpForAccountChange(phoneNumber: String): SendSmsOtpResponse {
        return memberApiService.sendSmsOtp(
            SendSmsOtpRequest(
                mobilePhone = phoneNumber,
                useType = SendSmsOtpRequest.Type.ACCOUNT_CHANGE.value
            )
        )
    }

    /**
     * The phone number is sent as the account. The new password and its confirmation are hashed
     * separately, and the OTP id must come from an earlier validation.
     */
    override suspend fun resetPwd(resetPwdData: ResetPwdData) {
        memberApiService.resetPwd(
            ResetPwdRequest(
                account = resetPwdData.phoneNumber,
                confirmPassword = resetPwdData.pwdAgain.sha256(),
                otpId = resetPwdData.otpId,
                password = resetPwdData.pwd.sha256()
            )
        )
    }

    /**
     * Returns nothing, so the result shows only as a normal return or an exception from
     * confirmPwd.
     */
    override suspend fun verifyPwd(pwd: String) {
        memberApiService.confirmPwd(
            ConfirmPasswordRequest(
                password = pwd.sha256()
            )
        )
    }

    /**
     * Gender is sent as the literals "M" or "F" here, while sign-up uses SignupProfileRequest.Sex
     * values. Anything other than Male becomes "F".
     */
    override suspend fun updateProfile(parameters: UpdateMemberProfileParameters) {
        memberApiService
            .updateMemberProfile(
                UpdateMemberProfileRequest(
                    name = parameters.name,
                    email = parameters.email,
                    sex = if (parameters.gender == Gender.Male) "M" else "F"
                )
            )
    }

    /**
     * All three values are hashed independently, so the server checks the old password and that
     * the new hash matches the confirmation hash.
     */
    override suspend fun updatePwd(parameters: UpdateMemberPwdParameters) {
        memberApiService
            .updatePassword(
                UpdatePasswordRequest(
                    oldPassword = parameters.oldPwd.sha256(),
                    newPassword = parameters.pwd.sha256(),
                    confirmNewPassword = parameters.pwdAgain.sha256()
                )
            )
    }

    /**
     * Sends the raw OTP code, not an OTP id, together with the new account.
     */
    override suspend fun updateAccount(parameters: UpdateMemberAccountParameters) {
        memberApiService
            .updateAccount(
                UpdateAccountRequest(
                    account = parameters.account,
                    otpCode = parameters.otpCode
                )
            )
    }

    /**
     * A null or empty version from the server becomes "". The pair holds the member benefits
     * version first and the privacy policy version second.
     */
    override suspend fun checkBenefitsAndPrivacyVersion(): Pair<String, String> {
        return memberApiService
            .checkBenefitsAndPrivacyVersion()
            .let { response ->
                val memberBenefitsVersion =
                    if (response.memberBenefitsVersion.isNullOrEmpty()) ""
                    else response.memberBenefitsVersion

                val privacyPolicyVersion =
                    if (response.privacyPolicyVersion.isNullOrEmpty()) ""
                    else response.privacyPolicyVersion
                Pair(memberBenefitsVersion, privacyPolicyVersion)
            }
    }

    /**
     * Returns true only when the response status is exactly 200 OK. Any other status gives false
     * instead of throwing here.
     */
    override suspend fun updateBenefitsAndPrivacyVersion(parameters: UpdateBenefitsAndPrivacyVersionParameters): Boolean {
        return memberApiService
            .updateBenefitsAndPrivacyVersion(
                UpdateBenefitsAndPrivacyVersionRequest(
                    memberBenefitsVersion = parameters.memberBenefitsVersion,
                    privacyPolicyVersion = parameters.privacyPolicyVersion
                )
            ).status == HttpStatusCode.OK
    }

    override suspend fun signOut() {
        memberApiService.signOut()
    }

    /**
     * Sends the current access token together with param, so this throws if no token is stored.
     */
    override suspend fun getSSOToken(param: String): SSOTokenResponse {
        return memberApiService.getSSOToken(GetSSOTokenRequest(getAccessToken(),param))
    }
}
