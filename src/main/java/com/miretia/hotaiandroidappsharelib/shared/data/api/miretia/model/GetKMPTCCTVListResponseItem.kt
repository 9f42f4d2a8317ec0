/*
 * One response element pairing the CCTVB list with the City_Camera list read from the same JSON
 * object.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class GetKMPTCCTVListResponseItem(
    @SerializedName("CCTVB")
    val cCTVB: List<CCTVB>,
    @SerializedName("City_Camera")
    val cityCamera: List<CityCamera>,
)
