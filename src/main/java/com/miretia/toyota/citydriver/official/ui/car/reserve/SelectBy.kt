/*
 * Defines an enum with two selection modes, LAST and CHOOSE.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

enum class SelectBy {
    /**
     * Declaration order sets the ordinals: LAST is 0 and CHOOSE is 1.
     */
    LAST, CHOOSE
}
