/*
 * Writes Success or Fail to the debug log under the AdBannerRecord tag, depending on the boolean
 * result.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.util.Log

class AdBannerRecordResultHandler {
    suspend operator fun invoke(result: Boolean): Unit {
        Log.d("AdBannerRecord", if (result) "Success" else "Fail")
    }
}
