/*
 * Builds MainViewModel with six use cases. Each use case is wired to one of the three
 * repositories, and all of them share the same IO dispatcher. TpiMiddleRepository backs the update
 * check and both register id use cases, and MemberRepository backs the token check and refresh.
 */
package com.miretia.toyota.citydriver.official.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChtAdRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.CHTAd.ChtAdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.app.CheckIsAppNeedUpdateUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetFcmRegisterIdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.CheckTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.RefreshTokenUseCase
import kotlinx.coroutines.CoroutineDispatcher

class MainViewModelFactory(
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val chtAdRepository: ChtAdRepository,
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher
) :
    ViewModelProvider.Factory {
    /**
     * modelClass is not consulted and the cast is unchecked, so this always returns a
     * MainViewModel whatever type is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MainViewModel(
            CheckIsAppNeedUpdateUseCase(tpiMiddleRepository, ioDispatcher),
            ChtAdUserCase(chtAdRepository, ioDispatcher),
            CheckTokenUseCase(memberRepository, ioDispatcher),
            RefreshTokenUseCase(memberRepository, ioDispatcher),
            SyncFcmRegisterIdV2UseCase(tpiMiddleRepository, ioDispatcher),
            GetFcmRegisterIdUserCase(tpiMiddleRepository, ioDispatcher)
        ) as T
}
