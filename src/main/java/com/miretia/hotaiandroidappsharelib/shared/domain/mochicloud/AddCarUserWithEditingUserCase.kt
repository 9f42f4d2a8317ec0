/*
 * Adds a car user with editing by forwarding an AddCarUserWithEditingParameter to
 * TpiMiddleRepository.addCarUserWithEditing and returning its result as is.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud

import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserWithEditingParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only the repository is kept as a field; the dispatcher goes to the UseCase base constructor.
 */
class AddCarUserWithEditingUserCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<AddCarUserWithEditingParameter, AddCarUserWithEditingResult>(dispatcher) {
    /**
     * One repository call with no checks, so any repository exception reaches the caller.
     */
    override suspend fun execute(parameters: AddCarUserWithEditingParameter): AddCarUserWithEditingResult =
        repository.addCarUserWithEditing(parameters)
}
