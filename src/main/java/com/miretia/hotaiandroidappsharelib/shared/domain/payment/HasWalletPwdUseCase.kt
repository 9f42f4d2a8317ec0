/*
 * Reports whether a wallet password exists by returning the payment repository's Boolean, with the
 * given dispatcher handed to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class HasWalletPwdUseCase(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    /**
     * No input is used, and the Boolean is passed through unchanged.
     */
    override suspend fun execute(parameters: Unit): Boolean = repository.hasWalletPwd()
}
