/* Stand-in for the ad-registration service (LIB api/chtAd, BuildConfig.CHT_AD_URL): registerCht sends
 * GET {url}{gaid}{url_TAIL}, the device's advertising id followed by the tail of the app's settings; the id is
 * stored under "adRegistrations". Also the ads' pictures: the seeds' banner ads name a file under the middle service
 * (tpi/Ad/Image/), served as one plain shape. */
package stubs.backend.routes

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import stubs.backend.Reply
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
        get("tpi/Ad/Image/{file}") { _ -> Reply(bytes = PICTURE, type = "image/png") }
    }

    companion object {
        /** The url_TAIL the app's settings give ChtApiConfig (RepositoryDelegate). */
        const val URL_TAIL = "register"

        /** An ad's picture: a pale field with one blue bar (small; the banners scale it). */
        private val PICTURE: ByteArray = BufferedImage(96, 32, BufferedImage.TYPE_INT_RGB).let { image ->
            image.createGraphics().apply {
                color = Color(220, 230, 245); fillRect(0, 0, 96, 32)
                color = Color(40, 90, 170); fillRect(12, 10, 72, 12)
                dispose()
            }
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
    }
}
