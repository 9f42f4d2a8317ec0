/*
 * Builds PointRecordListViewModel by creating its four point use cases, which all share the
 * repository and IO dispatcher given to the factory. Each create call makes new use case
 * instances. modelClass is never checked, and the result is cast to T without a check. Ask this
 * factory only for PointRecordListViewModel.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetAccumulatedRecordsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetExchangeRecordsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetTotalPointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.LoadExpireInfoUseCase

import kotlinx.coroutines.CoroutineDispatcher

class PointRecordListViewModelFactory(
    private val repository: PointRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val getTotalPointUseCase = GetTotalPointUseCase(
            repository = repository,
            dispatcher = ioDispatcher
        )
        val loadExpireInfoUseCase = LoadExpireInfoUseCase(
            pointRepository = repository,
            ioDispatcher = ioDispatcher
        )
        val getAccumulatedRecordsUseCase = GetAccumulatedRecordsUseCase(
            repository = repository,
            ioDispatcher = ioDispatcher
        )
        val getExchangeRecordsUseCase = GetExchangeRecordsUseCase(
            repository = repository,
            ioDispatcher = ioDispatcher
        )
        // The arguments are positional, so their order must match the view model's constructor
        // parameters.
        return PointRecordListViewModel(
            getTotalPointUseCase,
            loadExpireInfoUseCase,
            getAccumulatedRecordsUseCase,
            getExchangeRecordsUseCase
        ) as T
    }
}
