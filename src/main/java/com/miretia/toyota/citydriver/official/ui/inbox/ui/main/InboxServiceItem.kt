package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import java.io.Serializable

/**
 * One inbox message as the list and the detail page show it: the fields of the middle service's
 * InboxService in its order, plus whether the privacy dialog opens and the user's delete mark.
 * Handed to the detail page under "detail".
 */
data class InboxServiceItem(
    val id: String?,
    val type: Int,
    val title: String?,
    val body: String?,
    val pushDate: String?,
    var isRead: Boolean,
    val detailUrl: String?,
    val isCarOwner: Boolean,
    val adType: Int,
    val btnText: String?,
    val event: String?,
    val actionLink: String?,
    val isCoupon: Boolean,
    val sprayPaintLink: Boolean,
    val isOpenPrivacyDialog: Boolean,
    val externalUrl: String?,
    val licsno: String?,
    val sprayLicsno: String?,
    var checkToDel: Boolean = false
) : Serializable
