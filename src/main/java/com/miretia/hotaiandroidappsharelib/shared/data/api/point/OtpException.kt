/*
 * Exception carrying an OTP-related return code. For the error, expired and limit codes, the
 * constructor overwrites customMessage with the code string itself. Any other code leaves the
 * message passed in unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point

class OtpException(customMessage: String, returnCode: String) : Exception() {
    companion object {
        const val CODE_SUCCESS = "0000"
        const val CODE_OTP_FREE = "0339"
        const val CODE_OTP_ERROR = "0340"
        const val CODE_OTP_EXPIRED = "0341"
        const val CODE_OTP_LIMIT = "0342"
    }

    /**
     * Mutable so that init can replace it. It is not passed to Exception(), so the inherited
     * message stays null.
     */
    var customMessage = customMessage

    init {
        when (returnCode) {
            CODE_OTP_FREE -> {
                // 免 OTP 認證
                customMessage == CODE_OTP_FREE
            }

            CODE_OTP_ERROR -> {
                // OTP 認證錯誤
                this.customMessage = CODE_OTP_ERROR
            }

            CODE_OTP_EXPIRED -> {
                // OTP 認證逾時
                this.customMessage = CODE_OTP_EXPIRED
            }

            CODE_OTP_LIMIT -> {
                // 點數轉贈認證錯誤達上限
                this.customMessage = CODE_OTP_LIMIT
            }

            else -> {
            }
        }
    }
}
