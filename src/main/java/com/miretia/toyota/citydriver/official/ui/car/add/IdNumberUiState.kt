package com.miretia.toyota.citydriver.official.ui.car.add

/**
 * What the ID-number field holds: nothing yet, a well-formed ID, or text that is not one.
 */
sealed class IdNumberUiState {
    object Empty : IdNumberUiState()
    object Fine : IdNumberUiState()
    object WrongFormat : IdNumberUiState()
}
