/*
 * A point query outcome as one closed case: bound cars on success, or a message in either failure
 * case.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class QueryPointResult {
    class Success(val bindCars: List<BindCar>) : QueryPointResult()
    class Fail(val message: String) : QueryPointResult()
    class FailAndClose(val message: String) : QueryPointResult()
}
