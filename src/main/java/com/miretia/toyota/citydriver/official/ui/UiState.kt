/*
 * A screen load is idle, loading, done with data, or failed with a message.
 */
package com.miretia.toyota.citydriver.official.ui

sealed class UiState<out T>  {
    object Default : UiState<Nothing>()
    object Loading : UiState<Nothing>()
    class Success<T>(val data: T) : UiState<T>()
    class Failed(val message: String) : UiState<Nothing>()
}
