/*
 * Fixed row kinds whose ids the adapter uses as RecyclerView view types.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

@Suppress("ClassName")
sealed class RecordViewType(val id: Int) {

    object Empty : RecordViewType(id = 0)
    object Data : RecordViewType(id = 1)
    object LoadNext : RecordViewType(id = 2)
}
