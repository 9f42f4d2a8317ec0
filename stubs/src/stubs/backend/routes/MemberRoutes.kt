/* Stand-in for the routes of the member, More and inbox pages: the member gateway's group-company apps
 * (api/group-apps/<os>, seeded "groupApps" in stubs/data/member-seed.json, that platform's, by sort; the SSO token
 * is CarRoutes'), its forgotten password (whether a member has the phone number, the member's email masked as a hint, the ID number
 * or email check, the SMS code kept in "memberOtps" by phone number for 5 minutes, which the member would read on
 * the phone, its check, and the new password's SHA-256 stored on the member), and the TPI middle service's inbox
 * (Inbox/GetInbox by oneId, GetUnRead for the signed-in member, SetRead, DeleteInbox, ReadRecord on the seeded
 * "inbox" messages). Replies are each service's frame. */
package stubs.backend.routes

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.miretia.toyota.citydriver.official.BuildConfig
import stubs.backend.Call
import stubs.backend.Reply
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.json
import stubs.backend.str
import stubs.backend.with
import java.util.UUID

class MemberRoutes : Routes() {
    init {
        val seed = JsonParser.parseString(MemberRoutes::class.java.getResource("/member-seed.json")!!.readText()).asJsonObject
        seed.entrySet().forEach { (k, v) -> v.asJsonArray.forEach { Store.add(k, it.deepCopy().asJsonObject) } }

        // ---- member gateway (inside the AES envelope) ----
        get("member/api/group-apps/{os}") { c ->
            json(Store.items("groupApps").filter { it.str("platform") == c.param("os") }.sortedBy { it.get("sort").asInt }.map { it.with("picUrl" to BuildConfig.TPI_MIDDLE_URL + it.str("picUrl")) })
        }

        // ---- member gateway: the forgotten password ----
        post("member/api/signup/check") { c ->
            val m = byPhone(c.param("account"))
            json(mapOf("isSignup" to (m != null), "status" to (m?.str("memberState")?.toInt() ?: 0)))
        }
        post("member/api/otp/sms-email") { c ->
            val m = byPhone(c.param("mobilePhone")) ?: return@post refused("9201", "No member has this mobile number")
            // a hint for whoever types the number: the first two letters before the @, the rest of them masked
            json(mapOf("email" to m.str("email")!!.replace(Regex("(?<=.{2})[^@](?=[^@]*@)"), "*")))
        }
        // the member's ID number (type 1) or email (type 2): its id lets an SMS code be sent
        post("member/api/otp/validatation") { c ->
            val m = byPhone(c.param("mobilePhone"))
            if (m == null || !m.str(if (c.param("type") == "1") "id" else "email").equals(c.param("value"), ignoreCase = true))
                return@post refused(null, "The ID number or email does not match this member")
            val id = UUID.randomUUID().toString()
            Store.remove("memberOtps") { it.str("mobilePhone") == m.str("mobile") }
            Store.add("memberOtps", JsonObject().with("mobilePhone" to m.str("mobile"), "identityId" to id))
            json(mapOf("otpId" to id))
        }
        post("member/api/otp/sms") { c ->
            val phone = c.param("mobilePhone")
            val pending = Store.find("memberOtps", "mobilePhone", phone)
            if (c.param("useType") == FORGET_PASSWORD && (pending == null || pending.str("identityId") != c.param("otpId")))
                return@post refused(null, "The ID number or email was not checked")
            Store.remove("memberOtps") { it.str("mobilePhone") == phone }
            Store.add("memberOtps", JsonObject().with("mobilePhone" to phone, "useType" to c.param("useType"),
                "code" to (100000..999999).random().toString(), "expires" to System.currentTimeMillis() + OTP_MILLIS))
            json(emptyMap<String, Any>())
        }
        post("member/api/otp/sms-validatation") { c ->
            val otp = Store.find("memberOtps", "mobilePhone", c.param("mobilePhone"))
            when {
                otp?.str("code") == null || otp.str("code") != c.param("otpCode") -> refused(WRONG_CODE, "Wrong verification code")
                otp.get("expires").asLong < System.currentTimeMillis() -> refused(WRONG_CODE, "The verification code has expired")
                else -> json(mapOf("otpId" to UUID.randomUUID().toString().also { otp.addProperty("otpId", it) }))
            }
        }
        post("member/api/member/reset-password") { c ->
            val otp = Store.find("memberOtps", "mobilePhone", c.param("account"))
            val m = byPhone(c.param("account"))
            when {
                m == null || otp?.str("otpId") == null || otp.str("otpId") != c.param("otpId") ->
                    refused(WRONG_CODE, "The verification code was not checked")
                c.param("password").isNullOrEmpty() || c.param("password") != c.param("confirmPassword") ->
                    refused(null, "The passwords do not match")
                else -> {
                    Store.remove("memberOtps") { it === otp }
                    m.remove("password")
                    m.addProperty("passwordSha256", c.param("password"))
                    json(mapOf("result" to true))
                }
            }
        }

        // ---- TPI middle: inbox ----
        get("tpi/Inbox/GetInbox") { c ->
            val mine = Store.items("inbox").filter { it.str("oneId") == c.param("oneId") }
            center(mapOf("services" to mine.filter { it.str("box") == "services" }, "events" to mine.filter { it.str("box") == "events" }))
        }
        get("tpi/Inbox/GetUnRead") { c ->
            val mine = Store.items("inbox").filter { it.str("oneId") == c.member()?.str("oneId") && !it.get("isRead").asBoolean }
            center(mapOf("services" to mine.count { it.str("box") == "services" }, "events" to mine.count { it.str("box") == "events" }))
        }
        post("tpi/Inbox/SetRead") { c ->
            rows(c).forEach { it.addProperty("isRead", true) }
            center(true)
        }
        post("tpi/Inbox/DeleteInbox") { c ->
            val ids = rows(c).map { it.str("id") }.toSet()
            Store.remove("inbox") { it.str("oneId") == c.param("oneId") && it.str("id") in ids }
            center(true)
        }
        post("tpi/Inbox/ReadRecord") { c ->
            val message = Store.find("inbox", "id", c.param("pushId"))
                ?: return@post json(mapOf("statusCode" to 404, "errorMessage" to "no such message"), 404)
            message.addProperty("readCount", (message.get("readCount")?.asInt ?: 0) + 1)
            center(true)
        }
    }

