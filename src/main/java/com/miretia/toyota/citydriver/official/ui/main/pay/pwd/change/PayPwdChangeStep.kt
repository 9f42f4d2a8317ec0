/*
 * Lists the three pay-code change steps in order, with index counting from 1.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.change

enum class PayPwdChangeStep(val index: Int) {
    PASSWORD_VALIDATION(1),
    FORM_SETTING(2),
    FORM_CONFIRM(3),
}
