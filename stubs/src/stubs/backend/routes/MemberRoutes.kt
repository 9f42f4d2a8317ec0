/* Stand-in for the routes of the member, More and inbox pages: the member gateway's group-company apps
 * (api/group-apps/<os>, seeded "groupApps" in stubs/data/member-seed.json, that platform's, by sort; the SSO token
 * is CarRoutes'), and the TPI middle service's inbox
 * (Inbox/GetInbox by oneId, GetUnRead for the signed-in member, SetRead, DeleteInbox, ReadRecord on the seeded
 * "inbox" messages). Replies are each service's frame. */
package stubs.backend.routes

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.backend.Call
import stubs.backend.Reply
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.json
import stubs.backend.str

class MemberRoutes : Routes() {
    init {
        val seed = JsonParser.parseString(MemberRoutes::class.java.getResource("/member-seed.json")!!.readText()).asJsonObject
        seed.entrySet().forEach { (k, v) -> v.asJsonArray.forEach { Store.add(k, it.deepCopy().asJsonObject) } }

        // ---- member gateway (inside the AES envelope) ----
        get("member/api/group-apps/{os}") { c ->
            json(Store.items("groupApps").filter { it.str("platform") == c.param("os") }.sortedBy { it.get("sort").asInt })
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

    private fun center(data: Any?): Reply = json(mapOf("data" to data, "durations" to 0, "errorMessage" to null,
        "isSuccessfuleGrabData" to true, "requestId" to java.util.UUID.randomUUID().toString(), "statusCode" to 200))
}
