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
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.car.carwash.WebViewCarWashActivity
import com.miretia.toyota.citydriver.official.ui.car.manage.CarManageActivity
import com.miretia.toyota.citydriver.official.ui.car.secretary.coupon.CouponContainerActivity
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.CarSecretaryAdBannerDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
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

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun click(v: View) {
        v.performClick()
        driver.settle()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The dialog on top of the current screen. */
    private fun dialog(on: android.app.Activity = driver.current): View =
        fragments((on as FragmentActivity).supportFragmentManager)
            .filterIsInstance<DialogFragment>().last { it.isAdded && it.view != null }.requireView()

    private fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the shown view that says [text] (or the clickable row holding it). */
    private fun clickText(text: String, root: View = driver.current.window.decorView) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        click(v)
    }

    /** Fills the add-a-car form on the current screen and submits it. */
    private fun addCar(front: String, back: String, idNumber: String) {
        type(R.id.edt_license_plate_front, front)
        type(R.id.edt_license_plate_back, back)
        type(R.id.edt_id_number, idNumber)
        click(view(R.id.btn_submit))
    }

    private fun bound(plate: String) = Store.items("boundCars").filter { it.get("LICSNO").asString == plate }
        .map { it.get("ONEID").asString }

    @Test
    fun addsACarByPlateAndOwnerId() {
        driver.launch(Intent(app, CarAddActivity::class.java))
        addCar("EVA", "5678", "A123456789")

        assertEquals(listOf(oneId), bound("EVA-5678"))
        assertTrue(texts(dialog()).contains(app.getString(R.string.car_add_succeed)))
    }

    @Test
    fun aCarBoundToAnotherAccountIsRefused() {
        driver.launch(Intent(app, CarAddActivity::class.java))
        addCar("XYZ", "9999", "B987654321")

        assertEquals(listOf("ONEID-OTHER-0002"), bound("XYZ-9999"))
        // the refusal offers customer service and the bound-accounts page
        assertTrue(texts(dialog()).containsAll(listOf(app.getString(R.string.call_customer_service), app.getString(R.string.check_licence))))
    }

    @Test
    fun syncsBoundCarsToTheChargingAccount() {
        Store.add("chargingAccounts", com.google.gson.JsonObject().apply { addProperty("memberSeq", "100001") })
        driver.launch(Intent(app, CarAddActivity::class.java))
        addCar("EVA", "5678", "A123456789")

        val cars = Store.find("chargingAccounts", "memberSeq", "100001")!!.getAsJsonArray("carInfo")
        assertEquals(listOf("ABC-1234", "EVA-5678"), cars.map { it.asJsonObject.get("carNumber").asString })
    }

    @Test
    fun submittingWaitsForAWellFormedOwnerId() {
        driver.launch(Intent(app, CarAddActivity::class.java))
        type(R.id.edt_license_plate_front, "EVA")
        type(R.id.edt_license_plate_back, "5678")
        type(R.id.edt_id_number, "A12345678")
        driver.settle()
        assertTrue(!view<View>(R.id.btn_submit).isEnabled)
        type(R.id.edt_id_number, "A123456789")
        driver.settle()
        assertTrue(view<View>(R.id.btn_submit).isEnabled)
    }

    @Test
    fun carWashOpensBehindItsTerms() {
        driver.launch(Intent(app, WebViewCarWashActivity::class.java))
        click(dialog().findViewById(R.id.btnMain))

        assertEquals(oneId, Store.items("carWashTermAgreements").single().get("oneId").asString)
        assertEquals("WCIP", Store.items("ssoTokens").last().get("platform").asString)
    }

    @Test
    fun listsMyCarsAndUnbindsOne() {
        Store.add("boundCars", com.google.gson.JsonObject().apply { addProperty("ONEID", oneId); addProperty("LICSNO", "EVA-5678") })
        driver.launch(Intent(app, CarManageActivity::class.java))
        val list = view<RecyclerView>(R.id.rv_my_cars)
        assertTrue(texts(list).containsAll(listOf("ABC-1234", "EVA-5678")))
        // the car with parking records keeps its binding; the other one can be unbound
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { texts(it).contains("EVA-5678") }
        click(row.findViewById(R.id.iv_btn_delete))
        click(dialog().findViewById(R.id.btnMain))

        assertEquals(emptyList<String>(), bound("EVA-5678"))
        assertEquals(listOf("ABC-1234"), texts(list).filter { it.contains("-") })
    }

    @Test
    fun theCoverAdShowsOnceADay() {
        fun adShown() = fragments((driver.current as FragmentActivity).supportFragmentManager)
            .any { it is CarSecretaryAdBannerDialog && it.isAdded }
        driver.launch(Intent(app, CarManageActivity::class.java))
        assertTrue(adShown())
        // not again today
        click(dialog().findViewById(R.id.llCheckBoxContainer))
        assertTrue(!adShown())
        driver.launch(Intent(app, CarManageActivity::class.java))
        assertTrue(!adShown())
    }

    @Test
    fun carSecretaryHubOpensItsPages() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        driver.launch(Intent(app, MainActivity::class.java))
        clickText(app.getString(R.string.favorite_car_service1))
        assertTrue(driver.texts().contains(app.getString(R.string.car_secretary_title)))

        // profile, with a call to the sales adviser
        click(view(R.id.layout_car_profile))
        assertTrue(driver.texts().containsAll(listOf("Sample Sedan", "Sample Adviser")))
        click(view(R.id.tv_contact_number))
        assertEquals("tel:0223456789", driver.external.last { it.action == Intent.ACTION_CALL }.dataString)
        back()
        // repair suggestions, part-change records
        click(view(R.id.layout_repair_suggestions))
        assertTrue(driver.texts().contains("Replace the wiper blades"))
        back()
        click(view(R.id.layout_change_record))
        assertTrue(driver.texts().contains("2025/06/01 (30000)"))
        back()
        // warranty history, once the engine number checks out
        click(view(R.id.layout_warranty_record))
        type(R.id.edt_eg_no, "eng0001")
        click(view(R.id.btn_next))
        assertTrue(driver.texts().containsAll(listOf("W0001", "Regular maintenance 30,000 km")))
        back()
        // the sheet-metal picture info
        click(view(R.id.iv_painting_items_info))
        assertTrue(texts(dialog()).contains(app.getString(R.string.sheet_metal_painting_working)))
        closeDialog()
        // the loan, after consenting to the use of the owner's data, and a bill to pay offline
        click(view(R.id.layout_installment_loan))
        click(dialog().findViewById(R.id.btnMain))
        assertEquals("Y", Store.find("loans", "LIC_NO", "ABC-1234")!!.get("AGREED").asString)
        click(view(R.id.btn_bid))
        assertTrue(driver.texts().containsAll(listOf("812 (Sample Bank)", "1234567890123")))
        back(); back()
        // the car-life site by a one-time token, and a coupon's details
        val hub = driver.current
        click(view(R.id.layoutCarLife))
        assertEquals("TDSWEB", Store.items("ssoTokens").single().get("platform").asString)
        assertTrue(driver.current is WebViewActivity)
        click(hub.findViewById(R.id.tCouponTitle))
        assertTrue(driver.current is CouponContainerActivity && driver.texts().contains("Engine oil"))
    }

    @Test
    fun booksRegularMaintenanceAndAddsItToTheCalendar() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR)
        val booking = openBooking(0)
        // the last factory, regular maintenance
        click(view(R.id.radio_btn_last))
        click(view(R.id.cb_issue_type_regular))
        click(view(R.id.btn_next))
        // the first free day, its second slot
        val slots = view<RecyclerView>(R.id.rv_free_times)
        slots.scrollToPosition(1)
        driver.settle()
        clickText("10:00", slots)
        click(view(R.id.btn_next))
        click(view(R.id.btn_next))
        click(view(R.id.btn_next))
        val booked = Store.items("reservations").single { it.get("WORKNO").asString.startsWith("W1") }
        assertEquals(listOf("ABC-1234", "01", "10:00"), listOf("LICSNO", "BRNHCD", "BKSSEC").map { booked.get(it).asString })

        // the booking page hands its result back to the hub, which offers the calendar
        shadowOf(hub).receiveResult(booking.intent, shadowOf(booking).resultCode, shadowOf(booking).resultIntent)
        driver.settle()
        click(dialog(hub).findViewById(R.id.btnMain))
        val event = driver.external.last { it.action == Intent.ACTION_EDIT }
        assertEquals(app.getString(R.string.scheduled_maintenance, "ABC-1234"), event.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Sample Service Point(No. 10, Sample Rd.)", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
    }

    @Test
    fun picksAFactoryOnTheMap() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val booking = openBooking(0)
        // choose a factory: search, then the results on the map
        click(view(R.id.radio_btn_choose))
        click(view(R.id.layout_btn_search))
        dialog().findViewById<EditText>(R.id.edt_keyword).setText("Sample")
        click(dialog().findViewById(R.id.btnMain))
        click(view(R.id.layout_btn_enlarge))
        val mapPage = driver.current as FragmentActivity
        val map = FakeMaps.ready(mapPage.supportFragmentManager.findFragmentById(R.id.map)!!)
        driver.settle()
        map.tap(map.visibleMarkers.first { it.position.longitude == 121.58 })
        driver.settle()
        click(view(R.id.btn_next))
        shadowOf(booking).receiveResult(mapPage.intent, shadowOf(mapPage).resultCode, shadowOf(mapPage).resultIntent)
        driver.settle()

        assertTrue(texts(booking.findViewById(R.id.layout_find_factory)).contains("Sample East Service Point"))
    }

    @Test
    fun listsSeesAndEditsReservations() {
        driver.launch(Intent(app, MainActivity::class.java))
        clickText(app.getString(R.string.favorite_car_service1))
        click(view(R.id.btn_reservation))
        // the page opens on the car's reservations
        clickText("2027/03/02 10:00", view(R.id.rv_records))
        assertTrue(driver.texts().containsAll(listOf("Sample Service Point", "No. 10, Sample Rd.")))
        val record = driver.current
        click(view(R.id.btn_edit))
        // the same factory, another time
        click(view(R.id.btnNext))
        val slots = view<RecyclerView>(R.id.rv_free_times)
        slots.scrollToPosition(2)
        driver.settle()
        clickText("11:00", slots)
        click(view(R.id.btn_next))
        click(view(R.id.btn_next))
        click(view(R.id.btn_next))
        click(dialog().findViewById(R.id.btnMain))
        val reservation = Store.find("reservations", "WORKNO", "W0100")!!
        assertEquals("11:00", reservation.get("BKSSEC").asString)
        // back on the record, cancel it
        click(record.findViewById(R.id.btn_cancel))
        click(dialog(record).findViewById(R.id.btnMain))
        assertEquals("C", reservation.get("STATUS").asString)
    }

    /** Opens the first car's reservations page from the hub on the tab at [tab]. */
    private fun openBooking(tab: Int): android.app.Activity {
        driver.launch(Intent(app, MainActivity::class.java))
        clickText(app.getString(R.string.favorite_car_service1))
        hub = driver.current
        click(view(R.id.btn_reservation))
        // the page opens on the car's reservations; booking is the first tab, body and paint the second
        view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        driver.settle()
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
        @JvmStatic
        @BeforeClass
        fun beforeApp() = StartDriver.beforeApp()

        @JvmStatic
        @AfterClass
        fun afterApp() = StartDriver.afterApp()
    }
}
