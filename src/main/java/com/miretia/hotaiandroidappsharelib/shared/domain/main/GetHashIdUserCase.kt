package com.miretia.hotaiandroidappsharelib.shared.domain.main

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PushRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The hashed form of a oneId, as the push service's JSON reply text.
 */
class GetHashIdUserCase(
    private val pushRepository: PushRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, String>(ioDispatcher) {

    override suspend fun execute(parameters: String): String {
        return pushRepository.getHashOneId(parameters)
    }
}
