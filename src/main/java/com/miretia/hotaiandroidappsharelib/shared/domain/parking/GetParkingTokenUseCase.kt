/*
 * Gets a parking token string for a user id from TpiMiddleRepository.getParkingToken.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.parking

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Both input and output are String; the dispatcher goes to UseCase.
 */
class GetParkingTokenUseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, String>(dispatcher) {
    /**
     * Returns the repository's token string unchanged.
     */
    override suspend fun execute(userId: String): String {
        return repository.getParkingToken(userId)
    }
}
