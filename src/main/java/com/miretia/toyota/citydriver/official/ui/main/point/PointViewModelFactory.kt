/*
 * Builds the PointViewModel for the point screen from seven use cases drawn from three
 * repositories. Each use case gets one repository plus the shared IO dispatcher, so all of them
 * run their work on that same dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.point

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.main.AdBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetBannerAdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetTotalPointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.LoadExpireInfoUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.CheckTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.RefreshTokenUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PointViewModelFactory(
    private val repository: PointRepository,
    private val memberRepository: MemberRepository,
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the cast to T is not checked at runtime because of type erasure,
     * so callers must request PointViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds fresh use case instances. The arguments follow PointViewModel's
        // constructor order: point use cases, then banner use cases, then token use cases.
        return PointViewModel(
            GetTotalPointUseCase(repository, ioDispatcher),
            LoadExpireInfoUseCase(repository, ioDispatcher),
            GetBannerAdUseCase(tpiMiddleRepository, ioDispatcher),
            AdBannerRecordUseCase(tpiMiddleRepository, ioDispatcher),
            CheckTokenUseCase(memberRepository, ioDispatcher),
            GetSsoTokenUseCase(memberRepository, ioDispatcher),
            RefreshTokenUseCase(memberRepository, ioDispatcher)
        ) as T
    }
}
