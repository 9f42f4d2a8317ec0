/*
 * Enumerates three business states a map pin can report through its state property.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info.map

enum class BusinessStates {
    OPENING,    // 繼續營業
    WILL_CLOSE, // 即將關門
    CLOSED      // 已打烊
}
