/*
 * Drives the app's start under Robolectric through a StartDriver. Each test launches the app, taps
 * a view or opens a link, passing a condition the driver waits on. It then asserts on the current
 * activity, on the intents the driver recorded as started or handed to other apps, and on the
 * tokens and member settings in ApiSharedPreferenceStore. Sign-in leaves the app through the page
 * it hands out: browserSignIn submits an account and password at that page's address, and the
 * redirect it returns is fed back with openLink. setUp gives every test a new driver, while the
 * class rule hosts the app for the whole class.
 */
package com.miretia.toyota.citydriver.official

import android.content.Intent
import android.net.Uri
import android.view.View
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationActivity
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.ui.member.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Store
import stubs.backend.str
import android.widget.TextView
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.MainFragment
import com.miretia.toyota.citydriver.official.ui.component.WebViewArg

/**
 * The start's jobs, each from where the user starts it: the launcher icon, the sign-in page, the
 * terms screen, the main screen and a link to the app.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (instrumentedPackages is part of its key), so the process-wide stores the app opens do not carry
// over into tests that make their own.
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class StartJobsTest {
    /**
     * Replaced in setUp before each test; tests and helpers read current, started and external
     * through it.
     */
    private lateinit var driver: StartDriver
    /**
     * A getter rather than a stored value, so each assertion reads the process-wide store as it is
     * at that moment.
     */
    private val sp get() = ApiSharedPreferenceStore.getInstance()

    @Before
    fun setUp() {
        // Made with freshStart, not the plain constructor the charging tests use.
        driver = StartDriver.freshStart()
    }

    @Test
    fun coldStartShowsSignIn() {
        // The condition is asserted again after launch, so the test fails at this point if the
        // sign-in page never became current.
        driver.launch { driver.current is LoginActivity }
        assertTrue(driver.current is LoginActivity)
        // isShown needs the view and every ancestor to be visible, so this checks that the button
        // can be seen, not only that it is in the layout.
        assertTrue(driver.current.findViewById<View>(R.id.btn_next).isShown)
    }

    @Test
    fun signingInWithTheSeededMemberAsksForTheTerms() {
        // Signs in with the seeded member's account, the helper's default.
        signInInBrowser(StartDriver.MEMBER_PASSWORD)
        assertTrue(driver.current.findViewById<View>(R.id.btn_agree)!!.isShown)
        // The redirect alone brought the sign-in back: a token is stored while the terms are still
        // unanswered.
        assertTrue(!sp.accessToken.isNullOrEmpty())
    }

    @Test
    fun aWrongPasswordIsRefusedBySignInPage() {
        driver.launch { driver.current is LoginActivity }
        // Tapping next hands the sign-in page to another app; the wait ends once an external
        // intent with a data URI has been recorded.
        driver.tap(R.id.btn_next) { driver.external.lastOrNull()?.data != null }
        // A null result means the page gave no redirect, so nothing is handed back to the app.
        val redirect = driver.browserSignIn(driver.external.last().data.toString(), StartDriver.MEMBER_ACCOUNT, "Wrong0000")
        assertNull(redirect)
        // isNullOrEmpty accepts both a token that was never set and one that was cleared.
        assertTrue(sp.accessToken.isNullOrEmpty())
    }

    @Test
    fun disagreeingToTheTermsSignsOut() {
        signInInBrowser(StartDriver.MEMBER_PASSWORD)
        // Refusing the terms must lead back to the sign-in page, and the token check below shows
        // that the sign-in was undone.
        driver.tap(R.id.btn_not_agree) { driver.current is LoginActivity }
        assertTrue(driver.current is LoginActivity)
        assertTrue(sp.accessToken.isNullOrEmpty())
    }

    /** The first member signed out on this phone; another member signs in and starts without the first one's settings. */
    @Test
    fun anotherMemberSigningInStartsWithoutThePreviousMembersSettings() {
        // These three values are what the previous member left; after member 100002 signs in, each
        // must be back at its empty value.
        sp.memberSeq = "100001"
        sp.invoiceVehicle = "/ABC.123"
        sp.defaultCardId = 7
        signInInBrowser("Other5678", "0923456789")
        // All three are compared as one list, so a failure shows every value at once: the new
        // member's seq, an empty carrier and card id 0.
        assertEquals(listOf("100002", "", 0), listOf(sp.memberSeq, sp.invoiceVehicle, sp.defaultCardId))
    }

    @Test
    fun agreeingToTheTermsOpensTheMainScreen() {
        signInInBrowser(StartDriver.MEMBER_PASSWORD)
        driver.tap(R.id.btn_agree) { driver.current is MainActivity }
        assertTrue(driver.current is MainActivity)
        // Agreeing is written to the member record held in Store and is checked through the
        // benefits version it now carries.
        assertEquals("3", Store.member("100001")!!.str("memberBenefitsVersion"))
    }

    @Test
    fun aValidStoredTokenGoesStraightToTheMainScreen() {
        // signedIn stores a token before the launch, so the start does not stop at the sign-in
        // page.
        driver.signedIn()
        driver.launch { driver.current is MainActivity }
        assertTrue(driver.current is MainActivity)
        assertTrue(driver.current.findViewById<View>(R.id.nav_view).isShown)
    }

    @Test
    fun aStationLinkOpensTheChargingStationAtItsCharger() {
        driver.signedIn()
        // The chargerId query parameter is the value that must reach the station screen.
        driver.openLink(Uri.parse("https://ev-station.example/app?chargerId=C0001")) {
            // Waits for the station screen's intent to appear among the started intents, not for
            // that screen to become current.
            driver.started.any { it.component?.className == ChargingStationActivity::class.java.name }
        }
        // last takes the newest matching intent in case the screen was started more than once.
        val station = driver.started.last { it.component?.className == ChargingStationActivity::class.java.name }
        // The charger id is carried as a string extra under BUNDLE_CHARGE_DATA.
        assertEquals("C0001", station.getStringExtra(MainFragment.BUNDLE_CHARGE_DATA))
    }

    @Test
    fun eachStationLinkOpensTheScreenItNames() {
        driver.signedIn()
        // With follow off, each step below launches the recorded intent itself, so every link's
        // target can be read from its intent.
        driver.follow = false
        // Each link name becomes one string: the opened activity's simple name, followed by its
        // deeplink destination and web address without the query; when no activity opens, it is
        // the address handed to another app.
        val opened = listOf("chargeMap", "chargeSetting", "chargeHistory", "parkingBrand", "carwash", "pointsRecord", "hotaigo", "addCar", "reserve").map { link ->
            val (screens, pages) = driver.started.size to driver.external.size
            // The counts taken before each link separate this link's intents from those of the
            // links before it.
            val page = { driver.external.drop(pages).lastOrNull { it.action == Intent.ACTION_VIEW } }
            // the splash hands the link to the main screen, which opens the screen it names
            driver.openLink(Uri.parse("https://ev-station.example/app?link=$link")) { driver.started.size > screens }
            // Launching the splash's hand-off (the main screen) must start at least one more
            // screen after it, or hand a VIEW page to another app.
            driver.launch(driver.started.last()) { driver.started.size > screens + 1 || page() != null }
            // drop(screens + 1) skips the hand-off, so the first intent left is the named screen;
            // for chargeMap this yields "ChargingStationActivity chargeMap".
            driver.started.drop(screens + 1).firstOrNull()?.let { screen ->
                listOfNotNull(screen.component!!.className.substringAfterLast('.'), screen.getStringExtra(MainFragment.BUNDLE_DEEPLINK_DESTINATION),
                    screen.getParcelableExtra<WebViewArg>("webViewArg")?.url?.substringBefore('?')).joinToString(" ")
            } ?: page()?.data.toString().substringBefore('?')
        }
        // The expected list follows the order of the link names, one entry for each.
        assertEquals(listOf(
            "ChargingStationActivity chargeMap", "ChargingStationActivity chargeSetting", "ChargingStationActivity chargeHistory",
            "ParkingChargeActivity", "WebViewCarWashActivity https://carwash.openhub.com.tw/", "PointRecordActivity",
            "WebViewActivity https://www.point-mall.example/ssoVerification", "CarAddActivity", "CarReserveMaintainActivity",
        ), opened)
    }

    @Test
    fun anAppOlderThanTheMinimumMustUpdate() {
        // Raising the first appVersions item's minimum to 7.0.0 is meant to leave the app below
        // it, so the start must demand an update.
        Store.items("appVersions").first().addProperty("minimum", "7.0.0")
        driver.signedIn()
        driver.launch { driver.current.findViewById<View>(R.id.tvMessage)?.isShown == true }
        val message = driver.current.findViewById<TextView>(R.id.tvMessage)
        // The text shown is the message carried by that same version item.
        assertEquals(Store.items("appVersions").first().str("message"), message.text.toString())
        driver.tap(R.id.btnMain) { driver.external.lastOrNull()?.data != null }
        // The update button hands out a market: link for the app's own package.
        assertEquals("market://details?id=${driver.current.packageName}", driver.external.last().data.toString())
    }

    /** Launch, sign in at the stand-in's page, and come back with the redirect: the terms are asked for. */
    private fun signInInBrowser(password: String, account: String = StartDriver.MEMBER_ACCOUNT) {
        driver.launch { driver.current is LoginActivity }
        driver.tap(R.id.btn_next) { driver.external.lastOrNull()?.data != null }
        // The !! asserts that sign-in succeeded. The wait also needs the terms text to have loaded
        // (see termsShown), so tests may tap agree right away.
        driver.openLink(driver.browserSignIn(driver.external.last().data.toString(), account, password)!!) {
            driver.current.findViewById<View>(R.id.btn_agree)?.isShown == true && termsShown()
        }
    }

    /** The terms screen has loaded the terms it asks to agree to (its text is set as spans): a user reads them before agreeing. */
    private fun termsShown() = driver.current.findViewById<TextView>(R.id.tv_desc)?.text is android.text.Spanned

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
