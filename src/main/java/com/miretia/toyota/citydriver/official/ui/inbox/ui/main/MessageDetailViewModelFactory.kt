/*
 * Builds a MessageDetailViewModel by wrapping each repository, with the IO dispatcher, in the use
 * case the model needs. Read status and read record both come from the middle repository, the SSO
 * token from the member repository, and the cars from the car-authorization repository. modelClass
 * is ignored, so the factory must only be asked for MessageDetailViewModel. The unchecked cast
 * lets any other request fail only later, where the caller uses the result.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.inbox.UpdateInboxReadRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.inbox.UpdateInboxReadStatusUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase

import kotlinx.coroutines.CoroutineDispatcher

class MessageDetailViewModelFactory(
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val memberRepository: MemberRepository,
    private val carAuthorizeRepository: CarAuthorizeRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments follow the model constructor's parameter order.
        return MessageDetailViewModel(
            UpdateInboxReadStatusUseCase(tpiMiddleRepository, ioDispatcher),
            UpdateInboxReadRecordUseCase(tpiMiddleRepository, ioDispatcher),
            GetSsoTokenUseCase(memberRepository, ioDispatcher),
            GetCarsUesCase(carAuthorizeRepository, ioDispatcher)
        ) as T
    }
}
