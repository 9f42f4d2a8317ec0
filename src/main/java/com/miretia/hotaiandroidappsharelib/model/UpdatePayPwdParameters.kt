/*
 * Data class holding the old payment password and the new one entered twice.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UpdatePayPwdParameters(
    val oldPwd: String,
    val newPwd: String,
    val newPwdConfirm: String,
)
