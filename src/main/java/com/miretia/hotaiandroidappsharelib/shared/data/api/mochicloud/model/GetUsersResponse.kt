/*
 * Gson model that exposes the JSON data array as the users list.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class GetUsersResponse(
   @SerializedName("data")
   val users: List<User>
)
