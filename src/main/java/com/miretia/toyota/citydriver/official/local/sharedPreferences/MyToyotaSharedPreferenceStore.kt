/*
 * Backs the interface's values with an Android shared-preferences file named by PREFS_NAME, opened
 * through BaseSharedPreference. Each property is delegated to a StringPreference or
 * IntegerPreference bound to the inherited preferences and a key from
 * SharedPreferenceCityDriverConstant, so reads and assignments go through that delegate. A single
 * process-wide instance lives in the companion, and create must run before getInstance.
 */
package com.miretia.toyota.citydriver.official.local.sharedPreferences

import android.content.Context
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.BaseSharedPreference

class MyToyotaSharedPreferenceStore(context: Context) : BaseSharedPreference(context, PREFS_NAME), ICityDriverSharedPreference {

    companion object {
        private const val PREFS_NAME = "myToyota"

        /**
         * Volatile lets getInstance, which takes no lock, see the instance written inside create's
         * synchronized block.
         */
        @Volatile
        private var instance: MyToyotaSharedPreferenceStore? = null

        fun create(context: Context) {
            synchronized(this) {
                // Only the first call builds a store; later calls keep it and ignore their
                // context.
                instance ?: MyToyotaSharedPreferenceStore(context).also {
                    instance = it
                }
            }
        }

        fun getInstance(): MyToyotaSharedPreferenceStore {
            // Throws NullPointerException if create has not run yet.
            return instance!!
        }
    }

    override var guid: String? by StringPreference(
        preferences,
        SharedPreferenceCityDriverConstant.GUID,
        ""
    )

    override var fcmToken: String? by StringPreference(
        preferences,
        SharedPreferenceCityDriverConstant.FCM_TOKEN,
        ""
    )

    override var cctvLastSelectedNationalHighwayId: String? by StringPreference(
        preferences,
        SharedPreferenceCityDriverConstant.LAST_SELECTED_NATIONAL_HIGHWAY,
        ""
    )

    override var cctvLastSelectedHighwayId: String? by StringPreference(
        preferences,
        SharedPreferenceCityDriverConstant.LAST_SELECTED_HIGHWAY,
        ""
    )

    override var cctvLastSelectedUrbanExpresswayId: String? by StringPreference(
        preferences,
        SharedPreferenceCityDriverConstant.LAST_SELECTED_URBAN_EXPRESSWAY,
        ""
    )

    override var cctvLastSelectedTab: Int? by IntegerPreference(
        preferences,
        SharedPreferenceCityDriverConstant.LAST_SELECTED_CCTV_TAB,
        0
    )

    override var mainAdBannerId: String? by StringPreference(
        preferences,
        SharedPreferenceCityDriverConstant.MAIN_AD_BANNER_ID,
        ""
    )
}
