package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

/**
 * 轉點訊息
 */
data class TransferPointRequest(
    /**
     * 來源會員帳號
     */
    @SerializedName("memberAccount")
    val memberAccount: String,
    @SerializedName("moveInAccount")
    val moveInAccount: String,
    /**
     * 移入會員id
     */
    @SerializedName("moveInOneid")
    val moveInOneid: String,
    /**
     *  轉出點數
     */
    @SerializedName("moveOutPoint")
    val moveOutPoint: Int,
    /**
     * 檢查碼
     */
    @SerializedName("checkCode")
    val checkCode: String?,
    @SerializedName("oneid")
    val oneid: String,
    /**
     *  交易日期
     */
    @SerializedName("transDate")
    val transDate: String,
    /**
     *  交易流水號
     */
    @SerializedName("transSN")
    val transSN: String,
    /**
     *  交易時間
     */
    @SerializedName("transTime")
    val transTime: String,
)
