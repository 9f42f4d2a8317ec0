/* Stand-in for the TPI middle service's routes that the start needs (LIB TpiMiddleApi, BuildConfig.TPI_MIDDLE_URL):
 * the terms' versions and texts (seeded "terms", one a category) and the app-version check (seeded "appVersions":
 * an app older than "minimum" must update). Replies are the service's frame (data, statusCode, ...).
 * Also the member gateway's benefits and privacy versions (inner routes of its AES envelope): the membership (category 1)
 * and privacy (category 2) terms whose versions the member has not read yet, and storing the versions read. */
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
        get("member/api/member/check-benefits-privacy-version") { c ->
            val member = c.member() ?: return@get json(mapOf("title" to "Unauthorized", "status" to 401), 401)
            fun unread(category: Int, readKey: String) = Store.items("terms").firstOrNull { it.get("category").asInt == category }
                ?.takeIf { it.str("version") != member.str(readKey) }
            val benefits = unread(1, "memberBenefitsVersion")
            val privacy = unread(2, "privacyPolicyVersion")
            json(mapOf("memberBenefits" to benefits?.str("content"), "memberBenefitsVersion" to benefits?.str("version"),
                "privacyPolicy" to privacy?.str("content"), "privacyPolicyVersion" to privacy?.str("version")))
        }
        post("member/api/member/update-benefits-privacy-version") { c ->
            val member = c.member() ?: return@post json(mapOf("title" to "Unauthorized", "status" to 401), 401)
            c.param("memberBenefitsVersion")?.takeIf { it.isNotEmpty() }?.let { member.addProperty("memberBenefitsVersion", it) }
            c.param("privacyPolicyVersion")?.takeIf { it.isNotEmpty() }?.let { member.addProperty("privacyPolicyVersion", it) }
            json(null)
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
