/*
 * Builds the car information result for one license plate from a car information response, reading
 * only the first element of each result list. Missing car data, repair records or progress entries
 * leave their fields null or empty. Missing cycle-part and suggestion entries are replaced by
 * objects whose fields are all null, so their properties can be read without safe calls. Blank
 * strings become null through getValueNotBlank, and the inspection date is derived from the
 * delivery date and the check date.
 */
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

internal fun GetCarInformationResponse.map(licensePlateNumber: String): GetCarInformationResult {
    val carData = resultData.carData.firstOrNull()
    val recode = resultData.recode.firstOrNull()
    // Every one of the 22 constructor arguments is null, so each cyclePart field below maps to
    // null rather than needing a safe call.
    val cyclePart = resultData.cyclePart.firstOrNull() ?: GetCarInformationResponse.ResultData.CyclePart(
        null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null,
        null, null, null, null
    )
    val suggest = resultData.suggest.firstOrNull() ?: GetCarInformationResponse.ResultData.Suggest(null, null, null)
    val rpprog = resultData.rpprog.firstOrNull()
    val bpprog = resultData.bpprog.firstOrNull()
    // Name fields are concatenations: dealer "A " and branch "B" give lastServicePointName "AB"
    // after trimming, and a null part adds nothing. factoryDate joins prodyy "2015" and prodmm
    // "03" as "2015/03" only when both are non-empty, and is otherwise empty.
    return GetCarInformationResult(
        number = licensePlateNumber,
        model = carData?.carnm?.trim() ?: "",
        deliveryDate = carData?.redldt ?: "",
        getLicenseDate = carData?.lskidt ?: "",
        factoryDate = if ((carData?.prodyy != null && carData.prodyy.isNotEmpty()) && carData.prodmm.isNotEmpty()) {
            "${carData.prodyy}/${carData.prodmm}"
        } else {
            ""
        },
        cc = carData?.cc ?: "",
        compulsoryInsuranceExpiryDate = getValueNotBlank(carData?.fednat),
        arbitraryInsuranceExpiryDate = getValueNotBlank(carData?.uendat),
        dealer = carData?.crdlr ?: "",
        businessOffice = carData?.crbrnh ?: "",
        salesConsultant = carData?.crsals ?: "",
        salesConsultantContact = carData?.salstel ?: "",
        repairSuggestions = getValueNotBlank(recode?.lxrpmo),
        acFilterLastChangeDate = getValueNotBlank(cyclePart.mrtptdtO),
        acFilterLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlO),
        airFilterLastChangeDate = getValueNotBlank(cyclePart.mrtptdtC),
        airFilterLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlC),
        batteryLastChangeDate = getValueNotBlank(cyclePart.mrtptdtI),
        batteryLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlI),
        tireLastChangeDate = getValueNotBlank(cyclePart.mrtptdtJ),
        tireLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlJ),
        brakeFluidLastChangeDate = getValueNotBlank(cyclePart.mrtptdtF),
        brakeFluidLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlF),
        fuelCoreLastChangeDate = getValueNotBlank(cyclePart.mrtptdtD),
        fuelCoreLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlD),
        sparkPlugLastChangeDate = getValueNotBlank(cyclePart.mrtptdtM),
        sparkPlugLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlM),
        brakePadsLastChangeDate = getValueNotBlank(cyclePart.mrtptdtK),
        brakePadsLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlK),
        glassCleanerLastChangeDate = getValueNotBlank(cyclePart.mrtptdtR),
        glassCleanerLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlR),
        fuelDetergentLastChangeDate = getValueNotBlank(cyclePart.mrtptdtQ),
        fuelDetergentLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlQ),
        engineCoolantLastChangeDate = getValueNotBlank(cyclePart.mrtptdtG),
        engineCoolantLastChangeMileage = getValueNotBlank(cyclePart.mrtptmlG),
        lastAppointmentDate = getValueNotBlank(recode?.resvrdt),
        nextMaintenanceSuggestedDate = getValueNotBlank(suggest.nxfxdt),
        regularMaintenanceItems = getValueNotBlank(suggest.nxfxitem),
        expiredReminderContent = suggest.remind,
        lastRegularMaintenanceDate = getValueNotBlank(recode?.lsfxdt),
        lastServicePointName = "${recode?.dlrnm?.trim().orEmpty()}${recode?.brnhnm?.trim().orEmpty()}",
        lastServicePointFactoryCode = recode?.brnhcd?.trim(),
        lastServicePointDealerCode = recode?.dlrcd?.trim(),
        lastRegularMaintenanceMileage = getValueNotBlank(recode?.lsfxkm),
        maintenanceStatus = rpprog?.let {
            // Only steps "00", "01" and "02" are accepted; any other value throws RuntimeException
            // and aborts the whole mapping, while a missing rpprog leaves maintenanceStatus null.
            when (it.step) {
                "00" -> MaintenanceStatus.WAIT
                "01" -> MaintenanceStatus.ING
                "02" -> MaintenanceStatus.CHECKOUT
                else -> throw RuntimeException("UNEXPECTED step: ${it.step}")
            }
        },
        workOrderNumber = rpprog?.workno,
        entryFactoryDate = rpprog?.rtptdt,
        entryFactoryMileage = rpprog?.rtptml,
        preDeliveryTime = rpprog?.gvcardt,
        customerRequest = rpprog?.brkds,
        lastReceptionSpecialist = recode?.lsfxsrvnm,
        serviceFactoryInfo = "${rpprog?.brnhnm.orEmpty()}${rpprog?.srvnm.orEmpty()}",
        serviceFactoryPhone = rpprog?.brntel,
        oneCarOneTree = carData?.treeno?.isNotEmpty() == true,
        vehicleInspectionDate = getVehicleInspectionDate(carData),
        workNo = bpprog?.workNo,
        workStep = bpprog?.wkStep,
        sheetMetal = bpprog?.shop1,
        sprayPaint = bpprog?.shop2,
        assemble = bpprog?.shop3,
        polishing = bpprog?.shop4,
        deliveryTime = bpprog?.gvcardt,
        sheetPaintServiceFactoryInfo = "${bpprog?.brnhnm.orEmpty()}${bpprog?.srvnm.orEmpty()}",
        sheetPaintServiceFactoryPhone = bpprog?.brntel,
    )
}

