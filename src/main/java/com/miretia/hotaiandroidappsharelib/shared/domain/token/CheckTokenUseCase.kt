/*
 * Wraps the member repository's token check as a no-input use case, returning its verification
 * response unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.token

import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthVerificatedTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class CheckTokenUseCase(private val repository: MemberRepository,dispatcher: CoroutineDispatcher): UseCase<Unit,OauthVerificatedTokenResponse>(dispatcher) {
    override suspend fun execute(parameters: Unit): OauthVerificatedTokenResponse  {
        // Each call goes straight to the repository, with no caching or mapping.
        return  repository.checkToken()
    }
}
