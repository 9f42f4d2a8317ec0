/*
 * Requests a forgot-password SMS one-time password for a member identified by phone number plus
 * either an email or an identification value. It first asks the member repository for an SMS OTP
 * id, picking the lookup by the kind of verification data. It then passes that id with the phone
 * number to the send request and returns the repository's response.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword

import com.miretia.hotaiandroidappsharelib.model.OtpVerifyData
import com.miretia.hotaiandroidappsharelib.model.RequestSmsOtpForMemberData
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SendSmsOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

internal class RequestSendSmsOptForMemberForgetPwdUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) :
    UseCase<RequestSmsOtpForMemberData, SendSmsOtpResponse>(
        dispatcher
    ) {

    override suspend fun execute(parameters: RequestSmsOtpForMemberData): SendSmsOtpResponse {
        // The when is used as an expression with no else branch, so it must cover every
        // OtpVerifyData subtype; adding a subtype means adding a branch here.
        val smsOtpId = when (parameters.otpVerifyData) {
            is OtpVerifyData.Email -> {
                repository.fetchSmsOtpIdWithEmailForForgetPwd(
                    parameters.phoneNumber, parameters.otpVerifyData.value
                )
            }

            is OtpVerifyData.Identification -> {
                repository.fetchSmsOtpIdWithIdForForgetPwd(
                    parameters.phoneNumber, parameters.otpVerifyData.value
                )
            }
        }
        return repository.requestSendSmsOtpForForgetPwd(parameters.phoneNumber, smsOtpId)
    }
}
