/*
 * Exception that carries its text in customMessage; the inherited message stays null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

internal class PaymentApiServiceException(val customMessage: String) : Exception()
