/*
 * Groups a map from string keys to string lists, the other factories' SubBrnh entries, and four
 * optional strings that default to null.
 */
package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesResponse

data class FactoryFreeTimes constructor(
    val data: Map<String, List<String>>,
    val otherFactory: List<GetFactoryFreeTimesResponse.ResultData.SubBrnh>,
    val insur: String? = null,
    val insurcd: String? = null,
    val insurno: String? = null,
    val help: String? = null
)
