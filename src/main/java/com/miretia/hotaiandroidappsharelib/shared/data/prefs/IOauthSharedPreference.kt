/*
 * Declares stored OAuth values: a refresh-token-invalid flag plus code challenge and verifier
 * strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

interface IOauthSharedPreference {
    var isRefreshTokenInvalid: Boolean
    var codeChallenge: String
    var codeVerifier: String
}
