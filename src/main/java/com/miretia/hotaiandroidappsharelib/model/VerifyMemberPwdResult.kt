/*
 * Password check outcome: the Success singleton, or Fail carrying a message string.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class VerifyMemberPwdResult {
    object Success : VerifyMemberPwdResult()
    class Fail(val msg: String) : VerifyMemberPwdResult()
}
