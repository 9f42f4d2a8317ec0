package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * [CRAPP023_I01] 維修預約
 */
data class CRAPP023_I01Response(
    @SerializedName("BP") val bp: List<Bp?>? = null
) {
    /** bp 實體
     * bpevano 維修單號
     * dlrcd 維修場DlrCd
     * brnhcd 維修場BranchCd
     * */
    data class Bp(
        @SerializedName("BPEVANO") val bpevano: String? = null,
        @SerializedName("DLRCD") val dlrcd: String? = null,
        @SerializedName("BRNHCD") val brnhcd: String? = null
    )
}
