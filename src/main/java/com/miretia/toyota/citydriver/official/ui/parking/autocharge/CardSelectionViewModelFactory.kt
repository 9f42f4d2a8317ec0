/*
 * Builds CardSelectionViewModel for a ViewModelProvider, creating its two payment use cases from
 * one shared repository and dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.HasWalletPwdUseCase

import kotlinx.coroutines.CoroutineDispatcher

class CardSelectionViewModelFactory(
    private val paymentRepository: PaymentRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked and this view model is always returned, so the unchecked cast to
     * T is only correct when the factory is asked for CardSelectionViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CardSelectionViewModel(
            GetCreditCardsUseCase(
                paymentRepository,
                ioDispatcher
            ),
            HasWalletPwdUseCase(paymentRepository, ioDispatcher)
        ) as T
    }
}
