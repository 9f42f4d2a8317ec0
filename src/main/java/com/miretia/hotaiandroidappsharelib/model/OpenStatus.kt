/*
 * Opening states, each carrying a fixed Chinese display label in text.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class OpenStatus(val text: String) {
    OPENING("營業中"),
    GOING_REST("即將休息"),
    CLOSED("休息中")
}
