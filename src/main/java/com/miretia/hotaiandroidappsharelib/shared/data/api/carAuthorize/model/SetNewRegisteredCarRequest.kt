/*
 * Describes the JSON request body that Gson writes as one object with a single array under
 * setNewRegisterCarInput, where each element carries eight string fields.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class SetNewRegisteredCarRequest(
    @SerializedName("setNewRegisterCarInput")
    val setNewRegisterCarInput: List<SetNewRegisterCarInput>
)
{
    data class SetNewRegisterCarInput(
        @SerializedName("BRAND")
        val brand: String,
        @SerializedName("CHANNEL")
        val channel: String,
        @SerializedName("CUSTID")
        val custId: String,
        @SerializedName("LICSNO")
        val licsno: String,
        @SerializedName("ONEID")
        val oneid: String,
        @SerializedName("ONEIDCUSTID")
        val oneIdCustId: String,
        @SerializedName("ONEIDMOBILE")
        val oneIdMobile: String,
        @SerializedName("ONEIDTOKEN")
        val oneIdToken: String
    )
}
