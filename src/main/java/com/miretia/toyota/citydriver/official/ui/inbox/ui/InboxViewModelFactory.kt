/*
 * Builds the inbox screen's view model: each create call constructs new use cases for listing,
 * deleting and counting unread inbox messages, all sharing the repository and dispatcher given to
 * the factory, and passes them to InboxViewModel.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.inbox.DeleteInboxMessageUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.inbox.GetInboxListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.inbox.UpdateInboxReadStatusUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetUnreadCountByTpiMiddleApiUseCase

import kotlinx.coroutines.CoroutineDispatcher

class InboxViewModelFactory(
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * The suppression covers the cast at the return, because modelClass is never inspected and
     * every requested class gets an InboxViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val giluc = GetInboxListUseCase(tpiMiddleRepository, ioDispatcher)
        val uirsuc = UpdateInboxReadStatusUseCase(
            tpiMiddleRepository,
            ioDispatcher
        )
        val dimuc = DeleteInboxMessageUseCase(tpiMiddleRepository, ioDispatcher)
        val gucbtmauc = GetUnreadCountByTpiMiddleApiUseCase(
            tpiMiddleRepository, ioDispatcher
        )


        return InboxViewModel(giluc, dimuc, gucbtmauc) as T
    }
}
