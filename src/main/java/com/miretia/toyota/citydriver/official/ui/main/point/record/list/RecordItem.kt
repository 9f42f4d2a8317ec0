/*
 * Common shape of every list row: a view type and an id.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

@Suppress("ClassName")
sealed interface RecordItem {

    val viewType: RecordViewType

    val id: Int
}
