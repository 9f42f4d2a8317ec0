/*
 * Fetches the group apps list from the member repository for the sign-up flow, taking Unit as
 * input and returning the repository's list unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.signUp

import com.miretia.hotaiandroidappsharelib.model.GroupAppData
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetGroupAppsUseCase constructor(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<GroupAppData>>(dispatcher) {

    /**
     * The Unit parameter is ignored, and an empty list from the repository is returned as is.
     */
    override suspend fun execute(parameters: Unit): List<GroupAppData> =
        repository.fetchGroupApps()
}
