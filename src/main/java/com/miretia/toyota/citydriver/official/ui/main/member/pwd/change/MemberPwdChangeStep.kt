/*
 * Defines the two steps of changing a password, each with an index: validation first, then the
 * form.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.change

enum class MemberPwdChangeStep(val index: Int) {
    PASSWORD_VALIDATION(1),
    FORM(2)
}
