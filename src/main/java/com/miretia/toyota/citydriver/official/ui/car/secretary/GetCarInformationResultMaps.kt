/*
 * Turns a car-information result into the screen models for maintenance, profile, part-change
 * records and sheet-metal work. Missing text in the maintenance and part-change mappings is
 * replaced with the NONE placeholder. mapToCarMaintenanceState picks a status in a fixed order: it
 * checks the shop's maintenance status first, then the appointment date from the supplied suspend
 * lambda, then whether the suggested maintenance date has passed. It builds MaintenanceData or
 * MaintenanceInformation through the two mappers above it.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.GetCarInformationResult
import com.miretia.hotaiandroidappsharelib.model.MaintenanceStatus
import com.miretia.hotaiandroidappsharelib.shared.util.createUiText
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.ui.car.secretary.part.CarPartChangeRecord
import com.miretia.toyota.citydriver.official.ui.car.secretary.profile.CarProfile
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Placeholder shown wherever a maintenance or part-change value is absent.
 */
const val NONE = "--"

/**
 * Every field falls back to NONE, so the nullable fields of MaintenanceInformation are never null
 * when built here.
 */
fun GetCarInformationResult.mapToCarMaintenanceInfo(): MaintenanceInformation {
    return MaintenanceInformation(
        nextSuggestedDate = this.nextMaintenanceSuggestedDate ?: NONE,
        regularMaintenanceItems = this.regularMaintenanceItems ?: NONE,
        lastRegularMaintenanceDate = this.lastRegularMaintenanceDate ?: NONE,
        lastServicePoint = this.lastServicePointName ?: NONE,
        lastRegularMaintenanceMileage = this.lastRegularMaintenanceMileage ?: NONE
    )
}

/**
 * Every absent field becomes NONE, including the two factory fields that MaintenanceData allows to
 * be null.
 */
fun GetCarInformationResult.mapToCarMaintenanceData(): MaintenanceData {
    return MaintenanceData(
        workOrderNumber = this.workOrderNumber ?: NONE,
        entryFactoryDate = this.entryFactoryDate ?: NONE,
        entryFactoryMileage = this.entryFactoryMileage ?: NONE,
        preDeliveryTime = this.preDeliveryTime ?: NONE,
        customerRequest = this.customerRequest ?: NONE,
        serviceFactoryInfo = this.serviceFactoryInfo ?: NONE,
        serviceFactoryPhone = this.serviceFactoryPhone ?: NONE
    )
}

/**
 * A non-null maintenanceStatus returns at once, so getAppointmentDate is never called for a car
 * already at the shop. The lambda runs only when the status is null.
 */
suspend fun GetCarInformationResult.mapToCarMaintenanceState(getAppointmentDate: suspend () -> Date?): MaintenanceUiStatus {
    when (this.maintenanceStatus) {
        MaintenanceStatus.WAIT -> {
            return MaintenanceUiStatus.WaitingForMaintenance(data = mapToCarMaintenanceData())
        }

        MaintenanceStatus.ING -> {
            return MaintenanceUiStatus.UnderMaintenance(data = mapToCarMaintenanceData())
        }

        MaintenanceStatus.CHECKOUT -> {
            return MaintenanceUiStatus.WaitingToCheckout(data = mapToCarMaintenanceData())
        }

        // A null status falls through to the appointment lookup below.
        null -> {
            // do nothing
        }
    }

    val appointmentDate = getAppointmentDate()
    Timber.d("appointmentDate：${appointmentDate}")
    if (appointmentDate != null) {
        // 有預約日
        val maintenanceInfo = mapToCarMaintenanceInfo()
        return MaintenanceUiStatus.HaveAppointment(
            info = maintenanceInfo,
            date = appointmentDate
        )
    } else {
        // 尚無預約資訊
        val maintenanceInfo = mapToCarMaintenanceInfo()
        // Expired needs both an empty lastAppointmentDate and a parsed next suggested date earlier
        // than now.
        val state: NoAppointmentState = if (
            isExpired(this.lastAppointmentDate, this.nextMaintenanceSuggestedDate)
        ) {
            // A missing reminder text becomes an empty string rather than NONE.
            NoAppointmentState.Expired(this.expiredReminderContent ?: "")
        } else {
            NoAppointmentState.NotExpired
        }
        return MaintenanceUiStatus.NoAppointment(
            info = maintenanceInfo,
            state = state
        )
    }
}

