/*
 * Wraps the CarRecord list for a warranty record query; the list may be empty.
 */
package com.miretia.hotaiandroidappsharelib.model

data class GetCarWarrantyRecordResult(
    val records: List<CarRecord>
)
