/*
 * Models a Gson request body: one object whose getOneIdCarInput key holds a list of ONEID lookup
 * entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class GetOneIdCarRequest(
    @SerializedName("getOneIdCarInput")
    val getOneIdCarInput: List<GetOneIdCarInput>
) {
    /**
     * Each entry serialises as BRAND plus four ONEID-prefixed keys. All five fields are non-null
     * Strings that must be set when the entry is built.
     */
    data class GetOneIdCarInput(
        @SerializedName("BRAND")
        val brand: String,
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
