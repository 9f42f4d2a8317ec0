package com.miretia.toyota.citydriver.official.ui.car.add

/**
 * What the phone-number field holds: nothing yet, a well-formed number, or text that is not one.
 */
sealed class PhoneNumberUiState {
    object Empty : PhoneNumberUiState()
    object Fine : PhoneNumberUiState()
    object WrongFormat : PhoneNumberUiState()
}
