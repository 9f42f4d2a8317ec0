/*
 * Returns the list of AutoChargeBindableItem entries for a GetBindCarParameter by delegating to
 * TpiMiddleRepository.getBindCar.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.parking

import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem
import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetBindCarParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * ioDispatcher is passed to UseCase by the named argument coroutineDispatcher; only the repository
 * becomes a field.
 */
class CarSelectionUesCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<GetBindCarParameter, List<AutoChargeBindableItem>>(
    coroutineDispatcher = ioDispatcher
) {
    /**
     * The list comes back as the repository builds it, with no filtering or sorting here.
     */
    override suspend fun execute(parameters: GetBindCarParameter): List<AutoChargeBindableItem> {
        return tpiMiddleRepository.getBindCar(parameters)
    }
}
