/*
 * Requests customer data with an empty request, then posts the returned data to _customerData or
 * passes any error to handleExceptions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst

internal suspend fun ChargingViewModel.loadCustomerData() {
    handleResult(
        getCustomerDataV2UseCase.invoke(GetCustDataRequst()),
        {
            handleExceptions(it)
        },
        {
            _customerData.postValue(it.data)
        }
    )
}
