/*
 * Models the paged JSON reply listing car users, which Gson fills by reflection from the
 * snake_case keys in each @SerializedName. The top object holds page counters beside the user
 * records. Each record carries taipei_city and agree_terms_of_parkinglot_service both as flat
 * strings and nested under cities, where consent is a Boolean.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class BaseAddCarUserResponse(
    @SerializedName("paging")
    val paging: Paging,

    @SerializedName("data")
    val data: List<QryCarUserResponse>,
) {
    /**
     * Page counters sent with the list, with per_page as the page size and current_page placing
     * this batch among total_page pages.
     */
    data class Paging(
        @SerializedName("total_page") val total_page: Int,
        @SerializedName("current_page") val current_page: Int,
        @SerializedName("per_page") val per_page: Int
    )

    /**
     * Scalar fields are nullable so absent keys map to null; Gson ignores Kotlin's non-null
     * declarations on cities and receipt.
     */
    data class QryCarUserResponse(
        @SerializedName("id") val id: String?,
        @SerializedName("partner_member_id") val partnerMemberId: String?,
        @SerializedName("display_name") val displayName: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("mobile") val mobile: String?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("agree_terms_of_parkinglot_service") val agreeTermsOfParkinglotService: String?,
        @SerializedName("enable_on_street_parking_auto_pay_updated_at") val enableOnStreetParkingAutoPayUpdatedAt: String?,
        @SerializedName("taipei_city") val taipeiCity: String?,
        @SerializedName("max_vehicle_count") val maxVehicleCount: Int?,
        @SerializedName("enable_on_street_parking_auto_pay") val enableOnStreetParkingAutoPay: Boolean?,
        @SerializedName("payment_frozen") val paymentFrozen: Boolean?,
        @SerializedName("cities") val cities: City,
        @SerializedName("receipt") val receipt: ReceiptInfo,
    ) {
        /**
         * Mirrors the nested cities object, keyed per city.
         */
        data class City(
            @SerializedName("taipei_city") val taipeiCity: Term
        ) {
            data class Term(
                @SerializedName("agree_terms_of_parkinglot_service") val agreeTermsOfParkinglotService: Boolean
            )
        }
    }
}
