/*
 * Value holder pairing an account string with its password string.
 */
package com.miretia.hotaiandroidappsharelib.model

data class SignInData(val account: String, val pwd: String)
