/*
 * Drives the charging-station screens under Robolectric as member 100001. setUp starts Backend,
 * installs FakeMaps, prepares a StartDriver, grants location and camera, and stores a token that
 * Store issued for that member. Each test seeds Store records (an account, orders, stations, cars)
 * and opens a screen through a helper such as openMap or a launched intent. It acts by taps and
 * typing that wait on a condition, then asserts on what the screen shows or on the Store records
 * changed by the app's calls. The dialog helpers find the top DialogFragment through
 * driver.fragments, and recheck moves the main looper forward so the map's periodic account poll
 * runs.
 */
package com.miretia.toyota.citydriver.official.chargingStation

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationActivity
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.ChargingActivity
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.ChargingInvoiceActivity
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.content.ChargingStartChargeDialogFragment
import com.miretia.toyota.citydriver.official.chargingStation.setting.view.ChargingSettingActivity
import com.miretia.toyota.citydriver.official.chargingStation.setting.view.ChargingAutoChargeSettingActivity
import com.miretia.toyota.citydriver.official.chargingStation.setting.view.ChargingCarSettingActivity
import com.miretia.toyota.citydriver.official.chargingStation.autoChargeTutorial.view.ChargingAutoChargeTutorialActivity
import com.miretia.toyota.citydriver.official.chargingStation.bindingTutorial.view.ChargingBindingTutorialActivity
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.main.creditCard.management.PayCreditCardManagementActivity
import com.miretia.toyota.citydriver.official.chargingStation.history.view.ChargingHistoryActivity
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationDetailFragment
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationEmptyCarListActivity
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationFragment
import com.miretia.toyota.citydriver.official.chargingStation.opening.view.ChargingOpeningActivity
import com.google.gson.JsonParser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.Store
import stubs.backend.str
import stubs.maps.FakeMaps

