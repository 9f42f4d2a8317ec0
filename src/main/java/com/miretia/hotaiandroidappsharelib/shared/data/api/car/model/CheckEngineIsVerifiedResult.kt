/*
 * Gson reads the VERIFY array into a list of VerifyResult entries, and each entry holds its PASS
 * value as a string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class CheckEngineIsVerifiedResult(
    @SerializedName("VERIFY")
    val verify: List<VerifyResult>
) {
    data class VerifyResult(
        @SerializedName("PASS")
        val pass: String
    )
}
