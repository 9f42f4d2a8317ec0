/*
 * Declares the loan operations as suspending calls, each taking one request model and returning
 * its response model, along with the configuration the implementation reads. DefaultLoanApiService
 * fulfils each call with a single POST and parses the JSON reply with Gson.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan

import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.AgreeDataUsageAuthorizationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.AgreeDataUsageAuthorizationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.GetPaymentDetailsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.GetPaymentDetailsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.InquiryRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.InquiryResponse

interface LoanApiService {

    /**
     * The implementation reads this configuration's debug flag when deciding whether to print
     * parse errors.
     */
    val apiConfig: LoanApiConfig

    suspend fun inquiry(inquiryRequest: InquiryRequest) : InquiryResponse

    suspend fun getPaymentDetails(getPaymentDetailsRequest: GetPaymentDetailsRequest) : GetPaymentDetailsResponse

    /**
     * In DefaultLoanApiService this call is sent to the WritePersonalDataUsageAuthorization
     * endpoint.
     */
    suspend fun agreeDataUsageAuthorization(agreeDataUsageAuthorizationRequest: AgreeDataUsageAuthorizationRequest) : AgreeDataUsageAuthorizationResponse

}
