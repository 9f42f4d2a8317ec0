/*
 * Adds no behavior of its own; it passes the repository and dispatcher to
 * BaseGetMemberProfileUseCase, which does all the work.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.BaseGetMemberProfileUseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetMemberProfileForReserveUseCase(
    repository: IOauthRepository,
    dispatcher: CoroutineDispatcher
) : BaseGetMemberProfileUseCase(repository, dispatcher)
