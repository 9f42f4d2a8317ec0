/*
 * Resets the password by passing ResetPwdData unchanged to the member repository. The result is
 * Unit, so success means resetPwd finished without throwing.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword

import com.miretia.hotaiandroidappsharelib.model.ResetPwdData
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

internal class ResetPwdUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<ResetPwdData, Unit>(
    dispatcher
) {

    override suspend fun execute(parameters: ResetPwdData) {
        repository.resetPwd(parameters)
    }
}
