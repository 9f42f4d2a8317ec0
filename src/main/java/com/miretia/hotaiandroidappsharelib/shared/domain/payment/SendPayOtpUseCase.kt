/*
 * Asks the repository to send a payment OTP. It takes no input and returns the raw
 * PaymentCenterResponse that wraps DataOtp.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataOtp
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SendPayOtpUseCase(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<Unit, PaymentCenterResponse<DataOtp>>(dispatcher) {
    override suspend fun execute(parameters: Unit): PaymentCenterResponse<DataOtp> {
        // No unwrapping or error mapping happens here, so callers must read success, failure and
        // the OTP data from the response themselves.
        return repository.sendOtp()
    }
}
