/*
 * Two values carried by MovePointUiState.DidNotPass to name its cause.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.transfer

enum class MovePointNotPassReason {
    POINT_IS_ZERO,
    MORE_THEN_TOTAL
}
