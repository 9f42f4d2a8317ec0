/*
 * Requests recommended maintenance content for one appointment through the view model's use case,
 * then passes the result to handleResult with a RecommendedMaintenanceContentHandler as the
 * success callback, which fills the view model's maintenance and periodic-parts state.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.model.GetRecommendedMaintenanceContentParameter
import java.util.Date

internal class LoadRecommendedMaintenanceAction(
    private val viewModel: CarReserveRecordViewModel,
    private val dealerCode: String,
    private val factoryCode: String,
    private val licensePlateNumber: String,
    private val appointmentDate: Date
) {
    suspend operator fun invoke() {
        // The request is keyed by dealer, factory, plate and appointment date.
        val parameter = GetRecommendedMaintenanceContentParameter(
            dealerCode = dealerCode,
            factoryCode = factoryCode,
            licensePlateNumber = licensePlateNumber,
            appointmentDate = appointmentDate
        )
        // All four values come from the constructor, so calling the same action instance again
        // repeats an identical request.
        val result = viewModel.getRecommendedMaintenanceContentUseCase(parameter)
        viewModel.handleResult(result, success = RecommendedMaintenanceContentHandler(viewModel))
    }
}
