/*
 * Fetches the warning text shown when adding a card by one repository call, with the given
 * dispatcher handed to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Call Get add card warning from remote data source
 */
class GetAddCardWarningUseCase(
    private val paymentRepository: PaymentRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, String>(ioDispatcher) {

    /**
     * The String comes straight from the repository, and no default is substituted here.
     */
    override suspend fun execute(parameters: Unit): String =
        paymentRepository.getAddCardWarning()
}
