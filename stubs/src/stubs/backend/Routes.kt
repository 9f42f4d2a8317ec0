/* Part of the stand-in backend (Backend.kt): the route table frame. A part adds its routes in its own file
 * in stubs.backend.routes:
 *
 *     class CarRoutes : Routes() { init {
 *         post("car/CRAPP020_Q07") { c -> json(...) }          // full path: group prefix + route
 *         post("traffic/GetKMPTNode/{routeId}") { c -> ... c.params["routeId"] ... }
 *     } }
 *
 * A path segment "{name}" captures one segment, "*" any number of them. Inner routes of the AES envelopes
 * (member gateway, payment) are registered the same way under their group prefix: "member/api/signin",
 * "payment/creditcard/card" (the envelope's route with its leading slash dropped). */
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

abstract class Routes {
    val table = mutableListOf<Route>()

    fun post(path: String, handle: (Call) -> Reply) = on("POST", path, handle)
    fun get(path: String, handle: (Call) -> Reply) = on("GET", path, handle)
    fun put(path: String, handle: (Call) -> Reply) = on("PUT", path, handle)
    fun delete(path: String, handle: (Call) -> Reply) = on("DELETE", path, handle)
    fun patch(path: String, handle: (Call) -> Reply) = on("PATCH", path, handle)

    /** [method] "*" takes any method. */
    fun on(method: String, path: String, handle: (Call) -> Reply) {
        table += Route(method.uppercase(), path.trim('/'), handle)
    }
}

class Route(val method: String, val path: String, val handle: (Call) -> Reply) {
    private val pattern = path.split('/')

    /** The captured {name} segments when this route takes the call, else null. */
    fun match(callMethod: String, callPath: String): Map<String, String>? {
        if (method != "*" && method != callMethod) return null
        val params = mutableMapOf<String, String>()
        return if (matches(pattern, callPath.split('/'), params)) params else null
    }

    private fun matches(p: List<String>, s: List<String>, params: MutableMap<String, String>): Boolean {
        if (p.isEmpty()) return s.isEmpty()
        val head = p[0]
        if (head == "*") return (0..s.size).any { matches(p.drop(1), s.drop(it), params) }
        if (s.isEmpty()) return false
        if (head.startsWith("{") && head.endsWith("}")) params[head.trim('{', '}')] = s[0]
        else if (!head.equals(s[0], ignoreCase = true)) return false
        return matches(p.drop(1), s.drop(1), params)
    }
}

/** One request: [path] without the leading slash ("oauth/Connect/RedirectUri"), [headers] with lower-case names. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
) {
    var params: Map<String, String> = emptyMap()

    /** The body as JSON (an empty object when it is empty or no JSON object). */
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(body) }.getOrNull()
            ?.let { if (it.isJsonPrimitive && it.asJsonPrimitive.isString) runCatching { JsonParser.parseString(it.asString) }.getOrNull() else it }
            ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    fun header(name: String): String? = headers[name.lowercase()]

    /** A value by name from the path, the query or the JSON body (first found; names compared without case for the body). */
    fun param(name: String): String? = params[name] ?: query[name] ?: field(json, name)?.takeIf { !it.isJsonNull }
        ?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    /** The token the call carries, in whichever header its client uses (Authorization: Bearer, securityToken, token, access_token). */
    val token: String?
        get() = listOf("authorization", "securitytoken", "token", "access_token")
            .firstNotNullOfOrNull { headers[it]?.takeIf(String::isNotBlank) }?.removePrefix("Bearer ")?.trim()

    /** The member the call's token was issued to (Store.tokens), or null. */
    fun member(): JsonObject? = Store.memberByToken(token)

    companion object {
        fun field(obj: JsonObject, name: String): JsonElement? =
            obj.get(name) ?: obj.entrySet().firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
    }
}

class Reply(
    val status: Int = 200,
    val body: String = "",
    val type: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
    /** A binary body (a camera stream) sent in place of [body]. */
    val bytes: ByteArray? = null,
)

/** A JSON reply of [value] (a JsonElement, a map, a list or a LIB model). */
fun json(value: Any?, status: Int = 200) = Reply(status, Store.gson.toJson(value))

fun text(value: String, status: Int = 200, type: String = "text/plain; charset=utf-8") = Reply(status, value, type)

fun html(page: String, status: Int = 200) = Reply(status, page, "text/html; charset=utf-8")

fun redirect(location: String) = Reply(302, headers = mapOf("Location" to location))
