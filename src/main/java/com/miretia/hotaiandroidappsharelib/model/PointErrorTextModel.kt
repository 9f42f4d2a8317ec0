/*
 * Wraps a list of PointErrorData entries as one value.
 */
package com.miretia.hotaiandroidappsharelib.model

data class PointErrorTextModel(
    val errorList: List<PointErrorData>
)
