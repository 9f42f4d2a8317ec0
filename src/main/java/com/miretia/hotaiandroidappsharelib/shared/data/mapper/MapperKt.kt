/*
 * List helpers. One maps every element, one treats a null input as an empty list, and one returns
 * null for an empty input.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.mapper

fun <I, O> mapList(input: List<I>, mapSingle: (I) -> O) =
    input.map(mapSingle)

fun <I, O> mapNullInputList(input: List<I>?, mapSingle: (I) -> O) =
    input?.map(mapSingle).orEmpty()

fun <I, O> mapNullOutputList(input: List<I>, mapSingle: (I) -> O) =
    if (input.isEmpty()) null else input.map(mapSingle)
