/*
 * Syncs a bound car by unpacking a Pair<String, Boolean> into the two arguments of
 * TpiMiddleRepository.syncBindCar and returning its SyncBindCar.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.parking

import com.miretia.hotaiandroidappsharelib.model.SyncBindCar
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * ioDispatcher reaches UseCase through the named coroutineDispatcher argument; it is not stored.
 */
class SyncBindCarUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<Pair<String, Boolean>, SyncBindCar>(
    coroutineDispatcher = ioDispatcher
) {
    /**
     * first goes as the String argument and second as the Boolean, matching syncBindCar's order.
     */
    override suspend fun execute(parameters: Pair<String, Boolean>): SyncBindCar {
        return tpiMiddleRepository.syncBindCar(parameters.first, parameters.second)
    }
}
