/*
 * Sealed outcome type where Success carries an Int, Fail and FailAndClose a message, so a when
 * over it can be exhaustive.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class AssignPointResult {
    class Success(val point: Int) : AssignPointResult()
    class Fail(val message: String) : AssignPointResult()
    class FailAndClose(val message: String) : AssignPointResult()
}
