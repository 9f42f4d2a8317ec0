/*
 * Applies the wrapped element mapper to each item. A null input list yields an empty list.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

internal class NullableInputListMapperImpl<I : Any, O>(
    private val mapper: Mapper<I, O>
) : NullableInputListMapper<I, O> {

    override fun map(input: List<I>?): List<O> {
        return input?.map { mapper.map(it) }.orEmpty()
    }

}
