package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import com.miretia.hotaiandroidappsharelib.model.AccumulatedPoint

/**
 * 累計記錄的 [RecordItem] 物件。
 *
 * @property id 此項目的 id
 * @property viewType 此項目的顯示佈局類型，預設為 [RecordViewType.Data]
 * @property data 累計集點的資料
 * @property isOpen 此項目是否處於展開狀態
 *
 * @see AccumulatedPoint
 */
data class AccumulatedItem(
    override val id: Int,
    override val viewType: RecordViewType = RecordViewType.Data,
    val data: AccumulatedPoint,
    var isOpen: Boolean = false,
) : RecordItem
