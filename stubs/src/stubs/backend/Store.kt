/* Part of the stand-in backend (Backend.kt): its in-memory store, seeded at every start from the made-up sample
 * data in stubs/data/backend-seed.json (on the test class path). Each top-level key is a collection ("members",
 * "cars", "reservations", ...; "gasPrices" is one object) whose items use the LIB models' JSON field names (plus
 * owner and filter keys such as oneId, city, brand, route_Id, node_Id), so a route can filter them and
 * hand them back as they are. Routes change it in place (a car added is listed next time). */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.miretia.hotaiandroidappsharelib.shared.util.sha256
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object Store {
    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** The whole store: collection name to items. */
    var data = JsonObject()
        private set

    /** Issued tokens (access and refresh) to the memberSeq they were issued for. */
    val tokens: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    @Synchronized
    fun reset() {
        val seed = Store::class.java.getResource("/backend-seed.json") ?: error("backend-seed.json is not on the class path")
        data = JsonParser.parseString(seed.readText()).asJsonObject
        tokens.clear()
    }

    /** The collection [name] (created empty when the seed has none). */
    @Synchronized
    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    fun items(name: String): List<JsonObject> = list(name).map { it.asJsonObject }

    /** The first item of [name] whose [key] equals [value] (compared as text). */
    fun find(name: String, key: String, value: String?): JsonObject? = items(name).firstOrNull { it.str(key) == value }

    /** Removes the items of [name] that [predicate] selects and returns how many went. */
    @Synchronized
    fun remove(name: String, predicate: (JsonObject) -> Boolean): Int {
        val arr = list(name)
        val gone = arr.filter { predicate(it.asJsonObject) }
        gone.forEach { arr.remove(it) }
        return gone.size
    }

    fun add(name: String, item: JsonObject) = synchronized(this) { list(name).add(item) }

    // ---- sign-in state, shared by every group's routes ----

    fun member(memberSeq: String?): JsonObject? = find("members", "memberSeq", memberSeq)

    /** The SHA-256 of [member]'s password, as the member gateway's clients send it: the one a reset stored, else the seeded password's. */
    fun passwordSha256(member: JsonObject): String? = member.str("passwordSha256") ?: member.str("password")?.sha256()

    fun memberByToken(token: String?): JsonObject? = token?.let { tokens[it] }?.let(::member)

    /** A new access token (JWT-shaped, as the app reads the member's oneId out of it) and refresh token for [member]. */
    fun issueTokens(member: JsonObject): Pair<String, String> {
        val seq = member.str("memberSeq")!!
        val exp = System.currentTimeMillis() / 1000 + 3600
        val claims = JsonObject().apply {
            addProperty("sub", seq); addProperty("oneId", member.str("oneId")); addProperty("exp", exp)
            addProperty("jti", UUID.randomUUID().toString())
        }
        val b64 = java.util.Base64.getUrlEncoder().withoutPadding()
        val access = listOf("{\"alg\":\"none\",\"typ\":\"JWT\"}", claims.toString())
            .joinToString(".") { b64.encodeToString(it.toByteArray()) } + ".stub"
        val refresh = UUID.randomUUID().toString()
        tokens[access] = seq
        tokens[refresh] = seq
        return access to refresh
    }

    // ---- list helpers ----

    /** Great-circle distance in km. */
    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math.toRadians(1.0)
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    /** The [items] within [radiusKm] of (lat, lng), nearest first; their position is read from [latKey]/[lngKey]. */
    fun near(items: List<JsonObject>, lat: Double, lng: Double, radiusKm: Double,
             latKey: String = "latitude", lngKey: String = "longitude"): List<JsonObject> =
        items.mapNotNull { item ->
            val la = item.str(latKey)?.toDoubleOrNull() ?: return@mapNotNull null
            val lo = item.str(lngKey)?.toDoubleOrNull() ?: return@mapNotNull null
            (distanceKm(lat, lng, la, lo) to item).takeIf { it.first <= radiusKm }
        }.sortedBy { it.first }.map { it.second }

    /** Page [index] (from [firstIndex]) of [size] items. */
    fun <T> page(items: List<T>, index: Int, size: Int, firstIndex: Int = 1): List<T> =
        items.drop(((index - firstIndex).coerceAtLeast(0)) * size).take(size)
}

/** A field as text (numbers and booleans too), or null when missing or JSON null. */
fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

/** A copy of this object with [fields] set (values as Gson writes them). */
fun JsonObject.with(vararg fields: Pair<String, Any?>): JsonObject = deepCopy().also { o ->
    fields.forEach { (k, v) -> o.add(k, if (v is JsonElement) v else Store.gson.toJsonTree(v)) }
}
