package com.miretia.hotaiandroidappsharelib.shared.data.api.push

import io.ktor.http.HttpMethod

/**
 * Supplies only the unread-count route; every other route comes from PushApi's nested objects.
 */
object ToyotaPushApi: PushApi {
    override val getInboxUnread = object: PushApi.Api {
        override val route: String = "api/v2/inbox/unread/"
        override val method: HttpMethod = HttpMethod.Get
    }
}
