/*
 * Writes a fixed debug line when recording the banner fails. The exception's details are not
 * logged.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.util.Log

internal suspend fun logCoverCarSecretaryBannerRecordError(error: Exception){
    Log.d("CoverdAdBannerRecord", "Error")
}
