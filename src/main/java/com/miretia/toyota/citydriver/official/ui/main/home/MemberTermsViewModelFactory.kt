/*
 * Builds a MemberTermsViewModel for a ViewModelProvider. It wires in four use cases made from two
 * shared repositories and one coroutine dispatcher. Each create call makes new use case objects,
 * but all of them share the repositories and dispatcher held by this factory.
 */
package com.miretia.toyota.citydriver.official.ui.main.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.CheckBenefitsAndPrivacyVersionUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SaveTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SyncTermsContentUseCase

import kotlinx.coroutines.CoroutineDispatcher

class MemberTermsViewModelFactory(
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * create ignores modelClass and casts the new MemberTermsViewModel to T without a check, so
     * this factory must only be asked for MemberTermsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The argument order must match MemberTermsViewModel's constructor: content sync, terms
        // sync, save, then version check.
        return MemberTermsViewModel(
            SyncTermsContentUseCase(tpiMiddleRepository, ioDispatcher),
            SyncTermsUseCase(tpiMiddleRepository, ioDispatcher),
            SaveTermsUseCase(tpiMiddleRepository, memberRepository, ioDispatcher),
            CheckBenefitsAndPrivacyVersionUseCase(memberRepository, ioDispatcher)
        ) as T
    }
}
