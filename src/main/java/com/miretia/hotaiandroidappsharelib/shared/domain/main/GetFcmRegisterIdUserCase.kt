/*
 * Looks up push registration data in TpiMiddleRepository for a oneId given as a String. It returns
 * the GetFcmRegisterIdResponse it gets back.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.main

import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetFcmRegisterIdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The push registration the server holds for this oneId.
 */
class GetFcmRegisterIdUserCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, GetFcmRegisterIdResponse>(ioDispatcher) {

    /**
     * The oneId is not checked here, so an empty or blank string still reaches getFcmRegisterId.
     * The response is returned as it is.
     */
    override suspend fun execute(parameters: String): GetFcmRegisterIdResponse {
        return tpiMiddleRepository.getFcmRegisterId(parameters)
    }
}
