/*
 * Copies a parking API item into ParkingInfo field by field, renaming tel to contact and longitude
 * and latitude to lng and lat. Only a null building is replaced, by an empty string; every other
 * value passes through as is.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingInfoResponseItem

internal fun GetParkingInfoResponseItem.toParkingInfo(): ParkingInfo = ParkingInfo(
    name = name,
    address = address,
    contact = tel,
    lng = longitude,
    lat = latitude,
    comment = comment,
    building = building ?: "",
    price = price,
    priceInfo = priceInfo,
    isMiretiaPay = isMiretiaPay,
    openStatus = openStatus,
    openStatusName = openStatusName,
    availableLots = availableLots,
    totalLots = totalLots,
    priceInfoArray = priceInfoArray,
    currentBusinessHours = currentBusinessHours,
    fullBusinessHours = fullBusinessHours,
)
