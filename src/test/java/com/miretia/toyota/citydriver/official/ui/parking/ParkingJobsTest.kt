/*
 * Drives the parking screens under Robolectric. setUp builds a fresh StartDriver, installs
 * FakeMaps, grants the location and call permissions, and signs member 100001 in by copying its
 * id, mobile, name and email from the Store into the preference singleton. Tests launch the
 * parking activities directly and tap through them, then check the Store rows the backend wrote
 * (tokens, agreements, car-user settings), the URLs handed to web views, and the intents sent
 * outside the app through driver.external. Map tests go through openMap, which hands the map
 * fragment to FakeMaps.ready before the lot list is read.
 */
package com.miretia.toyota.citydriver.official.ui.parking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.main.pay.PaySignInActivity
import com.miretia.toyota.citydriver.official.ui.parking.autocharge.ParkingAutomaticChargeActivity
import com.miretia.toyota.citydriver.official.ui.component.WebViewArg
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoFragment
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoWebActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.map.MapDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.Store
import stubs.backend.str
import stubs.maps.FakeMaps

/**
 * The parking jobs, each from the screen a user starts it on: the parking menu (auto-pass portal with its one-time
 * token, partner e-parking with its terms) and the lots map (lots near the user, searching them, a lot's detail
 * with call and navigation, the icon legend), the auto-charge wizard and the settings a portal link opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class ParkingJobsTest {
    /**
     * The Robolectric application, used to build intents and grant permissions.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        // freshStart runs before FakeMaps.install and the grants, so each test has its own driver.
        driver = StartDriver.freshStart()
        FakeMaps.install()
        // the user allows the location and phone permissions the map and the lot's call ask for
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE)
        val member = Store.member("100001")!!
        ApiSharedPreferenceStore.getInstance().apply {
            accessToken = Store.issueTokens(member).first
            // Profile fields are copied from the seeded member so the parking screens see the same
            // user the token belongs to.
            cuid = member.str("id"); mobile = member.str("mobile"); userName = member.str("name"); email = member.str("email")
        }
    }

    @Test
    fun autoPassOpensThePortalWithTheTokenTheServiceIssued() {
        driver.launch(Intent(app, ParkingChargeActivity::class.java))
        driver.tap(R.id.img_autoPass)
        // Tapping auto-pass moves straight to the portal web activity.
        assertTrue(driver.current is ParkingInfoWebActivity)
        // the menu's token opens the portal; the portal asks for its own to load its page
        val tokens = Store.items("parkingTokens")
        // Two tokens are issued for the same car user: the first goes into the URL the menu opens,
        // the second into the page the web view itself loads.
        assertEquals(listOf("MU-0001", "MU-0001"), tokens.map { it.str("userId") })
        assertEquals("https://maps-client.example/maps?OneTimeToken=" + tokens[0].str("one_time_token"), webUrl())
        val page = shadowOf(driver.current.findViewById<WebView>(R.id.wv_container)).lastLoadedUrl
        // The web view's last loaded URL carries the second token, not the first.
        assertEquals("https://parking-client.example/maps?OneTimeToken=" + tokens[1].str("one_time_token"), page)
    }

    @Test
    fun autoPassOfAMemberWithNoCarUserOpensThePortalToEnableTheService() {
        // the other member has no parking car user yet: the portal opens without a token, at its enabling page
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member("100002")!!).first
        driver.launch(Intent(app, ParkingChargeActivity::class.java))
        driver.tap(R.id.img_autoPass) { driver.current is ParkingInfoWebActivity }
        assertEquals("https://maps-client.example/maps", webUrl())
        // No token is issued at all for a member without a car user.
        assertTrue(Store.items("parkingTokens").isEmpty())
    }

    @Test
    fun partnerParkingAsksForItsTermsThenOpensItsPage() {
        driver.launch(Intent(app, ParkingChargeActivity::class.java))
        driver.tap(R.id.img_utago)
        // The terms dialog of this class must be showing after the tap.
        val terms = driver.shown(UTagGoMemberTermsDialog::class.java)
        val agree = terms.requireView().findViewById<View>(R.id.btnMain)
        assertTrue(agree.isEnabled)
        driver.tap(agree)
        // An agreement row for the member's oneId is recorded, and the e-parking web page opens.
        assertNotNull(Store.find("uTagGoAgreements", "oneId", "ONEID-SAMPLE-0001"))
        assertTrue(driver.current is WebViewActivity)
        assertTrue(webUrl().contains("feature=eparking"))
    }

    @Test
    fun theMapListsTheLotsNearTheUserAndFindsOneByAddress() {
        val list = openMap()
        // The message argument prints Backend.calls, so a wrong count shows what the map
        // requested.
        assertEquals(Backend.calls.toString(), "2", text(R.id.tv_find_count))
        assertEquals(listOf("Sample Square Parking", "Example Tower Parking"), names(list))

        driver.tap(R.id.search)
        val search = driver.shown(com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoSearchFragment::class.java).requireView()
        // Searching by an address fragment narrows the list from two lots to one.
        driver.type(search.findViewById<EditText>(R.id.edt_address), "Xinyi")
        driver.tap(search.findViewById<View>(R.id.btn_main))
        assertEquals("1", text(R.id.tv_find_count))
        assertEquals(listOf("Example Tower Parking"), names(list))
    }

    @Test
    fun aLotsDetailCallsAndNavigates() {
        val list = openMap()
        // Tapping the first lot's row opens its detail fragment.
        driver.tap(driver.rows(list)[0].findViewById<View>(R.id.station_item_layout))
        val detail = driver.shown(MapDetailFragment::class.java).requireView()
        assertEquals("No. 10, Sample Rd., Zhongzheng Dist., Taipei City", detail.findViewById<TextView>(R.id.tv_address).text.toString())
        driver.tap(detail.findViewById<View>(R.id.tv_contact))
        // The contact button and the navigation button each send an intent outside the app.
        driver.tap(detail.findViewById<View>(R.id.appCompatButton))
        // Each outside intent is turned into "action data", so one string can be checked for both
        // the action and the target.
        val asked = driver.external.map { it.action + " " + it.data }
        // The call intent must carry the lot's phone number, and the navigation view intent its
        // coordinates as daddr.
        assertTrue(asked.toString(), asked.any { it.startsWith(Intent.ACTION_CALL) && it.contains("02-2345-6789") })
        assertTrue(asked.toString(), asked.any { it.startsWith(Intent.ACTION_VIEW) && it.contains("daddr=25.047,121.517") })
    }

    @Test
    fun theIconLegendOpensFromTheMap() {
        openMap()
        driver.tap(R.id.btn_info)
        driver.shown(com.miretia.toyota.citydriver.official.ui.parking.info.IconExplainDialogFragment::class.java)
        // The legend dialog must contain the will-close label.
        assertTrue(driver.dialogTexts().contains(app.getString(R.string.pay_label_icon_will_close)))
    }

    @Test
    fun theFourStepWizardEnablesAutoChargeForTheChosenCarCardAndInvoice() {
        // launch returns the started wizard activity, whose views are read directly below.
        val wizard = driver.launch(Intent(app, ParkingAutomaticChargeActivity::class.java))
        // Without a condition, settle just lets pending work finish so that the car list is
        // filled.
        driver.settle()
        // 1: the member's car, 2: the default card, 3: the invoice by the member's e-mail, 4: the terms
        val cars = wizard.findViewById<RecyclerView>(R.id.list_returnable)
        driver.tap(driver.rows(cars)[0])
        driver.tap(R.id.btn_next)
        // The last card row's own next button chooses that card and moves on.
        driver.tap(driver.rows(wizard.findViewById<RecyclerView>(R.id.list_cards)).last().findViewById<View>(R.id.btn_next))
        // The invoice step is passed with the e-mail default left as it is.
        driver.tap(R.id.btn_next)
        driver.tap(R.id.chkbox_real_terms_chkbox)
        assertTrue(wizard.findViewById<View>(R.id.btn_confirm).isEnabled)
        driver.tap(R.id.btn_confirm)

        val user = Store.find("parkingCarUsers", "oneId", "ONEID-SAMPLE-0001")!!
        // The saved car user holds the chosen plate, the member's e-mail carrier, wallet "1" and
        // auto-charge turned on.
        assertEquals(listOf("ABC-1234"), user.getAsJsonArray("licenseNos").map { it.asString })
        assertEquals("carrier_member", user.getAsJsonObject("receipt").str("type"))
        assertEquals("1", user.str("walletId"))
        assertTrue(user.get("autoCharge").asBoolean)
        // The wizard finishes with SAVE_SUCCESS set to true in its result intent.
        assertTrue(wizard.isFinishing && shadowOf(wizard).resultIntent.getBooleanExtra("SAVE_SUCCESS", false))
    }

    @Test
    fun switchingTheInvoiceBackToEmailLeavesNoCarrierSlashInTheEmail() {
        // a member with no e-mail stored
        ApiSharedPreferenceStore.getInstance().apply { email = ""; parkingEmail = "" }
        val wizard = driver.launch(Intent(app, ParkingAutomaticChargeActivity::class.java))
        driver.settle()
        driver.tap(driver.rows(wizard.findViewById<RecyclerView>(R.id.list_returnable))[0])
        driver.tap(R.id.btn_next)
        driver.tap(driver.rows(wizard.findViewById<RecyclerView>(R.id.list_cards)).last().findViewById<View>(R.id.btn_next))
        driver.tap(R.id.rd_btn_carrier)
        driver.tap(R.id.rd_btn_email)
        // After switching to the carrier and back to e-mail, the invoice field must be empty.
        assertEquals("", wizard.findViewById<EditText>(R.id.edt_invoice_type).text.toString())
    }

    @Test
    fun aPortalLinkOpensTheInvoiceSettingsAfterThePinAndSavesTheInvoiceChoice() {
        val user = Store.find("parkingCarUsers", "oneId", "ONEID-SAMPLE-0001")!!
        // The link opens the receipt page with the car user's details as JSON: the member's
        // e-mail, one plate, wallet "1", and a mobile-barcode receipt.
        val portalLink = Intent(app, ParkingInfoActivity::class.java).putExtra(ParkingInfoActivity.GO_TO, ParkingInfoActivity.RECEIPT)
            .putExtra(ParkingInfoActivity.CAR_USER_INFO, """{"oneId":"ONEID-SAMPLE-0001","mochiUserId":"MU-0001","email":"${user.str("email")}","licenseNoRegiseredInfos":[],"licenseNoDeletedInfos":[],
                |"accessToken":"","userLicenseNos":["ABC-1234"],"walletId":"1","receipt":{"type":"carrier_mobile_barcode","barcode":"/ABC1234"}}""".trimMargin())
        // Built through Robolectric instead of driver.launch, so info stays bound to this activity
        // while driver.current moves to the sign-in screen.
        val info = Robolectric.buildActivity(ParkingInfoActivity::class.java, portalLink).setup().get()
        driver.settle()
        // the wallet's PIN sign-in answers the portal's check
        val signIn = driver.current
        assertTrue(signIn is PaySignInActivity)
        // The sign-in's RESULT_OK is delivered back to info, as if the PIN had been accepted.
        shadowOf(info).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        driver.settle()
        // from the mobile carrier to the e-mail with a company's tax number
        driver.tap(info.findViewById<View>(R.id.rd_btn_email))
        driver.type(info.findViewById<EditText>(R.id.edt_tax_number), "04595257")
        driver.tap(info.findViewById<View>(R.id.btn_next))
        // Choosing e-mail with a tax number saves a b2b receipt holding the typed number, and the
        // page finishes.
        assertEquals("b2b", user.getAsJsonObject("receipt").str("type"))
        assertEquals("04595257", user.getAsJsonObject("receipt").str("ubn"))
        assertTrue(info.isFinishing)
    }

    /** The lots map as the parking menu's map opens it, with the map ready and the device at the default place. */
    private fun openMap(): RecyclerView {
        driver.launch(Intent(app, ParkingInfoActivity::class.java))
        // The map fragment is the child of ParkingInfoFragment; FakeMaps.ready must get it before
        // the lots can load.
        FakeMaps.ready(driver.shown(ParkingInfoFragment::class.java).childFragmentManager.findFragmentById(R.id.map)!!)
        driver.settle()
        // The lot list is read from the current activity after settling.
        return driver.current.findViewById(R.id.map_item_list)
    }

    /**
     * Lists the station names of the visible rows, in list order.
     */
    private fun names(list: RecyclerView) = driver.rows(list).map { it.findViewById<TextView>(R.id.tv_station_name).text.toString() }

    private fun text(id: Int) = driver.current.findViewById<TextView>(id).text.toString()

    /**
     * Reads the URL from the WebViewArg extra of the current activity's intent; the !! fails if
     * the screen was not opened with one.
     */
    private fun webUrl() = driver.current.intent.getParcelableExtra<WebViewArg>("webViewArg")!!.url

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
