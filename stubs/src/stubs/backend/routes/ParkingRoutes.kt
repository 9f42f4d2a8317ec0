/* Stand-in for the parking side of the TPI middle service (LIB TpiMiddleApi; BuildConfig.TPI_MIDDLE_URL and, for
 * the parking payment calls, TPI_CHARGE_URL) and for the parking records of the parking/POI service (LIB
 * api/mochicloud, BuildConfig.MOCHI_CLOUD_URL): lots near a place or searched by brand, address and pay support
 * (the seeded "parkingLots"), a lot by id; the member's parking car user (plates, invoice, auto-charge card), its
 * bindable cars, one-time portal tokens, pay records and parking records; the partner e-parking terms; the
 * banner ads of a category and their records. The made-up sample data is stubs/data/parking-seed.json, added to
 * the store at start. Replies are the service's frame (data, statusCode, ...) where the LIB reads one. */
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
import java.time.ZonedDateTime
import java.util.UUID

class ParkingRoutes : Routes() {
    init {
        val seed = JsonParser.parseString(ParkingRoutes::class.java.getResource("/parking-seed.json")!!.readText()).asJsonObject
        seed.entrySet().forEach { (k, v) -> v.asJsonArray.forEach { Store.add(k, it.deepCopy().asJsonObject) } }

        // ---- lots (tpi/Parking) ----
        post("tpi/Parking/GetParkingInfo") { c ->
            val lat = c.param("Latitude")?.toDoubleOrNull() ?: return@post fail(400, "Latitude is required")
            val lng = c.param("Longitude")?.toDoubleOrNull() ?: return@post fail(400, "Longitude is required")
            ok(Store.near(Store.items("parkingLots"), lat, lng, NEARBY_KM))
        }
        post("tpi/Parking/SearchParkingLots") { c ->
            val lat = c.param("latitude")?.toDoubleOrNull() ?: return@post fail(400, "latitude is required")
            val lng = c.param("longitude")?.toDoubleOrNull() ?: return@post fail(400, "longitude is required")
            val names = c.json.getAsJsonArray("nameFilters")?.map { it.asString }.orEmpty()
            val address = c.param("addressFilter").orEmpty()
            val payOnly = c.param("isMiretiaPay") == "true"
            val found = Store.items("parkingLots").filter { lot ->
                (names.isEmpty() || names.any { lot.str("name").orEmpty().contains(it, ignoreCase = true) }) &&
                    lot.str("address").orEmpty().contains(address, ignoreCase = true) &&
                    (!payOnly || lot.str("isMiretiaPay") == "true")
            }
            ok(Store.near(found, lat, lng, Double.MAX_VALUE))
        }
        get("tpi/Parking/GetSingleParkingLot") { c ->
            Store.find("parkingLots", "id", c.param("id"))?.let { ok(it) } ?: fail(404, "no lot ${c.param("id")}")
        }
        // A plate pays parking when the member's car user holds it.
        get("tpi/Parking/GetIsParkingPay") { c ->
            val plates = c.member()?.str("oneId")?.let(::carUser)?.getAsJsonArray("licenseNos")?.map { it.asString }.orEmpty()
            ok(mapOf("isParkingPay" to (c.param("carNumber") in plates)))
        }

        // ---- ads (tpi/Ad) ----
        get("tpi/Ad/GetBannerAds") { c ->
            val today = java.time.LocalDate.now().toString().replace('-', '/')
            ok(Store.items("bannerAds").filter {
                it.str("category") == c.param("category") && it.str("brand") == c.param("brand") &&
                    it.str("beginDate").orEmpty() <= today && today <= it.str("endDate").orEmpty()
            }.map { it.with("imageUrl" to BuildConfig.TPI_MIDDLE_URL + it.str("imageUrl")) }) // the seeds name AdRoutes' pictures
        }
        post("tpi/Ad/AdBannerRecord") { c ->
            val id = c.param("bannerId") ?: return@post fail(400, "bannerId is required")
            Store.add("adBannerRecords", JsonObject().apply { addProperty("bannerId", id); addProperty("oneId", c.member()?.str("oneId")) })
            ok(true)
        }

        // ---- partner e-parking terms (tpi/UTagGo) ----
        get("tpi/UTagGo/GetMemberTerms") { c ->
            val oneId = c.member()?.str("oneId") ?: return@get fail(401, "not signed in")
            ok(Store.find("uTagGoAgreements", "oneId", oneId) != null)
        }
        post("tpi/UTagGo/AgreeMemberTerms") { c ->
            val oneId = c.param("oneId")?.takeIf { it == c.member()?.str("oneId") } ?: return@post fail(401, "not this member")
            if (Store.find("uTagGoAgreements", "oneId", oneId) == null)
                Store.add("uTagGoAgreements", JsonObject().apply { addProperty("oneId", oneId); addProperty("agreedAt", ZonedDateTime.now().toString()) })
            ok(true)
        }

        // ---- parking payment (tpiCharge/ParkingPay) ----
        get("tpiCharge/ParkingPay/QryCarUser") { c ->
            val oneId = c.member()?.str("oneId") ?: return@get fail(401, "not signed in")
            val users = Store.items("parkingCarUsers").filter { it.str("oneId") == oneId }
            ok(mapOf("paging" to mapOf("total_page" to 1, "current_page" to 1, "per_page" to 20), "data" to users))
        }
        get("tpiCharge/ParkingPay/GetParkingToken") { c ->
            val user = Store.find("parkingCarUsers", "id", c.param("userId"))
                ?.takeIf { it.str("oneId") == c.member()?.str("oneId") } ?: return@get fail(404, "no car user ${c.param("userId")}")
            val token = JsonObject().apply {
                addProperty("userId", user.str("id")); addProperty("one_time_token", UUID.randomUUID().toString().replace("-", ""))
                addProperty("expired_at", ZonedDateTime.now().plusMinutes(5).toString())
            }
            Store.add("parkingTokens", token)
            ok(token)
        }
        post("tpiCharge/ParkingPay/GetBindCar") { c ->
            val oneId = c.member()?.str("oneId") ?: return@post fail(401, "not signed in")
            val bound = carUser(oneId)?.getAsJsonArray("licenseNos")?.map { it.asString }.orEmpty()
            ok(Store.items("cars").filter { it.str("CUSTID") == c.param("custId") && it.str("BRAND") == c.param("brand") }.map {
                mapOf("userVehicleShipId" to "UVS-${it.str("LICSNO")}", "enableAutoPay" to (it.str("LICSNO") in bound),
                    "oneId" to it.str("oneId"), "account" to c.param("mobile"), "licenseNo" to it.str("LICSNO"))
            })
        }
        post("tpiCharge/ParkingPay/AddCarUserWithEditing") { c -> addCarUserWithEditing(c) }
        post("tpiCharge/ParkingPay/SyncDefaultCard") { c ->
            val member = c.member() ?: return@post fail(401, "not signed in")
            // a member with no car user keeps the card for the car user made later
            val user = carUser(member.str("oneId")!!) ?: member
            val card = c.param("newDefaultCardTokenId") ?: return@post fail(400, "newDefaultCardTokenId is required")
            user.addProperty("walletId", card)
            ok(true)
        }
        post("tpiCharge/ParkingPay/UpdCardTokenId") { c ->
            val user = c.member()?.str("oneId")?.let(::carUser) ?: return@post fail(400, "no car user")
            when (c.param("status")) {
                "A" -> user.addProperty("autoCharge", true)
                "D" -> { user.addProperty("autoCharge", false); user.addProperty("walletId", "") }
                else -> return@post fail(400, "status is A or D")
            }
            ok(true)
        }
        post("tpiCharge/ParkingPay/GetPayRecord") { c ->
            // no id (the app's own record pages send none): the signed-in member's car user
            val id = c.param("mochiUserId").orEmpty()
            val user = if (id.isEmpty()) c.member()?.str("oneId")?.let(::carUser) else Store.find("parkingCarUsers", "id", id)
            if (user == null || user.str("oneId") != c.member()?.str("oneId")) return@post json(emptyList<Any>())
            json(Store.items("parkingPayRecords").filter { it.str("mochiUserId") == user.str("id") }.sortedByDescending { it.str("payDate") })
        }

        // ---- parking records (parking/, the parking/POI service; the car user's access token) ----
        get("parking/v1/parking_records") { c ->
            val user = Store.find("parkingCarUsers", "id", c.param("user_id"))
            if (user == null || c.token.isNullOrEmpty() || user.str("accessToken") != c.token) return@get json(mapOf("message" to "Unauthorized"), 401)
            json(mapOf("data" to Store.items("parkingRecords").filter { it.str("userId") == user.str("id") }))
        }
    }

