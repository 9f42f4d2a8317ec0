/*
 * Holds the typed password and turns it into a one-time navigation event; the fragment writes
 * through setPwd and observes pwd.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class PayPwdSettingNewViewModel : BaseViewModel() {

    private val _pwd = MutableLiveData("")
    val pwd: MutableLiveData<String>
        get() = _pwd

    fun setPwd(
        pwd: String,
    ) {
        _pwd.value = pwd
    }

    //next
    private val _navigateToNextAction = MutableLiveData<Event<String>>()
    val navigateToNextAction: LiveData<Event<String>> = _navigateToNextAction

    fun navigateToNext() {
        // pwd.value is non-null here because it starts as an empty string and setPwd only stores
        // non-null strings.
        _navigateToNextAction.value = Event(pwd.value!!)
    }

}
