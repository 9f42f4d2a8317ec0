/*
 * Runs MemberRepository.verifyPwd on a given String as a UseCase with a Unit result.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ConfirmPasswordUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher,
): UseCase<String, Unit>(dispatcher) {

    /**
     * Whatever verifyPwd returns is dropped, so callers learn of a failed check only if it throws.
     */
    override suspend fun execute(parameters: String) {
        repository.verifyPwd(parameters)
    }
}
