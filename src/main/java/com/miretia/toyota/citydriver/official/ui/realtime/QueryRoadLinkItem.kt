/*
 * Gson reads the JSON key Road_Link into roadLink, a list of RoadLink records.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import com.google.gson.annotations.SerializedName

data class QueryRoadLinkItem(
    @SerializedName("Road_Link")
    val roadLink: List<RoadLink>
)
