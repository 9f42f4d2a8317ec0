/*
 * Signs the member out by calling MemberRepository.signOut; it takes Unit, returns Unit, and any
 * exception from the repository is not caught here.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.member

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SignOutUseCase(
    private val memberRepository: MemberRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(ioDispatcher) {
    override suspend fun execute(parameters: Unit) {
        memberRepository.signOut()
    }
}
