/*
 * Builds RealTimeListViewModel for a ViewModelProvider. Each create call makes four new use cases,
 * which all share the one repository and IO dispatcher passed to the factory, and passes them to
 * the view model in a fixed order. The requested modelClass is never checked; the result is cast
 * to T, so the factory fits only requests for RealTimeListViewModel.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTNodeCityUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTNodeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTRoadCityUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTRoadUseCase
import kotlinx.coroutines.CoroutineDispatcher

class RealTimeListViewModelFactory(
    private val miretiaRepository: MiretiaRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return with(modelClass) {
            val getKMPTRoadUseCase = GetKMPTRoadUseCase(miretiaRepository, ioDispatcher)
            val getKMPTNodeUseCase = GetKMPTNodeUseCase(miretiaRepository, ioDispatcher)
            val getKMPTRoadCityUseCase = GetKMPTRoadCityUseCase(miretiaRepository, ioDispatcher)
            val getKMPTNodeCityUseCase = GetKMPTNodeCityUseCase(miretiaRepository, ioDispatcher)
            // The use cases must be passed in the order road, node, road city, node city.
            RealTimeListViewModel(getKMPTRoadUseCase, getKMPTNodeUseCase, getKMPTRoadCityUseCase, getKMPTNodeCityUseCase) as T
        }
    }
}
