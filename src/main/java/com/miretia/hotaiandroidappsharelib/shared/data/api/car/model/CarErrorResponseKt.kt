/*
 * Turns a CarErrorResponse into a display title, message and code, choosing the source fields by
 * resultCode. For DataVerifyError, clientMessage is split on "||", and parts 0, 1 and 2 become the
 * code, title and message. For SystemError, clientMessage, detailErrorMessage and resultCode are
 * used whole. Any other code gives an empty title and code and a fixed busy-system message.
 */
@file:JvmName("CarErrorResponseKt")

package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

internal fun CarErrorResponse.getErrorTitle(): String {
    return when (resultCode) {
        CarApiServerResultCode.DataVerifyError -> {
            // Example: "E01||Title||Body" gives "Title". "E01" alone gives "" because getOrNull(1)
            // finds no second part.
            clientMessage?.split("||")?.getOrNull(1) ?: ""
        }
        CarApiServerResultCode.SystemError -> {
            clientMessage ?: ""
        }
        else -> ""
    }
}
internal fun CarErrorResponse.getErrorMessage(): String {
    return when (resultCode) {
        CarApiServerResultCode.DataVerifyError -> {
            // "E01||Title" has no third part, so the message falls back to "".
            clientMessage?.split("||")?.getOrNull(2) ?: ""
        }
        CarApiServerResultCode.SystemError -> {
            detailErrorMessage ?: ""
        }
        else -> "系統忙碌中，請稍後再試"
    }
}
internal fun CarErrorResponse.getErrorCode(): String? {
    return when (resultCode) {
        CarApiServerResultCode.DataVerifyError -> {
            clientMessage?.split("||")?.getOrNull(0) ?: ""
        }
        CarApiServerResultCode.SystemError -> {
            // Inside this branch resultCode must equal SystemError, so this returns "9999".
            resultCode
        }
        else -> ""
    }
}

// Property forms of the three readers above, as the car service reads them.
internal val CarErrorResponse.errorTitle: String @JvmName("errorTitle") get() = getErrorTitle()
internal val CarErrorResponse.errorMessage: String @JvmName("errorMessage") get() = getErrorMessage()
internal val CarErrorResponse.errorCode: String? @JvmName("errorCode") get() = getErrorCode()
