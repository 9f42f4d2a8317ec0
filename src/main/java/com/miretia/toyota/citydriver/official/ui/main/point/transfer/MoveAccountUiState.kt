/*
 * Two outcomes: Fine holds a nullable isExisted flag, and DidNotPass holds a reason.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.transfer

sealed class MoveAccountUiState {
    class Fine(val isExisted: Boolean?) : MoveAccountUiState()
    class DidNotPass(val reason: MoveAccountNotPassReason) : MoveAccountUiState()
}
