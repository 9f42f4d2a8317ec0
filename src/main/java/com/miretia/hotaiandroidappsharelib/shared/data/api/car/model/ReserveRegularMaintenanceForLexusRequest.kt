/*
 * Holds the body of a Lexus regular maintenance booking for Gson to serialize. Callers set the
 * booking, contact and vehicle fields through the constructor, while five body properties add
 * fixed values to every request.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class ReserveRegularMaintenanceForLexusRequest(
	@field:SerializedName("BKDT")
	val bkdt: String,

	@field:SerializedName("BKSSEC")
	val bkssec: String,

	@field:SerializedName("BRNHCD")
	val brnhcd: String,

	@field:SerializedName("CALLOUTSEC")
	val calloutsec: String,

	@field:SerializedName("CONTPSN")
	val contpsn: String,

	@field:SerializedName("CONTTEL")
	val conttel: String,

	@field:SerializedName("DLRCD")
	val dlrcd: String,

	@field:SerializedName("EMFLAG")
	val emflag: String,

	@field:SerializedName("GCAR_ADDR")
	val gcarAddr: String? = null,

	@field:SerializedName("GCAR_STIME")
	val gcarStime: String? = null,

	@field:SerializedName("GCAR_ETIME")
	val gcarEtime: String? = null,

	@field:SerializedName("GVTYPE")
	val gvtype: String,

	@field:SerializedName("LICSNO")
	val licsno: String,

	@field:SerializedName("NOTIFYCONT")
	val notifycont: String,

	@field:SerializedName("REMARK")
	val remark: String
) {
	/**
	 * Not in the constructor, so no caller can change it; Gson still writes it because the
	 * annotation lands on the backing field.
	 */
	@SerializedName("CONTTELSUB")
	private val conttelsub = ""

	@SerializedName("NOTIFYTY")
	private val notifyty = "2"

	@SerializedName("OPTPT")
	private val optpt = "01"

	@SerializedName("PGMID")
	private val pgmid = "LAPP"

	@SerializedName("RTPTML")
	private val rtptml = "0"

	/**
	 * Format patterns kept on the companion so they can be read without an instance.
	 */
	companion object {
		const val datePattern = "yyyy-MM-dd"
		const val timePattern = "HH:mm"
	}
}
