/*
 * Supplies PointReturnHomeViewModel with its three point use cases, built from the repositories
 * and dispatcher passed in. Each create call builds fresh use cases and a new view model. All
 * three use cases share ioDispatcher. pointRepository feeds both the query and the assign use
 * case, carAuthorizeRepository feeds only the query, and oauthRepository feeds only the profile
 * lookup.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.point.AssignPointForReturnHomeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetMemberProfileForPointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.QueryPointForReturnHomeUesCase

import kotlinx.coroutines.CoroutineDispatcher

class PointReturnHomeViewModelFactory(
    private val carAuthorizeRepository: CarAuthorizeRepository,
    private val pointRepository: PointRepository,
    private val oauthRepository: IOauthRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns a PointReturnHomeViewModel cast to T, so this factory
     * must only be used to request that view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val getMemberProfileForPointUseCase =
            GetMemberProfileForPointUseCase(oauthRepository, ioDispatcher)
        val queryPointForReturnHomeUesCase = QueryPointForReturnHomeUesCase(
            carAuthorizeRepository, pointRepository, ioDispatcher
        )
        val assignPointForReturnHomeUseCase =
            AssignPointForReturnHomeUseCase(pointRepository, ioDispatcher)
        val viewModel = PointReturnHomeViewModel(
            getMemberProfileForPointUseCase,
            queryPointForReturnHomeUesCase,
            assignPointForReturnHomeUseCase
        )
        return viewModel as T
    }
}
