/*
 * Sets up shared preferences, network utilities and the app's own preference store when the
 * process starts. It also exposes each repository by delegating to RepositoryDelegate. Its
 * companion holds a code verifier and a challenge derived from it, plus an announcement flag.
 */
package com.miretia.toyota.citydriver.official

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.SharedPreference
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.toyota.citydriver.official.local.sharedPreferences.MyToyotaSharedPreferenceStore

class MainApplication : Application(), IRepositoryDelegate by RepositoryDelegate {
    override fun onCreate() {
        super.onCreate()
        SharedPreference.createInstance(this as Context)
        initNetworkUtils(this)
        initAppSharedPreferenceStore(this)
        MyToyotaSharedPreferenceStore.create(this)
    }

    companion object {
        fun sendFirbaseAnalyticsEventLog(
            name: String,
            param: Bundle? = null,
        ) {
            Firebase.analytics.logEvent(name, param)
        }

        /**
         * Created once when the companion initializes; it must be declared before codeChallenge,
         * which reads it.
         */
        val codeVerifier: String = AesCrypt.codeVerifier(43)

        val codeChallenge: String = AesCrypt.codeChallenge(codeVerifier)

        var chargingStationNeedToShowAnnouncement = true
    }

    /**
     * These start null and hold only what other code assigns during the process.
     */
    var linkDestination: String? = null
    var linkReserve: String? = null
    var chargeData: String? = null
    var linkUri: Uri? = null
    var parkingParam: String? = null
}
