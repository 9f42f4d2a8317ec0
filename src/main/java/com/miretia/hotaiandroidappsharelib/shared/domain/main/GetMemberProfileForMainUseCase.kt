package com.miretia.hotaiandroidappsharelib.shared.domain.main

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.BaseGetMemberProfileUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Adds no behaviour to BaseGetMemberProfileUseCase. It gives the main screens their own type.
 */
class GetMemberProfileForMainUseCase(
    repository: IOauthRepository,
    dispatcher: CoroutineDispatcher
) : BaseGetMemberProfileUseCase(repository, dispatcher)
