/*
 * Builds a MemberAccountChangeViewModel for a ViewModelProvider. It gives each new view model its
 * own UpdateMemberAccountUseCase, made from the member repository and dispatcher held by this
 * factory.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.member.UpdateMemberAccountUseCase

import kotlinx.coroutines.CoroutineDispatcher

class MemberAccountChangeViewModelFactory(
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the result is cast to T without a check, so this factory must only
     * be asked for MemberAccountChangeViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MemberAccountChangeViewModel(
            UpdateMemberAccountUseCase(memberRepository, ioDispatcher)
        ) as T
    }
}
