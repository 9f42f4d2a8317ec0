/*
 * Sealed outcome of a car-owner update: one shared success singleton, or a failure carrying a
 * message.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class UpdateCarOwnerDataResult {
    object Successes : UpdateCarOwnerDataResult()
    class Failed(val message: String) : UpdateCarOwnerDataResult()
}
