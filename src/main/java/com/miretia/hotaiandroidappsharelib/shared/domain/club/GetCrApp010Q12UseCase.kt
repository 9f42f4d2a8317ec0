/*
 * Wraps SecretaryRepository.getCarData as a UseCase typed on CRAPP010_Q12Request and
 * CRAPP010_Q12Response.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Response
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Get car data.
 */
class GetCrApp010Q12UseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<CRAPP010_Q12Request, CRAPP010_Q12Response>(ioDispatcher) {
    /**
     * The request goes to getCarData unchanged and its CRAPP010_Q12Response is returned as is;
     * there is no exception handling here, so repository failures reach the caller.
     */
    override suspend fun execute(parameters: CRAPP010_Q12Request): CRAPP010_Q12Response {
        return repository.getCarData(parameters)
    }

}
