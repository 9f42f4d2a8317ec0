/*
 * Request body that wraps car-owner records in a list under the JSON key modifyCarOwnerDataInput.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class ModifyCarOwnerRequest(
    @SerializedName("modifyCarOwnerDataInput")
    val modifyCarOwnerDataInput: List<ModifyCarOwnerDataInput>
) {
    /**
     * Gson writes each entry as one object whose keys are the upper-case names in its
     * SerializedName annotations, and every field is a non-null String, so all ten values must be
     * given.
     */
    data class ModifyCarOwnerDataInput(
        @SerializedName("BRAND")
        val brand: String,
        @SerializedName("CHANNEL")
        val channel: String,
        @SerializedName("CUSTID")
        val custId: String,
        @SerializedName("CUSTNM")
        val custNm: String,
        @SerializedName("LICSNO")
        val licsNo: String,
        @SerializedName("MOBILE")
        val mobile: String,
        @SerializedName("ONEID")
        val oneId: String,
        @SerializedName("ONEIDCUSTID")
        val oneIdCustId: String,
        @SerializedName("ONEIDMOBILE")
        val oneIdMobile: String,
        @SerializedName("ONEIDTOKEN")
        val oneIdToken: String
    )
}
