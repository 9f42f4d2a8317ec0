/* Stand-in for the car services the car pages call (LIB api/carAuthorize, api/car and api/loan; BuildConfig
 * CAR_AUTHORIZE_URL, CAR_URL, LOAN_URL): binding cars to a member by plate and owner ID, the owner-data and photo
 * uploads, the accounts a plate is bound to, coupons; car information, reservations (list, detail, book, edit,
 * cancel), factory free times, repair history and the engine-number check; loan state, consent and bills; the
 * member gateway's SSO token for the car-life and car-wash sites. The
 * made-up sample data is stubs/data/car-seed.json, added to the store at start; routes work on it. */
package stubs.backend.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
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

class CarRoutes : Routes() {
    init {
        val seed = JsonParser.parseString(CarRoutes::class.java.getResource("/car-seed.json")!!.readText()).asJsonObject
        seed.entrySet().forEach { (k, v) -> v.asJsonArray.forEach { Store.add(k, it.deepCopy().asJsonObject) } }

        // ---- car ownership (carAuthorize/) ----
        val owner = "carAuthorize/car/OwnerAuth/v1.0"
        post("$owner/getOneIdCar") { c ->
            val oneId = oneId(c, "getOneIdCarInput")
            val cars = Store.items("boundCars").filter { it.str("ONEID") == oneId }
                .mapNotNull { Store.find("carRegistry", "LICSNO", it.str("LICSNO")) }
                .map { it.with("CUSTID" to it.str("CUSTID")) }
            ok(JsonObject().apply { add("OneIdCarList", Store.gson.toJsonTree(cars)) })
        }
        post("$owner/getVerifiedList") { c ->
            val plate = input(c, "getVerifiedListInput").str("LICSNO")
            val list = Store.items("boundCars").filter { it.str("LICSNO") == plate }
                .map { mapOf("LATEST_VERIFIED" to it.str("LATEST_VERIFIED"), "MOBILE" to it.str("MOBILE")) }
            ok(JsonObject().apply { add("getVerifiedMobileList", Store.gson.toJsonTree(list)) })
        }
        post("$owner/setNewRegisterdCar") { c ->
            val input = input(c, "setNewRegisterCarInput")
            val oneId = oneId(c, "setNewRegisterCarInput")
            val plate = input.str("LICSNO")
            val car = Store.find("carRegistry", "LICSNO", plate)
                ?: return@post fail("01||查無此車籍資料||請確認車牌號碼")
            if (!car.str("OWNERID").equals(input.str("CUSTID"), ignoreCase = true))
                return@post fail("02||車主資料驗證失敗||請確認身分證字號")
            val bound = Store.items("boundCars").filter { it.str("LICSNO") == plate }
            if (bound.any { it.str("ONEID") == oneId }) return@post fail("05||此車已在您的車庫||")
            if (bound.isNotEmpty()) return@post fail("08||此車已綁定其他帳號||請洽客服")
            Store.add("boundCars", JsonObject().apply {
                addProperty("ONEID", oneId); addProperty("LICSNO", plate)
                addProperty("MOBILE", input.str("ONEIDMOBILE")); addProperty("LATEST_VERIFIED", today())
            })
            ok(null)
        }
        post("$owner/delNewRegisterdCar") { c ->
            val input = input(c, "delNewRegisterCarInput")
            val oneId = oneId(c, "delNewRegisterCarInput")
            if (Store.remove("boundCars") { it.str("ONEID") == oneId && it.str("LICSNO") == input.str("LICSNO") } == 0)
                fail("查無綁定車輛") else ok(null)
        }
        post("$owner/uploadCarOwnerPic") { c ->
            val names = partNames(c)
            if ("PictureFile1" !in names || "PictureFile2" !in names) return@post fail("請上傳行照與駕照")
            Store.add("ownerPictures", JsonObject().apply { add("parts", Store.gson.toJsonTree(names)) })
            ok(null)
        }
        post("$owner/modifyCarOwner") { c ->
            val input = input(c, "modifyCarOwnerDataInput")
            Store.add("ownerUpdates", JsonObject().apply {
                listOf("CUSTID", "CUSTNM", "LICSNO", "MOBILE").forEach { addProperty(it, input.str(it)) }
            })
            ok(null)
        }
        post("carAuthorize/service/crapp/v1.0/CRAPP010_Q01") { c ->
            val coupons = Store.items("coupons").filter { it.str("LICSNO") == c.param("LICSNO") }
            ok(JsonObject().apply {
                listOf("BPPROG", "CARDATA", "CYCLEPART", "RECODE", "RPPROG", "SUGGEST").forEach { add(it, JsonArray()) }
                add("COUPON", Store.gson.toJsonTree(coupons))
            })
        }
        post("carAuthorize/service/crapp/v1.0/UploadFile1") { c ->
            val names = partNames(c)
            Store.add("bpPhotos", JsonObject().apply {
                listOf("DLRCD", "BRNHCD", "BPEVANO").forEach { addProperty(it, c.query[it]) }
                addProperty("count", names.count { it == "files" })
            })
            ok(null)
        }

        // ---- car maintenance (car/) ----
        post("car/CRAPP010_Q01") { c ->
            val info = Store.find("carInformation", "LICSNO", c.param("LICSNO"))
                ?: return@post fail("查無車籍資料")
            ok(info.get("ResultData"))
        }
        post("car/CRAPP010_Q12") { c ->
            val car = Store.find("carRegistry", "LICSNO", c.param("LICSNO"))
                ?: return@post fail("查無車籍資料")
            val data = mapOf("CARNM" to car.str("CARNM"), "VIN" to car.str("VIN"), "ENGMODE" to car.str("ENGMODE"),
                "ORDDT" to car.str("ORDDT"), "PRODDT" to car.str("PRODDT"))
            ok(JsonObject().apply { add("CARDATA", Store.gson.toJsonTree(listOf(data))) })
        }
        post("car/CRAPP020_Q07") { c ->
            val list = Store.items("reservations").filter { it.str("LICSNO") == c.param("LICSNO") && it.str("STATUS") != "C" }
            ok(JsonObject().apply { add("RESERVE", Store.gson.toJsonTree(list)) })
        }
        post("car/CRAPP020_D01") { c ->
            val r = Store.items("reservations").firstOrNull { it.str("WORKNO") == c.param("WORKNO") }
                ?: return@post fail("查無預約資料")
            r.addProperty("STATUS", "C")
            ok(null)
        }
        post("car/CRAPP030_Q03") { c ->
            val car = Store.find("carRegistry", "LICSNO", c.param("LICSNO"))
            val pass = car != null && car.str("EGNO").equals(c.param("EGNO"), ignoreCase = true)
            ok(JsonObject().apply { add("VERIFY", Store.gson.toJsonTree(listOf(mapOf("PASS" to if (pass) "Y" else "N")))) })
        }
        post("car/CRAPP030_Q01") { c ->
            val works = Store.items("repairHistory").filter { it.str("LICSNO") == c.param("LICSNO") }
            ok(JsonObject().apply { add("WORKLIST", Store.gson.toJsonTree(works)); add("PARTLIST", JsonArray()) })
        }

        post("car/CRAPP020_Q03") { c ->
            val memos = Store.items("maintainMemos").filter { it.str("LICSNO") == c.param("LICSNO") }
                .map { mapOf("MEMO" to it.str("MEMO")) }
            ok(JsonObject().apply { add("REMIND", Store.gson.toJsonTree(memos)) })
        }
        // Free times: the factory's hourly slots on the next 14 days but Sundays, less the slots already booked.
        on("POST", "car/CRAPP020_Q02T") { c -> freeTimes(c) }
        on("POST", "car/CRAPP020_Q02") { c -> freeTimes(c) }
        // Body-and-paint free times: the same slots, each day's in one comma-separated TIMESET.
        post("car/CRAPP023_Q01") { c ->
            val slots = freeSlots(c.param("DLRCD"), c.param("BRNHCD")) ?: return@post fail("查無服務廠")
            ok(JsonObject().apply { add("TIMELIST", Store.gson.toJsonTree(slots.groupBy({ it["ORDERDT"] }, { it["TIME_SET"] })
                .map { (date, times) -> mapOf("BKDT" to date, "TIMESET" to times.joinToString(",")) })) })
        }
        post("car/CRAPP020_Q04") { c ->
            val info = Store.find("carInformation", "LICSNO", c.param("LICSNO"))
            val item = info?.getAsJsonObject("ResultData")?.getAsJsonArray("SUGGEST")?.firstOrNull()?.asJsonObject?.str("NXFXITEM")
            val parts = Store.items("periodicParts").filter { it.str("LICSNO") == c.param("LICSNO") }
                .map { mapOf("ATXAMT" to it.str("ATXAMT"), "RECITEMKEY" to it.str("RECITEMKEY"), "RECITEMNM" to it.str("RECITEMNM"), "ROWCNT" to 1, "SEL" to "Y") }
            ok(JsonObject().apply {
                add("CAR", JsonArray())
                add("RRSPART", Store.gson.toJsonTree(parts))
                add("SETLIST", Store.gson.toJsonTree(if (item == null) emptyList() else listOf(mapOf("APYMODEL" to "", "OILMODEL" to "", "OPNOTYPE" to item, "REMARK" to ""))))
            })
        }
        // Books regular maintenance (I03) or a body-and-paint estimate (CRAPP023_I01) if the slot is still free.
        post("car/CRAPP020_I03") { c -> book(c, bp = false) }
        post("car/CRAPP023_I01") { c -> book(c, bp = true) }

        post("car/CRAPP020_Q08") { c ->
            val r = Store.items("reservations").firstOrNull { it.str("WORKNO") == c.param("WORKNO") && it.str("STATUS") != "C" }
                ?: return@post fail("查無預約資料")
            val f = Store.find("factories", "factoryCode", r.str("BRNHCD"))
            ok(JsonObject().apply { add("RESERVE", Store.gson.toJsonTree(listOf(r.with(
                "ADDR" to f?.str("address"), "BRTEL" to f?.str("contact"), "CONTEL" to r.str("CONTTEL"), "SRVNM" to "",
                "OBSTS" to "A", "RMFLAG" to (r.str("RMFLAG") ?: "N"), "CHANG" to "Y", "GVTYPE" to "1")))) })
        }
        post("car/CRAPP023_Q02") { c ->
            val r = Store.items("reservations").firstOrNull { it.str("BPEVANO") == c.param("BPEVANO") && it.str("STATUS") != "C" }
                ?: return@post fail("查無預約資料")
            val f = Store.find("factories", "factoryCode", r.str("BRNHCD"))
            ok(JsonObject().apply { add("RESERVE", Store.gson.toJsonTree(listOf(r.with(
                "BRTEL" to f?.str("contact"), "BRADDR" to f?.str("address"), "TIMESET" to r.str("BKSSEC"), "INSURNM" to "")))) })
        }
        // Moves a reservation to another factory, day or time when that slot is free.
        post("car/CRAPP020_U01") { c ->
            val r = Store.items("reservations").firstOrNull { it.str("WORKNO") == c.param("WORKNO") && it.str("STATUS") != "C" }
                ?: return@post fail("查無預約資料")
            val date = c.param("BKDT")?.replace('-', '/') ?: return@post fail("缺少預約日期")
            val time = c.param("BKSSEC") ?: return@post fail("缺少預約時段")
            if (booked(c.param("DLRCD"), c.param("BRNHCD"), date, time)) return@post fail("此時段已額滿")
            listOf("DLRCD", "BRNHCD", "CONTPSN", "CONTTEL", "REMARK", "RMFLAG", "FIXFLAG", "OPNOTYPE").forEach { r.addProperty(it, c.param(it)) }
            r.addProperty("BKDT", date); r.addProperty("BKSSEC", time)
            Store.find("factories", "factoryCode", c.param("BRNHCD"))?.let { r.addProperty("BRNHNM", it.str("name")); r.addProperty("DLRNM", it.str("dealerName")) }
            ok(null)
        }

        // ---- loan (loan/) ----
        post("loan/HOTAIAPP_Q1") { c ->
            val loan = Store.find("loans", "LIC_NO", c.param("LIC_NO"))
            val data = loan?.let {
                val type = if (it.str("NEED_AGREE") == "Y" && it.str("AGREED") != "Y") "201" else it.str("TYPE")
                listOf(it.with("TYPE" to type))
            }
            json(mapOf("Data" to data, "Message" to "", "Result" to (loan != null)))
        }
        post("loan/HOTAIAPP_I1") { c ->
            val loan = Store.find("loans", "LIC_NO", c.param("LIC_NO"))
            loan?.addProperty("AGREED", c.param("AGREE") ?: "Y")
            json(mapOf("Message" to "", "Result" to (loan != null)))
        }
        post("loan/HOTAIAPP_Q2") { c ->
            val bills = Store.items("loanBills").filter { it.str("LIC_NO") == c.param("LIC_NO") }
            json(mapOf("Data" to bills, "Message" to "", "Result" to true))
        }
        // ---- member gateway (inside its AES envelope): a one-time token for a partner site (car life, car wash) ----
        post("member/api/token/sso") { c ->
            val member = c.member() ?: return@post json(mapOf("title" to "Unauthorized", "status" to 401), 401)
            val token = "sso-" + java.util.UUID.randomUUID()
            Store.add("ssoTokens", JsonObject().apply {
                addProperty("token", token); addProperty("platform", c.param("platform")); addProperty("memberSeq", member.str("memberSeq"))
            })
            json(mapOf("token" to token))
        }

        // ---- TPI middle, the car pages' routes (tpi/) ----
        get("tpi/Ad/GetCarSecretaryPageAd") { _ -> center(Store.gson.toJsonTree(Store.items("carSecretaryAds").map { it.with("imageUrl" to BuildConfig.TPI_MIDDLE_URL + it.str("imageUrl")) })) }
        post("tpi/Ad/CoverCarSecretaryBannerRecord") { c ->
            val id = c.param("bannerId")
            if (Store.find("carSecretaryAds", "id", id) == null) return@post json(mapOf("title" to "no such banner"), 404)
            Store.add("carSecretaryAdRecords", JsonObject().apply { addProperty("bannerId", id); addProperty("oneId", c.member()?.str("oneId")) })
            center(com.google.gson.JsonPrimitive(true))
        }
        get("tpi/Ad/GetAddSuccessNotify") { c ->
            Store.add("addSuccessNotifies", JsonObject().apply { addProperty("oneId", c.member()?.str("oneId")) })
            center(com.google.gson.JsonPrimitive(true))
        }
        post("tpi/Car/GetRepairItems") { c ->
            val work = Store.find("repairHistory", "WORKNO", c.param("workno"))
                ?: return@post json(mapOf("title" to "no such work order"), 404)
            stubs.backend.text("https://repair-items.example/detail?workno=${work.str("WORKNO")}")
        }
        // Service points of the kind asked for (orgKindId: the factories, then the seed's showrooms and used-car lots),
        // nearest first; a dealer and factory code pick one; the search keeps those with the words and features asked for.
        post("tpi/ServicePoint/GetServicePoint") { c ->
            val list = factories(c).filter { f ->
                (c.param("dlrcd") == null || f["dlrcd"] == c.param("dlrcd")) &&
                    (c.param("brnhcd") == null || f["brnhcd"] == c.param("brnhcd"))
            }
            center(Store.gson.toJsonTree(list))
        }
        post("tpi/ServicePoint/SearchServicePoint") { c ->
            val words = listOfNotNull(c.param("keyword"), c.param("city"), c.param("district")).filter { it.isNotBlank() }
            val features = mapOf("isAED" to "isAED", "hasEBIS" to "isEbis", "hasNTIS" to "isNtis", "hasBPIS" to "isBpis").filterKeys { c.param(it) == "true" }.values
            center(Store.gson.toJsonTree(factories(c).filter { f ->
                words.all { w -> "${f["city"] ?: ""}${f["branchFullNm"]}${f["addr"]}".contains(w) } && features.all { f[it] == true }
            }))
        }
        get("tpi/Area/GetCityArea") { _ -> center(Store.gson.toJsonTree(Store.items("cityAreas"))) }
        get("tpi/CarWash/GetCarWashTerms") { c ->
            val agreed = Store.find("carWashTermAgreements", "oneId", c.member()?.str("oneId")) != null
            center(JsonObject().apply { addProperty("isAgree", agreed); addProperty("terms", "Car-wash service terms (sample text).") })
        }
        post("tpi/CarWash/AddCarWashTerms") { c ->
            val oneId = c.param("oneId") ?: c.member()?.str("oneId")
            if (Store.find("carWashTermAgreements", "oneId", oneId) == null)
                Store.add("carWashTermAgreements", JsonObject().apply { addProperty("oneId", oneId) })
            center(com.google.gson.JsonPrimitive(true))
        }
    }

