@file:JvmName("ConstantsKt")

package com.miretia.toyota.citydriver.official

/**
 * 顯示週期性零件資訊
 * @param key 週期性零件名稱
 * @return 依照 key 對應的 url
 */
fun getPeriodicPartsUrl(key: String): String? {
    // Returns null for any name that is not a key of partsUrlMap.
    return Constants.partsUrlMap[key]
}
