/*
 * Logs the outcome of recording the banner as Success or Fail, under the same tag as the banner
 * error logger.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.util.Log

internal suspend fun logCoverCarSecretaryBannerRecordResult(isSuccess: Boolean){
    when (isSuccess) {
        true -> {
            Log.d("CoverdAdBannerRecord", "Success")
        }
        false -> {
            Log.d("CoverdAdBannerRecord", "Fail")

        }
    }
}
