/*
 * Forwards the user-data agreement parameters unchanged to SecretaryRepository.agreeUseUserData
 * and returns its result as is. The dispatcher is only passed on to the UseCase constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.AgreeUseUserDataParameter
import com.miretia.hotaiandroidappsharelib.model.AgreeUseUserDataResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class AgreeUseUserDataUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<AgreeUseUserDataParameter, AgreeUseUserDataResult>(ioDispatcher) {

    /**
     * Nothing is validated or caught here, so any repository exception propagates out of execute.
     */
    override suspend fun execute(parameters: AgreeUseUserDataParameter): AgreeUseUserDataResult {
        return repository.agreeUseUserData(parameters)
    }
}
