/*
 * Gson-parsed token verification result: a flag for whether verification passed, plus an error
 * message and code.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

data class OauthVerificatedTokenResponse (
    @SerializedName("isVerification")
    val isVerification : Boolean,
    @SerializedName("errorMsg")
    val errorMsg : String,
    @SerializedName("errorCode")
    val errorCode : String
)
