/*
 * Looks up license plates for a user id through MochiCloudRepository and returns the response
 * model from the data.api package without mapping it.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud

import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetLicensePlatesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only the repository is stored; the dispatcher is given to UseCase.
 */
class GetLicensePlatesUseCase(
    private val repository: MochiCloudRepository,
    coroutineDispatcher: CoroutineDispatcher
) : UseCase<String, GetLicensePlatesResponse>(coroutineDispatcher) {
    /**
     * The userId string is passed as is, with no blank check.
     */
    override suspend fun execute(userId: String): GetLicensePlatesResponse = repository.getLicensePlatesUserCase(userId) }
