/*
 * Keeps the password the user types, checks it through ConfirmPasswordUseCase, and reports a match
 * as a one-shot Event. setPwd fills the LiveData. confirmPwd reads it inside vmsLaunch, and
 * handleResult sets pwdIsValidEvent only on success. navigateToNext then emits the same stored
 * password for the next step, and reset clears it back to an empty string.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.hotaiandroidappsharelib.shared.domain.club.ConfirmPasswordUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class MemberPwdValidationViewModel(
    private val confirmPasswordUseCase: ConfirmPasswordUseCase
) : BaseViewModel() {

    private val _pwd = MutableLiveData<String>("")
    val pwd
        get() = _pwd

    fun setPwd(pwd: String) {
        _pwd.value = pwd
    }

    private val _pwdIsValidEvent = MutableLiveData<Event<Unit>>()
    val pwdIsValidEvent: LiveData<Event<Unit>>
        get() = _pwdIsValidEvent

    fun confirmPwd() = vmsLaunch {
        // If the value was ever null, the elvis fallback sends an empty string to the use case.
        val password = _pwd.value ?: ""

        val result = confirmPasswordUseCase(password)

        handleResult(result, success = {
            _pwdIsValidEvent.value = Event(it)
        })
    }

    fun reset() {
        _pwd.value = ""
    }

    private val _navigateToNextAction = MutableLiveData<Event<String>>()
    val navigateToNextAction: LiveData<Event<String>>
        get() = _navigateToNextAction

    fun navigateToNext() {
        // The value starts as an empty string, and setPwd and reset only write non-null strings,
        // so the !! relies on nothing else writing null into pwd.
        _navigateToNextAction.value = Event(pwd.value!!)
    }
}
