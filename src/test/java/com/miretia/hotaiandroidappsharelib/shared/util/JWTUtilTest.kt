/*
 * Builds tokens from base64url JSON parts and checks that JWTUtil.getOneId reads the payload's
 * "oneId" claim and gives null otherwise.
 */
package com.miretia.hotaiandroidappsharelib.shared.util

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JWTUtilTest {
    /**
     * Encodes without padding, as token segments are written.
     */
    private fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())

    @Test
    fun readsTheOneIdOfTheAccessToken() {
        // The signature segment is plain text, so getOneId reads the payload without verifying it.
        val token = part("""{"alg":"HS256"}""") + "." + part("""{"oneId":"M0001","exp":1}""") + ".sig"
        assertEquals("M0001", JWTUtil.getOneId(token))
        // A payload without "oneId", a string with no dots and null all give null rather than
        // throwing.
        assertNull(JWTUtil.getOneId(part("{}") + "." + part("""{"sub":"x"}""") + ".sig"))
        assertNull(JWTUtil.getOneId("not-a-token"))
        assertNull(JWTUtil.getOneId(null))
    }
}
