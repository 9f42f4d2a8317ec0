/*
 * Models a JSON response body that Gson maps onto Kotlin objects: an envelope with a request id,
 * result code and messages wraps one ResultData object holding seven arrays of records. Each
 * property takes its JSON key from @SerializedName, so a Kotlin property can be renamed without
 * changing the wire key, while editing an annotation string changes which key is read. No logic
 * runs here. Callers read the finished object tree after Gson has built it, and because these are
 * data classes every record gets value equality, hashCode and copy.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

/**
 * The result code and both messages stay plain strings, and nothing in this class interprets them,
 * so any success test is a string comparison made by whoever reads the response.
 */
data class GetCouponResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String,
    @SerializedName("RequestID")
    val requestID: String,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultData")
    val resultData: ResultData,
    @SerializedName("ResultMessage")
    val resultMessage: String
) {
    /**
     * These are nested classes, not inner classes, so Gson can create ResultData and each record
     * class without an enclosing GetCouponResponse instance. Five of the arrays have typed
     * elements, and BPPROG and RPPROG do not.
     */
    data class ResultData(
        @SerializedName("BPPROG")
        val bPPROG: List<Any>,
        @SerializedName("CARDATA")
        val cARDATA: List<CARDATA>,
        @SerializedName("COUPON")
        val cOUPON: List<COUPON>,
        @SerializedName("CYCLEPART")
        val cYCLEPART: List<CYCLEPART>,
        @SerializedName("RECODE")
        val rECODE: List<RECODE>,
        @SerializedName("RPPROG")
        val rPPROG: List<Any>,
        @SerializedName("SUGGEST")
        val sUGGEST: List<SUGGEST>
    ) {
        /**
         * Gson builds one CARDATA for each entry of the CARDATA array. All 15 fields are Strings,
         * so a numeric-looking value such as "2020" stays text and is not parsed here.
         */
        data class CARDATA(
            @SerializedName("CARNM")
            val cARNM: String,
            @SerializedName("CC")
            val cC: String,
            @SerializedName("CHKDT")
            val cHKDT: String,
            @SerializedName("CRBRNH")
            val cRBRNH: String,
            @SerializedName("CRDLR")
            val cRDLR: String,
            @SerializedName("CRSALS")
            val cRSALS: String,
            @SerializedName("FEDNAT")
            val fEDNAT: String,
            @SerializedName("LSKIDT")
            val lSKIDT: String,
            @SerializedName("PRODMM")
            val pRODMM: String,
            @SerializedName("PRODYY")
            val pRODYY: String,
            @SerializedName("REDLDT")
            val rEDLDT: String,
            @SerializedName("SALSTEL")
            val sALSTEL: String,
            @SerializedName("TREENO")
            val tREENO: String,
            @SerializedName("UENDAT")
            val uENDAT: String,
            @SerializedName("VIN")
            val vIN: String
        )

        /**
         * AMT is the only Int in the whole model. Gson reads both the JSON number 500 and the
         * string "500" as 500, but a fractional value such as 12.5 or non-numeric text makes
         * deserialization fail with JsonSyntaxException.
         */
        data class COUPON(
            @SerializedName("AMT")
            val aMT: Int,
            @SerializedName("DUEDT")
            val dUEDT: String,
            @SerializedName("TYPE")
            val tYPE: String,
            @SerializedName("TYPENM")
            val tYPENM: String
        )

        /**
         * The 22 String fields form two groups of 11 that share the suffix letters C, D, F, G, I,
         * J, K, M, O, Q and R. The JSON keys keep the underscore and the Kotlin names drop it, so
         * MRTPTDT_C maps to mRTPTDTC. Adding a new letter needs both an annotation and a property.
         */
        data class CYCLEPART(
            @SerializedName("MRTPTDT_C")
            val mRTPTDTC: String,
            @SerializedName("MRTPTDT_D")
            val mRTPTDTD: String,
            @SerializedName("MRTPTDT_F")
            val mRTPTDTF: String,
            @SerializedName("MRTPTDT_G")
            val mRTPTDTG: String,
            @SerializedName("MRTPTDT_I")
            val mRTPTDTI: String,
            @SerializedName("MRTPTDT_J")
            val mRTPTDTJ: String,
            @SerializedName("MRTPTDT_K")
            val mRTPTDTK: String,
            @SerializedName("MRTPTDT_M")
            val mRTPTDTM: String,
            @SerializedName("MRTPTDT_O")
            val mRTPTDTO: String,
            @SerializedName("MRTPTDT_Q")
            val mRTPTDTQ: String,
            @SerializedName("MRTPTDT_R")
            val mRTPTDTR: String,
            @SerializedName("MRTPTML_C")
            val mRTPTMLC: String,
            @SerializedName("MRTPTML_D")
            val mRTPTMLD: String,
            @SerializedName("MRTPTML_F")
            val mRTPTMLF: String,
            @SerializedName("MRTPTML_G")
            val mRTPTMLG: String,
            @SerializedName("MRTPTML_I")
            val mRTPTMLI: String,
            @SerializedName("MRTPTML_J")
            val mRTPTMLJ: String,
            @SerializedName("MRTPTML_K")
            val mRTPTMLK: String,
            @SerializedName("MRTPTML_M")
            val mRTPTMLM: String,
            @SerializedName("MRTPTML_O")
            val mRTPTMLO: String,
            @SerializedName("MRTPTML_Q")
            val mRTPTMLQ: String,
            @SerializedName("MRTPTML_R")
            val mRTPTMLR: String
        )

        /**
         * Each entry of the SUGGEST array becomes one object with three String fields.
         */
        data class SUGGEST(
            @SerializedName("NXFXDT")
            val nXFXDT: String,
            @SerializedName("NXFXITEM")
            val nXFXITEM: String,
            @SerializedName("REMIND")
            val rEMIND: String
        )

        /**
         * Gson maps all 17 fields as Strings. POINT and POINT2 are separate keys and are read
         * independently of each other.
         */
        data class RECODE(
            @SerializedName("APVALIDT")
            val aPVALIDT: String,
            @SerializedName("BRNHCD")
            val bRNHCD: String,
            @SerializedName("BRNHNM")
            val bRNHNM: String,
            @SerializedName("CHANGEDSC")
            val cHANGEDSC: String,
            @SerializedName("DLRCD")
            val dLRCD: String,
            @SerializedName("DLRNM")
            val dLRNM: String,
            @SerializedName("FXDES")
            val fXDES: String,
            @SerializedName("FXDT")
            val fXDT: String,
            @SerializedName("LSFXDES")
            val lSFXDES: String,
            @SerializedName("LSFXDT")
            val lSFXDT: String,
            @SerializedName("LSFXKM")
            val lSFXKM: String,
            @SerializedName("LSFXSRVNM")
            val lSFXSRVNM: String,
            @SerializedName("LXRPMO")
            val lXRPMO: String,
            @SerializedName("POINT")
            val pOINT: String,
            @SerializedName("POINT2")
            val pOINT2: String,
            @SerializedName("RESVRDT")
            val rESVRDT: String,
            @SerializedName("USEMONS")
            val uSEMONS: String
        )
    }
}
