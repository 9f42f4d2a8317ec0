/*
 * Declares the member's stored profile, token and login-state values; most profile and token
 * fields are nullable, so implementations must accept null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

interface IMemberCenterSharedPreference {
    var refreshToken: String?
    var mobile: String?
    var userName: String?
    var gender: String?
    var birthday: String?
    var email: String?
    var accessToken: String?
    var memberSeq: String?
    var isFirstLogin: Boolean
    var tokenType: String?
    var isCarBinding: Boolean
    var deviceUUID: String?
    var favoriteCarNumber: String
    var isMissingProfile: Boolean
    var isOneIdLogin: Boolean
    var oldAccessToken: String?
    var cuid: String?
    var isHidePointReturnHome: Boolean
    var account: String
    /**
     * Read and written as a whole map from string keys to string values.
     */
    var appointmentReminderRecord: Map<String, String>
}