    /** The member's messages that the body's rows name (by pushId and type). */
    private fun rows(c: Call): List<JsonObject> {
        val wanted = c.json.getAsJsonArray("rows")?.map { it.asJsonObject }.orEmpty()
            .map { it.str("pushId") to it.get("type")?.asInt }.toSet()
        return Store.items("inbox").filter { it.str("oneId") == c.param("oneId") && (it.str("id") to it.get("type")?.asInt) in wanted }
    }

    private fun byPhone(phone: String?): JsonObject? = Store.items("members").firstOrNull { it.str("mobile") == phone }

    /** The member gateway's refusal: its client reads the first error's [code] and text, or without a code the title. */
    private fun refused(code: String?, message: String): Reply = json(mapOf("title" to message, "status" to 400, "detail" to "",
        "traceId" to "", "type" to "", "errors" to code?.let { mapOf(it to listOf(message)) }), 400)

    private fun center(data: Any?): Reply = json(mapOf("data" to data, "durations" to 0, "errorMessage" to null,
        "isSuccessfuleGrabData" to true, "requestId" to java.util.UUID.randomUUID().toString(), "statusCode" to 200))

    companion object {
        /** SendSmsOtpRequest.Type.FORGET_PASSWORD: sent after the ID number or email check. */
        private const val FORGET_PASSWORD = "2"
        /** The code the app reads as a wrong verification code. */
        private const val WRONG_CODE = "9103"
        private const val OTP_MILLIS = 5 * 60 * 1000L
    }
}
