/*
 * Invoice details mapped with Gson: an integer type and its content, plus company name, address
 * and email that default to null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys come from SerializedName values.
 */
data class InvoiceInfo(
    @SerializedName("invType")    
    val invType: Int,

    @SerializedName("invContent")    
    val invContent: String,

    @SerializedName("companyName")    
    val companyName: String? = null,

    @SerializedName("companyAddr")     
    val companyAddr: String? = null,

    @SerializedName("companyEmail")     
    val companyEmail: String? = null
)
