/*
 * Outcome of a point transfer: Success holds points, Fail holds a message.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class PointTransferResult {
    class Success(val point: Int) : PointTransferResult()
    class Fail(val message: String) : PointTransferResult()
}
