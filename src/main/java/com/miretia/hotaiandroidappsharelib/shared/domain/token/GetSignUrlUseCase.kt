/*
 * Wraps the OAuth repository's signing-URL lookup as a use case: the given parameters go straight
 * through and the repository's string comes back unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.token

import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlParam
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSignUrlUseCase(
    private val repository: IOauthRepository,
    dispatcher: CoroutineDispatcher
) :
    UseCase<GetSignUrlParam, String>(dispatcher) {
    override suspend fun execute(getSignUrlParam: GetSignUrlParam): String {
        // No validation or mapping of the URL happens here.
        return repository.getSignUrl(getSignUrlParam)
    }
}
