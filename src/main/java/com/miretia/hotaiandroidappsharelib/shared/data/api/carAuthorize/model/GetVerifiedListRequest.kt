/*
 * Gson request body for a verified-list call: a single array under getVerifiedListInput, with each
 * element serialized using the upper-case keys below.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class GetVerifiedListRequest(

    @SerializedName("getVerifiedListInput")
    val getVerifiedListInput: List<GetVerifiedInput>

) {

    /**
     * Every field is a required non-null String, so each entry must carry OneID credentials
     * alongside brand and plate.
     */
    data class GetVerifiedInput(

        @SerializedName("BRAND")
        val brand : String ,

        @SerializedName("CHANNEL")
        val channel: String ,

        @SerializedName("LICSNO")
        val licsno: String ,

        @SerializedName("ONEID")
        val oneid: String ,

        @SerializedName("ONEIDCUSTID")
        val oneIdCustId: String ,

        @SerializedName("ONEIDMOBILE")
        val oneIdMobile: String ,

        @SerializedName("ONEIDTOKEN")
        val oneIdToken : String
    )
}
