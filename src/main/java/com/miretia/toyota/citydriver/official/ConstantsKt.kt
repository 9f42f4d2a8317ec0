@file:JvmName("ConstantsKt")

package com.miretia.toyota.citydriver.official

import android.net.Uri

/**
 * 顯示週期性零件資訊
 * @param key 週期性零件名稱
 * @return 依照 key 對應的 url
 */
fun getPeriodicPartsUrl(key: String): String? {
    // Returns null for any name that is not a key of partsUrlMap.
    return Constants.partsUrlMap[key]
}

/**
 * 車主優惠頁
 * @param carNumber 車牌號碼
 * @return 帶入車牌的車主優惠網址
 */
fun getCarOwnerDiscountWebUrl(carNumber: String): String =
    "https://www.brand.example/owner_discount.aspx?carNo=" + Uri.encode(carNumber)
