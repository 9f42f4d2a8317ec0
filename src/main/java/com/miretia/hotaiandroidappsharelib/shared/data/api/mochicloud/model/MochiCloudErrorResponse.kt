/*
 * Gson model of an error body, which nests a status code and message over errors.error, a list of
 * wrapped error entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class MochiCloudErrorResponse(
   @SerializedName("statusCode")
   val statusCode: Int,
   @SerializedName("message")
   val message: String,
   @SerializedName("errors")
   val errors: Errors
) {
   data class Errors(
      @SerializedName("error")
      val error: List<TpiError>
   ) {
      /**
       * Each list entry puts its code, details and message one level deeper, under its own error
       * key.
       */
      data class TpiError(
         @SerializedName("error")
         val error: ErrorContent
      ) {
         data class ErrorContent(
            @SerializedName("code")
            val code: String,
            @SerializedName("details")
            val details: String,
            @SerializedName("message")
            val message: String
         )
      }
   }
}
