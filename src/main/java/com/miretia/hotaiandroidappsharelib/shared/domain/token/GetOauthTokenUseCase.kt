/*
 * Wraps the TPI middle repository's OAuth token request as a use case that passes the given
 * parameters through and returns nothing.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.token

import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenParam
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetOauthTokenUseCase(private val repository: TpiMiddleRepository, dispatcher: CoroutineDispatcher) :
    UseCase<GetOauthTokenParam, Unit>(dispatcher) {
    override suspend fun execute(param: GetOauthTokenParam) {
        // Any result of this call is dropped, since execute returns Unit.
        repository.getOauthToken(param)
    }
}
