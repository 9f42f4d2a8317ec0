/*
 * Sends an account id with its car entries as a Gson-serialized JSON body.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class UpdCustCarListV2Request(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("carInfo") val carInfo: List<CarListV2InfoData>
)
