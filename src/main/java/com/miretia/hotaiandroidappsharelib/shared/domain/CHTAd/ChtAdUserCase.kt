/*
 * Forwards a String to the repository's registerChtAd on the injected dispatcher, and UseCase
 * gives the caller Result.Success(Unit) or Result.Error if registration throws.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.CHTAd

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChtAdRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ChtAdUserCase(private val repository: ChtAdRepository, dispatcher: CoroutineDispatcher) : UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
        repository.registerChtAd(parameters)
    }
}
