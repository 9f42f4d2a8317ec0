/*
 * Loads drop-down data for keyword place search from TpiMiddleRepository as a map from String keys
 * to TownKw lists. It needs no input, so callers pass Unit.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.TownKw
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetDropDownDataForSearchKwPlaceUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Map<String, List<TownKw>>>(dispatcher) {

    /**
     * The repository's map is returned as is; no re-keying, sorting or filtering happens here.
     */
    override suspend fun execute(parameters: Unit): Map<String, List<TownKw>> {
        return repository.getDropDownDataForSearchKwPlace()
    }
}
