/*
 * Builds the home screen's model by wrapping three of the given repositories in use cases, each
 * bound to the same IO dispatcher, and passing them with the preference store to HomeViewModel.
 */
package com.miretia.toyota.citydriver.official.ui.main.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetUnreadCountByTpiMiddleApiUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetTotalPointUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Always builds a HomeViewModel, whatever class is asked for.
 */
class HomeViewModelFactory(
    private val apiSharedStore: ApiSharedPreferenceStore,
    private val pointRepository: PointRepository,
    private val carAuthorizeRepository: CarAuthorizeRepository,
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val oauthRepository: IOauthRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because create must return the caller's T while it constructs one
     * fixed class. A mismatch surfaces only where the caller uses the result, as a
     * ClassCastException. Each call makes fresh use case instances, and ViewModelProvider calls
     * create only when no model is stored yet for its key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(
        apiSharedStore,
        GetCarsUesCase(carAuthorizeRepository, ioDispatcher),
        GetTotalPointUseCase(pointRepository, ioDispatcher),
        GetUnreadCountByTpiMiddleApiUseCase(tpiMiddleRepository, ioDispatcher),
    ) as T
}
