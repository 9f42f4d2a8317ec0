/*
 * Holds the OAuth member-profile mapper. It defaults to the OauthMemberProfileMapper object, and
 * another one can be passed through the constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthMemberProfileResponse

class OauthMemberDataMappersFacade(
    val memberProfileMapper: Mapper<GetOauthMemberProfileResponse, MemberProfile> = OauthMemberProfileMapper
)
