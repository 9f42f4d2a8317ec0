/*
 * Names the three pages that the member account change flow can show.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change

enum class MemberAccountChangePage {
    PASSWORD_VALIDATION,
    GET_SMS_OTP,
    SMS_OPT_VERIFICATION
}
