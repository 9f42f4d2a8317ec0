/*
 * Writes a fixed debug line when sending the add-success message fails. The exception's details
 * are not logged.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.util.Log

internal suspend fun logSendAddSuccessMsgError(throwable: Exception) {
    Log.d("sendAddSuccessMsg", "Error")
}
