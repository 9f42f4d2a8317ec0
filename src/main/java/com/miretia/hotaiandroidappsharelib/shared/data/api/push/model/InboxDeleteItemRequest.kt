/*
 * Batches delete items; its JSON key under Gson is the field name toDeletedList.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.push.model

import java.util.ArrayList

data class InboxDeleteItemRequest(
    val toDeletedList: ArrayList<InboxDeleteItem>
)
