package com.miretia.toyota.citydriver.official.ui.car.secretary

/**
 * Every field is a nullable String, including time and phone, so the UI must handle null and
 * unparsed text.
 */
data class SheetMetalData(
    val workNo: String?,
    val workStep: String?, // 施工進度
    val sheetMetal: String?, // 鈑金
    val sprayPaint: String?, // 烤漆
    val assemble: String?, // 組裝
    val polishing: String?, // 拋光
    val deliveryTime: String?, // 預計交車時間
    val serviceFactoryInfo: String?, // 服務廠資訊
    val serviceFactoryPhone: String? // 服務廠電話
)
