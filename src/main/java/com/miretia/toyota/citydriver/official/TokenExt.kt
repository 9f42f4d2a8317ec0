package com.miretia.toyota.citydriver.official

import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore

/**
 * Signs the device out locally: the stored tokens are emptied, so the next start goes to sign-in.
 * The access token is kept as the old one first, so the next sign-in can tell whether the same
 * account came back (LoginViewModel compares the two).
 */
fun clearTokens() {
    ApiSharedPreferenceStore.getInstance().apply {
        if (!accessToken.isNullOrEmpty()) oldAccessToken = accessToken ?: ""
        accessToken = ""
        refreshToken = ""
        tokenType = ""
    }
}
