/*
 * Gson reads the JSON key AccessCode into a nullable string property.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import com.google.gson.annotations.SerializedName

class DataVerifyPwd(
    @SerializedName("AccessCode")
    val accessCode: String?
)
