/*
 * Passes a CheckInvoiceParameter straight to the TPI middle repository's invoice check and returns
 * the String it produces, adding no validation, mapping or error handling of its own.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.model.CheckInvoiceParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class CheckInvoiceUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<CheckInvoiceParameter, String>(ioDispatcher) {
    /**
     * Any failure thrown by checkInvoice propagates out of this method uncaught.
     */
    override suspend fun execute(parameters: CheckInvoiceParameter): String {
        return tpiMiddleRepository.checkInvoice(parameters)
    }
}
