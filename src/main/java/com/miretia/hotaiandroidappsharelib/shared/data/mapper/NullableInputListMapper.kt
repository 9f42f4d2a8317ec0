/*
 * Mapper contract that accepts a nullable list and always returns a list.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

interface NullableInputListMapper<I : Any, O> : Mapper<List<I>?, List<O>>
