/* Stand-in for the TPI middle service's routes that the start needs (LIB TpiMiddleApi, BuildConfig.TPI_MIDDLE_URL):
 * the terms' versions and texts (seeded "terms", one a category) and the app-version check (seeded "appVersions":
 * an app older than "minimum" must update). Replies are the service's frame (data, statusCode, ...). */
package stubs.backend.routes

import com.google.gson.JsonObject
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.json
import stubs.backend.str

class StartRoutes : Routes() {
    init {
        get("tpi/Terms/GetTermsVersion") { _ ->
            ok(Store.items("terms").map { it.deepCopy().apply { addProperty("content", "") } })
        }
        get("tpi/Terms/GetTermsContent") { _ -> ok(Store.items("terms")) }
        post("tpi/Terms/GetTerm") { c ->
            val versions = c.json.getAsJsonArray("versions")?.map { it.asInt }.orEmpty()
            ok(Store.items("terms").filter { it.get("version").asInt in versions })
        }
        get("tpi/App/GetAppVersion") { c ->
            val appVersion = c.param("appVersion").orEmpty()
            val policy = Store.items("appVersions").firstOrNull() ?: JsonObject()
            val force = compareVersions(appVersion, policy.str("minimum").orEmpty()) < 0
            ok(mapOf("current" to appVersion, "isForceUpdate" to force, "new" to policy.str("latest"),
                "message" to if (force) policy.str("message") else null))
        }
    }

    private fun ok(data: Any?) = json(mapOf("data" to data, "durations" to 0, "errorMessage" to null,
        "isSuccessfuleGrabData" to true, "requestId" to java.util.UUID.randomUUID().toString(), "statusCode" to 200))

    /** Dotted versions compared part by part as numbers: "6.5.9" < "6.5.18". */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }
}
