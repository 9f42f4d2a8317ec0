/*
 * Closed set of reasons: three singleton cases, plus Unexpected carrying a message string.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class UnableToReturnReason {
    object MissingMatch : UnableToReturnReason()
    object ZeroPoint : UnableToReturnReason()
    object NoData : UnableToReturnReason()
    class Unexpected(val message: String) : UnableToReturnReason()
}
