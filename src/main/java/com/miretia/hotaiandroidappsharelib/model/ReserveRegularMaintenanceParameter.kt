package com.miretia.hotaiandroidappsharelib.model

import java.util.Date

/**
 * The do-work flags are "Y"/"N" strings that default to "N", so leaving them out yields "N". The
 * insurer fields default to null rather than blank, so unset and empty stay distinct.
 */
data class ReserveRegularMaintenanceParameter(
    /**
     * 車牌號碼
     */
    val licensePlateNumber: String,
    /**
     * 經銷商代碼
     */
    val dealerCode: String,
    /**
     * 服務廠代碼
     */
    val serviceFactoryCode: String,
    /**
     * 預約日期
     */
    val appointmentDate: Date,
    /**
     * 聯絡人
     */
    val contactPerson: String,
    /**
     * 聯絡電話
     */
    val contactNumber: String,
    /**
     * 可服務時間
     */
    val availableTime: String,
    /**
     * 附註
     */
    val otherOpinions: String,
    /**
     * 等待維修
     */
    val isWaitingAtTheFactory: Boolean,
    /**
     * 定期保養是否施作 Y / N
     */
    val rmFlag: String = "N",
    /**
     * 檢查/例行維修是否施作 Y / N
     */
    val fixFlag: String = "N",
    /**
     * 預約來源
     */
    val opnotype: String = "",
    /**
     * 車險商 Y/N/空白
     */
    val insur: String? = null,
    /**
     * 車險商代碼
     */
    val insurcd: String? = null,
    /**
     * 車險商事故號碼
     */
    val insurno: String? = null,
    /**
     * 是否提供到場道路救援服務單位
     */
    val help: String? = null
)
