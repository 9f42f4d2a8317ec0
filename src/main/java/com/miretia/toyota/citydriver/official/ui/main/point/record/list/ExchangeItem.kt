package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import com.miretia.hotaiandroidappsharelib.model.ExchangePoint

/**
 * 兌換記錄的 [RecordItem] 物件。
 *
 * @property id 此項目的 id
 * @property viewType 此項目的顯示佈局類型，預設為 [RecordViewType.Data]
 * @property data 兌換的資料
 * @property isOpen 此項目是否處於展開狀態
 *
 * @see ExchangePoint
 */
data class ExchangeItem(
    override val id: Int,
    override val viewType: RecordViewType = RecordViewType.Data,
    val data: ExchangePoint,
    var isOpen: Boolean = false,
) : RecordItem
