/*
 * Wraps a single password string in a data class with value-based equality.
 */
package com.miretia.hotaiandroidappsharelib.model

data class ConfirmPwdData (
    val password:String
)
