package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * 停止充電回應的內容部分
 */
data class StopChargingResult(
    /**
     * 交易代碼
     */
    @SerializedName("orderId")
    val orderId: String,

    /**
     * 交易狀態
     */
    @SerializedName("orderStatus")
    val orderStatus: Int,

    /**
     * 站點代碼
     */
    @SerializedName("locationId")
    val locationId: String,

    /**
     * 站點名稱
     */
    @SerializedName("locationName")
    val locationName: String,

    /**
     * 場域業者名稱
     */
    @SerializedName("operatorName")
    val operatorName: String,

    /**
     * 場域設備代碼
     */
    @SerializedName("evseId")
    val evseId: String,

    /**
     * 場域設備對應的充電槍代碼
     */
    @SerializedName("connectorId")
    val connectorId: String,

    /**
     * 場域設備對應的充電槍型號
     */
    @SerializedName("connectorType")
    val connectorType: String,

    /**
     * 優惠券代碼
     */
    @SerializedName("couponId")
    val couponId: String? = null,

    /**
     * 優惠券名稱
     */
    @SerializedName("couponName")
    val couponName: String? = null,

    /**
     * 充電紅利金點數
     */
    @SerializedName("htPoints")
    val htPoints: Int,

    /**
     * 交易信用卡號
     */
    @SerializedName("creditCardNumber")
    val creditCardNumber: String,

    /**
     * 交易信用卡銀行
     */
    @SerializedName("bankName")
    val bankName: String,

    /**
     * 交易信用卡的Token
     */
    @SerializedName("creditCardToken")
    val creditCardToken: String,

    /**
     * 電子發票號碼
     */
    @SerializedName("invoiceNumber")
    val invoiceNumber: String,

    /**
     * 電子發票歸戶類型
     */
    @SerializedName("invType")
    val invType: Int,

    /**
     * 電子發票歸戶條碼
     */
    @SerializedName("invContent")
    val invContent: String,

    /**
     * 電子發票統一編號公司名稱
     */
    @SerializedName("companyName")
    val companyName: String? = null,

    /**
     * 電子發票統一編號公司地址
     */
    @SerializedName("companyAddr")
    val companyAddr: String? = null,

    /**
     * 電子發票統一編號收件者信箱
     */
    @SerializedName("companyEmail")
    val companyEmail: String? = null,

    /**
     * 總消耗電量(kWh)
     */
    @SerializedName("chargedKwh")
    val chargedKwh: Double,

    /**
     * 充電開始時間
     */
    @SerializedName("chargingStartTime")
    val chargingStartTime: String,

    /**
     * 充電結束時間
     */
    @SerializedName("chargingEndTime")
    val chargingEndTime: String,

    /**
     * 總充電時間
     */
    @SerializedName("chargingTotalTime")
    val chargingTotalTime: String,

    /**
     * 費用清單
     */
    @SerializedName("fees")
    val fees: List<ChargingFee>,

    /**
     * 優惠券折抵金額
     */
    @SerializedName("couponDeduct")
    val couponDeduct: Int,

    /**
     * 充電紅利金點數折抵金額
     */
    @SerializedName("htPointsDeduct")
    val htPointsDeduct: Int,

    /**
     * 充電費總費用
     */
    @SerializedName("chargingAmount")
    val chargingAmount: Int,

    /**
     * 停車費總費用
     */
    @SerializedName("parkingAmount")
    val parkingAmount: Int,

    /**
     * 閒置費總費用
     */
    @SerializedName("idleAmount")
    val idleAmount: Int,

    /**
     * 交易總金額
     */
    @SerializedName("totalAmount")
    val totalAmount: Int,

    /**
     * 實際付款金額
     */
    @SerializedName("deductAmount")
    val deductAmount: Int,

    /**
     * 用戶於信用卡刷卡需支付的金額
     */
    @SerializedName("creditCardAmount")
    val creditCardAmount: Int,

    /**
     * 交易狀態代碼
     */
    @SerializedName("paymentResult")
    val paymentResult: Int,

    /**
     * 設定是否自動充電，true: 自動充電，false: 不自動充電
     */
    @SerializedName("autoChargeStart")
    val autoChargeStart: Boolean
)
