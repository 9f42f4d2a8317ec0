/*
 * Fetches the warning text shown when binding a card and exposes it as LiveData. A nested Factory
 * builds the view model with a GetAddCardWarningUseCase. getAddCardWarning runs inside vmsLaunch
 * and calls the use case with Unit. handleResult writes the string only on success, so
 * addCardWarning holds no value until a call succeeds.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetAddCardWarningUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher

class PayCardBindingViewModel(
    private val getAddCardWarningUseCase: GetAddCardWarningUseCase
) : BaseViewModel() {

    /**
     * This has no initial value, so observers receive nothing before the first successful fetch.
     */
    private val _addCardWarning = MutableLiveData<String>()
    val addCardWarning: LiveData<String>
        get() = _addCardWarning

    fun getAddCardWarning() = vmsLaunch {
        val result = getAddCardWarningUseCase(Unit)

        handleResult(result, success = {
            _addCardWarning.value = it
        })
    }

    /**
     * Callers obtain this as PayCardBindingViewModel.Factory. It wires paymentRepository and the
     * IO dispatcher into a new use case on each create.
     */
    class Factory(
        private val paymentRepository: PaymentRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so this factory should only be asked for PayCardBindingViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PayCardBindingViewModel(
                GetAddCardWarningUseCase(
                    paymentRepository,
                    ioDispatcher
                )
            ) as T
        }
    }
}
