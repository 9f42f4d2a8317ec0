/*
 * Builds NationalFreewayViewModel by creating its road and node use cases from one shared
 * repository and coroutine dispatcher, so callers only supply those two dependencies.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.nationalFreeway

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTNodeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTRoadUseCase
import kotlinx.coroutines.CoroutineDispatcher

class NationalFreewayViewModelFactory (
    private val miretiaRepository: MiretiaRepository,
        private val ioDispatcher: CoroutineDispatcher
        ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each create call makes new use cases, and both are bound to the same repository and
            // dispatcher.
            val gkmptruc = GetKMPTRoadUseCase(miretiaRepository, ioDispatcher)
            val gkmptnuc = GetKMPTNodeUseCase(miretiaRepository, ioDispatcher)

            return NationalFreewayViewModel(gkmptruc, gkmptnuc) as T
        }
    }
