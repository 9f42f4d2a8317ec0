/*
 * Sign-in outcome: either Success carrying an access code, or singleton Fail.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class PaymentSignInResult {
    class Success(val accessCode: String) : PaymentSignInResult()
    object Fail : PaymentSignInResult()
}
