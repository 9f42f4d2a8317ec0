/*
 * Checks that OauthMemberProfileMapper turns a profile reply, parsed from JSON by Gson into
 * GetOauthMemberProfileResponse, into a MemberProfile, for both a complete member and one with
 * most fields absent.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.model.Gender
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthMemberProfileResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class OauthMemberProfileMapperTest {
    /**
     * Goes through Gson as the real reply does, so keys missing from the JSON reach the mapper
     * just as Gson leaves them.
     */
    private fun map(json: String) =
        OauthMemberProfileMapper.map(Gson().fromJson(json, GetOauthMemberProfileResponse::class.java))

    @Test
    fun profileFromTheDecryptedGatewayReply() {
        // The birthday "1990-05-12" is expected split into "1990", "05" and "12", "M" becomes
        // Gender.Male, and memberseq appears nowhere in the profile.
        assertEquals(
            MemberProfile("0912345678", "王小明", Gender.Male, "1990", "05", "12", "A123456789", "m@mail.example"),
            map("""{"memberseq":"7","account":"0912345678","name":"王小明","birthday":"1990-05-12","sex":"M","id":"A123456789","email":"m@mail.example"}""")
        )
        // a half member: no birthday, name or id yet; any sex but "M" reads as female
        assertEquals(
            MemberProfile("0922333444", "", Gender.Female, "", "", "", "", ""),
            map("""{"account":"0922333444","sex":"m"}""")
        )
    }
}
