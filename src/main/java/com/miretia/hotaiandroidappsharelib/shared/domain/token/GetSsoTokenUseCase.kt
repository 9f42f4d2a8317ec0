/*
 * Wraps the member repository's SSO token request as a use case, passing the string input through
 * as its argument and returning the response as is.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.token

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SSOTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSsoTokenUseCase(private val repository: MemberRepository,dispatcher: CoroutineDispatcher): UseCase<String,SSOTokenResponse>(dispatcher) {
    override suspend fun execute(parameters: String): SSOTokenResponse  {
        return  repository.getSSOToken(parameters)
    }
}
