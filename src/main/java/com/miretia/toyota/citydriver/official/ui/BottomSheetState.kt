/*
 * Lists the three positions a bottom sheet can take.
 */
package com.miretia.toyota.citydriver.official.ui

enum class BottomSheetState {
    FULL_OPEN, HALF_OPEN, CLOSE
}
