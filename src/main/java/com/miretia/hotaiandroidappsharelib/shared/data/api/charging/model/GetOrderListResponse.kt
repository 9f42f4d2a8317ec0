/*
 * Response envelope filled by Gson from an order-list reply: request id, success flag, status
 * code, error text, an optional duration and a ChargingOrderList payload.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key is fixed by its SerializedName value.
 */
data class GetOrderListResponse(
    @SerializedName("requestId")
    val requestId: String,

    @SerializedName("isSuccessfuleGrabData")      
    val isSuccessfuleGrabData: Boolean,      

    @SerializedName("statusCode")    
    val statusCode: Int,

    @SerializedName("errorMessage")
    val errorMessage: String,

    @SerializedName("durations")    
    val durations: Int? = null,

    @SerializedName("data") 
    val data: ChargingOrderList    
)
