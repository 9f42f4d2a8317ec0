/*
 * Request body listing term versions as integers under the key versions.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetTermsRequest(
    @SerializedName("versions")
    val `versions`: List<Int>
)
