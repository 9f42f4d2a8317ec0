/*
 * Builds a PointLogInViewModel for a ViewModelProvider by wrapping the given repository and
 * dispatcher in a new GetCouponUsedResultUseCase, which becomes the view model's only dependency.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.logIn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetCouponUsedResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PointLogInViewModelFactory(
    private val repository: PointRepository,
    private val ioDispatcher: CoroutineDispatcher
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val gcuruc = GetCouponUsedResultUseCase(repository, ioDispatcher)

        // modelClass is ignored, so a PointLogInViewModel is returned for any requested T; asking
        // for another type fails with ClassCastException at the caller.
        return PointLogInViewModel(gcuruc) as T
    }
}
