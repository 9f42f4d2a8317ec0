package com.miretia.hotaiandroidappsharelib.shared.data.api.push

import io.ktor.http.HttpMethod

/**
 * Only getInboxUnread varies by implementation; the nested objects below are fixed endpoints
 * shared by every implementation.
 */
interface PushApi {

    val getInboxUnread: Api

    /**
     * Routes are relative with no leading slash; trailing slashes differ between entries and are
     * kept exactly as written.
     */
    interface Api {
        val method: HttpMethod
        val route: String
    }

    object GetHashID: Api {
        override val route: String = "api/oneid/"
        override val method: HttpMethod = HttpMethod.Get
    }
    object DeleteInboxMessage: Api {
        override val route: String = "api/Inbox/delete"
        override val method: HttpMethod = HttpMethod.Put
    }
    object UpdateCustomButtonClickCounter: Api {
        override val route: String = "api/adcontent/views/"
        override val method: HttpMethod = HttpMethod.Put
    }
    object GetInbox: Api {
        override val route: String = "api/v2/inbox/"
        override val method: HttpMethod = HttpMethod.Get
    }
    object UpdateInboxReadStatus: Api {
        override val route: String = "api/inbox"
        override val method: HttpMethod = HttpMethod.Patch
    }
}
