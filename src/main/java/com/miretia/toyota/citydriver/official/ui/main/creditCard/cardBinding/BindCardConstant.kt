package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding

/**
 * Two string key constants: the add result and the failure status code.
 */
object BindCardConstant {
    const val ADD_RESULT = "add_result"
    const val FAIL_STATUS_CODE = "StatusCode"
}
