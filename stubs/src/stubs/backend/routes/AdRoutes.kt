/* Stand-in for the ad-registration service (LIB api/chtAd, BuildConfig.CHT_AD_URL): registerCht sends
 * GET {url}{gaid}{url_TAIL}, the device's advertising id followed by the tail of the app's settings; the id is
 * stored under "adRegistrations". */
package stubs.backend.routes

import com.google.gson.JsonObject
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.json

class AdRoutes : Routes() {
    init {
        get("ad/{gaidAndTail}") { c ->
            val gaid = c.params["gaidAndTail"].orEmpty().removeSuffix(URL_TAIL)
            if (gaid.isEmpty()) return@get json(mapOf("result" to "missing advertising id"), 400)
            if (Store.find("adRegistrations", "gaid", gaid) == null) Store.add("adRegistrations", JsonObject().apply { addProperty("gaid", gaid) })
            json(mapOf("result" to "ok"))
        }
    }

    companion object {
        /** The url_TAIL the app's settings give ChtApiConfig (RepositoryDelegate). */
        const val URL_TAIL = "register"
    }
}
