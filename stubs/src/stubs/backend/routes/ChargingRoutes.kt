/* Stand-in for the EV charging service and its charging process (LIB api/charging, BuildConfig.CHARGING_URL,
 * "charging/<route>", header securityToken): stations near a place, the member's charging account (cars,
 * auto-charge, card, invoice, points), coupons and codes, and charging sessions. A session moves its charger
 * along: DoRemoteStart reserves the connector (order 0, connector 5), DoRemoteCheck starts charging (order 1,
 * connector 1; energy grows with the connector's power and the time passed), DoStopCharging settles the order
 * (coupon, points, then the card: order 3 when a card pays, else 2) and frees the connector; DoRepay pays an
 * order left at 2. Points paid are the member's at the point service (PointRoutes' pointAccounts, by the member's
 * oneId): no more than it holds, and taken off its total once the order is paid. Errors answer 500 with the
 * service's error body (type E9001, detailForUser). Its sample stations (their fees under the names the app reads:
 * chargingFeeDC, chargingFeeAC, parkingFee), operators, notices, coupons and codes are made up
 * (stubs/data/charging-seed.json). */
package stubs.backend.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.backend.Call
import stubs.backend.Reply
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.json
import stubs.backend.str
import stubs.backend.with
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ChargingRoutes : Routes() {
    init {
        // this seed's collections join the store at every start (the store is reseeded just before); its stations
        // take the place of the general seed's, as their connector and power codes are the ones the app reads
        val seed = JsonParser.parseString(javaClass.getResource("/charging-seed.json")!!.readText()).asJsonObject
        seed.entrySet().forEach { (name, items) -> Store.data.add(name, items.deepCopy()) }

        // ---- map, operators, parameters, help ----
        post("charging/GetChargingMapList") { c ->
            val ids = c.json.getAsJsonArray("locations")?.map { it.asString }
            val stations = if (ids != null) Store.items(STATIONS).filter { it.str("locationId") in ids }
            else Store.near(Store.items(STATIONS), c.param("latitude")!!.toDouble(), c.param("longitude")!!.toDouble(),
                (c.param("radius")?.toDouble() ?: 5000.0) / 1000)
            ok(mapOf("locations" to stations))
        }
        get("charging/GetOperatorList") { ok(mapOf("operators" to Store.items("chargingOperators"))) }
        post("charging/GetParamList") { c ->
            val name = c.param("sysParam")
            ok(mapOf("params" to Store.items("chargingParams").filter { name.isNullOrEmpty() || it.str("sysParam") == name }))
        }
        get("charging/DoContactCustService") { ok(Store.items("chargingContact").first()) }
        get("charging/GetDntInvoiceList") { ok(mapOf("donations" to Store.items("chargingDonations"))) }

        // ---- the member's charging account ----
        post("charging/GetCustChargingStatus") { c ->
            val seq = seq(c) ?: return@post unauthorized()
            val orders = Store.items(ORDERS).filter { it.str("memberSeq") == seq }
            val open = orders.lastOrNull { it.int("orderStatus") in listOf(0, 1, 6) }
            val unpaid = orders.lastOrNull { it.int("orderStatus") == 2 }
            ok(mapOf(
                "hasAcct" to (account(seq) != null), "hasPayment" to (unpaid != null), "hasCharge" to (open != null),
                "chargeStatus" to (open ?: unpaid)?.int("orderStatus"), "orderId" to ((open ?: unpaid)?.str("orderId") ?: ""),
                "notices" to Store.items("chargingNotices"),
            ))
        }
        post("charging/GetCustDataV2") { c ->
            val seq = seq(c) ?: return@post unauthorized()
            val acct = account(seq) ?: return@post fail("No charging account has been opened yet.")
            ok(acct)
        }
        post("charging/AddCustAcctV2") { c ->
            val seq = seq(c) ?: return@post unauthorized()
            if (account(seq) != null) return@post fail("The charging account is already open.")
            val autoCar = c.param("autoChargeCarNumber")
            val acct = JsonObject().with(
                "memberSeq" to seq, "accountId" to (c.param("accountId") ?: seq), "name" to c.param("name"),
                "email" to c.param("email"), "creditCard" to c.json.get("creditCard"), "invoice" to c.json.get("invoice"),
                "isUsePointToPay" to (c.param("isUsePointToPay") == "true"), "termsVersion" to c.param("termsVersion"),
                "carInfo" to cars(c.json.getAsJsonArray("carInfo"), JsonArray()).onEach {
                    if (it.str("carNumber") == autoCar) setAutoCharge(it, 1)
                },
            )
            Store.add(ACCOUNTS, acct)
            ok(null)
        }
        post("charging/UpdCustCarListV2") { c ->
            val acct = account(seq(c) ?: return@post unauthorized()) ?: return@post fail("No charging account.")
            acct.add("carInfo", Store.gson.toJsonTree(cars(c.json.getAsJsonArray("carInfo"), acct.getAsJsonArray("carInfo"))))
            ok(null)
        }
        post("charging/UpdCustInvoice") { c ->
            val acct = account(seq(c) ?: return@post unauthorized()) ?: return@post fail("No charging account.")
            acct.add("invoice", c.json.deepCopy().apply { remove("accountId") })
            ok(null)
        }
        post("charging/UpdCustPointStatus") { c ->
            val acct = account(seq(c) ?: return@post unauthorized()) ?: return@post fail("No charging account.")
            acct.addProperty("isUsePointToPay", c.param("isUsePointToPay") == "true")
            ok(null)
        }
        post("charging/GetBindCarsStatusV2") { c ->
            val seq = seq(c) ?: return@post unauthorized()
            val plates = c.json.getAsJsonArray("carNumbers")?.map { it.asString }.orEmpty()
            ok(mapOf("carNumbers" to plates.map { plate ->
                val holders = Store.items(ACCOUNTS).filter { a -> carOf(a, plate) != null }
                mapOf("carNo" to plate, "boundMemberCount" to holders.size, "memberHasBound" to holders.any { it.str("memberSeq") == seq })
            }))
        }

        // ---- auto-charge: 0 not active, 1 prepared, 2 active, 3 paused ----
        post("charging/GetAutoChargeInfoV2") { c ->
            val seq = seq(c) ?: return@post unauthorized()
            val acct = account(seq)
            val plates = c.json.getAsJsonArray("carNumbers")?.map { it.asString }.orEmpty()
            ok(mapOf("carNumbers" to plates.map { plate ->
                val car = acct?.let { carOf(it, plate) }
                mapOf("accountId" to acct?.str("accountId"), "autoChargeAccountId" to acct?.str("accountId"), "carNo" to plate,
                    "autoChargeStatus" to (car?.int("autoChargeStatus") ?: 0),
                    "autoChargingInfo" to (car?.getAsJsonArray("autoChargingInfo")?.takeIf { it.size() > 0 }
                        ?.map { it.asJsonObject } ?: operators()))
            }))
        }
        post("charging/DoAutoChargeCar") { c ->
            val car = ownCar(c) ?: return@post fail("This car is not bound to the charging account.")
            setAutoCharge(car, 1)
            ok(mapOf("autoChargeStatus" to 1, "boundFailOperators" to emptyList<Any>()))
        }
        post("charging/UpdAutoChargeCar") { c ->
            val car = ownCar(c) ?: return@post fail("This car is not bound to the charging account.")
            c.param("autoChargeStatus")?.let { car.addProperty("autoChargeStatus", it.toInt()) }
            c.json.getAsJsonArray("autoChargingInfo")?.let { car.add("autoChargingInfo", it.deepCopy()) }
            ok(mapOf("boundFailMessage" to ""))
        }
        post("charging/ClAutoChargeCar") { c ->
            setAutoCharge(ownCar(c) ?: return@post fail("This car is not bound to the charging account."), 0)
            ok(null)
        }
        post("charging/DelAutoChargeCar") { c ->
            setAutoCharge(ownCar(c) ?: return@post fail("This car is not bound to the charging account."), 0)
            ok(null)
        }

        // ---- coupons ----
        post("charging/GetCouponListV2") { c ->
            val seq = seq(c) ?: return@post unauthorized()
            val used = c.param("couponUsed")?.toInt()
            val expired = c.param("couponExpired")?.toInt()
            val operatorNames = c.json.getAsJsonArray("operatorNames")?.map { it.asString }
            val coupons = Store.items(COUPONS).filter { cp ->
                cp.str("memberSeq") == seq && (used == null || cp.int("couponUsed") == used) &&
                    (expired == null || cp.int("couponExpired") == expired) &&
                    (operatorNames == null || cp.getAsJsonArray("operatorName")?.any { it.asString in operatorNames } == true)
            }
            val size = c.param("pageSize")?.toInt()
            val page = if (size == null) coupons else Store.page(coupons, c.param("pageNumber")?.toInt() ?: 1, size)
            ok(mapOf("dataCount" to coupons.size, "coupons" to page))
        }
        post("charging/DoRedeemCouponV2") { c ->
            val seq = seq(c) ?: return@post unauthorized()
            val code = c.param("redeemCode")?.trim()
            val template = Store.find("chargingCouponCodes", "redeemCode", code) ?: return@post fail("The coupon code is not valid.")
            Store.items(COUPONS).firstOrNull { it.str("memberSeq") == seq && it.str("redeemCode") == code }?.let {
                return@post ok(it.with("couponUsed" to 1))
            }
            val coupon = template.with(
                "memberSeq" to seq, "couponId" to "CP-" + UUID.randomUUID().toString().take(8), "isCouponUsable" to true,
                "couponUsed" to 0, "couponExpired" to 0, "cumulativeDiscountLimit" to 0, "couponBalance" to 0,
                "connectorType" to emptyList<String>(),
            )
            Store.add(COUPONS, coupon)
            ok(coupon)
        }

        // ---- charging sessions ----
        post("charging/DoScan") { c ->
            val code = c.param("qrCode")?.trim().orEmpty()
            val found = connectors().filter { (_, evse, conn) -> conn.str("connectorId") == code || evse.str("evseId") == code }
            if (found.isEmpty()) return@post fail("No charger has the serial number $code.")
            ok(found.map { (station, evse, conn) ->
                mapOf("locationId" to station.str("locationId"), "name" to station.str("name"), "phone" to station.str("phone"),
                    "fees" to station.get("fees"), "evseId" to evse.str("evseId"), "connectorId" to conn.str("connectorId"),
                    "connectorStatus" to conn.str("connectorStatus"), "connectorType" to conn.str("connectorType"),
                    "powerType" to conn.int("powerType"), "maxVoltage" to conn.get("maxVoltage"), "maxAmperage" to conn.get("maxAmperage"),
                    "maxPower" to conn.get("maxPower"), "operatorName" to station.str("operatorName"),
                    "capability" to conn.get("capability"), "launchFlow" to "PLUG_FIRST")
            })
        }
        post("charging/DoRemoteStart") { c ->
            val seq = seq(c) ?: return@post unauthorized()
            if (account(seq) == null) return@post fail("No charging account has been opened yet.")
            if (Store.items(ORDERS).any { it.str("memberSeq") == seq && it.int("orderStatus") == 2 })
                return@post fail("Please pay the unpaid charge first.")
            val (station, evse, conn) = connectors().firstOrNull { (_, e, k) ->
                e.str("evseId") == c.param("evseId") && k.str("connectorId") == c.param("connectorId")
            } ?: return@post fail("The charger was not found.")
            if (conn.int("connectorStatus") != 0) return@post fail("The charger is in use.")
            conn.addProperty("connectorStatus", 5)
            val orderId = "OD" + System.currentTimeMillis() + (Store.items(ORDERS).size + 1)
            val order = c.json.deepCopy().apply { remove("accountId") }.with(
                "memberSeq" to seq, "orderId" to orderId, "orderStatus" to 0, "locationId" to station.str("locationId"),
                "locationName" to station.str("name"), "operatorName" to station.str("operatorName"), "phone" to station.str("phone"),
                "evseId" to evse.str("evseId"), "connectorId" to conn.str("connectorId"), "connectorType" to conn.str("connectorType"),
                "couponName" to c.param("couponId")?.let { Store.find(COUPONS, "couponId", it)?.str("couponName") },
                "fees" to station.get("fees"), "chargedKwh" to 0, "chargingStartTime" to "", "chargingEndTime" to "",
                "chargingTotalTime" to "00:00:00", "idleTime" to "00:00:00", "couponDeduct" to 0, "htPointsDeduct" to 0,
                "chargingAmount" to 0, "parkingAmount" to 0, "idleAmount" to 0, "totalAmount" to 0, "deductAmount" to 0,
                "creditCardAmount" to 0, "paymentResult" to 0, "autoChargeStart" to false, "invoiceNumber" to null,
                "createdAt" to System.currentTimeMillis(),
            )
            Store.add(ORDERS, order)
            ok(mapOf("orderId" to orderId))
        }
        post("charging/DoRemoteCheck") { c ->
            val order = order(c) ?: return@post fail("The order was not found.")
            if (order.int("orderStatus") != 0) return@post fail("The charge has already started.")
            order.addProperty("orderStatus", 1)
            order.addProperty("startedAt", System.currentTimeMillis())
            order.addProperty("chargingStartTime", time(System.currentTimeMillis()))
            connectorOf(order)?.addProperty("connectorStatus", 1)
            ok(null)
        }
        post("charging/GetChargingStatus") { c ->
            val order = order(c) ?: return@post fail("The order was not found.")
            val conn = connectorOf(order)
            val live = if (order.int("orderStatus") == 1) meter(order) else order
            ok(mapOf(
                "orderId" to order.str("orderId"), "orderStatus" to order.int("orderStatus"), "locationId" to order.str("locationId"),
                "locationName" to order.str("locationName"), "phone" to order.str("phone"), "evseId" to order.str("evseId"),
                "connectorId" to order.str("connectorId"), "connectorStatus" to (conn?.int("connectorStatus") ?: 0),
                "stopChargingType" to 0, "percentage" to null, "chargedKwh" to live.get("chargedKwh"),
                "chargingTotalTime" to live.str("chargingTotalTime"), "idleTime" to null, "chargingFee" to live.int("chargingAmount"),
                "voltage" to conn?.get("maxVoltage"), "amperage" to conn?.get("maxAmperage"), "power" to conn?.get("maxPower"),
                "autoChargeStatus" to null, "autoChargeStart" to false, "boundFailOperators" to emptyList<Any>(),
            ))
        }
        post("charging/DoStopCharging") { c ->
            val order = order(c) ?: return@post fail("The order was not found.")
            if (order.int("orderStatus") != 1) return@post fail("The charge is not running.")
            val settled = meter(order)
            listOf("chargedKwh", "chargingTotalTime", "chargingAmount").forEach { order.add(it, settled.get(it)) }
            order.addProperty("chargingEndTime", time(System.currentTimeMillis()))
            connectorOf(order)?.addProperty("connectorStatus", 0)
            settle(order, order)
            ok(order)
        }
        post("charging/DoRepay") { c ->
            val order = order(c) ?: return@post fail("The order was not found.")
            if (order.int("orderStatus") != 2) return@post fail("The order has no payment due.")
            settle(order, c.json)
            if (order.int("orderStatus") != 3) return@post fail("The payment failed, please check the credit card.")
            ok(order)
        }
        post("charging/GetOrderList") { c ->
            val seq = seq(c) ?: return@post unauthorized()
            val orderId = c.param("orderId")
            val now = System.currentTimeMillis()
            val day = 24 * 3600 * 1000L
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val from = when (c.param("predefinedDate")?.toInt() ?: 0) {
                1 -> now - 7 * day
                2 -> now - 30 * day
                3 -> now - 90 * day
                4 -> c.param("startDate")?.let { format.parse(it).time } ?: 0
                else -> 0
            }
            val to = c.param("dateEnd")?.takeIf { c.param("predefinedDate") == "4" }?.let { format.parse(it).time + day } ?: Long.MAX_VALUE
            val orders = Store.items(ORDERS).filter {
                it.str("memberSeq") == seq && (if (orderId != null) it.str("orderId") == orderId
                else it.long("createdAt") in from until to)
            }.map { if (it.int("orderStatus") == 1) it.with("chargedKwh" to meter(it).get("chargedKwh"), "chargingEndTime" to time(now)) else it }
                .reversed()
            val size = c.param("pageSize")?.toInt()
            val page = if (size == null) orders else Store.page(orders, c.param("pageNumber")?.toInt() ?: 1, size)
            ok(mapOf(
                "dataCount" to orders.size,
                "chargingStat" to orders.groupBy { it.int("orderStatus") }.map { (status, list) ->
                    mapOf("orderStatus" to status, "chargedKwh" to list.sumOf { it.double("chargedKwh") },
                        "chargingFee" to list.sumOf { it.int("totalAmount") })
                },
                "totalChargedKwh" to orders.sumOf { it.double("chargedKwh") },
                "totalChargingFee" to orders.sumOf { it.int("totalAmount") },
                "orders" to page,
            ))
        }
    }

    // ---- helpers ----

    private fun ok(data: Any?) = json(mapOf("requestId" to UUID.randomUUID().toString(), "isSuccessfuleGrabData" to true,
        "statusCode" to 200, "errorMessage" to "", "durations" to 0, "data" to data))

    private fun fail(detailForUser: String) = json(mapOf("type" to "E9001", "title" to "Charging service error", "status" to 500,
        "detail" to detailForUser, "detailForUser" to detailForUser), 500)

    private fun unauthorized() = Reply(401, "{\"title\":\"Unauthorized\",\"status\":401}")

    private fun seq(c: Call): String? = c.member()?.str("memberSeq")

    private fun account(seq: String): JsonObject? = Store.find(ACCOUNTS, "memberSeq", seq)

    private fun carOf(acct: JsonObject, plate: String?): JsonObject? =
        acct.getAsJsonArray("carInfo")?.map { it.asJsonObject }?.firstOrNull { it.str("carNumber") == plate }

    private fun ownCar(c: Call): JsonObject? = seq(c)?.let(::account)?.let { carOf(it, c.param("carNumber")) }

    private fun operators() = Store.items("chargingOperators").map { it.with("enabled" to true) }

    private fun setAutoCharge(car: JsonObject, status: Int) {
        car.addProperty("autoChargeStatus", status)
        car.add("autoChargingInfo", Store.gson.toJsonTree(if (status == 0) emptyList() else operators()))
    }

    /** The account's cars for the request's list (CarListV2InfoData), keeping the auto-charge state of plates it already had. */
    private fun cars(requested: JsonArray?, current: JsonArray?): List<JsonObject> = requested.orEmpty().map { it.asJsonObject }.map { r ->
        current?.map { it.asJsonObject }?.firstOrNull { it.str("carNumber") == r.str("carNo") }
            ?: JsonObject().with("isChecked" to false, "carNumber" to r.str("carNo"), "autoChargeStatus" to 0,
                "autoChargingInfo" to emptyList<Any>(), "vin" to r.str("carVin"), "engineMode" to r.str("engineMode"))
    }

    private fun JsonArray?.orEmpty(): JsonArray = this ?: JsonArray()

    private fun connectors(): List<Triple<JsonObject, JsonObject, JsonObject>> = Store.items(STATIONS).flatMap { s ->
        s.getAsJsonArray("evses").map { it.asJsonObject }.flatMap { e ->
            e.getAsJsonArray("connectors").map { Triple(s, e, it.asJsonObject) }
        }
    }

    private fun connectorOf(order: JsonObject): JsonObject? = connectors().firstOrNull { (_, e, k) ->
        e.str("evseId") == order.str("evseId") && k.str("connectorId") == order.str("connectorId")
    }?.third

    private fun order(c: Call): JsonObject? = seq(c)?.let { seq ->
        Store.items(ORDERS).firstOrNull { it.str("orderId") == c.param("orderId") && it.str("memberSeq") == seq }
    }

    /** Energy, time and charge so far of a running order: the connector's power over the time since the charge started. */
    private fun meter(order: JsonObject): JsonObject {
        val seconds = (System.currentTimeMillis() - order.long("startedAt")) / 1000
        val kwh = ((connectorOf(order)?.double("maxPower") ?: 0.0) * seconds / 3600 * 100).roundToInt() / 100.0
        // the connector's power type picks the price the app shows: 0 the AC one, any other the DC one
        val fee = if (connectorOf(order)?.int("powerType") == 0) "chargingFeeAC" else "chargingFeeDC"
        val rate = order.getAsJsonArray("fees")?.map { it.asJsonObject }?.firstOrNull { it.str("name") == fee }?.double("amount") ?: 0.0
        return JsonObject().with("chargedKwh" to kwh, "chargingAmount" to (kwh * rate).roundToInt(),
            "chargingTotalTime" to "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60))
    }

    /** Pays [order] with the coupon, points and card that [payment] names: the coupon and points first, the card the rest. */
    private fun settle(order: JsonObject, payment: JsonObject) {
        val total = order.int("chargingAmount") + order.int("parkingAmount") + order.int("idleAmount")
        val coupon = payment.str("couponId")?.let { Store.find(COUPONS, "couponId", it) }?.takeIf { it.int("couponUsed") == 0 }
        val couponDeduct = coupon?.let { cp ->
            val value = cp.getAsJsonObject("couponMax").int("value")
            val off = if (cp.getAsJsonObject("couponMax").int("type") == 2) total * (100 - value) / 100 else value
            min(total, cp.int("maxDeduct").takeIf { it > 0 }?.let { min(it, off) } ?: off)
        } ?: 0
        // points are the member's at the point service (PointRoutes' account by the member's oneId): no more than it holds
        val pointAccount = Store.member(order.str("memberSeq"))?.str("oneId")?.let { Store.find("pointAccounts", "oneid", it) }
        val points = minOf(max(payment.int("htPoints"), 0), total - couponDeduct, pointAccount?.int("point") ?: 0)
        val card = total - couponDeduct - points
        val paid = card == 0 || !payment.str("creditCardNumber").isNullOrEmpty()
        listOf("couponId", "htPoints", "creditCardNumber", "bankName", "creditCardToken", "invType", "invContent",
            "companyName", "companyAddr", "companyEmail").forEach { k -> payment.get(k)?.let { order.add(k, it.deepCopy()) } }
        order.addProperty("couponName", coupon?.str("couponName"))
        order.addProperty("totalAmount", total)
        order.addProperty("couponDeduct", couponDeduct)
        order.addProperty("htPointsDeduct", points)
        order.addProperty("deductAmount", couponDeduct + points)
        order.addProperty("creditCardAmount", card)
        order.addProperty("paymentResult", if (paid) 1 else 0)
        order.addProperty("orderStatus", if (paid) 3 else 2)
        if (paid) {
            order.addProperty("invoiceNumber", "SV" + order.str("orderId")!!.takeLast(8))
            pointAccount?.addProperty("point", pointAccount.int("point") - points)
            coupon?.takeIf { couponDeduct > 0 }?.let { cp ->
                val left = cp.int("couponCount") - 1
                cp.addProperty("couponCount", max(left, 0))
                if (left <= 0) { cp.addProperty("couponUsed", 1); cp.addProperty("isCouponUsable", false) }
            }
        }
    }

    private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date(ms))

    private fun JsonObject.int(key: String): Int = str(key)?.toDoubleOrNull()?.toInt() ?: 0
    private fun JsonObject.long(key: String): Long = str(key)?.toDoubleOrNull()?.toLong() ?: 0
    private fun JsonObject.double(key: String): Double = str(key)?.toDoubleOrNull() ?: 0.0

    private companion object {
        const val STATIONS = "chargingStations"
        const val ACCOUNTS = "chargingAccounts"
        const val ORDERS = "chargingOrders"
        const val COUPONS = "chargingCoupons"
    }
}
