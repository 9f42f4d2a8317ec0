/*
 * Suspending callback that takes a GetCustDataV2Response and posts only its data field to the view
 * model's _customerData.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataV2Response

internal class CustomerDataSuccessHandler(
    private val viewModel: ChargingViewModel
) : suspend (GetCustDataV2Response) -> Unit {
    override suspend fun invoke(result: GetCustDataV2Response) {
        viewModel._customerData.postValue(result.data)
    }
}
