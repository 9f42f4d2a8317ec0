/*
 * Applies the wrapped element mapper to each item, but returns null instead of an empty list when
 * the input is empty.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

internal class NullableOutputListMapperImpl<I : Any, O>(
    private val mapper: Mapper<I, O>
) : NullableOutputListMapper<I, O> {

    override fun map(input: List<I>): List<O>? {
        return if (input.isEmpty()) null else input.map { mapper.map(it) }
    }
}
