/*
 * Adds a car user by passing an AddCarUserParameter straight to TpiMiddleRepository.addCarUser and
 * returning its AddCarUserResult unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud

import com.miretia.hotaiandroidappsharelib.model.AddCarUserResult
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is not stored here; it is only handed to the UseCase base constructor.
 */
class AddCarUserUserCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<AddCarUserParameter, AddCarUserResult>(dispatcher) {
    /**
     * No validation or mapping; repository exceptions propagate out of execute.
     */
    override suspend fun execute(parameters: AddCarUserParameter): AddCarUserResult =
        repository.addCarUser(parameters)
}
