/* Stand-in for the ad-registration service (LIB api/chtAd, BuildConfig.CHT_AD_URL): registerCht sends the
 * device's advertising id in the path ({url}{gaid}{url_TAIL}) or as a "gaid" parameter; it is stored under
 * "adRegistrations". */
package stubs.backend.routes

import com.google.gson.JsonObject
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.json

class AdRoutes : Routes() {
    init {
        on("*", "ad/*") { c ->
            val gaid = c.param("gaid") ?: c.path.removePrefix("ad").trim('/').substringBefore('/')
            if (gaid.isEmpty()) return@on json(mapOf("result" to "missing advertising id"), 400)
            if (Store.find("adRegistrations", "gaid", gaid) == null) Store.add("adRegistrations", JsonObject().apply { addProperty("gaid", gaid) })
            json(mapOf("result" to "ok"))
        }
    }
}
