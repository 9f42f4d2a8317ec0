/*
 * Defines login outcomes: NoNeed carries nothing, Need carries AllTerms, and nested hashOneid
 * holds hash data and a result code.
 */
package com.miretia.toyota.citydriver.official.ui.member.login

import com.miretia.hotaiandroidappsharelib.model.AllTerms

sealed class LoginResult {
    object NoNeed : LoginResult()
    class Need(val allTerms: AllTerms) : LoginResult()
    class hashOneid(val HashData:String, val ResultCode: String)
}
