/*
 * Queries car user data from TpiMiddleRepository.qryCarUser, which takes no arguments and may
 * return null.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.parking

import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Output type is nullable, so callers must handle a null QryCarUserResult.
 */
class QryCarUserUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, QryCarUserResult?>(dispatcher) {
    /**
     * The Unit parameter is ignored; a null from the repository is returned as null.
     */
    override suspend fun execute(parameters: Unit): QryCarUserResult? = repository.qryCarUser()
}
