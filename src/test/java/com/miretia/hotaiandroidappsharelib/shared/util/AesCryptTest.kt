/*
 * Checks that AesCrypt's member and payment envelopes decrypt back to their input, that the two
 * decrypt calls fail in different ways, and that the PKCE verifier and S256 challenge come out as
 * expected.
 */
package com.miretia.hotaiandroidappsharelib.shared.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AesCryptTest {
    private val member = AesCryptParameter("YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_AES_IV_16CH")
    /**
     * A second key set; decrypting with it stands for decrypting with the wrong key.
     */
    private val payment = AesCryptParameter("YOUR_PAY_AES_KEY", "YOUR_PAY_AES_IV")

    @Test
    fun envelopeRoundTrip() {
        // The Chinese password checks that multi-byte UTF-8 text survives the round trip.
        val json = """{"account":"0912345678","pwd":"密碼"}"""
        val sealed = AesCrypt.encryptMember(json, member)
        assertNotEquals(json, sealed)
        assertEquals(json, AesCrypt.decryptMember(sealed, member))
        assertEquals(json, AesCrypt.decryptPayment(AesCrypt.encryptPayment(json, payment), payment))
    }

    @Test
    fun replyThatCannotBeDecrypted() {
        val sealed = AesCrypt.encryptMember("""{"success":true}""", member)
        // decryptMember gives null, not an exception, both for the wrong key and for a body that
        // was never encrypted.
        assertNull(AesCrypt.decryptMember(sealed, payment))
        assertNull(AesCrypt.decryptMember("<html>502 Bad Gateway</html>", member))
        // decryptPayment throws on the wrong key instead, so its callers must catch rather than
        // test for null.
        assertTrue(runCatching { AesCrypt.decryptPayment(sealed, payment) }.isFailure)
    }

    @Test
    fun pkceVerifierAndS256Challenge() {
        val verifier = AesCrypt.codeVerifier(43)
        // Exactly 43 characters, each a letter, a digit or one of ".", "_", "~", "-".
        assertTrue(Regex("^[A-Za-z0-9._~-]{43}$").matches(verifier))
        // Two calls differ, so the verifier is generated fresh each time.
        assertNotEquals(verifier, AesCrypt.codeVerifier(43))
        // RFC 7636, appendix B
        assertEquals(
            "E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM",
            AesCrypt.codeChallenge("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk")
        )
    }
}
