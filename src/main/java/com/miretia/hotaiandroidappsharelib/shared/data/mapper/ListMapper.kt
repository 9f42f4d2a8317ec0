/*
 * Mapper whose input and output are both non-null lists.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

interface ListMapper<I, O> : Mapper<List<I>, List<O>>
