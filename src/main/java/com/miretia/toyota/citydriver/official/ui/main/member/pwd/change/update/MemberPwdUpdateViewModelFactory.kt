/*
 * Supplies MemberPwdUpdateViewModel to a ViewModelProvider, building a fresh
 * UpdateMemberPwdUseCase from the given repository and dispatcher each time create runs.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.change.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.member.UpdateMemberPwdUseCase

import kotlinx.coroutines.CoroutineDispatcher

class MemberPwdUpdateViewModelFactory(
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the cast to T holds only when this view model class is the one
        // requested.
        return MemberPwdUpdateViewModel(
            UpdateMemberPwdUseCase(
                memberRepository,
                ioDispatcher
            )
        ) as T
    }
}
