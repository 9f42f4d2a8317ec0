package com.miretia.toyota.citydriver.official.ui.main.point.record.list

/**
 * Placeholder row of Empty view type; data holds it as a one-item list.
 */
object EmptyItem : RecordItem {
    override val id: Int = 0
    override val viewType: RecordViewType = RecordViewType.Empty
    val data = listOf(EmptyItem)
}
