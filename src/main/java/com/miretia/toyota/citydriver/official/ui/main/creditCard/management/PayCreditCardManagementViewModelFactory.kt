/*
 * Supplies the credit-card management screen's view model by wrapping three repositories in nine
 * use cases and passing them to its constructor. Every use case receives the same ioDispatcher
 * given to the factory.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.UpdCreditCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.AdBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetBannerAdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.QryCarUserUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.SyncDefaultCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.UpdCardTokenIdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.DeleteCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.EditCardAliasUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps only what is needed to build use cases and holds no view model instance, leaving reuse
 * across configuration changes to ViewModelProvider.
 */
class PayCreditCardManagementViewModelFactory(
    private val paymentRepository: PaymentRepository,
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val chargingRepository: ChargingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds PayCreditCardManagementViewModel, so callers must
     * request that class; the unchecked cast lets this one concrete type satisfy the generic
     * return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional and must follow the constructor's order: three use cases on
        // paymentRepository, five on tpiMiddleRepository, then one on chargingRepository, each
        // built anew per create call.
        return PayCreditCardManagementViewModel(
            GetCreditCardsUseCase(paymentRepository, ioDispatcher),
            DeleteCardUseCase(paymentRepository, ioDispatcher),
            EditCardAliasUseCase(paymentRepository, ioDispatcher),
            GetBannerAdUseCase(tpiMiddleRepository, ioDispatcher),
            SyncDefaultCardUseCase(tpiMiddleRepository, ioDispatcher),
            UpdCardTokenIdUseCase(tpiMiddleRepository, ioDispatcher),
            AdBannerRecordUseCase(tpiMiddleRepository, ioDispatcher),
            QryCarUserUseCase(tpiMiddleRepository, ioDispatcher),
            UpdCreditCardUseCase(chargingRepository, ioDispatcher)
        ) as T
    }
}