/**
 * The charging-station jobs, each from the screen a user starts it on, signed in as the seeded member: the map
 * (stations near the user, a station's detail with its phone and directions, favourites, filter, help, the
 * announcements, the account-state banner), turning the service on (the opening wizard, or adding a car first),
 * a charge from the charger's serial or a decoded QR code to its result and the history, paying an unpaid charge,
 * and the settings (point discount, invoice, card, customer service, coupons and a redeemed code).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class ChargingJobsTest {
    /**
     * Read on each use, so it returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set anew in every setUp.
     */
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        // Backend and FakeMaps are set up before the driver prepares the app; the token and mobile
        // are stored before any test launches a screen.
        Backend.start()
        FakeMaps.install()
        // prepareHost rather than freshStart: these tests launch the charging screens directly
        // instead of going through sign-in.
        driver = StartDriver().apply { prepareHost() }
        // Location serves the map's nearby stations and camera the scanners; the two scanner tests
        // deny the camera again afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        // Only the first value of the issued pair is stored, as the access token; member 100001 is
        // the one whose account, orders and points the tests seed.
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member("100001")!!).first
        // The member's account, stored alongside the token.
        ApiSharedPreferenceStore.getInstance().mobile = StartDriver.MEMBER_ACCOUNT
        // the announcements show once a run; the test of that job asks for them
        MainApplication.chargingStationNeedToShowAnnouncement = false
    }

    @Test
    fun theMapListsTheStationsNearTheUser() {
        // stationRows opens the map and its list; exactly these two stations, in this order, are
        // expected near the device's place.
        assertEquals(listOf("Sample Station North", "Sample Station East"), stationRows().map { it.text(R.id.tv_station_name) })
    }

    @Test
    fun aStationsDetailDialsItsPhoneAndOpensDirectionsInAMapsApp() {
        // Tapping the first row, Sample Station North, opens the station's detail.
        driver.tap(stationRows()[0].findViewById<View>(R.id.station_item_layout))
        driver.shown(ChargingStationDetailFragment::class.java)
        assertEquals("0223456789", driver.current.findViewById<View>(R.id.tv_contact_content).let { (it as TextView).text.toString() })
        // Both taps hand an intent to another app, and both are checked afterwards in the recorded
        // external list, whatever their order.
        driver.tap(R.id.tv_contact_content)
        driver.tap(R.id.btn_open_map)
        val asked = driver.external.map { it.action + " " + it.data }
        assertTrue(asked.toString(), asked.contains(Intent.ACTION_DIAL + " tel:0223456789"))
        assertTrue(asked.toString(), asked.contains(Intent.ACTION_VIEW + " https://maps.google.com/maps?daddr=25.05,121.517"))
    }

    @Test
    fun aStarredStationIsListedAmongTheFavourites() {
        // Starring the second row, Sample Station East, which the favourites below must list
        // alone.
        driver.tap(stationRows()[1].findViewById<View>(R.id.btn_Collection))
        // the user drags the list down: the bottom bar comes back
        BottomSheetBehavior.from(driver.current.findViewById<View>(R.id.charging_station_bottom_sheet)).state = BottomSheetBehavior.STATE_COLLAPSED
        // The favourites button is only reachable once the collapsed sheet has brought back the
        // bottom bar, so the wait is on it being shown.
        driver.settle { driver.shown(R.id.btn_navigate_to_favorite) }
        driver.tap(R.id.btn_navigate_to_favorite)
        // If the list is missing, the error names the fragments shown and the backend calls made.
        val list = driver.current.findViewById<RecyclerView>(R.id.recycler_view_collection)
            ?: error("on ${driver.fragments()} calls ${Backend.calls}")
        assertEquals(listOf("Sample Station East"), driver.filledRows(list).map { it.text(R.id.tv_station_name) })
    }

    @Test
    fun theMapShowsTheServicesAnnouncementsOnce() {
        // setUp turned the announcements off; this test turns them back on before opening the map.
        MainApplication.chargingStationNeedToShowAnnouncement = true
        openMap()
        // texts walks only views that are shown, so the notice must be visible in the dialog, not
        // just present.
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains("Sample notice"))
    }

    @Test
    fun turningTheServiceOnOpensAnAccountWithTheMembersCarsCardAndInvoice() {
        // A second car bound to the member's ONEID, so the wizard lists two cars to tick.
        Store.add("boundCars", JsonParser.parseString("""{"ONEID": "ONEID-SAMPLE-0001", "LICSNO": "EVA-5678"}""").asJsonObject)
        openMap()
        // no account yet: the map offers the service; turning it on starts the opening wizard with the member's cars
        driver.tap(dialog().findViewById<View>(R.id.btnMain)) { driver.current is ChargingOpeningActivity }
        assertTrue(driver.current.toString(), driver.current is ChargingOpeningActivity)
        // both cars to charge with, ticked
        for (i in 0..1) driver.tap(driver.filledRows(driver.current.findViewById(R.id.available_car_recyclerview))[i].findViewById<View>(R.id.item_card_layout))
        next() // cars
        next() // auto-charge
        // This wait ends once the invoice page's e-mail field exists, the page the next step types
        // into.
        next { driver.current.findViewById<EditText>(R.id.edt_real_mail) != null } // the member's default card
        driver.type(driver.current.findViewById<EditText>(R.id.edt_real_mail) ?: error("${driver.fragments()} calls ${Backend.calls}"), "ev.member@mail.example")
        next() // invoice by e-mail
        driver.tap(R.id.term_agree_checkbox)
        // Confirming creates the account in Store; the wait ends when a record with memberSeq
        // 100001 can be found.
        next { Store.find("chargingAccounts", "memberSeq", "100001") != null } // confirm
        val account = account()
        // EVA-5678 is the car bound above and ABC-1234 the member's other car, both ticked in the
        // wizard.
        assertEquals(listOf("ABC-1234", "EVA-5678"), account.getAsJsonArray("carInfo").map { it.asJsonObject.str("carNumber") })
        assertEquals("ev.member@mail.example", account.getAsJsonObject("invoice").str("invContent"))
        // The card on the account is the member's default card, identified by its bank name.
        assertEquals("Sample Bank", account.getAsJsonObject("creditCard").str("bankName"))
    }

    @Test
    fun aChargeStartedByTheChargersSerialWithACouponIsWatchedStoppedPaidAndListed() {
        // With an account in place, the scan button leads straight to ChargingActivity.
        openAccount()
        openMap()
        driver.tap(R.id.btn_navigate_to_scan)
        assertTrue(driver.current.toString(), driver.current is ChargingActivity)
        // the charger's serial names its two connectors: the user chooses one; confirming before a choice does nothing
        driver.type(R.id.charging_device_serial_edit, "EVSE-001")
        // EVSE-001 has two connectors, so confirming opens the connector chooser; the wait is on
        // that chooser's list.
        driver.tap(R.id.confirm_btn) { shownDialog()?.findViewById<View>(R.id.recycler_location) != null }
        val chooser = dialog()
        // A touch on confirm before a connector is chosen must leave the chooser open and no
        // station shown.
        touch(chooser.findViewById(R.id.confirm_btn))
        assertTrue(chooser.isShown && !shows(R.id.charging_station_name, "Sample Station North"))
        // The first connector row is chosen, after which confirm is tapped and must show the
        // station.
        driver.tap(driver.filledRows(chooser.findViewById(R.id.recycler_location))[0].findViewById<View>(R.id.container_location))
        driver.tap(chooser.findViewById<View>(R.id.confirm_btn)) { shows(R.id.charging_station_name, "Sample Station North") }
        assertEquals("Sample Station North", text(R.id.charging_station_name))
        // The price shown is the station's charging fee.
        assertEquals("10 NT$/kWh", text(R.id.charging_price))

        // the coupon for this charge
        driver.tap(R.id.coupon_layout)
        val coupons = driver.current.findViewById<RecyclerView>(R.id.coupon_recyclerview)
        // Coupons are found by name rather than position, since the list can hold others.
        driver.tap(driver.filledRows(coupons).first { it.text(R.id.item_coupon_name) == "Welcome coupon" }.findViewById<View>(R.id.container_left_side))
        driver.tap(R.id.confirm_btn)
        assertEquals("Welcome coupon", text(R.id.coupon_name))

        // start, plug in, and the charger starts
        next()
        // The start dialog's main button starts the charge; the wait is on the status page naming
        // connector 1001.
        driver.tap(dialog().findViewById<View>(R.id.btnMain)) { shows(R.id.charging_status_charger_serial, "1001") }
        // single also checks that the start made exactly one order; status 1 is expected while it
        // runs.
        val order = Store.items("chargingOrders").single()
        assertEquals(1, order.get("orderStatus").asInt)
        // The chosen coupon is stored on the order by its id.
        assertEquals("CP-001", order.str("couponId"))
        assertEquals("1001", text(R.id.charging_status_charger_serial))

        // stop: the order is settled with the account's card and the result is shown
        driver.tap(R.id.confirm_btn)
        // Stopping settles the order with the account's card; the wait is on the result page
        // showing this order's id.
        driver.tap(dialog().findViewById<View>(R.id.btnMain)) { shows(R.id.charging_order_number, order.str("orderId")!!) }
        // Status 3, the same value the paid orders in pastOrder carry.
        assertEquals(3, order.get("orderStatus").asInt)
        assertEquals("Sample Station North", text(R.id.charging_station_name))
        assertEquals("10 NT$/kWh", text(R.id.charging_pricing))

        // the history lists it; reopening it shows its result again
        driver.tap(R.id.confirm_btn) { driver.current is ChargingHistoryActivity }
        assertTrue(driver.current.toString(), driver.current is ChargingHistoryActivity)
        val history = driver.filledRows(driver.current.findViewById(R.id.charging_history_recyclerview))
        assertEquals(listOf("Sample Station North"), history.map { it.text(R.id.item_station_name) })
        // Reopening the history row shows the same result page, named by the same order id.
        driver.tap(history[0].findViewById<View>(R.id.item_card_layout)) { shows(R.id.charging_order_number, order.str("orderId")!!) }
        assertEquals(order.str("orderId"), text(R.id.charging_order_number))
    }

    @Test
    fun anUnpaidChargeIsPaidWithACouponAndPoints() {
        openAccount()
        // Status 2 with 125 owed and paymentResult 0, and no coupon or points taken yet.
        Store.add("chargingOrders", JsonParser.parseString("""{"memberSeq": "100001", "orderId": "OD-UNPAID-1", "orderStatus": 2,
            "locationId": "LOC-001", "locationName": "Sample Station North", "operatorName": "Volt Sample", "evseId": "EVSE-001",
            "connectorId": "1001", "connectorType": "CCS1", "fees": [], "chargedKwh": 12.5, "chargingStartTime": "2026-12-01 10:00:00",
            "chargingEndTime": "2026-12-01 10:30:00", "chargingTotalTime": "00:30:00", "chargingAmount": 125, "parkingAmount": 0,
            "idleAmount": 0, "totalAmount": 125, "creditCardAmount": 125, "paymentResult": 0, "autoChargeStart": false,
            "createdAt": ${System.currentTimeMillis()}}""").asJsonObject)
        // The history lists this order first; tapping it opens the page where it is paid.
        driver.launch(Intent(app, ChargingHistoryActivity::class.java))
        driver.tap(driver.filledRows(driver.current.findViewById(R.id.charging_history_recyclerview))[0].findViewById<View>(R.id.item_card_layout))

        driver.tap(R.id.coupon_layout)
        val coupons = driver.current.findViewById<RecyclerView>(R.id.coupon_recyclerview)
        driver.tap(driver.filledRows(coupons).first { it.text(R.id.item_coupon_name) == "Welcome coupon" }.findViewById<View>(R.id.container_left_side))
        driver.tap(R.id.confirm_btn)
        // Turning points on means points cover whatever the coupon leaves.
        driver.tap(R.id.discount_with_point_switch)
        next { shows(R.id.charging_order_number, "OD-UNPAID-1") }

        val order = Store.find("chargingOrders", "orderId", "OD-UNPAID-1")!!
        assertEquals(3, order.get("orderStatus").asInt)
        // Worked through: 125 total, the coupon takes 50 and points take the remaining 75, so the
        // card pays 0, as the result shows below.
        assertEquals(50, order.get("couponDeduct").asInt)
        assertEquals(75, order.get("htPointsDeduct").asInt)
        // the points are taken off the member's total at the point service
        assertEquals(1250 - 75, Store.find("pointAccounts", "oneid", "ONEID-SAMPLE-0001")!!.get("point").asInt)
        // the result shows the order as paid: the coupon's discount and what the card paid
        assertEquals("OD-UNPAID-1", text(R.id.charging_order_number))
        // The coupon's 50 is shown as a deduction.
        assertEquals("-$50", text(R.id.charging_coupon))
        assertEquals("0", text(R.id.charging_payment_total_amount))
    }

    @Test
    fun theHistoryListsThePastOrdersOfThePeriodChosen() {
        // Orders ended 1 and 10 days ago: only the first falls in the last 7 days, both fall in
        // 30, and only the second falls in the range from 12 to 8 days ago.
        pastOrder("Sample Station North", 1)
        pastOrder("Sample Station East", 10)
        // the last 7 days first
        driver.launch(Intent(app, ChargingHistoryActivity::class.java)) { stations() == listOf("Sample Station North") }
        assertEquals(listOf("Sample Station North"), stations())
        // the period's first selection asks for the last 7 days again: its answer comes before the user picks another
        driver.settle()
        val period = driver.current.findViewById<Spinner>(R.id.search_range_option_spinner)
        // Position 1 must bring both orders, as the wait below expects.
        period.setSelection(1)
        driver.until("the last 30 days' orders") { stations() == listOf("Sample Station North", "Sample Station East") }
        // a custom range through the two date pickers
        period.setSelection(3)
        driver.settle { driver.shown(R.id.search_range_start_date) }
        // A range from 12 to 8 days ago holds the 10-day order and leaves out the 1-day one.
        pickDate(R.id.search_range_start_date, LocalDate.now().minusDays(12))
        pickDate(R.id.search_range_enddate, LocalDate.now().minusDays(8))
        driver.until("the range's orders") { stations() == listOf("Sample Station East") }
    }

    @Test
    fun theInvoiceSavesTheTypedAddressAfterTheTypeIsSwitchedAwayAndBack() {
        openAccount()
        val settings = driver.launch(Intent(app, ChargingSettingActivity::class.java))
        driver.tap(settings.findViewById<View>(R.id.invoice_type_layout))
        driver.type(R.id.edt_real_mail, "ev.invoice@mail.example")
        // the user looks at the mobile barcode carrier, then comes back to e-mail
        val types = driver.current.findViewById<Spinner>(R.id.invoice_type_spinner)
        // Position 1 is the mobile barcode carrier; going back to 0 must bring back the typed
        // address, not an empty field.
        types.setSelection(1)
        driver.settle()
        types.setSelection(0)
        driver.settle()
        // next saves the invoice; the wait reads the Store's account until it holds the typed
        // address.
        next { account().getAsJsonObject("invoice").str("invContent") == "ev.invoice@mail.example" }
        assertEquals("ev.invoice@mail.example", account().getAsJsonObject("invoice").str("invContent"))
    }

    @Test
    fun theFilterKeepsTheChosenOperatorsStations() {
        // no account: the tutorial stays open under the filter
        openMap()
        // dialog() waits for the tutorial dialog, and the filter is then used with it still open.
        dialog()
        driver.tap(R.id.filter)
        val operators = driver.filledRows(driver.current.findViewById(R.id.recycler_operator))
        // Only Plug Sample is ticked; afterwards just Sample Station North is listed and the
        // filtered marker must be shown.
        driver.tap(operators.first { it.text(R.id.checked_tv_operator) == "Plug Sample" }.findViewById<View>(R.id.checked_tv_operator))
        driver.tap(R.id.btn_apply_filter)
        assertEquals(listOf("Sample Station North"), listRows().map { it.text(R.id.tv_station_name) })
        assertTrue(driver.current.findViewById<View>(R.id.filtered).isShown)
    }

    @Test
    fun aMinimumPowerKeepsAStationWhoseFastChargerIsNotOnItsLastPile() {
        // Sample Station West has its 60 kW CCS1 connector on EVSE-901, the first of two piles,
        // and a 7 kW J1772 on its last pile.
        Store.add("chargingStations", JsonParser.parseString("""{"locationId": "LOC-009", "name": "Sample Station West",
            "city": "Taipei City", "state": "Zhongzheng Dist.", "addr": "No. 90, Sample Rd.", "directions": "Ground floor",
            "latitude": "25.0490", "longitude": "121.5150", "operatorName": "Volt Sample", "phone": "0223450000", "capability": [],
            "displayMode": 0, "status": 0, "openningStatus": 1, "lastWeekday": 5, "lastOpeningBegin": "00:00", "lastOpeningEnd": "23:59",
            "images": [], "remark": null, "promotion": false, "promotionDescription": "",
            "fees": [{"name": "chargingFeeDC", "amount": 10.0, "unit": "NT$/kWh", "remark": null}],
            "openingTimes": [{"weekday": 1, "openingBegin": "00:00", "openingEnd": "23:59"}],
            "evses": [{"evseId": "EVSE-901", "evseStatus": 0, "floorLevel": "1F", "images": [], "capability": [], "connectors": [
                {"connectorId": "9001", "connectorStatus": 0, "connectorFormat": 0, "connectorType": "CCS1", "powerType": 1,
                 "maxVoltage": 500.0, "maxAmperage": 125.0, "maxPower": 60.0, "stopChargingType": 0, "capability": []}]},
              {"evseId": "EVSE-902", "evseStatus": 0, "floorLevel": "1F", "images": [], "capability": [], "connectors": [
                {"connectorId": "9002", "connectorStatus": 0, "connectorFormat": 0, "connectorType": "J1772", "powerType": 0,
                 "maxVoltage": 220.0, "maxAmperage": 32.0, "maxPower": 7.0, "stopChargingType": 0, "capability": []}]}]}""").asJsonObject)
        openMap()
        dialog()
        driver.tap(R.id.filter) { driver.shown(R.id.txt_power_value) }
        // 10 % of the 350 kW limit: 35 kW, which the first pile's 60 kW charger meets
        driver.current.findViewById<SeekBar>(R.id.seekbar_min_power).progress = 10
        driver.tap(R.id.btn_apply_filter)
        val stations = listRows().map { it.text(R.id.tv_station_name) }
        // contains, not equals: other stations may also meet 35 kW.
        assertTrue(stations.toString(), stations.contains("Sample Station West"))
    }

    @Test
    fun helpReachesCustomerServiceOnTheWeb() {
        val asked = helpAsks(R.id.tv_info_customer_list)
        // The customer-service address carries the member's ONEID as a query value.
        assertTrue(asked.toString() + Backend.calls, asked.contains(Intent.ACTION_VIEW + " https://support.example/charging?a=TAPP&o=ONEID-SAMPLE-0001"))
    }

    @Test
    fun settingsTurnOnThePointDiscountChangeTheInvoiceAndReachTheCardAndCustomerService() {
        openAccount()
        val settings = driver.launch(Intent(app, ChargingSettingActivity::class.java))
        driver.tap(R.id.discount_with_point_switch)
        // The switch's change is written to the Store's account; the wait reads isUsePointToPay
        // there.
        driver.settle { account().get("isUsePointToPay").asBoolean }
        assertTrue(account().get("isUsePointToPay").asBoolean)

        driver.tap(settings.findViewById<View>(R.id.contact_customer_service_layout)) { driver.external.any { it.data != null } }
        // Concatenating with "" turns a null data URI into text, so intents without data are
        // listed instead of failing.
        assertTrue(driver.external.map { "" + it.data }.toString() + Backend.calls,
            driver.external.any { "" + it.data == "https://support.example/charging?a=TAPP&o=ONEID-SAMPLE-0001" })

        driver.tap(settings.findViewById<View>(R.id.invoice_type_layout))
        // The invoice type entry opens ChargingInvoiceActivity.
        assertTrue(driver.current.toString(), driver.current is ChargingInvoiceActivity)
        driver.type(R.id.edt_real_mail, "ev.invoice@mail.example")
        // The wait reads the Store until the invoice holds the typed address.
        next { account().getAsJsonObject("invoice").str("invContent") == "ev.invoice@mail.example" }
        assertEquals("ev.invoice@mail.example", account().getAsJsonObject("invoice").str("invContent"))

        // opened again, the invoice page loads its list by a GET that declares a body; the card page's gateway call follows
        driver.tap(settings.findViewById<View>(R.id.invoice_type_layout))
        // Back leaves the invoice page at once, so the next tap lands on the settings again.
        driver.current.onBackPressed()
        driver.tap(settings.findViewById<View>(R.id.payment_card_setting_layout))
        assertTrue(driver.current.toString(), driver.current is PayCreditCardManagementActivity)
        // Waits until either the card number appears or any dialog shows; the assert then requires
        // that no dialog came up.
        driver.settle { "4111-11**-****-1111" in driver.texts() || driver.dialogTexts().isNotEmpty() }
        assertEquals(emptyList<String>(), driver.dialogTexts())
    }

    @Test
    fun theCouponsListAndACodeRedeemsANewOne() {
        openAccount()
        driver.launch(Intent(app, ChargingSettingActivity::class.java))
        driver.tap(R.id.coupon_setting_layout)
        val list = driver.current.findViewById<RecyclerView>(R.id.coupon_recyclerview)
        // The name list and backend calls go into the failure message.
        assertTrue(driver.filledRows(list).map { it.text(R.id.item_coupon_name) }.toString() + Backend.calls, driver.filledRows(list).map { it.text(R.id.item_coupon_name) }.contains("Welcome coupon"))
        driver.tap(R.id.btn_redeem)
        // an unknown code is refused with the service's words
        driver.type(R.id.charging_device_serial_edit, "NOSUCHCODE")
        // The wait ends once the refusal text is among the texts of the dialogs shown.
        driver.tap(R.id.confirm_btn) { "The coupon code is not valid." in driver.dialogTexts() }
        assertTrue(driver.dialogTexts().toString(), "The coupon code is not valid." in driver.dialogTexts())
        // The same field takes the valid code after the refusal.
        driver.type(R.id.charging_device_serial_edit, "SAMPLE2026")
        driver.tap(R.id.confirm_btn) { coupons().contains("Redeemed coupon") }
        // Redeeming ties the coupon to member 100001 in Store.
        assertEquals("100001", Store.find("chargingCoupons", "redeemCode", "SAMPLE2026")!!.str("memberSeq"))
        assertTrue(coupons().toString() + Backend.calls, coupons().contains("Redeemed coupon"))
    }

    @Test
    fun withoutACarTurningTheServiceOnLeadsToAddingOne() {
        // Member 100002's token replaces the one set in setUp; the test expects this member to
        // have no car.
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member("100002")!!).first
        openMap()
        // The empty-car screen comes first, and its next button leads to adding a car.
        driver.tap(dialog().findViewById<View>(R.id.btnMain)) { driver.current is ChargingStationEmptyCarListActivity }
        driver.tap(R.id.next_btn) { driver.current is CarAddActivity }
        assertTrue(driver.current.toString(), driver.current is CarAddActivity)
    }

    @Test
    fun aDecodedQrCodeReachesTheSameConfirmation() {
        openAccount()
        driver.launch(Intent(app, ChargingActivity::class.java))
        // the camera's part: the decoder hands the code it read to the scanner's callback
        val scanner = driver.current.findViewById<DecoratedBarcodeView>(R.id.barcode_view).barcodeView
        // The callback field is read by reflection with access forced, and calling it feeds a
        // decoded code without any camera.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as BarcodeCallback
        // 2001 leads to Sample Station East, the same station the typed 2001 reaches in the next
        // test.
        callback.barcodeResult(BarcodeResult(Result("2001", null, null, BarcodeFormat.QR_CODE), null))
        driver.settle { shows(R.id.charging_station_name, "Sample Station East") }
        assertEquals("Sample Station East", text(R.id.charging_station_name))
    }

    @Test
    fun aCouponTappedButLeftByBackIsNotAppliedByALaterConfirm() {
        openAccount()
        driver.launch(Intent(app, ChargingActivity::class.java))
        driver.type(R.id.charging_device_serial_edit, "2001")
        // The wait is on the station showing before the coupon list is opened.
        driver.tap(R.id.confirm_btn) { shows(R.id.charging_station_name, "Sample Station East") }
        driver.tap(R.id.coupon_layout)
        driver.tap(driver.filledRows(driver.current.findViewById(R.id.coupon_recyclerview)).first { it.text(R.id.item_coupon_name) == "Welcome coupon" }.findViewById<View>(R.id.container_left_side))
        (driver.current as ChargingActivity).onBackPressedDispatcher.onBackPressed()
        driver.settle { driver.shown(R.id.coupon_layout) }
        // reopened with nothing chosen, the list shows nothing ticked: confirming keeps no coupon
        driver.tap(R.id.coupon_layout)
        // Only fills the list's rows; nothing is ticked before confirming.
        driver.filledRows(driver.current.findViewById(R.id.coupon_recyclerview))
        driver.tap(R.id.confirm_btn) { driver.shown(R.id.coupon_layout) }
        // The coupon field is back at its hint, not at the coupon tapped before back.
        assertEquals(app.getString(R.string.charging_service_coupon_hint), text(R.id.coupon_name))
    }

    @Test
    fun theScannerAsksForTheCameraAgainAfterItWasRefused() {
        // The camera grant from setUp is withdrawn, so the scanner must ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        driver.launch(Intent(app, ChargingActivity::class.java))
        val asks = app.getString(R.string.camera_permission_title)
        // The prompt's secondary button refuses.
        driver.tap(dialog().findViewById<View>(R.id.btnSecondary))
        // the phone turns: the scanner resumes and asks again rather than starting the camera
        driver.current.recreate()
        driver.settle { asks in driver.dialogTexts() }
        // The same prompt text must come up again after recreation.
        assertTrue(driver.dialogTexts().toString(), asks in driver.dialogTexts())
    }

    @Test
    fun theCouponScannerAsksForTheCameraAgainAfterItWasRefused() {
        // As in the scanner test above, but for the coupon code scanner reached through the
        // settings.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        openAccount()
        driver.launch(Intent(app, ChargingSettingActivity::class.java))
        driver.tap(R.id.coupon_setting_layout)
        driver.tap(R.id.btn_redeem)
        val asks = app.getString(R.string.camera_permission_title)
        driver.tap(dialog().findViewById<View>(R.id.btnSecondary))
        // Recreated after refusal; the prompt must come up again.
        driver.current.recreate()
        driver.settle { asks in driver.dialogTexts() }
        assertTrue(driver.dialogTexts().toString(), asks in driver.dialogTexts())
    }

    @Test
    fun theConnectorChooserClosesWhenThePhoneTurns() {
        openAccount()
        driver.launch(Intent(app, ChargingActivity::class.java))
        driver.type(R.id.charging_device_serial_edit, "EVSE-001")
        // The chooser is open before the turn.
        driver.tap(R.id.confirm_btn) { shownDialog()?.findViewById<View>(R.id.recycler_location) != null }
        driver.current.recreate()
        driver.settle()
        // After recreation no dialog fragment with a view is left, and the serial field is shown
        // again.
        assertEquals(null, shownDialog())
        assertTrue(driver.shown(R.id.charging_device_serial_edit))
    }

    @Test
    fun theStartDialogKeepsItsTextWhenThePhoneTurns() {
        openAccount()
        driver.launch(Intent(app, ChargingActivity::class.java))
        driver.type(R.id.charging_device_serial_edit, "2001")
        // the start asks for the member's card, which loads after the station
        val noCard = app.getString(R.string.charging_service_credit_card_hint)
        // The wait needs both the station and a card name that is not blank and not the no-card
        // hint.
        driver.tap(R.id.confirm_btn) { shows(R.id.charging_station_name, "Sample Station East") && text(R.id.payment_method_name).let { it.isNotBlank() && it != noCard } }
        // the dialog's text lies in its content page, which the dialog adds once it is shown
        fun shown() = driver.fragments().filterIsInstance<ChargingStartChargeDialogFragment>().mapNotNull { it.view?.findViewById<TextView>(R.id.txt_content)?.text?.toString() }
        next { shown().isNotEmpty() }
        // single fails if more than one start dialog fragment holds a text.
        val content = shown().single()
        driver.current.recreate()
        driver.settle { shown().isNotEmpty() }
        // After recreation every start dialog fragment found must show exactly the text seen
        // before.
        assertTrue(shown().toString(), shown().isNotEmpty() && shown().all { it == content })
    }

    @Test
    fun theMapsBannerShowsAChargeBegunWhileItIsOpenAndItsStatusOpensFromTheBottomBar() {
        openAccount()
        openMap()
        // a charge begun elsewhere: the account's state, asked again every 15 s, fills the banner; the next answer
        // after it ends takes the banner away
        runningOrder("OD-RUN-1", "1001")
        // Recheck lets one poll run, after which the banner must appear.
        recheck { driver.shown(R.id.container_status_bar) }
        assertEquals(app.getString(R.string.charging_status_ing), text(R.id.txt_status_bar))
        // Setting status 3 on the stored order ends it; the next poll must hide the banner.
        Store.find("chargingOrders", "orderId", "OD-RUN-1")!!.addProperty("orderStatus", 3)
        recheck { !driver.shown(R.id.container_status_bar) }
        assertTrue(!driver.current.findViewById<View>(R.id.container_status_bar).isShown)

        // the next charge's status opens from the bottom bar's status button, on its own order
        runningOrder("OD-RUN-2", "1002")
        recheck { driver.shown(R.id.container_status_bar) }
        // With a charge running, the scan button opens that charge's status, here the one on
        // connector 1002.
        driver.tap(R.id.btn_navigate_to_scan) { shows(R.id.charging_status_charger_serial, "1002") }
        assertEquals("1002", text(R.id.charging_status_charger_serial))
    }

    @Test
    fun helpCallsCustomerServiceByPhone() {
        val asked = helpAsks(R.id.tv_info_phone)
        // The help entry hands out a dial intent with the service's number.
        assertTrue(asked.toString() + Backend.calls, asked.contains(Intent.ACTION_DIAL + " tel:0800000000"))
    }

    @Test
    fun aSearchedPlaceBringsTheStationsNearIt() {
        openAccount()
        openMap()
        driver.tap(R.id.search)
        // The search for "harbor" must find exactly one place, Harbor Sample Park.
        driver.type(R.id.search_bar, "harbor")
        val found = driver.filledRows(driver.current.findViewById(R.id.recycler_search_result))
        assertEquals(listOf("Harbor Sample Park"), found.map { it.text(R.id.txt_name) })
        // Choosing the place lists the stations near it; only Sample Station South is expected
        // there.
        driver.tap(found[0]) { driver.rows(R.id.charging_station_list).map { it.text(R.id.tv_station_name) } == listOf("Sample Station South") }
        assertEquals(listOf("Sample Station South"), driver.rows(R.id.charging_station_list).map { it.text(R.id.tv_station_name) })
    }

    @Test
    fun theSettingsBindASecondCarToTheAccount() {
        openAccount()
        // Bound after openAccount, so the account holds only ABC-1234 while EVA-5678 is bound but
        // not yet on it.
        Store.add("boundCars", JsonParser.parseString("""{"ONEID": "ONEID-SAMPLE-0001", "LICSNO": "EVA-5678"}""").asJsonObject)
        openAutoChargeSettings()
        driver.tap(R.id.text_add_car)
        assertTrue(driver.current.toString(), driver.current is ChargingCarSettingActivity)
        val cars = driver.filledRows(driver.current.findViewById(R.id.available_car_recyclerview))
        driver.tap(cars.first { it.text(R.id.item_car_plate) == "EVA-5678" }.findViewById<View>(R.id.item_card_layout))
        // The save bar's own next button, looked up inside save_btn_layout.
        driver.tap(driver.current.findViewById<View>(R.id.save_btn_layout).findViewById<View>(R.id.next_btn))
        // The confirm dialog's main button saves; the wait is on the account holding two cars.
        driver.tap(dialog().findViewById<View>(R.id.btnMain)) { account().getAsJsonArray("carInfo").size() == 2 }
        assertEquals(listOf("ABC-1234", "EVA-5678"), account().getAsJsonArray("carInfo").map { it.asJsonObject.str("carNumber") })
    }

    @Test
    fun autoChargeIsTurnedOnForACar() {
        openAccount()
        openAutoChargeSettings()
        // Ticks the first car in the activation list.
        driver.tap(driver.filledRows(driver.current.findViewById(R.id.auto_charge_activate_recyclerview))[0].findViewById<View>(R.id.item_card_layout))
        // The wait is on that car's autoChargeStatus becoming 1 in the Store.
        driver.tap(R.id.btn_add) { account().getAsJsonArray("carInfo")[0].asJsonObject.get("autoChargeStatus").asInt == 1 }
        assertEquals(1, account().getAsJsonArray("carInfo")[0].asJsonObject.get("autoChargeStatus").asInt)
        // The activated car is then listed among those with auto-charge on.
        assertEquals(listOf("ABC-1234"), driver.filledRows(driver.current.findViewById(R.id.auto_charge_status_recyclerview)).map { it.text(R.id.item_car_plate) })
    }

    @Test
    fun theAutoChargeTutorialEndsBackOnTheAutoChargeSettings() {
        openAccount()
        openAutoChargeSettings()
        driver.tap(R.id.view_auto_charge_tutorial_activate)
        val tutorial = driver.current
        assertTrue(tutorial.toString(), tutorial is ChargingAutoChargeTutorialActivity)
        // After two pages the button reads the activate text, and the third next finishes the
        // tutorial.
        next()
        next()
        assertEquals(app.getString(R.string.charging_auto_charge_opening_activate), text(R.id.next_btn))
        next()
        assertTrue(tutorial.isFinishing)
        // The settings screen is started again with REORDER_TO_FRONT, which brings an existing
        // instance forward instead of stacking a new one.
        assertEquals(ChargingAutoChargeSettingActivity::class.java.name, driver.started.last().component?.className)
        assertTrue(driver.started.last().flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
    }

    @Test
    fun theBindingTutorialWalksItsFiveSteps() {
        openAccount()
        openAutoChargeSettings()
        driver.tap(R.id.view_binding_tutorial_activate)
        val tutorial = driver.current
        assertTrue(tutorial.toString(), tutorial is ChargingBindingTutorialActivity)
        // Four steps leave the tutorial open; the fifth finishes it.
        repeat(4) { next() }
        assertTrue(!tutorial.isFinishing)
        next()
        assertTrue(tutorial.isFinishing)
    }

    // ---- helpers ----

    /** The member's charging account as the opening wizard leaves it: both cars, the default card, an e-mail invoice. */
    private fun openAccount() = Store.add("chargingAccounts", JsonParser.parseString("""{"memberSeq": "100001", "accountId": "0912345678",
        "name": "Sample Member", "email": "sample.member@mail.example", "isUsePointToPay": false,
        "creditCard": {"creditCardNumber": "4111-11**-****-1111", "bankName": "Sample Bank", "creditCardToken": "1"},
        "invoice": {"invType": 0, "invContent": "sample.member@mail.example"},
        "carInfo": [{"isChecked": false, "carNumber": "ABC-1234", "autoChargeStatus": 0, "autoChargingInfo": [], "vin": "SAMPLEVIN00000001", "engineMode": "HV18"}]}""").asJsonObject)

    /** A paid charge of the member's at [station], ended [daysAgo] days ago. */
    private fun pastOrder(station: String, daysAgo: Long) = Store.add("chargingOrders", JsonParser.parseString("""{"memberSeq": "100001",
        "orderId": "OD-PAST-$daysAgo", "orderStatus": 3, "locationName": "$station", "totalAmount": 100, "createdAt": ${System.currentTimeMillis() - daysAgo * 86_400_000},
        "chargingEndTime": "${LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))}"}""").asJsonObject)

    /** A charge of the member's at the charger [connector] of Sample Station North, running. */
    private fun runningOrder(orderId: String, connector: String) = Store.add("chargingOrders", JsonParser.parseString("""{"memberSeq": "100001",
        "orderId": "$orderId", "orderStatus": 1, "locationId": "LOC-001", "evseId": "EVSE-001", "connectorId": "$connector",
        "createdAt": ${System.currentTimeMillis()}, "startedAt": ${System.currentTimeMillis()}}""").asJsonObject)

    /** 16 s pass on the map, which asks for the account's state every 15 s; settles until [done]. */
    private fun recheck(done: () -> Boolean) {
        // idleFor runs every main-looper task due within the next 16 s, enough for one 15 s poll
        // to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        // The poll's answer is then waited for until done holds.
        driver.until("the account's state after the recheck", done)
    }

    /** The history's stations, as listed. */
    private fun stations() = driver.rows(R.id.charging_history_recyclerview).map { it.text(R.id.item_station_name) }

    /** The user taps the date field [id] and sets [date] in the picker it opens. */
    private fun pickDate(id: Int, date: LocalDate) {
        // The wait ends once the latest dialog is a DatePickerDialog that is showing.
        driver.tap(id) { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker counts months from 0 and LocalDate from 1, hence the minus one.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        // The positive button applies the date to the field.
        driver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /**
     * Reads the current screen without a null check, so a missing view fails here.
     */
    private fun text(id: Int) = driver.current.findViewById<TextView>(id).text.toString()

    /** The user's finger on [view]: a touch, which a disabled view ignores (a tap's performClick doesn't). */
    private fun touch(view: View) {
        // checkOnScreen runs before any event is sent.
        driver.checkOnScreen(view)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down then an up at the view's centre, both stamped at time 0.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
        driver.settle()
    }

    /** With an account, the map's help entry [item] tapped: what it hands to other apps (action and data). */
    private fun helpAsks(item: Int): List<String> {
        openAccount()
        openMap()
        driver.tap(R.id.btn_show_info)
        // The wait ends once any external intent carries data; every external intent recorded so
        // far is returned as "action data" text.
        driver.tap(dialog().findViewById<View>(item)) { driver.external.any { it.data != null } }
        return driver.external.map { it.action + " " + it.data }
    }

    /** The auto-charge settings as the charging settings open them. */
    private fun openAutoChargeSettings() {
        driver.launch(Intent(app, ChargingSettingActivity::class.java))
        driver.tap(R.id.auto_charge_setting_layout)
        // The auto-charge entry must open ChargingAutoChargeSettingActivity.
        assertTrue(driver.current.toString(), driver.current is ChargingAutoChargeSettingActivity)
    }


    /** Taps the screen's next button; settles until [done] (the next screen or the stand-in's result) holds. */
    private fun next(done: (() -> Boolean)? = null) = driver.tap(driver.current.findViewById<View>(R.id.next_btn)
        ?: error("no next on ${driver.fragments()} calls ${Backend.calls}"), done)

    /** The member's charging account as the stand-in holds it. */
    private fun account() = Store.find("chargingAccounts", "memberSeq", "100001")!!

    /** Whether the current screen shows [text] in the view [id]. */
    private fun shows(id: Int, text: String) = driver.current.findViewById<TextView>(id)?.text?.toString() == text

    /** The coupons the current screen lists. */
    private fun coupons() = driver.current.findViewById<RecyclerView>(R.id.coupon_recyclerview)?.takeIf { it.adapter != null }
        ?.let { list -> driver.rows(list).map { it.text(R.id.item_coupon_name) } }.orEmpty()


    /** The map's station rows. */
    private fun stationRows(): List<View> {
        openMap()
        return listRows()
    }

    /** The map's list opened as the user opens it (a tap on its header half-opens it, a drag up opens it whole): its rows. */
    private fun listRows(): List<View> {
        // The header tap half-opens the sheet, and setting STATE_EXPANDED opens it fully, as a
        // drag would.
        driver.tap(R.id.layoutHeader)
        BottomSheetBehavior.from(driver.current.findViewById<View>(R.id.charging_station_bottom_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
        return driver.filledRows(driver.current.findViewById(R.id.charging_station_list))
    }

    /** The station map as the home tile opens it, its map ready at the device's place. */
    private fun openMap(): RecyclerView {
        driver.launch(Intent(app, ChargingStationActivity::class.java))
        // shown waits for the station fragment; its child map fragment is then handed to
        // FakeMaps.ready so the map comes up at the device's place.
        FakeMaps.ready(driver.shown(ChargingStationFragment::class.java).childFragmentManager.findFragmentById(R.id.map)!!)
        driver.settle()
        return driver.current.findViewById(R.id.charging_station_list)
    }

    /**
     * A row's text by view id; text() above reads the current screen instead.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The dialog on top of the current screen. */
    private fun dialog(): View {
        // Polls for up to 20 s of wall time, settling the driver between checks, until a dialog
        // fragment has a view.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && shownDialog() == null) driver.settle(1_000)
        // If none shows, the error names the screen, its fragments and the backend calls.
        return shownDialog() ?: error("no dialog on ${driver.current}: ${driver.fragments()} calls ${Backend.calls}")
    }

    /**
     * The last added DialogFragment with a view is taken as the one on top; null when none is
     * shown.
     */
    private fun shownDialog(): View? = driver.fragments()
        .filterIsInstance<DialogFragment>().lastOrNull { it.isAdded && it.view != null }?.view

    /**
     * Depth-first collection of the texts of shown TextViews, buttons included; a hidden subtree
     * adds nothing.
     */
    private fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
