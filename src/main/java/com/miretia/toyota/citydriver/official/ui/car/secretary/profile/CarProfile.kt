package com.miretia.toyota.citydriver.official.ui.car.secretary.profile

import com.miretia.hotaiandroidappsharelib.shared.util.UiText

/**
 * Dates are plain strings, except the two insurance expiry dates, which are UiText; only the
 * inspection date may be null.
 */
data class CarProfile(
    val number: String, //車號
    val model: String, //行車厘型
    val deliveryDate: String, //交車日期
    val getLicenseDate: String, //領照日期
    val factoryDate: String, //出廠日期
    val cc: String, //排氣量
    val compulsoryInsuranceExpiryDate: UiText, //強制險到期日
    val arbitraryInsuranceExpiryDate: UiText, //任意險到期日
    val dealer: String, //所屬經銷商
    val businessOffice: String, //所屬分行
    val salesConsultant: String, //擔當專員
    val salesConsultantContact: String, //擔當專員聯絡方式
    val vehicleInspectionDate: String?, //法定驗車日
)
