/*
 * Immutable sign-up profile fields: the birthday is split into three strings, alongside gender, ID
 * number and access token.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SignUpProfileData(
    val name: String,
    val email: String,
    val birthdayYear: String,
    val birthdayMonth: String,
    val birthdayDayOfMonth: String,
    val gender: Gender,
    val idNumber: String,
    val accessToken: String
)
