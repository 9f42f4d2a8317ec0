/*
 * Records the user's agreement to the UTagGo member terms by calling the repository once and
 * passing the dispatcher on to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.parking.utagGo

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class AgreeUTagGoMemberTermsUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean {
        // No input is used, and the Boolean is returned exactly as the repository gives it.
        return repository.agreeUTagGoMemberTerms()
    }
}
