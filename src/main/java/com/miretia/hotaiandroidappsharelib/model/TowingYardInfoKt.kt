/*
 * Converts a PlaceInfoData into a TowingYardInfo; Java callers see it as static
 * TowingYardInfoKt.transTowingYardInfo.
 */
@file:JvmName("TowingYardInfoKt")

package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.PlaceInfoData

/**
 * A null tel or internet becomes an empty string; coordinates come from the Double-typed
 * properties.
 */
fun PlaceInfoData.transTowingYardInfo() =
    TowingYardInfo(
        name = name,
        address = address,
        longitude = longitudeDouble,
        latitude = latitudeDouble,
        tel = tel.orEmpty(),
        website = internet.orEmpty(),
        cityName = cityName,
        townName = townName,
    )
