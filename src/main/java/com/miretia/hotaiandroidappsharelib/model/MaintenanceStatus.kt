/*
 * Three maintenance states, declared as WAIT, ING, then CHECKOUT.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class MaintenanceStatus {
    WAIT,
    ING,
    CHECKOUT
}
