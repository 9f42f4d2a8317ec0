/*
 * One element of the consumption record array, read from upper-case JSON keys; four of the fields
 * are nullable, and because Gson sets fields reflectively, the non-null ones can still hold null
 * when their key is absent.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import com.google.gson.annotations.SerializedName

data class ConsumptionRecordResponseItem(
    @SerializedName("AMT")
    val amt: Int,
    @SerializedName("BRNHNM")
    val brnhnm: String,
    @SerializedName("CMPTDT")
    val cmptdt: String,
    @SerializedName("CREDAMT")
    val credamt: Int?,
    @SerializedName("DEDUCTIONPOINT")
    val deductionpoint: String?,
    @SerializedName("HTPCREDITCARDNO")
    val htpcreditcardno: String?,
    @SerializedName("INVONO")
    val invono: String?
)
