/*
 * Retrieves TowingYardInfo entries for a GetTowingYardInfoParameter via
 * TpiMiddleRepository.getTowingYardList, and gives the dispatcher only to the UseCase base
 * constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.model.GetTowingYardInfoParameter
import com.miretia.hotaiandroidappsharelib.model.TowingYardInfo
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetTowingYardUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetTowingYardInfoParameter, List<TowingYardInfo>>(dispatcher) {

    /**
     * The parameter is forwarded as given and the list returned without filtering, so repository
     * errors and empty results pass straight through.
     */
    override suspend fun execute(parameters: GetTowingYardInfoParameter): List<TowingYardInfo> {
        return repository.getTowingYardList(parameters)
    }
}
