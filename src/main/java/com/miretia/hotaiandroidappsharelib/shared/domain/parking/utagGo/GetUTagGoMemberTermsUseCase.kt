/*
 * Asks the repository whether the UTagGo member terms are agreed and returns its Boolean with no
 * mapping, using the UseCase base class with the given dispatcher.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.parking.utagGo

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetUTagGoMemberTermsUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {

    /**
     * @return false 代表未同意條款
     */
    override suspend fun execute(parameters: Unit): Boolean {
        // Any exception from the repository leaves this method unchanged.
        return repository.getUTagGoMemberTerms()
    }
}
