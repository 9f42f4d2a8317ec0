/*
 * Mapper contract from a non-null list to a list that may be null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

interface NullableOutputListMapper<I : Any, O> : Mapper<List<I>, List<O>?>
