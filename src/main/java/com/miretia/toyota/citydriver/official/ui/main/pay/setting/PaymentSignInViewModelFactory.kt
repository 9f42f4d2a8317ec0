/*
 * Supplies the payment sign-in screen's view model, wiring one shared PaymentRepository and
 * coroutine dispatcher into the two use cases it needs.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.PaymentSignInUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PaymentSignInViewModelFactory (
    private val apiSharedPreferenceStore: ApiSharedPreferenceStore,
    private val paymentRepository: PaymentRepository,
    private val ioDispatcher:CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted: every call builds a fresh PaymentSignInPayViewModel with its
     * own new use-case instances, and the unchecked cast returns it as whatever T was requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val psiuc = PaymentSignInUseCase(paymentRepository, ioDispatcher)
        val gccuc = GetCreditCardsUseCase(paymentRepository, ioDispatcher)

        return PaymentSignInPayViewModel(apiSharedPreferenceStore, psiuc,gccuc) as T
    }

}
