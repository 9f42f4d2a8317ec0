/*
 * Defines the Message table keyed by messageId; its two list columns have names with spaces, which
 * queries quote with backticks.
 */
package com.miretia.hotaiandroidappsharelib.room.table.message

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Message(
    @PrimaryKey val messageId: String,
    @ColumnInfo(name = "is Read") var isRead: List<String>,
    @ColumnInfo(name = "is Deleted") var isDeleted: List<String>
)