    /**
     * Creates or edits the member's car user: contact and invoice data, then each plate added (one of the
     * member's cars) or removed; a new access token for the parking records comes back with the result.
     */
    private fun addCarUserWithEditing(c: Call): Reply {
        val member = c.member() ?: return fail(401, "not signed in")
        val oneId = member.str("oneId")!!
        val user = carUser(oneId) ?: JsonObject().apply {
            addProperty("oneId", oneId); addProperty("id", "MU-" + UUID.randomUUID().toString().take(8))
            addProperty("partner_member_id", member.str("memberSeq")); add("licenseNos", JsonArray()); addProperty("walletId", member.str("walletId").orEmpty())
            addProperty("created_at", ZonedDateTime.now().toString())
            add("cities", JsonParser.parseString("{\"taipei_city\":{\"agree_terms_of_parkinglot_service\":true}}"))
            Store.add("parkingCarUsers", this)
        }
        val email = c.param("Email")?.takeIf { it.isNotEmpty() } ?: user.str("email")
            ?: return json(mapOf("statusCode" to 400, "message" to "Email is required"), 400)
        user.addProperty("email", email)
        c.param("Mobile")?.takeIf { it.isNotEmpty() }?.let { user.addProperty("mobile", it) }
        c.param("DisplayName")?.takeIf { it.isNotEmpty() }?.let { user.addProperty("display_name", it) }
        user.addProperty("isEnablePoint", c.param("isEnablePoint") == "true")
        user.addProperty("enable_on_street_parking_auto_pay", c.param("isEnableStreetParkingAutoPay") == "true")
        Call.field(c.json, "Receipt")?.takeIf { it.isJsonObject }?.asJsonObject?.let { r ->
            val type = when (r.str("Type")) { "0" -> "b2b"; "1" -> "carrier_mobile_barcode"; else -> "carrier_member" }
            user.add("receipt", JsonObject().apply {
                addProperty("type", type); addProperty("barcode", r.str("barcode").orEmpty()); addProperty("ubn", r.str("ubn").orEmpty())
                addProperty("love_code", r.str("love_code").orEmpty()); addProperty("citizen_digital_number", r.str("citizen_digital_number").orEmpty())
                listOf("name", "city", "area", "address", "phone").forEach { addProperty(it, "") }
            })
        }
        val plates = user.getAsJsonArray("licenseNos")
        val own = Store.items("cars").filter { it.str("oneId") == oneId }.mapNotNull { it.str("LICSNO") }
        val registered = mutableListOf<Map<String, Any?>>()
        val deleted = mutableListOf<Map<String, Any?>>()
        Call.field(c.json, "LicenseNoStatus")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }?.forEach { p ->
            val plate = p.str("LicenseNo").orEmpty()
            val held = plates.any { it.asString == plate }
            if (p.str("IsForRemove") == "true") {
                if (held) plates.remove(plates.first { it.asString == plate })
                deleted += mapOf("licenseNo" to plate, "isDeletedSuccess" to held, "message" to if (held) "" else "not bound")
            } else {
                val ok = plate in own && (held || plates.size() < (user.str("max_vehicle_count")?.toIntOrNull() ?: 5))
                if (ok && !held) plates.add(plate)
                registered += mapOf("licenseNo" to plate, "isRegisteredSuccess" to ok, "userVehicleShipId" to "UVS-$plate",
                    "message" to if (ok) "" else "not the member's car", "isTaipeiParkingBoundFailed" to false)
            }
        }
        val accessToken = UUID.randomUUID().toString()
        user.addProperty("accessToken", accessToken)
        return json(mapOf("oneId" to oneId, "mochiUserId" to user.str("id"), "email" to email,
            "licenseNoRegiseredInfo" to registered, "receipt" to (user.get("receipt") ?: JsonObject()),
            "accessToken" to accessToken, "licenseNoDeletedInfo" to deleted,
            "userLicenseNos" to plates.map { it.asString }, "walletId" to user.str("walletId").orEmpty()))
    }

    private fun carUser(oneId: String): JsonObject? = Store.find("parkingCarUsers", "oneId", oneId)

    private fun ok(data: Any?) = json(mapOf("data" to data, "durations" to 0, "errorMessage" to null,
        "isSuccessfuleGrabData" to true, "requestId" to UUID.randomUUID().toString(), "statusCode" to 200))

    private fun fail(status: Int, message: String) = json(mapOf("data" to null, "durations" to 0, "errorMessage" to message,
        "isSuccessfuleGrabData" to false, "requestId" to UUID.randomUUID().toString(), "statusCode" to status), status)

    companion object {
        /** Lots this far from the place asked about are "near" (km). */
        const val NEARBY_KM = 6.0
    }
}
