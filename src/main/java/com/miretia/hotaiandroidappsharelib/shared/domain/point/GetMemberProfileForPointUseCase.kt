/*
 * Subclass of BaseGetMemberProfileUseCase for the point package, adding nothing of its own.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.BaseGetMemberProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * All behaviour comes from the base class, which is given the IOauthRepository and dispatcher
 * unchanged.
 */
class GetMemberProfileForPointUseCase(
    repository: IOauthRepository,
    dispatcher: CoroutineDispatcher
) : BaseGetMemberProfileUseCase(
    repository,
    dispatcher
)
