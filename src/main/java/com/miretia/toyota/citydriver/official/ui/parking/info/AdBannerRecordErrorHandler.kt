/*
 * Writes a fixed debug log for any exception and ignores its content.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.util.Log

class AdBannerRecordErrorHandler {
    suspend operator fun invoke(exception: Exception): Unit {
        Log.d("AdBannerRecord", "Error")
    }
}
