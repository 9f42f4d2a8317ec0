/*
 * Data class holding the old password and the new one entered twice.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UpdateMemberPwdParameters(
    val oldPwd: String,
    val pwd: String,
    val pwdAgain: String,
)
