/*
 * Data class pairing a oneId string with a read-only list of InboxRow entries.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UpdateReadParameter(
    val oneId: String,
    val rows: List<InboxRow>
)
