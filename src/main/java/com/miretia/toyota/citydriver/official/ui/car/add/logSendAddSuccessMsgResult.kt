/*
 * Logs whether sending the add-success message succeeded, using the same tag as the error logger.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.util.Log

internal suspend fun logSendAddSuccessMsgResult(isSuccess: Boolean) {
    when (isSuccess) {
        true -> {
            Log.d("sendAddSuccessMsg", "Success")
        }
        false -> {
            Log.d("sendAddSuccessMsg", "Fail")
        }
    }
}
