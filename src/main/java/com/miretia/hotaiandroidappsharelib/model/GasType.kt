/*
 * Lists four fuel grades: three LEAD_FREE numbers and SUPER_DIESEL.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class GasType {
    LEAD_FREE_92,
    LEAD_FREE_95,
    LEAD_FREE_98,
    SUPER_DIESEL
}
