/*
 * Two values carried by MoveAccountUiState.DidNotPass to say why it failed.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.transfer

enum class MoveAccountNotPassReason {
    ACCOUNT_LENGTH_LESS_THAN_TEN,
    ACCOUNT_SAME_AS_CURRENT_USER
}
