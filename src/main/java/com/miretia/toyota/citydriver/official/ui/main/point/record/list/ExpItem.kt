/*
 * Wraps an ExpPoint as a RecordItem whose view type defaults to Data.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import com.miretia.hotaiandroidappsharelib.model.ExpPoint

data class ExpItem(
    override val id: Int,
    override val viewType: RecordViewType = RecordViewType.Data,
    val data: ExpPoint
) : RecordItem
