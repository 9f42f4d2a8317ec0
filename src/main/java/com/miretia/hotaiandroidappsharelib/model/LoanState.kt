/*
 * Five loan states; declaration order sets each constant's ordinal.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class LoanState {
    OTHER,
    IN_PROGRESS,
    CONFIDENTIAL,
    UNAUTHORIZED,
    AUTHORIZED,
}
