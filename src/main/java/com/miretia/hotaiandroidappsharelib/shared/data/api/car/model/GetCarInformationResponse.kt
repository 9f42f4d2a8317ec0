/*
 * Describes the JSON body of a car information response so Gson can turn it into Kotlin objects.
 * An outer envelope holds request and result fields and wraps ResultData, which holds six lists of
 * row types. Each property takes its JSON key from @SerializedName, so Kotlin names can change
 * freely, but the annotation strings must match the server keys exactly. No logic runs here: every
 * value is kept as a String or a list, and any conversion is left to whoever reads these objects.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * All envelope fields are non-null types. That relies on the server always sending every key,
 * because Gson fills fields by reflection rather than through this constructor and does not check
 * Kotlin nullability.
 */
data class GetCarInformationResponse(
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
     * Each list maps one JSON array, and an empty array gives an empty list. All six are non-null
     * types, so an absent array relies on the same precondition as the envelope. As data classes,
     * these rows compare and hash by value, so two rows with identical strings are equal in sets
     * or list diffs.
     */
    data class ResultData(
        @SerializedName("CARDATA")
        val carData: List<CarData>,
        @SerializedName("CYCLEPART")
        val cyclePart: List<CyclePart>,
        @SerializedName("RECODE")
        val recode: List<Recode>,
        @SerializedName("RPPROG")
        val rpprog: List<Rpprog>,
        @SerializedName("BPPROG")
        val bpprog: List<Bpprog>,
        @SerializedName("SUGGEST")
        val suggest: List<Suggest>
    ) {
        /**
         * Every property except redldt is a non-null type, so the response is expected to always
         * carry those keys. Only redldt may be null or absent without going against the declared
         * types.
         */
        data class CarData(
            @SerializedName("CARNM")
            val carnm: String,
            @SerializedName("CC")
            val cc: String,
            @SerializedName("CHKDT")
            val chkdt: String,
            @SerializedName("CRBRNH")
            val crbrnh: String,
            @SerializedName("CRDLR")
            val crdlr: String,
            @SerializedName("CRSALS")
            val crsals: String,
            @SerializedName("FEDNAT")
            val fednat: String,
            @SerializedName("LSKIDT")
            val lskidt: String,
            @SerializedName("PRODMM")
            val prodmm: String,
            @SerializedName("PRODYY")
            val prodyy: String,
            @SerializedName("REDLDT")
            val redldt: String?,
            @SerializedName("SALSTEL")
            val salstel: String,
            @SerializedName("UENDAT")
            val uendat: String,
            @SerializedName("VIN")
            val vin: String,
            @SerializedName("TREENO")
            val treeno: String
        )

        /**
         * The properties come in eleven pairs, one MRTPTDT_ key and one MRTPTML_ key for each
         * letter suffix: C, D, F, I, J, M, O, K, R, Q and G. Adding a suffix means adding both
         * keys. Every property is nullable, so a key missing from a row reads as null.
         */
        data class CyclePart(
            @SerializedName("MRTPTDT_C")
            val mrtptdtC: String?,
            @SerializedName("MRTPTDT_D")
            val mrtptdtD: String?,
            @SerializedName("MRTPTDT_F")
            val mrtptdtF: String?,
            @SerializedName("MRTPTDT_I")
            val mrtptdtI: String?,
            @SerializedName("MRTPTDT_J")
            val mrtptdtJ: String?,
            @SerializedName("MRTPTDT_M")
            val mrtptdtM: String?,
            @SerializedName("MRTPTDT_O")
            val mrtptdtO: String?,
            @SerializedName("MRTPTML_C")
            val mrtptmlC: String?,
            @SerializedName("MRTPTML_D")
            val mrtptmlD: String?,
            @SerializedName("MRTPTML_F")
            val mrtptmlF: String?,
            @SerializedName("MRTPTML_I")
            val mrtptmlI: String?,
            @SerializedName("MRTPTML_J")
            val mrtptmlJ: String?,
            @SerializedName("MRTPTML_M")
            val mrtptmlM: String?,
            @SerializedName("MRTPTML_O")
            val mrtptmlO: String?,
            @SerializedName("MRTPTDT_K")
            val mrtptdtK: String?,
            @SerializedName("MRTPTML_K")
            val mrtptmlK: String?,
            @SerializedName("MRTPTDT_R")
            val mrtptdtR: String?,
            @SerializedName("MRTPTML_R")
            val mrtptmlR: String?,
            @SerializedName("MRTPTDT_Q")
            val mrtptdtQ: String?,
            @SerializedName("MRTPTML_Q")
            val mrtptmlQ: String?,
            @SerializedName("MRTPTDT_G")
            val mrtptdtG: String?,
            @SerializedName("MRTPTML_G")
            val mrtptmlG: String?
        )

        /**
         * Every field is nullable, so readers must handle null for each one. BRNHNM also appears
         * in Rpprog and Bpprog, and each class maps it on its own.
         */
        data class Recode(
            @SerializedName("APVALIDT")
            val apvalidt: String?,
            @SerializedName("BRNHCD")
            val brnhcd: String?,
            @SerializedName("BRNHNM")
            val brnhnm: String?,
            @SerializedName("CHANGEDSC")
            val changedsc: String?,
            @SerializedName("DLRCD")
            val dlrcd: String?,
            @SerializedName("DLRNM")
            val dlrnm: String?,
            @SerializedName("FXDES")
            val fxdes: String?,
            @SerializedName("FXDT")
            val fxdt: String?,
            @SerializedName("LSFXDES")
            val lsfxdes: String?,
            @SerializedName("LSFXDT")
            val lsfxdt: String?,
            @SerializedName("LSFXKM")
            val lsfxkm: String?,
            @SerializedName("LSFXSRVNM")
            val lsfxsrvnm: String?,
            @SerializedName("LXRPMO")
            val lxrpmo: String?,
            @SerializedName("POINT")
            val point: String?,
            @SerializedName("POINT2")
            val point2: String?,
            @SerializedName("RESVRDT")
            val resvrdt: String?,
            @SerializedName("USEMONS")
            val usemons: String?
        )

        /**
         * Shares the keys WORKNO, GVCARDT, SRVNM, BRNHNM and BRNTEL with Bpprog. The Kotlin names
         * differ in case (workno here, workNo there), which is harmless because matching uses the
         * annotation, not the property name.
         */
        data class Rpprog(
            @SerializedName("BRKDS")
            val brkds: String?,
            @SerializedName("GVCARDT")
            val gvcardt: String?,
            @SerializedName("RTPTDT")
            val rtptdt: String?,
            @SerializedName("RTPTML")
            val rtptml: String?,
            @SerializedName("STEP")
            val step: String?,
            @SerializedName("STEPNM")
            val stepnm: String?,
            @SerializedName("TOTAMT")
            val totamt: String?,
            @SerializedName("WORKNO")
            val workno: String?,
            @SerializedName("SRVNM")
            val srvnm: String?,
            @SerializedName("BRNHNM")
            val brnhnm: String?,
            @SerializedName("BRNTEL")
            val brntel: String?
        )

        /**
         * Has the same nullable layout as Rpprog for the shared keys. The WKSTEP and SHOP1 to
         * SHOP4 keys appear only in this row type.
         */
        data class Bpprog(
            @SerializedName("WORKNO")
            val workNo: String?,
            @SerializedName("WKSTEP")
            val wkStep: String?,
            @SerializedName("SHOP1")
            val shop1: String?,
            @SerializedName("SHOP2")
            val shop2: String?,
            @SerializedName("SHOP3")
            val shop3: String?,
            @SerializedName("SHOP4")
            val shop4: String?,
            @SerializedName("GVCARDT")
            val gvcardt: String?,
            @SerializedName("SRVNM")
            val srvnm: String?,
            @SerializedName("BRNHNM")
            val brnhnm: String?,
            @SerializedName("BRNTEL")
            val brntel: String?
        )

        /**
         * Each row holds three nullable strings.
         */
        data class Suggest(
            @SerializedName("NXFXDT")
            val nxfxdt: String?,
            @SerializedName("NXFXITEM")
            val nxfxitem: String?,
            @SerializedName("REMIND")
            val remind: String?
        )
    }
}
