package com.miretia.hotaiandroidappsharelib.shared.util

import java.util.Calendar

/**
 * Format checks of what members type into forms (Taiwan formats).
 */
object InputCheckHelper {

    private val ACCOUNT = Regex("^09\\d{8}$")
    private val PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}$")
    private val PASSWORD_OLD_RULE_V2 = Regex("^[\\x21-\\x7E]{6,20}$")
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")
    private val OTP_CODE = Regex("^\\d{6}$")
    private val ID_NUMBER = Regex("^[A-Z][1289]\\d{8}$")
    private val TAX_NUMBER = Regex("^\\d{8}$")
    private val CARRIER_NUMBER = Regex("^/[0-9A-Z.+-]{7}$")
    private const val NAME_MAX_LENGTH = 20

    /** The letter codes of the ID number's first letter, A = 10 … Z = 33 (I, O, W, Z out of order). */
    private const val ID_LETTERS = "ABCDEFGHJKLMNPQRSTUVXYWZIO"

    /** A mobile number, the member's account: 09 and eight digits. */
    fun checkAccount(account: String?): Boolean = account != null && ACCOUNT.matches(account)

    /** A new password: 8 to 20 visible ASCII characters with at least one letter and one digit. */
    fun checkPWD(pwd: String?): Boolean = pwd != null && PASSWORD.matches(pwd)

    /** A password set under the earlier rule, as accepted at sign-in: 6 to 20 visible ASCII characters. */
    fun checkPwdOldRuleV2(pwd: String?): Boolean = pwd != null && PASSWORD_OLD_RULE_V2.matches(pwd)

    fun checkEmail(email: String?): Boolean = email != null && EMAIL.matches(email)

    /** A one-time code: six digits. */
    fun checkOTPCode(code: String?): Boolean = code != null && OTP_CODE.matches(code)

    /** A name: not blank and at most 20 characters. */
    fun checkName(name: String?): Boolean =
        !name.isNullOrBlank() && name.trim().length <= NAME_MAX_LENGTH

    /**
     * A national ID or resident certificate number: a letter, 1/2 (8/9 for residents)
     * and eight digits, whose weighted sum with the letter's code is a multiple of 10.
     */
    fun checkIDNumber(idNumber: String?): Boolean {
        val id = idNumber?.uppercase() ?: return false
        if (!ID_NUMBER.matches(id)) return false
        val letterCode = ID_LETTERS.indexOf(id[0]) + 10
        var sum = letterCode / 10 + (letterCode % 10) * 9
        for (i in 1..8) {
            sum += (id[i] - '0') * (9 - i)
        }
        sum += id[9] - '0'
        return sum % 10 == 0
    }

    /**
     * A company tax number: eight digits whose weighted digit sum (1,2,1,2,1,2,4,1) is a multiple of
     * 5; when the seventh digit is 7 it may also count as 1 more.
     */
    fun checkTaxNumber(taxNumber: String?): Boolean {
        if (taxNumber == null || !TAX_NUMBER.matches(taxNumber)) return false
        val weights = intArrayOf(1, 2, 1, 2, 1, 2, 4, 1)
        val sum = taxNumber.indices.sumOf { i ->
            val product = (taxNumber[i] - '0') * weights[i]
            product / 10 + product % 10
        }
        return sum % 5 == 0 || (taxNumber[6] == '7' && (sum + 1) % 5 == 0)
    }

    /** A mobile barcode carrier: "/" and seven of 0-9, A-Z, ".", "+", "-". */
    fun checkCarrierNumber(carrierNumber: String?): Boolean =
        carrierNumber != null && CARRIER_NUMBER.matches(carrierNumber)

    /** A date that exists, from a four-digit year, a month and a day, and is not later than today. */
    fun isInputDateValid(year: String?, month: String?, day: String?): Boolean {
        val y = year?.takeIf { it.length == 4 }?.toIntOrNull() ?: return false
        val m = month?.toIntOrNull() ?: return false
        val d = day?.toIntOrNull() ?: return false
        val date = Calendar.getInstance().apply {
            isLenient = false
            clear()
            set(y, m - 1, d)
        }
        return try {
            date.timeInMillis <= System.currentTimeMillis()
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
