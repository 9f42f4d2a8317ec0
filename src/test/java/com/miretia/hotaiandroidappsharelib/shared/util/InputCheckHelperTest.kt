/*
 * Pins InputCheckHelper's field rules, mostly with an accepted sample next to a rejected one that
 * differs as little as possible.
 */
package com.miretia.hotaiandroidappsharelib.shared.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InputCheckHelperTest {
    @Test
    fun accountPasswordAndOtp() {
        assertTrue(InputCheckHelper.checkAccount("0912345678"))
        // Only the leading "09" versus "08" differs, so the prefix decides.
        assertFalse(InputCheckHelper.checkAccount("0812345678"))
        assertTrue(InputCheckHelper.checkPWD("abc12345"))
        // Letters alone fail; letters with digits pass, and null is rejected rather than thrown
        // on.
        assertFalse(InputCheckHelper.checkPWD("abcdefgh"))
        assertFalse(InputCheckHelper.checkPWD(null))
        // The old rule accepts six letters with no digit, which checkPWD would refuse.
        assertTrue(InputCheckHelper.checkPwdOldRuleV2("abcdef"))
        assertTrue(InputCheckHelper.checkOTPCode("123456"))
        // One letter among six characters fails the OTP check.
        assertFalse(InputCheckHelper.checkOTPCode("12345a"))
    }

    @Test
    fun idTaxAndCarrierNumbers() {
        assertTrue(InputCheckHelper.checkIDNumber("A123456789"))
        // Only the last digit differs, so the check digit is verified.
        assertFalse(InputCheckHelper.checkIDNumber("A123456788"))
        assertTrue(InputCheckHelper.checkTaxNumber("04595257"))
        // Again only the last digit differs, so the tax number's checksum is verified.
        assertFalse(InputCheckHelper.checkTaxNumber("04595258"))
        assertTrue(InputCheckHelper.checkCarrierNumber("/ABC+123"))
        // The accepted number starts with "/"; the rejected one has none.
        assertFalse(InputCheckHelper.checkCarrierNumber("ABC+1234"))
    }

    @Test
    fun emailNameAndDates() {
        assertTrue(InputCheckHelper.checkEmail("member@mail.example"))
        assertFalse(InputCheckHelper.checkEmail("member@"))
        assertFalse(InputCheckHelper.checkName("  "))
        // Checks that February 29 passes in 2000 but fails in 2001.
        assertTrue(InputCheckHelper.isInputDateValid("2000", "02", "29"))
        assertFalse(InputCheckHelper.isInputDateValid("2001", "02", "29"))
        // A real date is still refused when its year lies this far ahead.
        assertFalse(InputCheckHelper.isInputDateValid("3000", "01", "01"))
    }
}
