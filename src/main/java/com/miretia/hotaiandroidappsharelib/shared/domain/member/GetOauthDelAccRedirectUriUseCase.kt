/*
 * Gets a redirect URI from IOauthRepository.getDelAccRedirectUri, passing the string parameter
 * unchanged and returning the result as is.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.member

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetOauthDelAccRedirectUriUseCase(
    private val oauthRepository: IOauthRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, String>(ioDispatcher) {
    /**
     * The input is not checked here, so an empty string reaches the repository too.
     */
    override suspend fun execute(parameters: String): String {
        return oauthRepository.getDelAccRedirectUri(parameters)
    }
}
