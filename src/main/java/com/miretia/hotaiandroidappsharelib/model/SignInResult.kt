/*
 * Single-field data class holding a MemberState, compared and copied by value.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SignInResult(
    val memberState: MemberState
)
