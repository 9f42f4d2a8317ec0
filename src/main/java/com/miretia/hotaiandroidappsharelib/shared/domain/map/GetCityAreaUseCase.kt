/*
 * Fetches the City list from TpiMiddleRepository. It takes no input, so callers pass Unit, and the
 * dispatcher goes only to the UseCase base constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.City
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCityAreaUseCase(
    private val repository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, List<City>>(ioDispatcher) {

    /**
     * Returns the repository's list unchanged, so an empty list or a thrown exception reaches the
     * caller as is.
     */
    override suspend fun execute(parameters: Unit): List<City> {
        return repository.getCityArea()
    }
}
