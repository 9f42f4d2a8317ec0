/*
 * Outcomes of adding a card, each paired with a numeric code.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding

enum class AddCardResult(val code: Int) {
    ADD_SUCCESS(10001),
    ADD_CANCEL(10002),
    ADD_FAIL(10003),
    ADD_FAIL_ISSUING_BANK_ERROR(10004),
    ADD_FAIL_PHONE_ERROR(10005)
}
