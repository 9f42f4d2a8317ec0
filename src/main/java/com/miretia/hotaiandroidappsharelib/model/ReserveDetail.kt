/*
 * Holds one appointment's date, factory, contact and service details as an immutable value that
 * implements Serializable, so it can be written with Java serialization as long as every field
 * value is serializable.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable
import java.util.Date

data class ReserveDetail(
    val appointmentDate: Date?,
    val factoryName: String,
    val factoryAddress: String = "",
    val coordinate: String = "",
    val factoryContact: String,
    val serviceContent: String,
    val isWaitingAtTheFactory: Boolean?,
    val contactPerson: String,
    val contactNumber: String,
    val contactTimePeriod: Int? = null,
    val contactTimePeriodString: String? = null,
    val otherOpinions: String,
    val factoryCode: String?,
    val dealerCode: String?,
    val appointmentNumber: String,
    val workNumber: String,
    val doubleFastAvailable: Boolean,
    val pickupDeliveryAvailable: Boolean,
    val chang: String = "N", // 所選服務內容是否有變更 Y 變更 , N:沒有變更
    val pickupAndDeliveryAddress: String?,
    val rmFlag: String = "N"
): Serializable
