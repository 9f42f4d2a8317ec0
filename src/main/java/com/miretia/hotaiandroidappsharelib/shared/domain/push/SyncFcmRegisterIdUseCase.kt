/*
 * Asks the middle repository to sync the FCM register id and returns a success flag with a
 * non-null string. Exceptions are reported as false with an empty string instead of being thrown.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.push

import com.miretia.hotaiandroidappsharelib.model.SyncFcmRegisterIdParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

class SyncFcmRegisterIdUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SyncFcmRegisterIdParameter, Pair<Boolean, String>>(dispatcher) {

    override suspend fun execute(parameters: SyncFcmRegisterIdParameter): Pair<Boolean, String> {
        // Default returned when the repository call throws.
        var resultPair: Pair<Boolean, String> = Pair(false, "")
        try {
            // The repository's second value may be null, and orEmpty turns it into an empty
            // string, so (true, null) becomes (true, "").
            resultPair = repository.syncFcmRegisterId(parameters).let { it.first to it.second.orEmpty() }
        } catch (ex: Exception) {
            // The exception is only logged at debug level, so callers get the (false, "") default.
            Timber.d(ex.message)
        }
        return resultPair
    }
}
