/*
 * Holds everything one charging station needs for display on a map and its detail card. It
 * implements the maps-utils ClusterItem interface so a clustering renderer can place and group
 * stations. Placement uses only the latLng field, and the item supplies no title or snippet text.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.dataModel

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVSupplyEquipment
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.OpeningHour
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ChargingStationTypeEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.OpenningStatusEnum

/**
 * The class is a data class, so equality and hashing cover every constructor field. That includes
 * the var fields inCollection, fastNumerator and slowNumerator, so changing one after the item is
 * stored in a set or map changes its hash.
 */
data class ChargingMapDisplayItem(
    val latLng: LatLng, // 地圖資訊
    val type: ChargingStationTypeEnum,
    val capability: List<Int>, // 充電規格
    val displayMode: Int, // 圖標顯示模式
    val status: Int,
    val locationId: String,
    var inCollection: Boolean,
    val name: String,
    val address: String,
    val longitude: String,
    val latitude: String,
    val operatorName: String,// 業者名稱
    val phone: String?, // 電話
    val openningStatus: OpenningStatusEnum, // 營業狀態
    val openingTimeForCard: String, // 營業時間為了顯示用
    val images: List<String>, // 充電站圖片
    val remark: String?, // 充電站備註
    val feeCharging: String, // 收費資料顯示
    val remarkDC: String?, // 收費資料備註: 快充費用
    val remarkAC: String?, // 收費資料備註: 慢充費用
    val feeParking: String, // 收費資料顯示
    val remarkParking: String?, // 收費資料備註: 停車收費
    val feeIdle: String, // 收費資料顯示
    val remarkIdle: String?, // 收費資料備註: 閒置費用說明

    val openingTimes: List<OpeningHour>, // 營業時間
    val distance: String, // 充電站地點距離

    val evses: List<EVSupplyEquipment>, // 最原始的充電站資料,以便使用
    val fastDenominator: Int,
    var fastNumerator: String,
    val slowDenominator: Int,
    var slowNumerator: String,
    val connectorType: String, // 插座類型

    val promotion: Boolean,
    val promotionDescription: String,
) : ClusterItem {
    /**
     * The clusterer positions markers from latLng alone, so the separate latitude and longitude
     * strings never affect placement.
     */
    override fun getPosition(): LatLng {
        return latLng
    }

    /**
     * Returning null gives the marker no title from this item.
     */
    override fun getTitle(): String? {
        return null
    }

    /**
     * Returning null likewise leaves the marker without a snippet.
     */
    override fun getSnippet(): String? {
        return null
    }
}
