/*
 * Publishes the data payload of a customer-data response with postValue, which LiveData allows
 * from a background thread.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataV2Response

internal suspend fun CarAddViewModel.postCustomerV2Data(data: GetCustDataV2Response) {
    _customerData.postValue(data.data)
}
