/*
 * Gives the map feature its own type over BaseGetMemberProfileUseCase. It passes the repository
 * and dispatcher to the base constructor and adds no behavior of its own.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.map

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.BaseGetMemberProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetMemberProfileForMapUseCase(
    repository: IOauthRepository,
    dispatcher: CoroutineDispatcher
) : BaseGetMemberProfileUseCase(repository, dispatcher)
