/*
 * Updates the member profile: the UpdateMemberProfileParameters object is handed unchanged to
 * MemberRepository.updateProfile, and only Unit comes back, so the caller learns just whether the
 * call completed.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.member

import com.miretia.hotaiandroidappsharelib.model.UpdateMemberProfileParameters
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateMemberProfileUseCase(
    private val memberRepository: MemberRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdateMemberProfileParameters, Unit>(ioDispatcher) {
    override suspend fun execute(parameters: UpdateMemberProfileParameters) {
        memberRepository.updateProfile(parameters)
    }
}
