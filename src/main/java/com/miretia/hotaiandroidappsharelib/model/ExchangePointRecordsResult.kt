/*
 * Holds a list of ExchangePoint entries and a haveMore flag, both read-only.
 */
package com.miretia.hotaiandroidappsharelib.model

data class ExchangePointRecordsResult(val list: List<ExchangePoint>, val haveMore: Boolean)
