/*
 * Loads the latest terms as an AllTerms value from TpiMiddleRepository; beyond that call, the use
 * case only hands its dispatcher to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signUp

import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetLatestVersionTermsUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, AllTerms>(dispatcher) {

    /**
     * Ignores the Unit parameter and returns whatever getAllTerms yields; nothing thrown by that
     * call is caught here.
     */
    override suspend fun execute(parameters: Unit): AllTerms  {
        return tpiMiddleRepository.getAllTerms()
    }
}
