/*
 * Keeps the typed password as LiveData and, on submit, wraps its current value in a one-shot Event
 * on submitAction.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class PayPwdConfirmForSettingViewModel : BaseViewModel() {
    private val _pwd = MutableLiveData<String>("")
    val pwd: MutableLiveData<String>
        get() = _pwd

    fun setPwd(pwd: String) {
        _pwd.value = pwd
    }

    private val _submitAction = MutableLiveData<Event<String>>()
    val submitAction: LiveData<Event<String>> get() = _submitAction

    /**
     * Emits nothing if pwd is null; with the initial "" value an Event of an empty string is
     * possible.
     */
    fun submit() {
        _pwd.value?.let {
            _submitAction.value = Event(it)
        }
    }

}
