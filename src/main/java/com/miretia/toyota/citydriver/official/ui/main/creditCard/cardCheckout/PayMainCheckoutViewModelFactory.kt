/*
 * Builds PayMainCheckoutViewModel for a ViewModelProvider. The three payment use cases are wired
 * to the given PaymentRepository, and the default card sync and token status use cases are wired
 * to RepositoryDelegate.tpiMiddleRepository. All five run on the supplied dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardCheckout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.SyncDefaultCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.UpdCardTokenIdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetWalletTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.LoadCreditCardsUseCase
import com.miretia.toyota.citydriver.official.RepositoryDelegate

import kotlinx.coroutines.CoroutineDispatcher

class PayMainCheckoutViewModelFactory(
    private val paymentRepository: PaymentRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * modelClass is never inspected. Each call builds a new view model with new use case
     * instances, and only the repositories and the dispatcher are shared between calls.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (PayMainCheckoutViewModel(
            GetCreditCardsUseCase(paymentRepository, ioDispatcher),
            GetWalletTokenUseCase(paymentRepository, ioDispatcher),
            LoadCreditCardsUseCase(paymentRepository, ioDispatcher),
            SyncDefaultCardUseCase(RepositoryDelegate.tpiMiddleRepository, ioDispatcher),
            UpdCardTokenIdUseCase(RepositoryDelegate.tpiMiddleRepository, ioDispatcher)
        ) as T)
    }
}
