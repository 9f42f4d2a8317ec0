/*
 * Fetches the member's QR code text from MemberRepository and returns the string unchanged;
 * callers supply Unit, and the dispatcher is only passed on to the UseCase base class.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.member

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetMemberQrcodeTextUseCase(
    private val memberRepository: MemberRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, String>(ioDispatcher) {
    override suspend fun execute(parameters: Unit): String {
        return memberRepository.getMemberQrCodeText()
    }
}
