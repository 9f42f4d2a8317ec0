package com.miretia.toyota.citydriver.official.ui.car

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.car.carwash.WebViewCarWashActivity
import com.miretia.toyota.citydriver.official.ui.car.manage.CarManageActivity
import com.miretia.toyota.citydriver.official.ui.car.manage.CarManageViewModel
import com.miretia.toyota.citydriver.official.ui.car.secretary.coupon.CouponContainerActivity
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.CarSecretaryAdBannerDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.Store
import stubs.maps.FakeMaps

/** The car pages' jobs, each from the screen the app opens for it, signed in as the seeded member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class CarJobsTest {
    private lateinit var driver: StartDriver
    private val app get() = RuntimeEnvironment.getApplication()
    private val oneId = "ONEID-SAMPLE-0001"
    private lateinit var hub: android.app.Activity

    @Before
    fun setUp() {
        Backend.start()
        driver = StartDriver().apply { prepareHost() }
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member("100001")!!).first
        FakeMaps.install()
    }

    private fun <T : View> view(id: Int): T = driver.current.findViewById(id)

    /** Taps [v] (a view not found by id on the current screen: a dialog's, a list row's); settles until [done]. */
    private fun click(v: View, done: (() -> Boolean)? = null) = driver.tap(v, done)

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The dialog on top of the current screen. */
    private fun dialog(on: android.app.Activity = driver.current): View =
        fragments((on as FragmentActivity).supportFragmentManager)
            .filterIsInstance<DialogFragment>().last { it.isAdded && it.view != null }.requireView()

    /** Clicks the shown view that says [text] (or the clickable row holding it). */
    private fun clickText(text: String, root: View = driver.current.window.decorView, done: (() -> Boolean)? = null) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: throw AssertionError("no \"$text\" in ${driver.textsOf(root)}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        click(v, done)
    }

    /** Fills the add-a-car form on the current screen and submits it; settles until [done] (a dialog answers). */
    private fun addCar(front: String, back: String, idNumber: String, done: () -> Boolean = { driver.dialogTexts().isNotEmpty() }) {
        driver.type(R.id.edt_license_plate_front, front)
        driver.type(R.id.edt_license_plate_back, back)
        driver.type(R.id.edt_id_number, idNumber)
        assertTrue(view<View>(R.id.btn_submit).isEnabled)
        driver.tap(R.id.btn_submit, done)
    }

    private fun adShown() = fragments((driver.current as FragmentActivity).supportFragmentManager)
        .any { it is CarSecretaryAdBannerDialog && it.isAdded }

    /** The car list's model (the list screen's activity holds it). */
    private fun carManageModel() = ViewModelProvider(driver.current as FragmentActivity)[CarManageViewModel::class.java]

    private fun bound(plate: String) = Store.items("boundCars").filter { it.get("LICSNO").asString == plate }
        .map { it.get("ONEID").asString }

    @Test
    fun addsACarByPlateAndOwnerId() {
        driver.launch(Intent(app, CarAddActivity::class.java))
        addCar("EVA", "5678", "A123456789")

        assertEquals(listOf(oneId), bound("EVA-5678"))
        assertTrue(driver.textsOf(dialog()).contains(app.getString(R.string.car_add_succeed)))
    }

    @Test
    fun syncsBoundCarsToTheChargingAccount() {
        Store.add("chargingAccounts", com.google.gson.JsonObject().apply { addProperty("memberSeq", "100001") })
        driver.launch(Intent(app, CarAddActivity::class.java))
        addCar("EVA", "5678", "A123456789") { Store.find("chargingAccounts", "memberSeq", "100001")!!.has("carInfo") }

        val cars = Store.find("chargingAccounts", "memberSeq", "100001")!!.getAsJsonArray("carInfo")
        assertEquals(listOf("ABC-1234", "EVA-5678"), cars.map { it.asJsonObject.get("carNumber").asString })
    }

    @Test
    fun sendsOwnerDataAndPhotosWhenVerificationFails() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val photo = java.io.File(app.filesDir, "photo.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        driver.launch(Intent(app, CarAddActivity::class.java))
        addCar("EVA", "5678", "B187654324")
        // the owner's data doesn't match: send it for review (past the reminder on its page)
        click(dialog().findViewById(R.id.btnSecondary)) { driver.shown(R.id.edt_owner_name) && driver.dialogTexts().isNotEmpty() }
        click(dialog().findViewById(R.id.btnMain))
        driver.type(R.id.edt_owner_name, "Sample Owner")
        driver.type(R.id.edt_phone_number, "0912345678")
        // the registration and the licence, each a photo from the gallery
        mapOf(R.id.layout_btn_select_vehicle_registration to R.id.iv_vehicle_registration, R.id.layout_btn_select_license to R.id.iv_license).forEach { (button, image) ->
            driver.tap(button) { driver.dialogTexts().isNotEmpty() }
            val asked = driver.external.size
            click(dialog().findViewById(R.id.tv_btn_photo_gallery)) { driver.external.size > asked }
            shadowOf(driver.current).receiveResult(driver.external.last(), android.app.Activity.RESULT_OK,
                Intent().setData(android.net.Uri.fromFile(photo)))
            driver.settle { view<android.widget.ImageView>(image).drawable != null }
        }
        assertTrue(view<View>(R.id.btn_submit).isEnabled)
        driver.tap(R.id.btn_submit) { Store.items("ownerUpdates").isNotEmpty() }

        assertTrue(Store.items("ownerPictures").single().get("parts").asJsonArray.map { it.asString }
            .containsAll(listOf("PictureFile1", "PictureFile2")))
        val update = Store.items("ownerUpdates").single()
        assertEquals(listOf("B187654324", "Sample Owner", "EVA-5678", "0912345678"),
            listOf("CUSTID", "CUSTNM", "LICSNO", "MOBILE").map { update.get(it).asString })
    }

    @Test
    fun submittingWaitsForAWellFormedOwnerId() {
        driver.launch(Intent(app, CarAddActivity::class.java))
        driver.type(R.id.edt_license_plate_front, "EVA")
        driver.type(R.id.edt_license_plate_back, "5678")
        driver.type(R.id.edt_id_number, "A12345678")
        assertTrue(!view<View>(R.id.btn_submit).isEnabled)
        driver.type(R.id.edt_id_number, "A123456789")
        assertTrue(view<View>(R.id.btn_submit).isEnabled)
    }

    @Test
    fun carWashOpensBehindItsTerms() {
        // the terms come with the stand-in's answer; agreeing fetches the site's token
        driver.launch(Intent(app, WebViewCarWashActivity::class.java)) { runCatching { dialog() }.isSuccess }
        click(dialog().findViewById(R.id.btnMain)) { Store.items("ssoTokens").lastOrNull()?.get("platform")?.asString == "WCIP" }

        assertEquals(oneId, Store.items("carWashTermAgreements").single().get("oneId").asString)
        assertEquals("WCIP", Store.items("ssoTokens").last().get("platform").asString)
    }

    @Test
    fun carWashTermsWaitForBothAgreements() {
        // the sample terms fit without scrolling: the boxes can be ticked, and the button waits for both
        driver.launch(Intent(app, WebViewCarWashActivity::class.java)) { runCatching { dialog() }.isSuccess }
        driver.settle()
        val terms = dialog()
        assertTrue(!terms.findViewById<View>(R.id.btnMain).isEnabled)
        click(terms.findViewById(R.id.cb_agree_term_1))
        assertTrue(!terms.findViewById<View>(R.id.btnMain).isEnabled)
        click(terms.findViewById(R.id.cb_agree_term_2))
        assertTrue(terms.findViewById<View>(R.id.btnMain).isEnabled)
    }

    @Test
    fun listsMyCarsAndUnbindsOne() {
        Store.add("boundCars", com.google.gson.JsonObject().apply { addProperty("ONEID", oneId); addProperty("LICSNO", "EVA-5678") })
        // until the cars, the cover ad and the charging account's cars (a delete tap waits for them) have come
        driver.launch(Intent(app, CarManageActivity::class.java)) {
            driver.textsOf(view(R.id.rv_my_cars)).containsAll(listOf("ABC-1234", "EVA-5678")) &&
                adShown() && carManageModel().customerData.isInitialized
        }
        val list = view<RecyclerView>(R.id.rv_my_cars)
        assertTrue(driver.textsOf(list).containsAll(listOf("ABC-1234", "EVA-5678")))
        // the car with parking records keeps its binding; the other one can be unbound
        val row = driver.rows(list).first { driver.textsOf(it).contains("EVA-5678") }
        click(row.findViewById(R.id.iv_btn_delete)) { driver.dialogTexts().contains(app.getString(R.string.car_manage_unbind_dialog_title)) }
        click(dialog().findViewById(R.id.btnMain)) { bound("EVA-5678").isEmpty() && driver.textsOf(list).filter { it.contains("-") } == listOf("ABC-1234") }

        assertEquals(emptyList<String>(), bound("EVA-5678"))
        assertEquals(listOf("ABC-1234"), driver.textsOf(list).filter { it.contains("-") })
    }

    @Test
    fun theCoverAdShowsOnceADay() {
        driver.launch(Intent(app, CarManageActivity::class.java)) { adShown() }
        assertTrue(adShown())
        // not again today
        click(dialog().findViewById(R.id.llCheckBoxContainer)) { !adShown() }
        assertTrue(!adShown())
        driver.launch(Intent(app, CarManageActivity::class.java))
        assertTrue(!adShown())
    }

    @Test
    fun carSecretaryHubOpensItsPages() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        // a body-and-paint job under way: the hub shows its stages, with their pictures' legend
        Store.find("carInformation", "LICSNO", "ABC-1234")!!.getAsJsonObject("ResultData").getAsJsonArray("BPPROG")
            .add(com.google.gson.JsonParser.parseString("""{"WORKNO": "B0001", "WKSTEP": "Spray paint", "SHOP1": "2027/01/10", "GVCARDT": "2027/01/20", "BRNHNM": "Sample Service Point", "SRVNM": "", "BRNTEL": "0223456780"}"""))
        driver.launch(Intent(app, MainActivity::class.java))
        clickText(app.getString(R.string.favorite_car_service1)) { driver.texts().containsAll(listOf(app.getString(R.string.car_secretary_title), "ABC-1234")) }
        assertTrue(driver.texts().contains(app.getString(R.string.car_secretary_title)))

        // profile, with a call to the sales adviser
        driver.tap(R.id.layout_car_profile) { driver.texts().contains("Sample Adviser") }
        assertTrue(driver.texts().containsAll(listOf("Sample Sedan", "Sample Adviser")))
        driver.tap(R.id.tv_contact_number)
        assertEquals("tel:0223456789", driver.external.last { it.action == Intent.ACTION_CALL }.dataString)
        back()
        // repair suggestions, part-change records
        driver.tap(R.id.layout_repair_suggestions) { driver.texts().contains("Replace the wiper blades") }
        assertTrue(driver.texts().contains("Replace the wiper blades"))
        back()
        driver.tap(R.id.layout_change_record) { driver.texts().contains("2025/06/01 (30000)") }
        assertTrue(driver.texts().contains("2025/06/01 (30000)"))
        back()
        // the accounts the car is bound to
        driver.tap(R.id.layout_bind_query) { driver.shown(R.id.rv_data) && driver.rows(R.id.rv_data).isNotEmpty() }
        assertTrue(driver.rows(R.id.rv_data).flatMap { driver.textsOf(it) }.containsAll(listOf("2024/01/02", "0912345678")))
        back()
        // warranty history, once the engine number checks out
        driver.tap(R.id.layout_warranty_record) { driver.shown(R.id.edt_eg_no) }
        driver.type(R.id.edt_eg_no, "eng0001")
        driver.tap(R.id.btn_next) { driver.texts().contains("W0001") }
        assertTrue(driver.texts().containsAll(listOf("W0001", "Regular maintenance 30,000 km")))
        back()
        // the sheet-metal picture info
        driver.tap(R.id.iv_painting_items_info) { driver.dialogTexts().isNotEmpty() }
        assertTrue(driver.textsOf(dialog()).contains(app.getString(R.string.sheet_metal_painting_working)))
        closeDialog()
        // the loan, after consenting to the use of the owner's data, and a bill to pay offline
        driver.tap(R.id.layout_installment_loan) { driver.dialogTexts().isNotEmpty() }
        click(dialog().findViewById(R.id.btnMain)) { driver.shown(R.id.btn_bid) }
        assertEquals("Y", Store.find("loans", "LIC_NO", "ABC-1234")!!.get("AGREED").asString)
        // the bill's due date, and the one paid
        assertTrue(driver.texts().containsAll(listOf("2027/01/05", "2026/12/04")))
        driver.tap(R.id.btn_bid) { driver.texts().contains("1234567890123") }
        assertTrue(driver.texts().containsAll(listOf("812 (Sample Bank)", "1234567890123")))
        // at the post office: the amount, the receiving account and the payment account
        driver.tap(view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(2)!!.view) { driver.texts().contains("19876543") }
        assertTrue(driver.texts().containsAll(listOf("$ 12,000", "19876543", "5001-2345-6789-0123")))
        back(); back()
        // the car-life site by a one-time token, and a coupon's details
        val hub = driver.current
        driver.tap(R.id.layoutCarLife) { driver.current is WebViewActivity }
        assertEquals("TDSWEB", Store.items("ssoTokens").single().get("platform").asString)
        assertTrue(driver.current is WebViewActivity)
        click(hub.findViewById(R.id.tCouponTitle)) { driver.current is CouponContainerActivity && driver.texts().contains("Engine oil") }
        assertTrue(driver.current is CouponContainerActivity && driver.texts().contains("Engine oil"))
    }

    @Test
    fun callsTheLoanCustomerServiceWhenNoLoanDataIsFound() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        // the loan office has no data on the car (and asks for no consent)
        Store.find("loans", "LIC_NO", "ABC-1234")!!.apply { addProperty("TYPE", "101"); addProperty("NEED_AGREE", "N") }
        driver.launch(Intent(app, MainActivity::class.java))
        clickText(app.getString(R.string.favorite_car_service1)) { driver.texts().containsAll(listOf(app.getString(R.string.car_secretary_title), "ABC-1234")) }
        driver.tap(R.id.layout_installment_loan) { driver.shown(R.id.btn_call) }
        driver.tap(R.id.btn_call) { driver.dialogTexts().isNotEmpty() }
        click(dialog().findViewById(R.id.btnMain)) { driver.external.any { it.action == Intent.ACTION_CALL } }
        // the number the page shows: Loan customer service: (02)1234-5678
        assertEquals("tel:0212345678", driver.external.last { it.action == Intent.ACTION_CALL }.dataString)
    }

    @Test
    fun booksRegularMaintenanceAndAddsItToTheCalendar() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR)
        val booking = openBooking(0)
        // the last factory, regular maintenance
        driver.tap(R.id.radio_btn_last)
        driver.tap(R.id.cb_issue_type_regular)
        driver.tap(R.id.btn_next) { driver.shown(R.id.rv_free_times) }
        // the second free day, its second slot
        val day = tapFreeDay(view(R.id.calendarView), 1)
        clickText("10:00", driver.rows(R.id.rv_free_times)[1])
        driver.tap(R.id.btn_next) { driver.shown(R.id.edt_name) }
        driver.tap(R.id.btn_next) { driver.shown(R.id.view_reserve_info) }
        // until the page closes with its result (after the stand-in's answer), which the hub reads next
        driver.tap(R.id.btn_next) { Store.items("reservations").any { it.get("WORKNO").asString.startsWith("W1") } && booking.isFinishing }
        val booked = Store.items("reservations").single { it.get("WORKNO").asString.startsWith("W1") }
        assertEquals(listOf("ABC-1234", "01", day, "10:00"), listOf("LICSNO", "BRNHCD", "BKDT", "BKSSEC").map { booked.get(it).asString })

        // the booking page hands its result back to the hub, which offers the calendar
        shadowOf(hub).receiveResult(booking.intent, shadowOf(booking).resultCode, shadowOf(booking).resultIntent)
        driver.settle { runCatching { dialog(hub) }.isSuccess }
        click(dialog(hub).findViewById(R.id.btnMain)) { driver.external.any { it.action == Intent.ACTION_EDIT } }
        val event = driver.external.last { it.action == Intent.ACTION_EDIT }
        assertEquals(app.getString(R.string.scheduled_maintenance, "ABC-1234"), event.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Sample Service Point(No. 10, Sample Rd.)", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
    }

    @Test
    fun picksAFactoryOnTheMap() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val booking = openBooking(0)
        // choose a factory: search, then the results on the map
        driver.tap(R.id.radio_btn_choose)
        driver.tap(R.id.layout_btn_search) { driver.dialogTexts().isNotEmpty() }
        driver.type(dialog().findViewById<EditText>(R.id.edt_keyword), "Sample")
        click(dialog().findViewById(R.id.btnMain)) { driver.dialogTexts().isEmpty() }
        driver.tap(R.id.layout_btn_enlarge) { driver.current !== booking }
        val mapPage = driver.current as FragmentActivity
        val map = FakeMaps.ready(mapPage.supportFragmentManager.findFragmentById(R.id.map)!!)
        driver.settle()
        map.tap(map.visibleMarkers.first { it.position.longitude == 121.58 })
        driver.settle()
        driver.tap(R.id.btn_next)
        shadowOf(booking).receiveResult(mapPage.intent, shadowOf(mapPage).resultCode, shadowOf(mapPage).resultIntent)
        driver.settle()

        assertTrue(driver.textsOf(booking.findViewById(R.id.layout_find_factory)).contains("Sample East Service Point"))
    }

    @Test
    fun booksABodyAndPaintEstimate() {
        val bp = openBooking(1).findViewById<View>(R.id.fragment_container)
        // a search lists only the factories that take body-and-paint work (not the east one)
        click(bp.findViewById(R.id.radio_btn_choose))
        click(bp.findViewById(R.id.layout_btn_search)) { driver.dialogTexts().isNotEmpty() }
        driver.type(dialog().findViewById<EditText>(R.id.edt_keyword), "Sample")
        click(dialog().findViewById(R.id.btnMain)) { driver.dialogTexts().isEmpty() }
        val found = driver.rows(bp.findViewById<RecyclerView>(R.id.rv_factory)).flatMap { driver.textsOf(it) }
        assertTrue(found.contains("Sample Service Point") && !found.contains("Sample East Service Point"))
        clickText("Sample Service Point", bp.findViewById(R.id.rv_factory))
        click(bp.findViewById(R.id.btn_next)) { bp.findViewById<View>(R.id.rv_free_times) != null }
        // the second free day, its second slot
        val day = tapFreeDay(bp.findViewById(R.id.calendarView), 1)
        clickText("10:00", driver.rows(bp.findViewById<RecyclerView>(R.id.rv_free_times))[1])
        click(bp.findViewById(R.id.btn_next)) { bp.findViewById<View>(R.id.rb_payment_self) != null }
        // paid by the owner, not by an insurer
        click(bp.findViewById(R.id.rb_payment_self))
        click(bp.findViewById(R.id.btn_next)) { bp.findViewById<View>(R.id.view_reserve_info) != null }
        click(bp.findViewById(R.id.btn_next)) { Store.items("reservations").any { it.get("WKCTCD").asString == "BP" } }

        val booked = Store.items("reservations").single { it.get("WKCTCD").asString == "BP" }
        assertEquals(listOf("ABC-1234", "01", day, "10:00"), listOf("LICSNO", "BRNHCD", "BKDT", "BKSSEC").map { booked.get(it).asString })
    }

    @Test
    fun listsSeesAndEditsReservations() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR)
        // booked for regular maintenance at the east factory, not the nearest one, as the booking page stores it
        val reservation = Store.find("reservations", "WORKNO", "W0100")!!
        reservation.addProperty("BRNHCD", "02"); reservation.addProperty("BRNHNM", "Sample East Service Point")
        reservation.addProperty("REMARK", app.getString(R.string.car_reserve_maintain_service_type_regular_value))
        driver.launch(Intent(app, MainActivity::class.java))
        clickText(app.getString(R.string.favorite_car_service1)) { driver.texts().containsAll(listOf(app.getString(R.string.car_secretary_title), "ABC-1234")) }
        driver.tap(R.id.btn_reservation) { driver.texts().contains("2027/03/02 10:00") }
        // the page opens on the car's reservations
        // until its recommended maintenance and periodic parts have come too (they lengthen the page)
        clickText("2027/03/02 10:00", view(R.id.rv_records)) { driver.texts().containsAll(listOf("No. 20, East Rd.", "輪胎")) }
        assertTrue(driver.texts().containsAll(listOf("Sample East Service Point", "No. 20, East Rd.")))
        val record = driver.current
        // the calendar event on the record's first open
        driver.tap(R.id.btn_add_to_calender) { driver.external.any { it.action == Intent.ACTION_EDIT } }
        assertEquals(app.getString(R.string.scheduled_maintenance, "ABC-1234"),
            driver.external.last { it.action == Intent.ACTION_EDIT }.getStringExtra(CalendarContract.Events.TITLE))
        driver.tap(R.id.btn_edit) { driver.current !== record && driver.texts().contains("Sample East Service Point") }
        // the same factory (the reservation's, not the nearest), another time
        driver.tap(R.id.btnNext) { driver.shown(R.id.rv_free_times) }
        val day = tapFreeDay(view(R.id.calendarView), 2)
        clickText("11:00", driver.rows(R.id.rv_free_times)[2])
        driver.tap(R.id.btn_next) { driver.shown(R.id.edt_name) }
        driver.tap(R.id.btn_next) { driver.shown(R.id.view_reserve_info) }
        driver.tap(R.id.btn_next) { driver.dialogTexts().isNotEmpty() }
        click(dialog().findViewById(R.id.btnMain)) { reservation.get("BKSSEC").asString == "11:00" }
        assertEquals(listOf("02", day, "11:00", "N"), listOf("BRNHCD", "BKDT", "BKSSEC", "FIXFLAG").map { reservation.get(it).asString })
        // back on the record, cancel it
        click(record.findViewById(R.id.btn_cancel)) { runCatching { dialog(record) }.isSuccess }
        click(dialog(record).findViewById(R.id.btnMain)) { reservation.get("STATUS").asString == "C" }
        assertEquals("C", reservation.get("STATUS").asString)
    }

    /** Taps on the date page's calendar [cal] the [n]th day the stand-in has free (from the day after tomorrow, not
     *  Sundays), on the next month's page if it falls there; gives its date. */
    private fun tapFreeDay(cal: View, n: Int): String {
        val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1) }
        var left = n
        while (left >= 0) { day.add(java.util.Calendar.DAY_OF_MONTH, 1); if (day.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SUNDAY) left-- }
        if (!driver.textsOf(cal).contains("${day.get(java.util.Calendar.YEAR)} 年 ${day.get(java.util.Calendar.MONTH) + 1} 月")) clickText(">", cal)
        clickText("${day.get(java.util.Calendar.DAY_OF_MONTH)}", cal)
        return java.text.SimpleDateFormat("yyyy/MM/dd").format(day.time)
    }

    /** Opens the first car's reservations page from the hub on the tab at [tab]. */
    private fun openBooking(tab: Int): android.app.Activity {
        driver.launch(Intent(app, MainActivity::class.java))
        // the reservation button opens nothing until the hub has its current car (its plate on the panel)
        clickText(app.getString(R.string.favorite_car_service1)) { driver.texts().containsAll(listOf(app.getString(R.string.car_secretary_title), "ABC-1234")) }
        hub = driver.current
        val tabs = { driver.current.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout) }
        driver.tap(R.id.btn_reservation) { tabs()?.selectedTabPosition == 2 }
        // the page opens on the car's reservations; booking is the first tab, body and paint the second
        driver.tap(tabs()!!.getTabAt(tab)!!.view)
        driver.settle { driver.texts().contains("Sample Service Point") }
        return driver.current
    }

    private fun closeDialog() {
        fragments((driver.current as FragmentActivity).supportFragmentManager)
            .filterIsInstance<DialogFragment>().last { it.isAdded }.dismiss()
        driver.settle()
    }

    private fun back() {
        driver.current.onBackPressed()
        driver.settle()
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
