/*
 * Turns a member-profile API response into a MemberProfile. Null text fields become empty strings,
 * the birthday is split into three parts, and sex is reduced to a two-value gender.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

import com.miretia.hotaiandroidappsharelib.model.Gender
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.GetMemberProfileResponse

object MemberProfileMapper : Mapper<GetMemberProfileResponse, MemberProfile> {

    override fun map(input: GetMemberProfileResponse): MemberProfile {
        // The birthday is split on '-', so "1990-05-20" gives year "1990", month "05" and day
        // "20". A missing part becomes an empty string, and a null birthday gives three empty
        // strings.
        val splitBirthdayTmpList = input.birthday?.split('-')

        return MemberProfile(
            account = input.account,
            name = input.name. orEmpty(),
            gender = getGender(input),
            birthdayYear = if (splitBirthdayTmpList != null) splitBirthdayTmpList.getOrNull(0).orEmpty() else "",
            birthdayMonth = if (splitBirthdayTmpList != null) splitBirthdayTmpList.getOrNull(1).orEmpty() else "",
            birthdayDayOfMonth = if (splitBirthdayTmpList != null) splitBirthdayTmpList.getOrNull(2).orEmpty() else "",
            idNumber = input.id. orEmpty(),
            email = input.email. orEmpty()
        )
    }

    /**
     * Only the exact value "M" maps to Male. Any other value, such as "m", "F" or null, maps to
     * Female.
     */
    private fun getGender(input: GetMemberProfileResponse) =
        when (input.sex) {
            "M" -> Gender.Male
            else -> Gender.Female
        }
}
