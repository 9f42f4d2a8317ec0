package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteCheckResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingProcessRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Asks whether the charger has started the session the remote start opened. Passes the request straight to the repository.
 */
class DoRemoteCheckUseCase(
    private val repository: ChargingProcessRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DoRemoteCheckRequest, DoRemoteCheckResponse>(ioDispatcher) {

    override suspend fun execute(parameters: DoRemoteCheckRequest): DoRemoteCheckResponse {
        return repository.remoteCheck(parameters)
    }
}
