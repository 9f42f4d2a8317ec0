/*
 * Request body holding one boolean, serialized under the JSON key isUsePointToPay.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class UpdCustPointStatusRequest(
    @SerializedName("isUsePointToPay")
    val isUsePointToPay:Boolean,
)
