/*
 * Defines the states of the car maintenance view as a sealed hierarchy, so a `when` over it can
 * cover every case. Loading and Empty carry no data. NoAppointment and HaveAppointment carry
 * MaintenanceInformation, while the repair progress cases carry MaintenanceData or SheetMetalData.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import java.util.Date

sealed class MaintenanceUiStatus {
    /**
     * Object singleton with no payload, so it can be matched by identity.
     */
    object Loading : MaintenanceUiStatus()

    /**
     * 車輛解綁
     */
    object Empty : MaintenanceUiStatus()

    /**
     * 車輛已綁定但無熱線管家資料
     */
    class NoAppointment(
        val info: MaintenanceInformation,
        val state: NoAppointmentState
    ) : MaintenanceUiStatus()

    /**
     * 消息推播異常情況下顯示入廠異常自訂通知，得知車輛由 marketing APP 送入某一維修廠
     */
    class HaveAppointment(
        val info: MaintenanceInformation,
        val date: Date?
    ) : MaintenanceUiStatus()

    /**
     * 修繕進度低於<待檢/報價>
     */
    class WaitingForMaintenance(val data: MaintenanceData) : MaintenanceUiStatus()

    /**
     * 修繕進度低於<完工報告>以上(不包含完工報告)
     */
    class UnderMaintenance(val data: MaintenanceData) : MaintenanceUiStatus()

    /**
     * 修繕進度達完工報告
     */
    class WaitingToCheckout(val data: MaintenanceData) : MaintenanceUiStatus()

    /**
     * 進度達<鈑噴>以上
     */
    class SheetMetalPaint(val data: SheetMetalData) : MaintenanceUiStatus()
}
