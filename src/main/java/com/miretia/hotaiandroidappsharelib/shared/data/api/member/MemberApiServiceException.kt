/*
 * Carries customMessage and an optional code; Throwable.message stays null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

class MemberApiServiceException(
    val customMessage: String,
    val code: String? = null
) : Exception()
