/*
 * Data class carrying name, a Gender value and email for a profile update.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UpdateMemberProfileParameters(
    val name: String,
    val gender: Gender,
    val email: String,
)
