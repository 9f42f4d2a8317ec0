/*
 * Holds the inbox's event and service item lists, each with its unread count.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

data class Inbox(
    val events: List<InboxServiceItem>,
    val eventsUnRead: Int,  // 未讀數量
    val services: List<InboxServiceItem>,
    val servicesUnRead: Int, // 未讀數量
)