    private val day = java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.TAIWAN)

    private fun booked(dlrcd: String?, brnhcd: String?, date: String, time: String) = Store.items("reservations").any {
        it.str("DLRCD") == dlrcd && it.str("BRNHCD") == brnhcd && it.str("BKDT") == date && it.str("BKSSEC") == time && it.str("STATUS") != "C"
    }

    private fun freeTimes(c: Call): Reply {
        val dlrcd = c.param("DLRCD"); val brnhcd = c.param("BRNHCD")
        val slots = freeSlots(dlrcd, brnhcd) ?: return fail("查無服務廠")
        val others = Store.items("factories").filter { it.str("dealerCode") == dlrcd && it.str("factoryCode") != brnhcd }
            .mapIndexed { i, f -> mapOf("DLRCD" to f.str("dealerCode"), "SBRNHCD" to f.str("factoryCode"), "SORTNO" to "${i + 2}", "DIST" to "") }
        return ok(JsonObject().apply { add("TIMELIST", Store.gson.toJsonTree(slots)); add("SUBBRNH", Store.gson.toJsonTree(others)) })
    }

    /** The factory's free slots (ORDERDT, TIME_SET, WEEK_DAY), or null for an unknown factory. */
    private fun freeSlots(dlrcd: String?, brnhcd: String?): List<Map<String, String>>? {
        Store.items("factories").firstOrNull { it.str("dealerCode") == dlrcd && it.str("factoryCode") == brnhcd } ?: return null
        val cal = java.util.Calendar.getInstance()
        val slots = mutableListOf<Map<String, String>>()
        repeat(14) {
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1)
            if (cal.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) return@repeat
            val date = day.format(cal.time)
            (9..16).map { "%02d:00".format(it) }.filter { !booked(dlrcd, brnhcd, date, it) }
                .forEach { slots += mapOf("ORDERDT" to date, "TIME_SET" to it, "WEEK_DAY" to cal.get(java.util.Calendar.DAY_OF_WEEK).toString()) }
        }
        return slots
    }

    private fun book(c: Call, bp: Boolean): Reply {
        val date = c.param("BKDT")?.replace('-', '/') ?: return fail("缺少預約日期")
        val time = c.param("BKSSEC") ?: c.param("TIMESET") ?: return fail("缺少預約時段")
        if (booked(c.param("DLRCD"), c.param("BRNHCD"), date, time)) return fail("此時段已額滿")
        val work = "W" + (1000 + Store.items("reservations").size)
        Store.add("reservations", JsonObject().apply {
            listOf("LICSNO", "DLRCD", "BRNHCD", "CONTPSN", "CONTTEL", "REMARK", "RMFLAG", "FIXFLAG", "OPNOTYPE", "INSUR", "INSURCD", "INSURNO", "HELP")
                .forEach { addProperty(it, c.param(it)) }
            addProperty("BKDT", date); addProperty("BKSSEC", time); addProperty("WORKNO", work); addProperty("SKEY", "S$work")
            addProperty("BPEVANO", if (bp) "BP$work" else null); addProperty("WKCTCD", if (bp) "BP" else "RM"); addProperty("STATUS", "A")
            Store.find("factories", "factoryCode", c.param("BRNHCD"))?.let { addProperty("BRNHNM", it.str("name")); addProperty("DLRNM", it.str("dealerName")) }
        })
        return if (bp) ok(JsonObject().apply { addProperty("DLRCD", c.param("DLRCD")); addProperty("BRNHCD", c.param("BRNHCD")); addProperty("BPEVANO", "BP$work") })
        else ok(null)
    }

    /** The factories as the middle service lists them, with their distance from the caller's position. */
    private fun factories(c: Call): List<Map<String, Any?>> {
        val lat = (c.param("Latitude") ?: c.param("latitude"))?.toDoubleOrNull() ?: 25.04
        val lng = (c.param("Longitude") ?: c.param("longitude"))?.toDoubleOrNull() ?: 121.56
        @Suppress("UNCHECKED_CAST")
        val seeded = Store.items("servicePoints").map { p ->
            Store.gson.fromJson(p, Map::class.java) as Map<String, Any?> + ("distance" to Store.distanceKm(lat, lng, p.str("latitude")!!.toDouble(), p.str("longitude")!!.toDouble()))
        }
        return (Store.items("factories").map { f ->
            mapOf("addr" to f.str("address"), "branchFullNm" to f.str("name"), "brnhcd" to f.str("factoryCode"), "dlrcd" to f.str("dealerCode"),
                "distance" to Store.distanceKm(lat, lng, f.str("latitude")!!.toDouble(), f.str("longitude")!!.toDouble()),
                "fullOpenTime" to listOf("08:30-17:30"), "isAED" to false, "isBpis" to (f.str("isBpEva") == "true"), "isEbis" to false,
                "isNtis" to false, "latitude" to f.str("latitude"), "longitude" to f.str("longitude"), "openStatus" to true,
                "openTime" to "08:30-17:30", "orgKindId" to "FACTORY", "tel" to f.str("contact"), "todayOpentime" to "08:30-17:30",
                "specialcar" to "", "isBpEva" to (f.str("isBpEva") == "true"))
        } + seeded).filter { c.param("orgKindId") == null || it["orgKindId"] == c.param("orgKindId") }.sortedBy { it["distance"] as Double }
    }

    private fun input(c: Call, list: String): JsonObject =
        c.json.getAsJsonArray(list)?.firstOrNull()?.asJsonObject ?: JsonObject()

    /** The member's oneId: the token's member, else the one the body names. */
    private fun oneId(c: Call, list: String): String? = c.member()?.str("oneId") ?: input(c, list).str("ONEID")

    /** The names of a multipart body's parts. */
    private fun partNames(c: Call): List<String> =
        Regex("name=\"?([^\";\\s]+)").findAll(c.body).map { it.groupValues[1] }.toList()

    private fun today() = java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.TAIWAN).format(java.util.Date())

    private fun ok(data: JsonElement?): Reply = json(JsonObject().apply {
        addProperty("ClientMessage", ""); addProperty("RequestID", java.util.UUID.randomUUID().toString())
        addProperty("ResultCode", "0000"); addProperty("ResultMessage", "成功")
        if (data != null) add("ResultData", data)
    })

    /** The middle service's envelope (BaseCenterAPIResponse). */
    private fun center(data: JsonElement): Reply = json(JsonObject().apply {
        add("data", data); addProperty("durations", 0); addProperty("errorMessage", "")
        addProperty("isSuccessfuleGrabData", true); addProperty("requestId", java.util.UUID.randomUUID().toString())
        addProperty("statusCode", 200); addProperty("status", "OK")
    })

    /** ClientMessage "Type||Message||AdditionalMessage", as the car-ownership service words its refusals. */
    private fun fail(clientMessage: String): Reply = json(JsonObject().apply {
        addProperty("ClientMessage", clientMessage); addProperty("RequestID", java.util.UUID.randomUUID().toString())
        addProperty("ResultCode", "5000"); addProperty("ResultMessage", "失敗")
    })
}
