/*
 * Asks the TpiMiddleRepository to sync the terms version and returns its SyncTermsResult
 * unchanged; the Boolean input is passed straight through, and syncTermsVersion decides what it
 * means.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signIn

import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SyncTermsUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<Boolean, SyncTermsResult>(ioDispatcher) {

    override suspend fun execute(parameters: Boolean) =
        tpiMiddleRepository.syncTermsVersion(parameters)
}
