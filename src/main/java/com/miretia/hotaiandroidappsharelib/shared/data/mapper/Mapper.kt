package com.miretia.hotaiandroidappsharelib.shared.data.mapper

/**
 * Converts one API or data type into one model type.
 */
interface Mapper<I, O> {

    fun map(input: I): O
}
