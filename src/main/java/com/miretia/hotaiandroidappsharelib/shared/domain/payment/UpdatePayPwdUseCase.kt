/*
 * Changes the payment password. It passes the old password, the new one and its confirmation from
 * UpdatePayPwdParameters to the repository and returns its Boolean.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdatePayPwdUseCase constructor(
    private val paymentRepository: PaymentRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<com.miretia.hotaiandroidappsharelib.model.UpdatePayPwdParameters, Boolean>(
    ioDispatcher
) {
    override suspend fun execute(parameters: com.miretia.hotaiandroidappsharelib.model.UpdatePayPwdParameters): Boolean {
        // Arguments go by position in the order old, new, confirmation. Reordering the
        // repository's parameters would silently swap them.
        return paymentRepository.updatePwd(parameters.oldPwd, parameters.newPwd, parameters.newPwdConfirm)
    }
}
