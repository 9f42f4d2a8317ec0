/*
 * Outcome type: singleton Success, or Fail carrying a message string.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class UnbindCarResult {
    object Success : UnbindCarResult()
    class Fail(val message: String) : UnbindCarResult()
}
