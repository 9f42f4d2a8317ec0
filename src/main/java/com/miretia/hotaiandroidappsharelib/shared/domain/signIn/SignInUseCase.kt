/*
 * Signs the member in through the member repository, then records the account as the stored mobile
 * value in the shared API preferences, and returns the sign-in response as received.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signIn

import com.miretia.hotaiandroidappsharelib.model.SignInData
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignInResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SignInUseCase(private val repository: MemberRepository, dispatcher: CoroutineDispatcher) :
    UseCase<SignInData, SignInResponse>(dispatcher) {
    override suspend fun execute(parameters: SignInData): SignInResponse {
        val result = repository.signIn(parameters)
        // This runs only after signIn returns, so a sign-in that throws leaves the stored mobile
        // unchanged.
        ApiSharedPreferenceStore.getInstance().mobile = parameters.account
        return result
    }
}
