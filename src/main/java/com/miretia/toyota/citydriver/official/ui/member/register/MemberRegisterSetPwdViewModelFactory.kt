/*
 * Builds MemberRegisterSetPwdViewModel for ViewModelProvider, creating a new SignUpUseCase from
 * the injected repository and dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SignUpUseCase

import kotlinx.coroutines.CoroutineDispatcher

class MemberRegisterSetPwdViewModelFactory(
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val signUpUseCase = SignUpUseCase(memberRepository,ioDispatcher)
        // The cast is unchecked, so this ViewModel is returned whatever modelClass asks for. The
        // factory is meant only for this type.
        return (MemberRegisterSetPwdViewModel(signUpUseCase) as T)
    }
}
