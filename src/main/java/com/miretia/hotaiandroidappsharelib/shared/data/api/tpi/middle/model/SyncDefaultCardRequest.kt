/*
 * Carries the token id of the card to become default.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

data class SyncDefaultCardRequest(
    val newDefaultCardTokenId: String,
)
