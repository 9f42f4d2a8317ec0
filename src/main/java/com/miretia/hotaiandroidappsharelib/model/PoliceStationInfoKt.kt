/*
 * Maps PlaceInfoData to PoliceStationInfo; JvmName names the Java facade class
 * PoliceStationInfoKt.
 */
@file:JvmName("PoliceStationInfoKt")

package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.PlaceInfoData

/**
 * tel, internet and openTime go through orEmpty, so null becomes an empty string; coordinates come
 * from longitudeDouble and latitudeDouble.
 */
fun PlaceInfoData.transPoliceStationInfo(): PoliceStationInfo = PoliceStationInfo(
    name = this.name,
    address = this.address,
    tel = this.tel.orEmpty(),
    website = this.internet.orEmpty(),
    longitude = this.longitudeDouble,
    latitude = this.latitudeDouble,
    openTime = this.openTime.orEmpty(),
    cityName = this.cityName,
    townName = this.townName,
)
