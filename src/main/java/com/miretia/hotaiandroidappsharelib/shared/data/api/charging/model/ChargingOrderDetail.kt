/*
 * Holds the detail of one charging order as decoded from JSON by Gson, where each property is
 * bound to the JSON key named in its SerializedName annotation. It carries the station and
 * connector, payment card, invoice, coupon and point data, the charging times, and a list of
 * ChargingFee entries next to the integer amounts.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Because each key is fixed by its annotation, renaming a property leaves the JSON contract
 * unchanged, but changing an annotation string does change it. Times stay as unparsed strings,
 * while chargedKwh uses BigDecimal so fractional energy values keep their exact decimal digits.
 * The null defaults take effect only when Kotlin code calls the constructor. autoChargeStart is
 * the only var, so it alone can be reassigned after decoding, and the other values change only
 * through copy(). The generated equals and hashCode compare every property, including the fees
 * list.
 */
data class ChargingOrderDetail(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("orderStatus")
    val orderStatus: Int,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("locationName")
    val locationName: String,
    @SerializedName("operatorName")
    val operatorName: String,
    @SerializedName("evseId")
    val evseId: String,
    @SerializedName("connectorId")
    val connectorId: String? = null,
    @SerializedName("connectorType")
    val connectorType: String,
    @SerializedName("couponId")
    val couponId: String? = null,
    @SerializedName("couponName")
    val couponName: String? = null,
    @SerializedName("htPoints")
    val htPoints: Int,
    @SerializedName("creditCardNumber")
    val creditCardNumber: String,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("creditCardToken")
    val creditCardToken: String,
    @SerializedName("invoiceNumber")
    val invoiceNumber: String? = null,
    @SerializedName("invType")
    val invType: Int,
    @SerializedName("invContent")
    val invContent: String,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("companyAddr")
    val companyAddr: String? = null,
    @SerializedName("companyEmail")
    val companyEmail: String? = null,
    @SerializedName("chargedKwh")
    val chargedKwh: BigDecimal? = null,
    @SerializedName("chargingStartTime")
    val chargingStartTime: String,
    @SerializedName("chargingEndTime")
    val chargingEndTime: String,
    @SerializedName("chargingTotalTime")
    val chargingTotalTime: String,
    @SerializedName("idleTime")
    val idleTime: String,
    @SerializedName("fees")
    val fees: List<ChargingFee>,
    @SerializedName("couponDeduct")
    val couponDeduct: Int,
    @SerializedName("htPointsDeduct")
    val htPointsDeduct: Int,
    @SerializedName("chargingAmount")
    val chargingAmount: Int,
    @SerializedName("parkingAmount")
    val parkingAmount: Int,
    @SerializedName("idleAmount")
    val idleAmount: Int,
    @SerializedName("totalAmount")
    val totalAmount: Int,
    @SerializedName("deductAmount")
    val deductAmount: Int,
    @SerializedName("creditCardAmount")
    val creditCardAmount: Int,
    @SerializedName("paymentResult")
    val paymentResult: Int,
    @SerializedName("autoChargeStart")
    var autoChargeStart: Boolean
)
