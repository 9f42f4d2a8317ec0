/*
 * Builds UrbanExpresswayViewModel with both of its use cases, created from one shared repository
 * and one shared dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.urbanExpressway

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTNodeCityUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTRoadCityUseCase
import kotlinx.coroutines.CoroutineDispatcher

class UrbanExpresswayViewModelFactory(
    private val miretiaRepository: MiretiaRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * Silences the warning for the cast below, which the compiler cannot check against T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read: every call builds a new view model with fresh use cases,
        // whatever class was requested.
        return UrbanExpresswayViewModel(
            GetKMPTRoadCityUseCase(miretiaRepository, ioDispatcher),
            GetKMPTNodeCityUseCase(miretiaRepository, ioDispatcher)
        ) as T
    }
}
