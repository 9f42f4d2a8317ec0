/*
 * Carries a failed sign-in's server message and optional return code.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle

class OauthTokenFailException(
    val customMessage: String,
    val code: String? = null
) : Exception()
