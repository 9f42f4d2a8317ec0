/* Stand-in for the services behind the gas-station, fuel-price and real-time traffic screens: the TPI middle
 * service's gas-station routes ("tpi/GasStation/..."), the parking cloud's weekly fuel prices
 * ("parking/v1/gas_pricing") and the traffic service ("traffic/GetKMPT...", header securityToken): its roads, their
 * nodes by route, the cameras at a node and each camera's stream address. A camera's stream
 * ("traffic/cctv/<id>.mjpg") is an MJPEG stream of a small made-up frame drawn here (one grey shape with the
 * camera id's shade); and the member gateway's member code. Its sample stations, roads, nodes and cameras are made up (stubs/data/gas-seed.json);
 * they take the place of the general seed's. */
package stubs.backend.routes

import com.google.gson.JsonArray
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
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import javax.imageio.ImageIO

class GasRoutes : Routes() {
    init {
        val seed = JsonParser.parseString(javaClass.getResource("/gas-seed.json")!!.readText()).asJsonObject
        seed.entrySet().forEach { (name, items) -> Store.data.add(name, items.deepCopy()) }

        // ---- gas stations: the nearest first; the search keeps those of the brands, grades and hours asked for (a grade a
        // station doesn't sell is left out of its prices) ----
        post("tpi/GasStation/GetGasStation") { c ->
            center(nearest(c, c.param("Latitude"), c.param("Longitude")))
        }
        post("tpi/GasStation/SearchGasStation") { c ->
            val brands = c.json.getAsJsonArray("brand")?.map { it.asInt }
            val grades = c.json.getAsJsonArray("gas")?.map { GRADES.getValue(it.asString) }
            val openNow = c.param("openStatus") == "true"
            val allDay = c.param("isOpen24") == "true"
            val found = nearest(c, c.param("latitude"), c.param("longitude")).filter { s ->
                (brands == null || s.get("brandType").asInt in brands) &&
                    (grades == null || grades.all { (s.getAsJsonObject("gas").get(it)?.asDouble ?: 0.0) > 0 }) &&
                    (!openNow || s.str("openStatus") == "OPENING") && (!allDay || s.get("isOpen24").asBoolean)
            }
            center(JsonObject().apply { addProperty("counts", found.size); add("data", Store.gson.toJsonTree(found)) })
        }
        get("parking/v1/gas_pricing") { _ -> json(mapOf("data" to Store.data.getAsJsonObject("gasPrices"))) }

        // ---- the member's code: the member the token signs in, as the gateway encodes it for the code screen ----
        post("member/api/member/barcode") { c ->
            val member = c.member() ?: return@post json(mapOf("title" to "Unauthorized", "status" to 401), 401)
            json(mapOf("barCodeData" to member.str("oneId")))
        }

        // ---- traffic: roads, nodes by route, cameras by node, a camera's stream ----
        post("traffic/GetKMPTRoad") { c ->
            signedIn(c) ?: json(listOf(mapOf("Road" to Store.items("roads"), "Route" to Store.items("roadRoutes"), "result" to "OK")))
        }
        post("traffic/GetKMPTRoad_City/{cityId}") { c ->
            signedIn(c) ?: json(listOf(mapOf("result" to 1,
                "Road" to Store.items("cityRoads").filter { it.str("cityid") == c.params["cityId"] },
                "Route" to Store.items("cityRoadRoutes"))))
        }
        for (path in listOf("traffic/GetKMPTNode/{routeId}", "traffic/GetKMPTNode_City/{routeId}")) post(path) { c ->
            signedIn(c) ?: json(listOf(mapOf("Node" to Store.items("roadNodes").filter { it.str("route_Id") == c.params["routeId"] }
                .map { it.with("SpeedTime" to SimpleDateFormat("yyyy/MM/dd aa hh:mm:ss").format(Date())) })))
        }
        post("traffic/GetKMPTCCTVByNode/{nodeId}") { c ->
            signedIn(c) ?: json(listOf(mapOf("CCTVB" to cameras(c), "City_Camera" to JsonArray())))
        }
        post("traffic/GetKMPTCCTVByNode_City/{nodeId}") { c ->
            signedIn(c) ?: json(listOf(mapOf("City_Camera" to cameras(c))))
        }
        post("traffic/GetKMPTCamera/{cameraId}") { c ->
            val camera = Store.find("cctv", "Camera_ID", c.params["cameraId"])
            signedIn(c) ?: if (camera == null) json(mapOf("title" to "no such camera"), 404)
            else json(listOf(mapOf("Camera" to listOf(mapOf(
                "DC_Image" to "", "DC_RecordTime" to SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date()),
                "DC_Type" to 1, "DC_Url" to "${BuildConfig.TRAFFIC_URL}cctv/${camera.str("Camera_ID")}.mjpg")))))
        }
        get("traffic/cctv/{file}") { c ->
            val id = c.params["file"]!!.removeSuffix(".mjpg")
            if (Store.find("cctv", "Camera_ID", id) == null) json(mapOf("title" to "no such camera"), 404)
            else Reply(bytes = stream(id.toInt()), type = "multipart/x-mixed-replace; boundary=$BOUNDARY")
        }
    }

    /** The stations nearest the position asked about, as many as its limit says. */
    private fun nearest(c: Call, lat: String?, lng: String?): List<JsonObject> =
        Store.near(Store.items("gasStations"), lat!!.toDouble(), lng!!.toDouble(), Double.MAX_VALUE)
            .take(c.param("limit")?.toIntOrNull() ?: 100)

    private fun cameras(c: Call) = Store.items("cctv").filter { it.str("node_Id") == c.params["nodeId"] }
        .map { JsonObject().with("Camera_ID" to it.get("Camera_ID").asInt, "Camera_Name" to it.str("Camera_Name"),
            "Lat" to it.get("Lat").asDouble, "Lon" to it.get("Lon").asDouble) }

    /** Null when the call carries a token, else the refusal. */
    private fun signedIn(c: Call): Reply? = if (c.token.isNullOrBlank()) json(mapOf("title" to "no securityToken"), 401) else null

    /** A few parts of an MJPEG stream, each the same JPEG frame: a grey field with one shape shaded by the camera id. */
    private fun stream(cameraId: Int): ByteArray {
        val image = BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(200, 200, 200); fillRect(0, 0, 64, 36)
            color = Color(0, 0, (cameraId * 37) % 200 + 55); fillRect(16, 8, 32, 20)
            dispose()
        }
        val frame = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        val out = ByteArrayOutputStream()
        repeat(3) {
            out.write("--$BOUNDARY\r\nContent-Type: image/jpeg\r\nContent-Length: ${frame.size}\r\n\r\n".toByteArray())
            out.write(frame)
            out.write("\r\n".toByteArray())
        }
        return out.toByteArray()
    }

    /** The middle service's envelope (BaseCenterAPIResponse). */
    private fun center(data: Any?): Reply = json(JsonObject().apply {
        add("data", Store.gson.toJsonTree(data)); addProperty("durations", 0); addProperty("errorMessage", "")
        addProperty("isSuccessfuleGrabData", true); addProperty("requestId", UUID.randomUUID().toString())
        addProperty("statusCode", 200)
    })

    companion object {
        private const val BOUNDARY = "cctvframe"

        /** The fuel grades the app names (GasType) to the keys of a station's prices. */
        private val GRADES = mapOf("LEAD_FREE_92" to "gas_92", "LEAD_FREE_95" to "gas_95", "LEAD_FREE_98" to "gas_98",
            "SUPER_DIESEL" to "diesel")
    }
}
