/*
 * Supplies the card-selection screen with the user's credit cards and whether a wallet password is
 * set, each posted to LiveData wrapped in Event. Both methods start a coroutine through vmsLaunch,
 * call their use case with Unit and pass the result to handleResult. They write to separate
 * LiveData and share no state, so they may be called in any order.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.HasWalletPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.Job

class CardSelectionViewModel(
    private val getCreditCardsUseCase: GetCreditCardsUseCase,
    private val hasWalletPwdUseCase: HasWalletPwdUseCase
) : BaseViewModel() {

    private val _list = MutableLiveData<Event<List<CreditCard>>>()
    val list: LiveData<Event<List<CreditCard>>>
        get() = _list

    private val _hasWalletPwdEvent = MutableLiveData<Event<Boolean>>()
    val hasWalletPwdEvent: LiveData<Event<Boolean>>
        get() = _hasWalletPwdEvent

    fun syncCards(): Job = vmsLaunch {
        val cardResult = getCreditCardsUseCase(Unit)
        handleResult(cardResult) { list ->
            _list.value = Event(list)
        }
    }

    fun checkHasSetPwd(): Job = vmsLaunch {
        val walletResult = hasWalletPwdUseCase(Unit)
        // The first lambda handles failure: the error is printed and false is posted, so observers
        // still get an answer when the lookup fails.
        handleResult(walletResult, {
            it.printStackTrace()
            _hasWalletPwdEvent.value = Event(false)
        }, { isSet ->
            _hasWalletPwdEvent.value = Event(isSet)
        })
    }
}
