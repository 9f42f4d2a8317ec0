/*
 * Wraps one Boolean result in an immutable data class with value equality.
 */
package com.miretia.hotaiandroidappsharelib.model

data class AgreeUseUserDataResult(
    val result: Boolean
)