private fun isExpired(lastAppointmentDate: String?, nextSuggestedDate: String?): Boolean {
    // Any non-blank last appointment date means no expiry, whatever the suggested date is.
    if (lastAppointmentDate.isNullOrBlank().not()) {
        // 有填過預約日，不會過期
        return false
    }
    if (nextSuggestedDate == null) {
        return false
    }
    val now = Calendar.getInstance(Locale.TAIWAN)
    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
    val nextCalendar = Calendar.getInstance()
    // Parsing with a ParsePosition returns null instead of throwing when it fails, and it ignores
    // trailing text. An unparseable string falls back to now's own time, so compareTo gives 0 and
    // the result is not expired.
    nextCalendar.time = simpleDateFormat.parse(nextSuggestedDate, ParsePosition(0)) ?: now.time
    val compareResult = now.compareTo(nextCalendar)
    // The parsed date is midnight at the start of that day, so on the suggested day itself any
    // later moment already compares greater and counts as expired.
    return compareResult > 0
}

/**
 * The two insurance dates go through createUiText with a no-insurance-information string resource.
 * All other fields are copied as they are, with no NONE fallback.
 */
fun GetCarInformationResult.mapToCarProfile(): CarProfile {
    return CarProfile(
        number = this.number,
        model = this.model,
        deliveryDate = this.deliveryDate,
        getLicenseDate = this.getLicenseDate,
        factoryDate = this.factoryDate,
        cc = this.cc,
        compulsoryInsuranceExpiryDate = this.compulsoryInsuranceExpiryDate.createUiText(stringResId = R.string.no_relevant_insurance_information),
        arbitraryInsuranceExpiryDate = this.arbitraryInsuranceExpiryDate.createUiText(stringResId = R.string.no_relevant_insurance_information),
        dealer = this.dealer,
        businessOffice = this.businessOffice,
        salesConsultant = this.salesConsultant,
        salesConsultantContact = this.salesConsultantContact,
        vehicleInspectionDate = this.vehicleInspectionDate
    )
}

fun GetCarInformationResult.mapToCarChangeRecord(): CarPartChangeRecord {
    return CarPartChangeRecord(
        acFilter = getLastChangeString(this.acFilterLastChangeDate, this.acFilterLastChangeMileage),
        airFilter = getLastChangeString(this.airFilterLastChangeDate, this.airFilterLastChangeMileage),
        battery = getLastChangeString(this.batteryLastChangeDate, this.batteryLastChangeMileage),
        tire = getLastChangeString(this.tireLastChangeDate, this.tireLastChangeMileage),
        brakeFluid = getLastChangeString(this.brakeFluidLastChangeDate, this.brakeFluidLastChangeMileage),
        fuelCore = getLastChangeString(this.fuelCoreLastChangeDate, this.fuelCoreLastChangeMileage),
        sparkPlug = getLastChangeString(this.sparkPlugLastChangeDate, this.sparkPlugLastChangeMileage)
    )
}

/**
 * Both parts must be non-null, otherwise the result is NONE. For date "D" and mileage "M" the
 * result is "D (M)". An empty date gives " (M)", which trim turns into "(M)".
 */
private fun getLastChangeString(date: String?, milage: String?): String {
    return if (date != null && milage != null) {
        "$date ($milage)".trim()
    } else {
        NONE
    }
}

/**
 * Fields are copied without the NONE fallback. The factory info and phone come from the
 * sheet-paint-specific fields, not the maintenance ones.
 */
fun GetCarInformationResult.mapToCarSheetPaint(): SheetMetalData {
    return SheetMetalData(
        workNo = this.workNo,
        workStep = this.workStep,
        sheetMetal = this.sheetMetal,
        sprayPaint = this.sprayPaint,
        assemble = this.assemble,
        polishing = this.polishing,
        deliveryTime = this.deliveryTime,
        serviceFactoryInfo = this.sheetPaintServiceFactoryInfo,
        serviceFactoryPhone = this.sheetPaintServiceFactoryPhone
    )
}
