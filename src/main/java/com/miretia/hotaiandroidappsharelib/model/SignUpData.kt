/*
 * Sign-up input of account, password, and a second password entry.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SignUpData(
    val account: String,
    val pwd: String,
    val pwdAgain: String
)
