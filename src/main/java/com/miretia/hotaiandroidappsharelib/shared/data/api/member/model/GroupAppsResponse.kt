/*
 * Gson reads a top-level JSON array into this ArrayList subclass, creating one
 * GroupAppsResponseItem per element; the fixed superclass type argument tells Gson which element
 * type to build.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

class GroupAppsResponse : ArrayList<GroupAppsResponse.GroupAppsResponseItem>(){
    /**
     * Only platform is a var, so it can be reassigned after parsing; sort is parsed as an Int, but
     * nothing here orders the list by it.
     */
    data class GroupAppsResponseItem(
        @SerializedName("platform")
        var platform: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("picUrl")
        val picUrl: String,
        @SerializedName("sort")
        val sort: Int
    )
}
