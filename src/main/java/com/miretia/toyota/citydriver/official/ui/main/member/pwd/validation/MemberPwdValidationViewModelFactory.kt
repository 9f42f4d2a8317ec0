/*
 * Builds MemberPwdValidationViewModel for ViewModelProvider and creates a new
 * ConfirmPasswordUseCase from the held repository and dispatcher on each create call.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.validation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.ConfirmPasswordUseCase

import kotlinx.coroutines.CoroutineDispatcher

class MemberPwdValidationViewModelFactory(
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the result is cast unchecked, so this factory should only be asked
     * for MemberPwdValidationViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MemberPwdValidationViewModel(
            ConfirmPasswordUseCase(
                memberRepository,
                ioDispatcher
            )
        ) as T
    }
}
