/*
 * Checks a payment password string through the repository and returns a flag paired with a
 * message.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class VerifyPayPwdUseCase constructor(
    private val paymentRepository: PaymentRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, Pair<Boolean, String>>(
    ioDispatcher
) {
    override suspend fun execute(parameters: String): Pair<Boolean, String> {
        // A null message becomes an empty string, while the Boolean passes unchanged. For example,
        // (false, null) yields (false, "").
        return paymentRepository.verifyPwd(parameters).let { it.first to it.second.orEmpty() }
    }
}
