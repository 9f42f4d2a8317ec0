/*
 * Sends a banner-ad record call through TpiMiddleRepository. It takes the ad id as a plain String
 * and hands back the repository's Boolean.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.main

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Records that the member opened the banner ad with this id.
 */
class AdBannerRecordUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, Boolean>(ioDispatcher) {

    /**
     * The id is passed on unchecked, so an empty or unknown id still reaches adBannerRecord, and
     * the Boolean is returned as it is.
     */
    override suspend fun execute(parameters: String): Boolean {
        return tpiMiddleRepository.adBannerRecord(parameters)
    }
}
