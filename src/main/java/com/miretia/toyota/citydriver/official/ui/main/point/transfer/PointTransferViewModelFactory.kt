/*
 * Builds a PointTransferViewModel by wiring six use cases. Five of them work over the point
 * repository and one over the member repository, and all six get the same dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.ConfirmPasswordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.CheckMemberIsExistedUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.CheckTransferOTPUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetMemberOTPSendUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetTotalPointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.TransferPointUseCase

import kotlinx.coroutines.CoroutineDispatcher

class PointTransferViewModelFactory(
    private val repository: PointRepository,
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so only request PointTransferViewModel from this factory.
        // The cast to T is unchecked, so a request for another type fails at the caller's use of
        // the result, not here. The arguments are positional, so their order must match
        // PointTransferViewModel's constructor.
        return PointTransferViewModel(
            CheckTransferOTPUseCase(repository, ioDispatcher),
            GetMemberOTPSendUseCase(repository, ioDispatcher),
            GetTotalPointUseCase(repository, ioDispatcher),
            CheckMemberIsExistedUseCase(repository, ioDispatcher),
            ConfirmPasswordUseCase(memberRepository, ioDispatcher),
            TransferPointUseCase(repository, ioDispatcher),
        ) as T
    }

}
