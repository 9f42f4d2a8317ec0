/*
 * Registers checkCarApiResponse as the response validator when passed to a Ktor HttpCallValidator
 * config block.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import io.ktor.client.plugins.HttpCallValidatorConfig

object CarApiResponseValidatorSetup : (HttpCallValidatorConfig) -> Unit {
    override fun invoke(config: HttpCallValidatorConfig) = config.validateResponse(::checkCarApiResponse)
}
