/*
 * Carries a single flag, sent or read by Gson under agree_terms_of_parkinglot_service.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class TaipeiCity(
    @SerializedName("agree_terms_of_parkinglot_service")
    val agreeTermsOfParkinglotService: Boolean
)
