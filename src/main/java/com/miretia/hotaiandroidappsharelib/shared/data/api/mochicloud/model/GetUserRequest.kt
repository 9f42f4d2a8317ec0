/*
 * Gson model that holds a mobile number under the mobile_eq key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class GetUserRequest(
   @SerializedName("mobile_eq")
   val mobileEq: String
)
