/*
 * Declares the app-wide settings an implementation must persist: terms documents for several
 * services, display flags, registration and notification ids, the app version and a parking email.
 * Each terms document is a version, title and content trio of Int, String and String.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

interface IAppSharedPreference {
    var miretiaMemberTermsContent: String
    var miretiaMemberTermsTitle: String
    var miretiaMemberTermsVersion: Int
    var miretiaPrivacyTermsContent: String
    var miretiaPrivacyTermsTitle: String
    var miretiaPrivacyTermsVersion: Int
    /**
     * Read-only to callers; its Map<String, Long> type matches what the string-to-long map
     * delegate stores.
     */
    val oneIdWithRegisterTime: Map<String, Long>

    var isSettingNotificationFirstTime: Boolean

    var registerId: Long
    var hashOneID: String
    var needShowNoCarFlag: Boolean
    var needShowCoverAdFlag: Boolean
    var showCoverAdIdRecords: String
    var appVersion: String

    var appUseTermsVersion: Int
    var appUseTermsTitle: String
    var appUseTermsContent: String

    var automaticPaymentServiceTermsVersion: Int
    var automaticPaymentServiceTermsTitle: String
    var automaticPaymentServiceTermsContent: String

    var chargingStationTermsVersion: Int
    var chargingStationTermsTitle: String
    var chargingStationTermsContent: String

    var taipeiCityPublicParkingTermsVersion: Int
    var taipeiCityPublicParkingTermsTitle: String
    var taipeiCityPublicParkingTermsContent: String

    var carWashStationTermsVersion: Int
    var carWashStationTermsTitle: String
    var carWashStationTermsContent: String

    /**
     * parkingEmail and notifyId are the only nullable members here, so implementations must accept
     * null for them.
     */
    var parkingEmail: String?
    var needShowGuideFlag: Boolean
    var notifyId: Int?
}
