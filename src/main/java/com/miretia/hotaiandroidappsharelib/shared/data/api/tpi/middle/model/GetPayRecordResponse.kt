/*
 * Gson fills this pay-record response straight from JSON. Every field, amounts and timestamps
 * included, is a nullable String, so a missing key comes through as null and callers must
 * null-check and parse values themselves. On-street parking charges arrive as a nested list of
 * OnStreetParkingBill entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * The totals amt, deductionPoint and payAmt are kept as raw strings, and nothing here checks how
 * they relate. The JSON key for the invoice number is "incono", which must match the server's
 * spelling.
 */
data class GetPayRecordResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    /**
     * 付款時間
     */
    @SerializedName("payDate") val payDate: String?,
    /**
     * 付款總額
     */
    @SerializedName("amt") val amt: String?,
    /**
     * 抵扣點數
     */
    @SerializedName("deductionPoint") val deductionPoint: String?,
    /**
     * 付款金額
     */
    @SerializedName("payAmt") val payAmt: String?,
    /**
     * 卡號
     */
    @SerializedName("cardNo") val cardNo: String?,
    /**
     * 發票號碼
     */
    @SerializedName("incono") val incono: String?,
    /**
     * 車牌號碼
     */
    @SerializedName("plateNumber") val plateNumber: String?,
    /**
     * 進場時間
     */
    @SerializedName("parkingCheckedInAt") val parkingCheckedInAt: String?,
    /**
     * 出場時間
     */
    @SerializedName("parkingCheckedOutAt") val parkingCheckedOutAt: String?,
    /**
     * 停車時間
     */
    @SerializedName("parkingTime") val parkingTime: String?,
    /**
     * 路邊停車賬單
     */
    @SerializedName("onStreetParkingBills") val onStreetParkingBills: List<OnStreetParkingBill>?,
) {
    /**
     * One entry in onStreetParkingBills, each with its own plateNumber and dates, separate from
     * the top-level parking fields.
     */
    data class OnStreetParkingBill(
        @SerializedName("code") val code: String?,
        @SerializedName("city") val city: String?,
        /**
         * 城區名稱
         */
        @SerializedName("cityName") val cityName: String?,
        /**
         * 金額
         */
        @SerializedName("amount") val amount: String?,
        @SerializedName("plateNumber") val plateNumber: String?,
        @SerializedName("parkingDate") val parkingDate: String?,
        @SerializedName("expiresDate") val expiresDate: String?,
    )
}
