/*
 * This request extends the car-information request with an action code, an optional engine number
 * and an optional customer ID.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

class HinoSetMyCarRequest(
    oneId: String,
    @SerializedName("ACTCD") val actionCode: String,
    licenseNo: String,
    @SerializedName("EGNO") val engineNO: String? = null,
    _customID: String? = null
) : HinoGetCarInformationRequest(oneId, licenseNo) {

    /**
     * This property is mutable and starts from _customID, so callers can change CUSTID after
     * construction; it is null by default.
     */
    @SerializedName("CUSTID")
    var customID: String? = _customID

}
