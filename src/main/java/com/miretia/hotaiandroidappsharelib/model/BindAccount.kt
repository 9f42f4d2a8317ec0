/*
 * Pairs an account with a date, both stored as plain strings.
 */
package com.miretia.hotaiandroidappsharelib.model

data class BindAccount(
    val date: String,
    val account: String
)
