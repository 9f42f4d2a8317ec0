/*
 * Deletes a member account by forwarding the String parameter to MemberRepository.deleteAccount.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import kotlinx.coroutines.CoroutineDispatcher

class DeleteAccountUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
        // The result is Unit, so success is signalled only by returning without an exception.
        repository.deleteAccount(parameters)
    }
}
