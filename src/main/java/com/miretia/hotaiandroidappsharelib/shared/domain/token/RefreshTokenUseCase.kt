/*
 * Wraps the member repository's token refresh as a no-input use case; whatever refreshToken
 * returns is discarded, since execute returns Unit.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.token

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RefreshTokenUseCase(private val repository: MemberRepository,dispatcher: CoroutineDispatcher): UseCase<Unit,Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit)  {
        repository.refreshToken()
    }
}
