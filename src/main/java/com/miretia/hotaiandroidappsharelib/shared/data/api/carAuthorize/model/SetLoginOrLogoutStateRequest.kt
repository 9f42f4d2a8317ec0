/*
 * Describes the JSON request body that Gson writes as one object holding a single array under
 * setLoginOrLogoutStateInput, where each element carries eleven upper-case string keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class SetLoginOrLogoutStateRequest(
    @SerializedName("setLoginOrLogoutStateInput")
    val setLoginOrLogoutStateInput: List<SetLoginOrLogoutStateInput>
)
{
    data class SetLoginOrLogoutStateInput(
        @SerializedName("CHANNEL")
        val cHANNEL: String,
        @SerializedName("DEVICETYPE")
        val dEVICETYPE: String,
        @SerializedName("DID")
        val dID: String,
        @SerializedName("DXID")
        val dXID: String,
        @SerializedName("ONEID")
        val oNEID: String,
        @SerializedName("ONEIDCUSTID")
        val oNEIDCUSTID: String,
        @SerializedName("ONEIDMOBILE")
        val oNEIDMOBILE: String,
        @SerializedName("ONEIDTOKEN")
        val oNEIDTOKEN: String,
        @SerializedName("OS")
        val oS: String,
        @SerializedName("STAT")
        val sTAT: String,
        @SerializedName("SYSVERSION")
        val sYSVERSION: String
    )
}
