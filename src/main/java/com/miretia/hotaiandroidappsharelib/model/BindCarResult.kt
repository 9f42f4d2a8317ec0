/*
 * The possible outcomes of binding a car. Fail needs a message, with an optional title and code;
 * the other two outcomes are objects without state.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class BindCarResult {

    class Fail(
        val title: String = "",
        val message: String,
        val errorCode: String = "",
    ) : BindCarResult()

    object Success : BindCarResult()
    object DataVerificationFailed : BindCarResult()


}
