/*
 * Pairs a list of point records with a flag for whether more exist.
 */
package com.miretia.hotaiandroidappsharelib.model

data class AccumulatedPointRecordsResult(val list: List<AccumulatedPoint>, val haveMore: Boolean)
