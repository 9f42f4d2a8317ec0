/*
 * Singleton row marker for loading the next page; its id is fixed at zero.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

object LoadNextItem : RecordItem {
    override val id: Int = 0
    override val viewType: RecordViewType = RecordViewType.LoadNext
}
