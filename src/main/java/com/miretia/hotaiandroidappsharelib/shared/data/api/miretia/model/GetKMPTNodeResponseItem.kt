/*
 * Each node response item wraps the list read from the JSON key "Node".
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class GetKMPTNodeResponseItem(
    @SerializedName("Node")
    val node: List<KMPTNodeNode>
)
