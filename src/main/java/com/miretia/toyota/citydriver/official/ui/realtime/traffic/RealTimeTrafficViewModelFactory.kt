/*
 * Supplies RealTimeTrafficViewModel instances to a ViewModelProvider: create builds one with its
 * no-argument constructor and returns it cast to the requested type.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.traffic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository

import kotlinx.coroutines.CoroutineDispatcher

class RealTimeTrafficViewModelFactory (
    private val miretiaRepository: MiretiaRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (RealTimeTrafficViewModel() as T)
    }
}
