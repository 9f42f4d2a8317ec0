package com.miretia.hotaiandroidappsharelib.model.mochicloud

/**
 * Whose parking payment records to list: the member's user id on the parking platform.
 */
data class GetPayRecordParameter(
    val mochiUserId: String
)
