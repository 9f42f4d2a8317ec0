/*
 * Converts an OAuth member profile response into a MemberProfile, replacing absent text fields
 * with empty strings and splitting the birthday on dashes into year, month and day.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

import com.miretia.hotaiandroidappsharelib.model.Gender
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthMemberProfileResponse

object OauthMemberProfileMapper: Mapper<GetOauthMemberProfileResponse, MemberProfile> {

    override fun map(input: GetOauthMemberProfileResponse): MemberProfile {
        // A birthday of "1990-05" gives year "1990", month "05" and an empty day, while a null
        // birthday gives three empty strings.
        val birthdayList = input.birthday?.split('-')
        return MemberProfile(
            account = input.account,
            name = input.name ?: "",
            gender = getGender(input),
            birthdayYear = birthdayList?.getOrNull(0) ?: "",
            birthdayMonth = birthdayList?.getOrNull(1) ?: "",
            birthdayDayOfMonth = birthdayList?.getOrNull(2) ?: "",
            idNumber = input.id ?: "",
            email = input.email ?: "",
        )
    }

    private fun getGender(getOauthMemberProfileResponse: GetOauthMemberProfileResponse): Gender {
        // Any sex value other than "M", null included, maps to Female.
        return if (getOauthMemberProfileResponse.sex == "M") Gender.Male else Gender.Female
    }
}
