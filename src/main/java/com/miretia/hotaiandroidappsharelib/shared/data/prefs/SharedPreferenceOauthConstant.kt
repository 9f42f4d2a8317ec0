/*
 * Holds a single preference key, "uuid", reached as SharedPreferenceOauthConstant.UUID.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

class SharedPreferenceOauthConstant {
    companion object {
        const val UUID = "uuid"
    }
}
