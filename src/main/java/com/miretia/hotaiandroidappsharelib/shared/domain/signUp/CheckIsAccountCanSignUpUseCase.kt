/*
 * Asks the member repository whether an account string may sign up and returns its
 * CheckSignupResponse unchanged; the dispatcher is only handed on to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signUp

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckSignupResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class CheckIsAccountCanSignUpUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, CheckSignupResponse>(dispatcher) {

    /**
     * The string goes straight through with no trimming or validation, so empty or malformed input
     * reaches the repository as is.
     */
    override suspend fun execute(parameters: String): CheckSignupResponse =
        repository.checkAccountIsCanSignUp(parameters)

}
