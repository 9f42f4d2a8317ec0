/*
 * Looks up the accounts bound to a car by sending a String to
 * CarAuthorizeRepository.getBindAccountList.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.club

import com.miretia.hotaiandroidappsharelib.model.BindAccount
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCarBindAccountsUseCase(
    private val repository: CarAuthorizeRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, List<BindAccount>>(ioDispatcher) {
    /**
     * The String is passed as given and the List of BindAccount comes back unchanged, so an empty
     * list reaches the caller as is.
     */
    override suspend fun execute(parameters: String): List<BindAccount> {
        return repository.getBindAccountList(parameters)
    }

}
