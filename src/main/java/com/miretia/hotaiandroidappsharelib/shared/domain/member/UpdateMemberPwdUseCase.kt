/*
 * Changes the member password by handing the UpdateMemberPwdParameters object unchanged to
 * MemberRepository.updatePwd; only Unit comes back, so the caller learns just whether the call
 * completed.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.member

import com.miretia.hotaiandroidappsharelib.model.UpdateMemberPwdParameters
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateMemberPwdUseCase(
    private val memberRepository: MemberRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<UpdateMemberPwdParameters, Unit>(ioDispatcher) {

    override suspend fun execute(parameters: UpdateMemberPwdParameters) {
        memberRepository.updatePwd(parameters)
    }
}
