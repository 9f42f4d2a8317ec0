/*
 * Same envelope shape as the order-list reply, but its data field carries a ParamData payload.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * Only durations is nullable with a default; every other field is declared non-null.
 */
data class GetParamListResponse(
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
    val data: ParamData    
)
