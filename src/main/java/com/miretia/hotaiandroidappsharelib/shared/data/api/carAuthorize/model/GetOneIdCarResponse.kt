/*
 * Gson model for a car-lookup JSON reply. The envelope always has a result code and message, and
 * may carry a request ID and a client message. Its optional ResultData holds two nullable lists,
 * so callers must null-check ResultData and each list before reading any cars.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

data class GetOneIdCarResponse(

    @SerializedName("ClientMessage")
    val clientMessage: String ? = null,

    @SerializedName("RequestID")
    val requestID: String ? = null,

    @SerializedName("ResultCode")
    val resultCode: String,

    @SerializedName("ResultData")
    val resultData: ResultData ? = null,

    @SerializedName("ResultMessage")
    val resultMessage: String

) {

    /**
     * Both lists are nullable and default to null, so a missing key and an empty list reach
     * callers as different cases.
     */
    data class ResultData(

        @SerializedName("OneIdCarExists")
        val oneIdCarExists: List<OneIdCarExist>? = null,

        @SerializedName("OneIdCarList")
        val oneIdCarList: List<OneIdCar> ? = null

    ) {

        /**
         * One car entry. Brand, customer ID, IOVFLAG, LICSNO and VIN are declared non-null, while
         * the name, DCMFLAG and engine fields may be absent.
         */
        data class OneIdCar(

            @SerializedName("BRAND")
            val brand: String,

            @SerializedName("CUSTID")
            val custId: String,

            @SerializedName("IOVFLAG")
            val iovFlag: String,

            @SerializedName("LICSNO")
            val licsno: String,

            @SerializedName("VIN")
            val vin: String,

            @SerializedName("CARNM")
            val carnm: String?,

            @SerializedName("DCMFLAG")
            val dcmFlag: String?,

            @SerializedName("ENGMODENM")
            val engModeNm: String?,

            @SerializedName("ENGMODE")
            val engMode: String?

        )

        /**
         * Holds the DATAEXISTS value as text rather than a boolean, and it is null when the key is
         * missing.
         */
        data class OneIdCarExist(

            @SerializedName("DATAEXISTS")
            val dataExists: String ? = null

        )
    }
}
