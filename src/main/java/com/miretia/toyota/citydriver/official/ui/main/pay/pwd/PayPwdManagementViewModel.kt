/*
 * Carries a one-shot navigation signal. The fragment calls navigateToSet, which posts a new Event
 * to LiveData that the fragment observes and turns into navigation.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class PayPwdManagementViewModel: BaseViewModel() {
    private val _navigateToSetAction = MutableLiveData<Event<Unit>>()
    val navigateToSetAction: LiveData<Event<Unit>>
        get() = _navigateToSetAction

    fun navigateToSet() {
        // Setting value must happen on the main thread. A new Event on each call lets a repeated
        // tap navigate again.
        _navigateToSetAction.value = Event(Unit)
    }
}
