/*
 * Declares nullable values kept between launches, so callers can read and write them without
 * depending on how they are stored.
 */
package com.miretia.toyota.citydriver.official.local.sharedPreferences

interface ICityDriverSharedPreference {
    var guid: String?
    var fcmToken: String?
    var cctvLastSelectedNationalHighwayId: String?
    var cctvLastSelectedHighwayId: String?
    var cctvLastSelectedUrbanExpresswayId: String?
    var cctvLastSelectedTab: Int?
    var mainAdBannerId: String?
}
