/*
 * Builds HighwayViewModel by creating its road and node use cases from one shared repository and
 * coroutine dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.highway

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTNodeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTRoadUseCase

import kotlinx.coroutines.CoroutineDispatcher

class HighwayViewModelFactory(
    private val miretiaRepository: MiretiaRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    // Disabling warnings in this function.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked: each call creates fresh use cases and returns a
        // HighwayViewModel cast to T, so this factory may only be asked for HighwayViewModel.
        val gkmptruc = GetKMPTRoadUseCase(miretiaRepository, ioDispatcher)
        val gkmptnuc = GetKMPTNodeUseCase(miretiaRepository, ioDispatcher)
        return HighwayViewModel(gkmptruc,gkmptnuc) as T
    }
}
