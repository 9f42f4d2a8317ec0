package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import io.ktor.client.plugins.HttpCallValidator

/**
 * Registers checkCarApiResponse so every response passes through it before callers see it.
 */
object CarApiResponseValidatorSetup : (HttpCallValidator.Config) -> Unit {
    override fun invoke(config: HttpCallValidator.Config) = config.validateResponse(::checkCarApiResponse)
}
