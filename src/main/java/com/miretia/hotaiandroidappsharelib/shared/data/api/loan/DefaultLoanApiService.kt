/*
 * Carries out the three loan calls by passing each call's LoanApi endpoint and its request model
 * to the inherited makeRequest. It then reads the reply body as a String and parses it with Gson
 * into the matching response type. All three methods handle parse failures the same way: they
 * print a stack trace only when apiConfig.debug is true, then rethrow the same exception.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.AgreeDataUsageAuthorizationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.AgreeDataUsageAuthorizationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.GetPaymentDetailsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.GetPaymentDetailsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.InquiryRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model.InquiryResponse
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.call.body

/**
 * Both constructor arguments are handed straight to BaseLoanApiService, whose makeRequest each
 * method below calls.
 */
class DefaultLoanApiService(apiConfig: LoanApiConfig, networkUtils: NetworkUtils) :
    BaseLoanApiService(apiConfig, networkUtils) {

    override suspend fun inquiry(inquiryRequest: InquiryRequest) : InquiryResponse {
        return makeRequest(LoanApi.Inquiry, inquiryRequest).let { response ->
            val json = response.body<String>()
            try {
                // The anonymous TypeToken subclass gives Gson the full target type, and a fresh
                // Gson instance is built on every call.
                Gson().fromJson<InquiryResponse>(json, object : TypeToken<InquiryResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                // Rethrowing after the optional print means callers see the parse error whether or
                // not debug is on.
                throw e
            }
        }
    }

    override suspend fun getPaymentDetails(getPaymentDetailsRequest: GetPaymentDetailsRequest) : GetPaymentDetailsResponse {
        return makeRequest(LoanApi.GetPaymentDetails, getPaymentDetailsRequest).let { response ->
            val json = response.body<String>()
            try {
                Gson().fromJson<GetPaymentDetailsResponse>(json, object : TypeToken<GetPaymentDetailsResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw e
            }
        }
    }

    override suspend fun agreeDataUsageAuthorization(agreeDataUsageAuthorizationRequest: AgreeDataUsageAuthorizationRequest) : AgreeDataUsageAuthorizationResponse {
        // This call uses the WritePersonalDataUsageAuthorization endpoint, whose route is
        // HOTAIAPP_I1.
        return makeRequest(LoanApi.WritePersonalDataUsageAuthorization, agreeDataUsageAuthorizationRequest).let { response ->
            val json = response.body<String>()
            try {
                Gson().fromJson<AgreeDataUsageAuthorizationResponse>(json, object : TypeToken<AgreeDataUsageAuthorizationResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw e
            }
        }
    }

}
