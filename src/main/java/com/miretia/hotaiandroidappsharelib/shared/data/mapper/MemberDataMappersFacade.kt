/*
 * Holds the sign-in and member-profile mappers together. Each constructor default is the matching
 * singleton mapper object, and a caller can pass any other Mapper implementation in its place.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.model.SignInResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetMemberProfileResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignInResponse

class MemberDataMappersFacade(
    val signInResultDataMapper: Mapper<SignInResponse, SignInResult> = SignInResultDataMapper,
    val memberProfileMapper: Mapper<GetMemberProfileResponse, MemberProfile> = MemberProfileMapper
)
