/*
 * Fine is one shared object, while DidNotPass carries a MovePointNotPassReason.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.transfer

sealed class MovePointUiState {
    object Fine : MovePointUiState()
    class DidNotPass(val reason: MovePointNotPassReason) : MovePointUiState()
}
