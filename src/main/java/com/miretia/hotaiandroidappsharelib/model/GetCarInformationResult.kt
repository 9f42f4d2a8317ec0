/*
 * Holds one vehicle's details as a single immutable value: identity and registration dates,
 * insurance expiry, dealer and sales contacts, last-change date and mileage pairs for consumable
 * parts, maintenance and appointment records, and accident repair progress by stage. It has no
 * behaviour of its own; being a data class, it gets value equality, hashing, copy and component
 * functions from its constructor properties.
 */
package com.miretia.hotaiandroidappsharelib.model

/**
 * Ten string fields and the oneCarOneTree flag are non-null and must always be supplied; every
 * other field is nullable, so readers must handle absent values. Dates and mileages are all kept
 * as strings, so parsing or comparing them is left to whoever reads them. Inserting a parameter
 * mid-list shifts the componentN order and breaks positional constructor calls and destructuring.
 */
data class GetCarInformationResult(
    val number: String,
    val model: String,
    val deliveryDate: String,
    val getLicenseDate: String,
    val factoryDate: String,
    val cc: String,
    val compulsoryInsuranceExpiryDate: String?,
    val arbitraryInsuranceExpiryDate: String?,
    val dealer: String,
    val businessOffice: String,
    val salesConsultant: String,
    val salesConsultantContact: String,
    val repairSuggestions: String?,
    val acFilterLastChangeDate: String?,
    val acFilterLastChangeMileage: String?,
    val airFilterLastChangeDate: String?,
    val airFilterLastChangeMileage: String?,
    val batteryLastChangeDate: String?,
    val batteryLastChangeMileage: String?,
    val tireLastChangeDate: String?,
    val tireLastChangeMileage: String?,
    val brakeFluidLastChangeDate: String?,
    val brakeFluidLastChangeMileage: String?,
    val fuelCoreLastChangeDate: String?,
    val fuelCoreLastChangeMileage: String?,
    val sparkPlugLastChangeDate: String?,
    val sparkPlugLastChangeMileage: String?,
    val brakePadsLastChangeDate: String?,
    val brakePadsLastChangeMileage: String?,
    val glassCleanerLastChangeDate: String?,
    val glassCleanerLastChangeMileage: String?,
    val fuelDetergentLastChangeDate: String?,
    val fuelDetergentLastChangeMileage: String?,
    val engineCoolantLastChangeDate: String?,
    val engineCoolantLastChangeMileage: String?,
    val lastAppointmentDate: String?,
    val nextMaintenanceSuggestedDate: String?,
    val regularMaintenanceItems: String?,
    val expiredReminderContent: String?,
    val lastRegularMaintenanceDate: String?,
    val lastServicePointName: String?,
    val lastServicePointFactoryCode: String?,
    val lastServicePointDealerCode: String?,
    val lastRegularMaintenanceMileage: String?,
    val maintenanceStatus: MaintenanceStatus?,
    val workOrderNumber: String?,
    // 入場日期
    val entryFactoryDate: String?,
    // 入場公里數
    val entryFactoryMileage: String?,
    // 約定時間
    val preDeliveryTime: String?,
    // 客戶需求
    val customerRequest: String?,
    // 進廠單位地址
    val serviceFactoryInfo: String?,
    // 進廠電話
    val serviceFactoryPhone: String?,
    // 最後一次預約的接待專員
    val lastReceptionSpecialist: String?,
    // 一車一樹
    val oneCarOneTree: Boolean,
    // 驗車日期
    val vehicleInspectionDate: String?,
    // 工單編號
    val workNo: String?,
    // 事故修復進度
    val workStep: String?,
    // 鈑金
    val sheetMetal: String?,
    // 噴漆
    val sprayPaint: String?,
    // 組裝
    val assemble: String?,
    // 拋光
    val polishing: String?,
    // 交車時間
    val deliveryTime: String?,
    // 鈑金噴烤漆修復廠名稱及地址
    val sheetPaintServiceFactoryInfo: String?,
    // 鈑金噴烤漆修復廠電話
    val sheetPaintServiceFactoryPhone: String?
)
