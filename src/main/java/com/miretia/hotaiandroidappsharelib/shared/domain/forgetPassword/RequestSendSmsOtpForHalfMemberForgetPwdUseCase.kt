/*
 * Requests a forgot-password SMS one-time password for a half member, who is identified by phone
 * number alone, and returns the repository's send response.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword

import com.miretia.hotaiandroidappsharelib.model.RequestSmsOtpForHalfMemberData
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SendSmsOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

internal class RequestSendSmsOtpForHalfMemberForgetPwdUseCase(
    private val repository: MemberRepository, dispatcher: CoroutineDispatcher
) :
    UseCase<RequestSmsOtpForHalfMemberData, SendSmsOtpResponse>(
        dispatcher
    ) {

    override suspend fun execute(parameters: RequestSmsOtpForHalfMemberData): SendSmsOtpResponse {
        // Unlike the member flow, no OTP id is looked up first; only the phone number goes to the
        // one-argument send call.
        return repository.requestSendSmsOtpForForgetPwd(
            parameters.phoneNumber
        )
    }
}
