/*
 * Handles a failure while loading customer data, clearing the customer data for two charging error
 * codes and sending every other error to handleExceptions.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException

internal suspend fun CarAddViewModel.handleCustomerV2DataError(error: Exception) {
    when (error) {
        is ChargingApiServiceException -> {
            // When the message contains either code, null is posted instead of raising an error,
            // so observers see empty customer data.
            if (error.customMessage.contains("E8003") || error.customMessage.contains("E9001")) {
                _customerData.postValue(null)
            } else {
                handleExceptions(error)
            }
        }
        else -> handleExceptions(error)
    }
}
