/*
 * Fetches the warning text for fast card adding from the payment repository in one call, with the
 * given dispatcher handed to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Call get fast add card warning data source
 */
class GetFastAddWarningUseCase(
    private val paymentRepository: PaymentRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, String>(ioDispatcher) {

    /**
     * The String is returned as the repository gives it.
     */
    override suspend fun execute(parameters: Unit): String =
        paymentRepository.getFastAddCardWarning()
}
