/*
 * Immutable member record whose birthday is held as three separate strings for year, month and
 * day.
 */
package com.miretia.hotaiandroidappsharelib.model

data class MemberProfile(
    val account: String,
    val name: String,
    val gender: Gender,
    val birthdayYear: String,
    val birthdayMonth: String,
    val birthdayDayOfMonth: String,
    val idNumber: String,
    val email: String,
)
