/*
 * Fetches the extended maintenance memo for a Car through SecretaryRepository and passes the
 * nullable text back unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetExtendedMaintainMemoUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Car, String?>(ioDispatcher) {
    /**
     * A null result is returned as is, so callers must handle a missing memo.
     */
    override suspend fun execute(parameters: Car): String? {
        return repository.getExtendedMaintainMemo(parameters)
    }
}
