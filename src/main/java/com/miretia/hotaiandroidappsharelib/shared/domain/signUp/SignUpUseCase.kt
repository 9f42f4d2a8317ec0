/*
 * Registers a new member through the member repository, then stores the account as the mobile
 * value in the shared ApiSharedPreferenceStore instance before returning the response.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signUp

import com.miretia.hotaiandroidappsharelib.model.SignUpData
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignupResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SignUpUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SignUpData, SignupResponse>(dispatcher) {

    override suspend fun execute(parameters: SignUpData): SignupResponse {
        // The preference write comes after signUp, so if signUp throws, the stored mobile keeps
        // its earlier value.
        val result = repository.signUp(parameters)
        // The response is not inspected, so the account is saved even when the returned
        // SignupResponse reports a failure.
        ApiSharedPreferenceStore.getInstance().mobile = parameters.account
        return result
    }
}
