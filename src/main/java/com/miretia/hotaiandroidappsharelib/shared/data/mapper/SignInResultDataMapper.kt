/*
 * Maps a sign-in response to a SignInResult by translating the string member state code: "1"
 * becomes HALF_MEMBER, "2" becomes YOXI_MEMBER and "3" becomes MEMBER.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

import com.miretia.hotaiandroidappsharelib.model.MemberState
import com.miretia.hotaiandroidappsharelib.model.SignInResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignInResponse

object SignInResultDataMapper : Mapper<SignInResponse, SignInResult> {
    override fun map(input: SignInResponse) = SignInResult(
        memberState = toMemberState(input.memberState),
    )

    /**
     * Any other code throws RuntimeException, so an unknown state fails the mapping instead of
     * falling back to a default.
     */
    private fun toMemberState(memberState: String) = when (memberState) {
        "1" -> MemberState.HALF_MEMBER
        "2" -> MemberState.YOXI_MEMBER // YOXI會員
        "3" -> MemberState.MEMBER // 一般會員
        else -> throw RuntimeException("[MemberState] 轉換失敗, memberState=$memberState")
    }
}
