/*
 * Holds the key strings under which the store saves each value; renaming a key leaves data saved
 * under the old key unread.
 */
package com.miretia.toyota.citydriver.official.local.sharedPreferences

class SharedPreferenceCityDriverConstant {
    companion object {
        const val GUID = "CITYDRIVER_GUID"
        const val FCM_TOKEN = "FT"
        const val LAST_SELECTED_NATIONAL_HIGHWAY = "LAST_SELECTED_NATIONAL_HIGHWAY"
        const val LAST_SELECTED_HIGHWAY = "LAST_SELECTED_HIGHWAY"
        const val LAST_SELECTED_URBAN_EXPRESSWAY = "LAST_SELECTED_URBAN_EXPRESSWAY"
        /**
         * The stored key differs from the constant's name, so look values up through the constant.
         */
        const val LAST_SELECTED_CCTV_TAB = "LAST_SELECTED_TAB"
        const val MAIN_AD_BANNER_ID = "MAIN_AD_BANNER_ID"
    }
}
