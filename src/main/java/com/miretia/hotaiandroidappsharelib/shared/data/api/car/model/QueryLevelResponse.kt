/*
 * Models the JSON reply of a car level query for Gson: result code and messages around a list of
 * level entries, each a level with start and end dates.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class QueryLevelResponse(

	@field:SerializedName("ClientMessage")
	val clientMessage: String,

	@field:SerializedName("RequestID")
	val requestID: String,

	@field:SerializedName("ResultCode")
	val resultCode: String,

	@field:SerializedName("ResultData")
	val resultData: ResultData,

	@field:SerializedName("ResultMessage")
	val resultMessage: String
){
	data class ResultData(

		@field:SerializedName("LEVEL")
		val level: List<LEVEL>
	){
		/**
		 * Dates stay raw strings; nothing here parses them.
		 */
		data class LEVEL(

			@field:SerializedName("CARLEVEL")
			val carLevel: String,

			@field:SerializedName("DUEDT_S")
			val dueDateStart: String,

			@field:SerializedName("DUEDT_E")
			val dueDateEnd: String
		)
	}
}
