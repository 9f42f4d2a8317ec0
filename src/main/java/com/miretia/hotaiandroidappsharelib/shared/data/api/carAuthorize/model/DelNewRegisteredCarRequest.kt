/*
 * Models a Gson request body: one object whose delNewRegisterCarInput key holds a list of car
 * entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class DelNewRegisteredCarRequest (
    @SerializedName("delNewRegisterCarInput")
    val delNewRegisterCarInput: List<DelNewRegisterCarInput>
) {
    data class DelNewRegisterCarInput(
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
