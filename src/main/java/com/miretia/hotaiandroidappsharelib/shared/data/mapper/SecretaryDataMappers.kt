package com.miretia.hotaiandroidappsharelib.shared.data.mapper

import com.miretia.hotaiandroidappsharelib.model.GetCarInformationResult
import com.miretia.hotaiandroidappsharelib.model.MaintenanceStatus
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarInformationResponse
import com.miretia.hotaiandroidappsharelib.shared.util.dateToString
import com.miretia.hotaiandroidappsharelib.shared.util.stringToDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Only the first element of each resultData list is read. An empty list yields a null record or an
 * all-null placeholder, so those fields map to null or "" instead of failing.
 */
internal fun GetCarInformationResponse.map(licensePlateNumber: String): GetCarInformationResult {
    val carData = resultData.carData.firstOrNull()
    val recode = resultData.recode.firstOrNull()
    val cyclePart = resultData.cyclePart.firstOrNull() ?: GetCarInformationResponse.ResultData.CyclePart(
        null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null,
        null, null, null, null
    )
    val suggest = resultData.suggest.firstOrNull() ?: GetCarInformationResponse.ResultData.Suggest(null, null, null)
    val rpprog = resultData.rpprog.firstOrNull()
    val bpprog = resultData.bpprog.firstOrNull()
    return GetCarInformationResult(
        licensePlateNumber = licensePlateNumber,
        carName = carData?.carnm?.trim() ?: "",
        redldt = carData?.redldt ?: "",
        lskidt = carData?.lskidt ?: "",
        prodDate = if ((carData?.prodyy != null && carData.prodyy.isNotEmpty()) && carData.prodmm.isNotEmpty()) {
            "${carData.prodyy}/${carData.prodmm}"
        } else {
            ""
        },
        cc = carData?.cc ?: "",
        fednat = getValueNotBlank(carData?.fednat),
        uendat = getValueNotBlank(carData?.uendat),
        sales = carData?.crdlr ?: "",
        salesBranch = carData?.crbrnh ?: "",
        salesName = carData?.crsals ?: "",
        salesTel = carData?.salstel ?: "",
        lxrpmo = getValueNotBlank(recode?.lxrpmo),
        mrtptdtO = getValueNotBlank(cyclePart.mrtptdtO),
        mrtptmlO = getValueNotBlank(cyclePart.mrtptmlO),
        mrtptdtC = getValueNotBlank(cyclePart.mrtptdtC),
        mrtptmlC = getValueNotBlank(cyclePart.mrtptmlC),
        mrtptdtI = getValueNotBlank(cyclePart.mrtptdtI),
        mrtptmlI = getValueNotBlank(cyclePart.mrtptmlI),
        mrtptdtJ = getValueNotBlank(cyclePart.mrtptdtJ),
        mrtptmlJ = getValueNotBlank(cyclePart.mrtptmlJ),
        mrtptdtF = getValueNotBlank(cyclePart.mrtptdtF),
        mrtptmlF = getValueNotBlank(cyclePart.mrtptmlF),
        mrtptdtD = getValueNotBlank(cyclePart.mrtptdtD),
        mrtptmlD = getValueNotBlank(cyclePart.mrtptmlD),
        mrtptdtM = getValueNotBlank(cyclePart.mrtptdtM),
        mrtptmlM = getValueNotBlank(cyclePart.mrtptmlM),
        mrtptdtK = getValueNotBlank(cyclePart.mrtptdtK),
        mrtptmlK = getValueNotBlank(cyclePart.mrtptmlK),
        mrtptdtR = getValueNotBlank(cyclePart.mrtptdtR),
        mrtptmlR = getValueNotBlank(cyclePart.mrtptmlR),
        mrtptdtQ = getValueNotBlank(cyclePart.mrtptdtQ),
        mrtptmlQ = getValueNotBlank(cyclePart.mrtptmlQ),
        mrtptdtG = getValueNotBlank(cyclePart.mrtptdtG),
        mrtptmlG = getValueNotBlank(cyclePart.mrtptmlG),
        resvrdt = getValueNotBlank(recode?.resvrdt),
        nxfxdt = getValueNotBlank(suggest.nxfxdt),
        nxfxitem = getValueNotBlank(suggest.nxfxitem),
        remind = suggest.remind,
        lsfxdt = getValueNotBlank(recode?.lsfxdt),
        dealerBranchName = "${recode?.dlrnm?.trim()}${recode?.brnhnm?.trim()}",
        branchCode = recode?.brnhcd?.trim(),
        dealerCode = recode?.dlrcd?.trim(),
        lsfxkm = getValueNotBlank(recode?.lsfxkm),
        rpStatus = rpprog?.let {
            // A step other than "00", "01" or "02" throws, which fails the whole mapping. A
            // missing rpprog gives a null status instead.
            when (it.step) {
                "00" -> MaintenanceStatus.WAIT
                "01" -> MaintenanceStatus.ING
                "02" -> MaintenanceStatus.CHECKOUT
                else -> throw RuntimeException("UNEXPECTED step: ${it.step}")
            }
        },
        rpWorkNo = rpprog?.workno,
        rpRtptdt = rpprog?.rtptdt,
        rpRtptml = rpprog?.rtptml,
        rpGvcardt = rpprog?.gvcardt,
        rpBrkds = rpprog?.brkds,
        lsfxsrvnm = recode?.lsfxsrvnm,
        rpBrnhSrvnm = "${rpprog?.brnhnm}${rpprog?.srvnm}",
        rpBrntel = rpprog?.brntel,
        isCancelUpkeep = carData?.treeno?.isNotEmpty() == true,
        preferredInspectionDate = getVehicleInspectionDate(carData),
        bpWorkNo = bpprog?.workNo,
        bpWkStep = bpprog?.wkStep,
        bpShop1 = bpprog?.shop1,
        bpShop2 = bpprog?.shop2,
        bpShop3 = bpprog?.shop3,
        bpShop4 = bpprog?.shop4,
        bpGvcardt = bpprog?.gvcardt,
        bpBrnhSrvnm = "${bpprog?.brnhnm}${bpprog?.srvnm}",
        bpBrntel = bpprog?.brntel,
    )
}

