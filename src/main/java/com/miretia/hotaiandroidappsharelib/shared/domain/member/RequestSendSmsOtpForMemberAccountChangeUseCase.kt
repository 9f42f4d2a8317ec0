/*
 * Requests an SMS OTP for a member account change: the string parameter is used as the phone
 * number and passed to the repository, whose SendSmsOtpResponse is returned unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.member

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SendSmsOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RequestSendSmsOtpForMemberAccountChangeUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
): UseCase<String, SendSmsOtpResponse>(dispatcher) {
    /**
     * The named argument binds the bare string to phoneNumber.
     */
    override suspend fun execute(parameters: String): SendSmsOtpResponse {
        return repository.requestSendSmsOtpForAccountChange(phoneNumber = parameters)
    }

}
