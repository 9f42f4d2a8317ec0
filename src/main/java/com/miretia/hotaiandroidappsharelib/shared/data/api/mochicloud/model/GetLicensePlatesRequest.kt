/*
 * Carries the user id that Gson serializes under the user_id_eq key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class GetLicensePlatesRequest(
    @SerializedName("user_id_eq")
    val userIdEq: String
) {
}