/**
 * Returns the check date, reformatted from yyyyMMdd to yyyy/MM/dd, only while the current time
 * lies between five and ten years after the delivery date. For a car delivered in year Y, the
 * window runs from the same calendar day in Y+5 to that day in Y+10; outside it, or with no usable
 * dates, the result is null.
 */
private fun getVehicleInspectionDate(carData: GetCarInformationResponse.ResultData.CarData?): String? {
    if (carData == null) {
        return null
    }

    val redldt = carData.redldt
    if (redldt.isNullOrEmpty()) {
        return null
    }

    // An unparseable delivery date becomes null through runCatching instead of throwing.
    // SimpleDateFormat is lenient by default, so an out-of-range part such as month 13 rolls over
    // rather than failing.
    val redldtDate = runCatching {
        SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).parse(redldt)!!
    }.getOrNull()

    val nowDate = Date()
    // A delivery date in the future yields no inspection date.
    if (redldtDate == null || redldtDate > nowDate) return null

    // Calendar.add keeps leap days valid, so a delivery on Feb 29 plus five years lands on Feb 28.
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

    // Negated before and after make both bounds inclusive to the instant. The parsed delivery date
    // is at midnight, so on the tenth anniversary the current time is already past the upper bound
    // after midnight.
    return if (!nowDate.before(fiveYearFuture) && !nowDate.after(tenYearFuture)) {
        // An empty chkdt yields null without calling stringToDate.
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
 * Null, empty and whitespace-only strings such as "  " all collapse to null, so callers see either
 * real text or null.
 */
private fun getValueNotBlank(value: String?): String? = if (value.isNullOrBlank()) {
    null
} else {
    value
}
