package com.miretia.hotaiandroidappsharelib.model

/**
 * One entry of the stored error-text list: the server's error code and the text shown for it.
 */
data class PointErrorData(
    val code: String,
    val message: String
)
