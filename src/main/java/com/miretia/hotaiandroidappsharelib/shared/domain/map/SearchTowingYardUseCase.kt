/*
 * Runs a towing-yard search by handing the parameter object unchanged to the repository and
 * returning its list.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.SearchTowingYardParameter
import com.miretia.hotaiandroidappsharelib.model.TowingYardInfo
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SearchTowingYardUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher,
): UseCase<SearchTowingYardParameter, List<TowingYardInfo>>(dispatcher) {
    /**
     * Nothing is filtered or mapped here; an empty list or a thrown error from the repository
     * reaches the caller unchanged.
     */
    override suspend fun execute(parameters: SearchTowingYardParameter): List<TowingYardInfo> {
            return repository.searchTowingYardList(parameters)
    }
}
