/*
 * Wraps the parking record list that Gson reads from the data field.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class GetParkingRecordsResponse(
    @SerializedName("data") val data: List<ParkingRecord>
) {
}
