/*
 * Builds a ConsumeRecordsViewModel for the ViewModel provider, wiring a new GetPayRecordUseCase to
 * the given TpiMiddleRepository and IO dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.consume

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetPayRecordUseCase
import kotlinx.coroutines.CoroutineDispatcher

class Factory(
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {
    /**
     * The modelClass argument is not consulted, and a new view model and use case are made on each
     * call.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConsumeRecordsViewModel(
            GetPayRecordUseCase(
                repository = tpiMiddleRepository,
                ioDispatcher = ioDispatcher,
            ),
        ) as T
    }
}
