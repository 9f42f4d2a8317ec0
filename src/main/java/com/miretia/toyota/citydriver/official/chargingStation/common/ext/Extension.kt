package com.miretia.toyota.citydriver.official.chargingStation.common.ext

/**
 * Scope for the extension helpers of this package, as in `Extension.run { ... }`.
 */
object Extension
