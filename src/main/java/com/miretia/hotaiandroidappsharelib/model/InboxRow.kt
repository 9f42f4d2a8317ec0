/*
 * Immutable row pairing an integer type with a push ID string.
 */
package com.miretia.hotaiandroidappsharelib.model

data class InboxRow(
    val type: Int,
    val pushId: String
)
