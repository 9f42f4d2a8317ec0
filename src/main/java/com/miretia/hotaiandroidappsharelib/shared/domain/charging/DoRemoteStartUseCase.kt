/*
 * Turns a remote-start request into a call on ChargingRepository as a UseCase subclass. Its
 * dispatcher is only handed to the superclass constructor and is not kept here.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteStartRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteStartResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Starts charging at the scanned connector. Passes the request straight to the repository.
 */
class DoRemoteStartUseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DoRemoteStartRequest, DoRemoteStartResponse>(ioDispatcher) {

    /**
     * Nothing is checked, mapped or caught here, so the request reaches remoteStart as given and
     * any exception it throws leaves execute unchanged.
     */
    override suspend fun execute(parameters: DoRemoteStartRequest): DoRemoteStartResponse {
        return repository.remoteStart(parameters)
    }
}
