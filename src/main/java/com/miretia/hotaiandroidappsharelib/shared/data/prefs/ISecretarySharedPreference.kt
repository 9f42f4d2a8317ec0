/*
 * Declares three mutable properties: two nullable strings and a string-to-Boolean map.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

interface ISecretarySharedPreference {
    var isGoToReserveByFCM: String?
    var verifiedEngNoList: MutableMap<String, Boolean>
    var carSecretaryAdDismissDate: String?
}
