/*
 * Fetches users for one user id by wrapping it in a GetUserParameter and calling
 * MochiCloudRepository.getUsers.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud

import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetUserParameter
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetUsersResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Callers pass a plain String; building the parameter object happens inside execute.
 */
class GetUserUseCase(
    private val repository: MochiCloudRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, GetUsersResponse>(dispatcher) {
    /**
     * Wraps userId in a new GetUserParameter on each call before delegating to the repository.
     */
    override suspend fun execute(userId: String): GetUsersResponse =
        repository.getUsers(GetUserParameter(userId))
}
