package com.miretia.toyota.citydriver.official.ui.main.pay.forget

/**
 * The step bar of the forget-password flow: the SMS code, the new password and its confirmation.
 * The member-password check before them (step one's screen) stands outside the bar.
 */
enum class PayForgetPwdStep(val index: Int) {
    ONE(1),
    FORM_SETTING(2),
    FORM_CONFIRM(3),
}
