/*
 * Creates PayMainNoCardViewModel for ViewModelProvider, building both of its use cases from the
 * one repository and IO dispatcher this factory holds.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.noCard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.main.AdBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetBannerAdUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PayMainNoCardViewModelFactory(
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read, so this always builds PayMainNoCardViewModel, each time with new
     * use case instances that share the repository and dispatcher.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (PayMainNoCardViewModel(
            GetBannerAdUseCase(tpiMiddleRepository, ioDispatcher),
            AdBannerRecordUseCase(tpiMiddleRepository, ioDispatcher)) as T)
    }
}
