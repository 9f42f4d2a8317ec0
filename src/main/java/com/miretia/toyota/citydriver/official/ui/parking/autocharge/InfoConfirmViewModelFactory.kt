/*
 * Builds an InfoConfirmViewModel for the ViewModelProvider and wires in three use cases, which all
 * share the one TpiMiddleRepository and CoroutineDispatcher given to the factory.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.AddCarUserWithEditingUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.SyncDefaultCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.UpdCardTokenIdUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Both constructor values go unchanged into every use case that create builds.
 */
class InfoConfirmViewModelFactory( private val tpiMiddleRepository: TpiMiddleRepository, private val ioDispatcher: CoroutineDispatcher) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns an InfoConfirmViewModel whatever modelClass asks for, and each call creates new
        // use-case instances.
        return InfoConfirmViewModel(
            addCarCarUserCase = AddCarUserWithEditingUserCase(tpiMiddleRepository, ioDispatcher),
            updCardTokenIdUseCase = UpdCardTokenIdUseCase(tpiMiddleRepository, ioDispatcher),
            syncDefaultCardUseCase = SyncDefaultCardUseCase( tpiMiddleRepository, ioDispatcher )
        ) as T
    }
}