/**
 * Returns chkdt reformatted from yyyyMMdd to yyyy/MM/dd only when today falls 5 to 10 years after
 * redldt. Otherwise it returns null, including for a null car, an empty or unparseable redldt, or
 * an empty chkdt.
 */
private fun getVehicleInspectionDate(carData: GetCarInformationResponse.ResultData.CarData?): String? {
    if (carData == null) {
        return null
    }

    val redldt = carData.redldt
    if (redldt.isNullOrEmpty()) {
        return null
    }

    // The non-null assertion turns a null parse result into an exception, so runCatching reduces
    // every parse failure to null.
    val redldtDate = runCatching {
        SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).parse(redldt)!!
    }.getOrNull()

    val nowDate = Date()
    // A redldt later than today has no inspection window yet.
    if (redldtDate == null || redldtDate > nowDate) return null

    val fiveYearFuture = Calendar.getInstance().run {
        time = redldtDate
        add(Calendar.YEAR, 5)
        time
    }
    val tenYearFuture = Calendar.getInstance().run {
        time = redldtDate
        add(Calendar.YEAR, 10)
        time
    }

    // Using !before and !after makes both bounds inclusive, so exactly 5 and exactly 10 years
    // still qualify.
    return if (!nowDate.before(fiveYearFuture) && !nowDate.after(tenYearFuture)) {
        val oidchk = if (carData.chkdt.isNotEmpty()) {
            carData.chkdt.stringToDate("yyyyMMdd")
        } else {
            null
        }
        oidchk?.dateToString("yyyy/MM/dd")
    } else {
        null
    }
}

/**
 * Empty and whitespace-only strings become null, so a field is either null or has visible content.
 */
private fun getValueNotBlank(value: String?): String? = if (value.isNullOrBlank()) {
    null
} else {
    value
}
