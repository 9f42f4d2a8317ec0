/* Stand-in for the point service (LIB api/point, BuildConfig.POINT_URL + "api/"): a member's total and expiring
 * points and the records of a date range (Point/GetPointByOneid), redeeming a serial number or scanned code
 * (Point/UsingCoupon), the transfer to another member (Point/GetOneId, the OTP of Point/GetMemberOTPSend and
 * Point/CheckTransferOTP, Point/TransferPoint) and the return-home points of the member's cars (HtPoint/QueryPoint,
 * HtPoint/AssignPoint). Encrypted bodies and replies are the point service's AES form (Envelope.kt); the HtPoint
 * routes and GetOneId are plain JSON. The made-up sample data is stubs/data/point-seed.json (accounts, records,
 * serial numbers, cars' points and the Point tab's ads), added to the store at start. */
package stubs.backend.routes

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.backend.Call
import stubs.backend.Reply
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.json
import stubs.backend.pointBody
import stubs.backend.pointReply
import stubs.backend.str
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class PointRoutes : Routes() {
    init {
        val seed = JsonParser.parseString(PointRoutes::class.java.getResource("/point-seed.json")!!.readText()).asJsonObject
        seed.entrySet().forEach { (k, v) -> v.asJsonArray.forEach { Store.add(k, it.deepCopy().asJsonObject) } }

        // queryType 1: the total and the expiring points; 3: with the records that added points (earned,
        // redeemed, returned home, transferred in); 4: with those that took points (exchanged, transferred out)
        post("$API/Point/GetPointByOneid") { c ->
            val body = pointBody(c)
            val account = account(body.str("oneid")) ?: return@post center("0101", "No points account for this member", null)
            val records = when (body.str("queryType")) {
                "3" -> records(account).filter { it.int("addPoint") > 0 || it.int("moveIn") > 0 }
                "4" -> records(account).filter { it.int("deductionPoint") > 0 || it.int("moveOut") > 0 }
                else -> emptyList()
            }.filter { it.str("transDate").orEmpty() in body.str("startDate").orEmpty()..body.str("endDate").orEmpty() }
                .sortedByDescending { it.str("transDate") + it.str("transTime") }
            val page = body.str("pageIndex")?.toIntOrNull()?.let { index ->
                Store.page(records, index, body.str("pageSize")?.toIntOrNull() ?: records.size)
            } ?: records
            center("0000", "Success", totals(account).apply {
                addProperty("detailCount", records.size)
                add("detail", Store.gson.toJsonTree(page))
            })
        }

        post("$API/Point/UsingCoupon") { c ->
            val body = pointBody(c)
            val account = account(body.str("oneId")) ?: return@post center("0101", "No points account for this member", null)
            val coupon = Store.find("pointCoupons", "bccd", body.str("bccd"))
                ?: return@post center("0201", "This serial number does not exist", null)
            if (!coupon.str("usedBy").isNullOrEmpty()) return@post center("0202", "This serial number has already been used", null)
            coupon.addProperty("usedBy", account.str("oneid"))
            val point = coupon.int("point")
            val traceNo = book(account, point, "Serial number ${coupon.str("bccd")}", "addPoint")
            center("0000", "Success", mapOf("addPoint" to point, "oneid" to account.str("oneid"), "point" to account.int("point"), "traceNo" to traceNo))
        }

        // the member a transfer goes to, by mobile number: its oneId in memberSeq (TransferPointRequest.moveInOneid)
        get("$API/Point/GetOneId/{account}") { c ->
            val member = Store.find("members", "mobile", c.param("account"))
                ?: return@get json(mapOf("type" to "validation", "title" to "Member not found", "status" to 400,
                    "traceId" to UUID.randomUUID().toString(), "errors" to mapOf("" to listOf(NO_MEMBER))), 400)
            json(mapOf("memberSeq" to member.str("oneId")))
        }

        // a new 6-digit code for the member's transfers; the reply names the code's reference
        post("$API/Point/GetMemberOTPSend") { c ->
            val body = pointBody(c)
            val account = account(body.str("oneId")) ?: return@post center("0101", "No points account for this member", null)
            val reference = UUID.randomUUID().toString().take(4).uppercase()
            account.add("otp", JsonObject().apply {
                addProperty("code", (100000..999999).random().toString())
                addProperty("reference", reference)
                addProperty("expiresAt", System.currentTimeMillis() + OTP_VALID_MS)
                addProperty("failures", 0)
            })
            pointReply(mapOf("returnCode" to "0000", "returnMsg" to reference))
        }

        // "Y" once the member has passed a code: later transfers need none
        post("$API/Point/CheckTransferOTP") { c ->
            val account = account(pointBody(c).str("oneId"))
                ?: return@post pointReply(mapOf("returnCode" to "0101", "returnMsg" to "No points account for this member"))
            pointReply(mapOf("returnCode" to "0000", "returnMsg" to if (account.str("otpVerified") == "true") "Y" else "N"))
        }

        post("$API/Point/TransferPoint") { c ->
            val body = pointBody(c)
            val from = account(body.str("oneid")) ?: return@post center("0101", "No points account for this member", null)
            val to = account(body.str("moveInOneid")) ?: return@post center("0102", NO_MEMBER, null)
            if (from.str("otpVerified") != "true") {
                val otp = from.getAsJsonObject("otp") ?: return@post center("0340", "Please ask for a verification code first", null)
                if (otp.int("failures") >= OTP_MAX_FAILURES) return@post center("0342", "Too many wrong verification codes", null)
                if (System.currentTimeMillis() > otp.get("expiresAt").asLong) return@post center("0341", "The verification code has expired", null)
                if (otp.str("code") != body.str("checkCode")) {
                    otp.addProperty("failures", otp.int("failures") + 1)
                    return@post center("0340", "Wrong verification code", null)
                }
                from.addProperty("otpVerified", true)
            }
            val point = body.int("moveOutPoint")
            if (point <= 0) return@post center("0311", "The points to transfer must be more than 0", null)
            if (point > from.int("point")) return@post center("0310", "Not enough points to transfer", null)
            val traceNo = book(from, -point, "Transfer to ${body.str("moveInAccount")}", "moveOut",
                "outMemberAccount" to body.str("memberAccount"), "inMemberAccount" to body.str("moveInAccount"))
            book(to, point, "Transfer from ${body.str("memberAccount")}", "moveIn",
                "outMemberAccount" to body.str("memberAccount"), "inMemberAccount" to body.str("moveInAccount"))
            val first = expiring(from).firstOrNull()
            center("0000", "Success", mapOf("expireDate" to first?.str("dateByExpire").orEmpty(), "expirePoint" to (first?.int("pointByExpire") ?: 0),
                "moveOutPoint" to point, "oneid" to from.str("oneid"), "point" to from.int("point"), "traceNo" to traceNo))
        }

        // each car's points, whether they can return home to the asking member ("A"), already did ("Y") or not ("NA")
        post("$API/HtPoint/QueryPoint") { c ->
            val cars = c.json.getAsJsonArray("DATA")?.map { it.asJsonObject }.orEmpty()
            json(mapOf("ReturnCode" to "0000", "ReturnMsg" to "Success", "ReturnData" to cars.map { car ->
                val plate = car.str("LICSNO").orEmpty()
                val held = Store.find("carPoints", "LICSNO", plate)
                val (check, code) = returnCheck(held, car.str("memberAccount"))
                mapOf("assignCheck" to check, "assignCheckDesc" to CHECKS[check], "assignMemberAccount" to held?.str("assignMemberAccount"),
                    "carPoint" to (held?.int("carPoint") ?: 0), "carPoint_old" to (held?.int("carPoint_old") ?: 0),
                    "carReturnCode" to code, "carReturnMsg" to REASONS[code].orEmpty(), "FRAN" to (held?.str("FRAN") ?: "T"),
                    "LICSNO" to plate, "VIN" to (held?.str("VIN") ?: car.str("VIN").orEmpty()))
            }))
        }

        // returns the chosen cars' points to the member's account; one car that can't return stops them all
        post("$API/HtPoint/AssignPoint") { c ->
            val memberAccount = c.json.str("memberAccount")
            val account = account(c.json.str("oneid")) ?: return@post json("No points account for this member", 400)
            val plates = c.json.getAsJsonArray("requestArray")?.mapNotNull { it.asJsonObject.str("LICSNO") }.orEmpty()
            if (plates.isEmpty()) return@post json("No car chosen", 400)
            val cars = plates.map { plate -> Store.find("carPoints", "LICSNO", plate) }
            plates.zip(cars).firstOrNull { (_, car) -> returnCheck(car, memberAccount).first != "A" }?.let { (plate, car) ->
                return@post json("$plate: ${REASONS[returnCheck(car, memberAccount).second] ?: CHECKS["Y"]}", 400)
            }
            val oldPoint = account.int("point")
            val rows = cars.filterNotNull().map { car ->
                val point = car.int("carPoint")
                book(account, point, "Return home ${car.str("LICSNO")}", "addPoint")
                car.addProperty("assignMemberAccount", memberAccount)
                car.addProperty("carPoint", 0)
                mapOf("assignCheck" to "Y", "assignCheckDesc" to CHECKS["Y"], "assignMemberAccount" to memberAccount, "CUSTID" to "",
                    "carPoint" to point, "carPoint_old" to car.int("carPoint_old"), "carReturnCode" to "0000", "carReturnMsg" to "",
                    "LICSNO" to car.str("LICSNO"))
            }
            json(mapOf("memberAccount" to memberAccount, "memberPoint" to account.int("point"), "oldPoint" to oldPoint,
                "oneid" to account.str("oneid"), "ReturnCode" to "0000", "ReturnData" to rows, "ReturnMsg" to "Success",
                "traceNo" to UUID.randomUUID().toString()))
        }
    }

    private fun account(oneId: String?): JsonObject? = Store.find("pointAccounts", "oneid", oneId)

    private fun records(account: JsonObject) = Store.items("pointRecords").filter { it.str("oneid") == account.str("oneid") }

    /** The dated expiring points from today on, soonest first. */
    private fun expiring(account: JsonObject): List<JsonObject> {
        val today = LocalDate.now().format(DAY)
        return account.getAsJsonArray("expireDetail")?.map { it.asJsonObject }.orEmpty()
            .filter { it.str("dateByExpire").orEmpty() >= today && it.int("pointByExpire") > 0 }
            .sortedBy { it.str("dateByExpire") }
    }

    /** The account's total and expiring points as GetPointByOneid reports them: the soonest date on its own,
     * the later ones in expireDetail; "by year" sums those of the soonest date's year. */
    private fun totals(account: JsonObject): JsonObject {
        val dated = expiring(account)
        val first = dated.firstOrNull()
        val year = first?.str("dateByExpire")?.take(4)
        return JsonObject().apply {
            addProperty("oneid", account.str("oneid")); addProperty("oneidType", "P"); addProperty("point", account.int("point"))
            addProperty("expireDataCount", dated.size)
            addProperty("expirePoint", first?.int("pointByExpire") ?: 0); addProperty("expireDate", first?.str("dateByExpire").orEmpty())
            addProperty("expirePointByYear", dated.filter { it.str("dateByExpire")?.take(4) == year }.sumOf { it.int("pointByExpire") })
            addProperty("expireDateByYear", year?.let { "${it}1231" }.orEmpty())
            add("expireDetail", Store.gson.toJsonTree(dated.drop(1)))
        }
    }

    /** Adds [point] (negative takes) to the account's total and writes the record with it in [field]. */
    private fun book(account: JsonObject, point: Int, desc: String, field: String, vararg extra: Pair<String, String?>): String {
        val now = LocalDateTime.now()
        val expiry = LocalDate.of(now.year + 1, 12, 31).format(DAY)
        account.addProperty("point", account.int("point") + point)
        val traceNo = "TR" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (100..999).random()
        Store.add("pointRecords", JsonObject().apply {
            addProperty("oneid", account.str("oneid")); addProperty("buNo", "PT"); addProperty("buName", "Point service")
            addProperty("rsNo", "PT01"); addProperty("rsName", "Point service"); addProperty("posNo", traceNo)
            addProperty("transDate", now.format(DAY)); addProperty("transTime", now.format(DateTimeFormatter.ofPattern("HHmmss")))
            addProperty("transDesc", desc); addProperty("amt", 0)
            listOf("addPoint", "deductionPoint", "moveIn", "moveOut").forEach { addProperty(it, if (it == field) Math.abs(point) else 0) }
            addProperty("outMemberAccount", ""); addProperty("inMemberAccount", "")
            extra.forEach { (k, v) -> addProperty(k, v.orEmpty()) }
            addProperty("pointExpireDate", if (point > 0) expiry else "")
        })
        // points added expire at the end of next year; points taken go from the soonest expiring ones
        val details = account.getAsJsonArray("expireDetail") ?: com.google.gson.JsonArray().also { account.add("expireDetail", it) }
        if (point > 0) {
            val same = details.map { it.asJsonObject }.firstOrNull { it.str("dateByExpire") == expiry }
            if (same != null) same.addProperty("pointByExpire", same.int("pointByExpire") + point)
            else details.add(JsonObject().apply { addProperty("dateByExpire", expiry); addProperty("pointByExpire", point) })
        } else {
            var left = -point
            expiring(account).forEach { entry ->
                val taken = minOf(left, entry.int("pointByExpire"))
                entry.addProperty("pointByExpire", entry.int("pointByExpire") - taken)
                left -= taken
            }
        }
        return traceNo
    }

    /** The return-home check of one car for [memberAccount]: ("A"|"Y"|"NA", carReturnCode). */
    private fun returnCheck(car: JsonObject?, memberAccount: String?): Pair<String, String> = when {
        car == null -> "NA" to "0110"
        !car.str("assignMemberAccount").isNullOrEmpty() -> "Y" to "0000"
        car.str("memberAccount") != memberAccount -> "NA" to "0130"
        car.int("carPoint") <= 0 -> "NA" to "0120"
        else -> "A" to "0000"
    }

    /** The point service's frame {returnCode, returnMsg, data}, encrypted. */
    private fun center(code: String, message: String, data: Any?): Reply =
        pointReply(mapOf("returnCode" to code, "returnMsg" to message, "data" to data))

    private fun JsonObject.int(key: String): Int = str(key)?.toDoubleOrNull()?.toInt() ?: 0

    companion object {
        const val API = "point/api"
        const val OTP_VALID_MS = 5 * 60 * 1000L
        const val OTP_MAX_FAILURES = 5

        /** The message the transfer screen shows under the account field (PointTransferFragment). */
        const val NO_MEMBER = "此手機號碼，查無會員資訊!"
        private val DAY = DateTimeFormatter.ofPattern("yyyyMMdd")
        private val CHECKS = mapOf("A" to "Can return home", "Y" to "Already returned home", "NA" to "Cannot return home")
        private val REASONS = mapOf(
            "0110" to "No point data for this car",
            "0120" to "This car has no points to return",
            "0130" to "The car's owner does not match this member"
        )
    }
}
