/*
 * Reports whether a reservation cancellation succeeded, as a single flag.
 */
package com.miretia.hotaiandroidappsharelib.model

data class CancelReserveResult(val isSuccess : Boolean)
