/*
 * Sealed type whose only two cases, Email and Identification, each wrap a string.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class OtpVerifyData {
    class Email(val value: String) : OtpVerifyData()
    class Identification(val value: String) : OtpVerifyData()
}
