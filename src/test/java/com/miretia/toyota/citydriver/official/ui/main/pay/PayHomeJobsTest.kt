/*
 * Drives the Pay tab through its PIN pad against the Store-backed backend, then checks the payment
 * code, the no-card home and the invoice carrier. In setUp each test starts the backend, prepares
 * the host and wipes the shared preferences. It then calls signInToPay, which issues a token,
 * gives the member a PIN hash of 2468, types that PIN and settles until a condition holds
 * (counting() unless told otherwise). timer(), counting() and warns() read the screen, while Store
 * collections such as walletTokens, cards and parkingCarUsers show what the app asked of the
 * backend.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.sha512
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.main.carrier.BarcodeCarrierActivity
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.PayCardBindingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import stubs.backend.BankBrowser
import stubs.backend.Store
import stubs.backend.str
import java.time.Duration

/** The Pay home's jobs after the PIN: the shop's payment code with its countdown (a replaced card's warning), the no-card home, the invoice carrier. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
// images decoded as a device decodes them (the host's stand-in decoder reads any bytes as an image, a refusal's text too)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayHomeJobsTest {
    private lateinit var driver: StartDriver
    /**
     * Getters, so each use fetches the current application and the preference store's singleton
     * instead of holding a reference.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val sp get() = ApiSharedPreferenceStore.getInstance()

    @Before
    fun setUp() {
        // The backend starts before prepareHost, so the host is set up with the backend already
        // running.
        Backend.start()
        driver = StartDriver().apply { prepareHost() }
        // a fresh install: the preference store lives on in this JVM across the tests
        sp.preferences.value.edit().clear().commit()
    }

    @Test
    fun thePaymentCodeOfTheCardShowsWithItsCountdownAndRunsOut() {
        signInToPay("100001")
        // The two masked card numbers are member 100001's seeded cards; finding both shows that
        // the card banner has loaded.
        assertTrue(driver.texts().containsAll(listOf("4111-11**-****-1111", "5500-00**-****-0004")))
        val token = Store.items("walletTokens").single()
        // Only one wallet token exists after the PIN, so the app has fetched a code for the first
        // card and none for the second.
        assertEquals(listOf("1", "5", "10"), listOf(token.str("tokenID"), token.str("validSeconds"), token.str("payCountLimit")))
        assertTrue(driver.current.findViewById<ImageView>(R.id.qrCode).drawable is BitmapDrawable)
        assertTrue(counting())

        // Advancing the main looper's clock by five minutes outlasts any countdown counting()
        // accepts (at most 04:59), so the code must have run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        driver.settle()
        assertEquals("--:--", timer())
        assertTrue(driver.shown(R.id.iv_qrCode_loading))

        // A refresh asks for a new token, so walletTokens grows from 1 to 2 and the countdown
        // restarts.
        driver.tap(R.id.iv_refresh_qrcode) { counting() }
        assertEquals(2, Store.items("walletTokens").size)
        assertTrue(counting())
    }

    @Test
    fun aSecondRefreshWhileTheCodeLoadsStillGetsACode() {
        signInToPay("100001")
        val refresh = driver.current.findViewById<View>(R.id.iv_refresh_qrcode)
        // a slow payment service: the member taps refresh again while the first code is on its way
        synchronized(Store) {
            // Records how many calls the backend has had so far; the loop below polls every 10 ms
            // until the first refresh's request shows up in Backend.calls.
            val sent = Backend.calls.size
            refresh.performClick()
            while (Backend.calls.size == sent) Thread.sleep(10)
            // The second tap happens while the Store lock is still held, and it settles once the
            // warning state shows; the code then has to arrive after the lock is released.
            driver.tap(refresh, done = ::warns)
        }
        driver.settle(done = ::counting)
        assertTrue(counting())
    }

    @Test
    fun aReplacedCardGetsNoPaymentCodeButAWarning() {
        // Marking card 2 with IsOverwrite before sign-in means the app has the flag from the
        // start; in the next test the card vanishes only after sign-in instead.
        Store.items("cards").first { it.str("Id") == "2" }.addProperty("IsOverwrite", true)
        signInToPay("100001")
        secondCardWarnsWithoutANewCode()
    }

    @Test
    fun aCardThePaymentServiceRefusesLosesTheCodeAndItsCountdown() {
        signInToPay("100001")
        // the second card went meanwhile (deleted on another phone): the service refuses its payment code
        Store.remove("cards") { it.str("Id") == "2" }
        secondCardWarnsWithoutANewCode()
    }

    @Test
    fun anExpiredAccessCodeTakesThePayTabBackToThePin() {
        signInToPay("100001")
        // An expiry of 0 makes every pay access code stale, so the next refresh sends the member
        // back to the PIN pad, which must still sit in the Pay tab.
        Store.items("payAccessCodes").forEach { it.addProperty("expires", 0) }
        driver.tap(R.id.iv_refresh_qrcode) { driver.shown(R.id.edt_login_pwd_hide_real_one) }
        assertEquals(R.id.navigation_pay, driver.current.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        driver.typeOnPad(R.id.edt_login_pwd_hide_real_one, "2468") { counting() }
        assertEquals(2, Store.items("walletTokens").size)
    }

    /** The payment code's failure: the warning in place of the code, and no countdown. */
    /** Swipes to the second card: the warning with no code, and no payment code more than the first card's. */
    private fun secondCardWarnsWithoutANewCode() {
        // Passing false for smooth scroll jumps straight to the second card, with no swipe
        // animation to settle.
        driver.current.findViewById<BannerViewPager<*>>(R.id.cards).setCurrentItem(1, false)
        driver.settle(done = ::warns)
        assertTrue(warns())
        // The count stays at 1, the first card's token, so the second card was given no payment
        // code.
        assertEquals(1, Store.items("walletTokens").size)
    }

    /**
     * Besides the hidden timer, the check tests the loading image's resource, which tells the
     * warning icon apart from the plain loading image shown when a code runs out.
     */
    private fun warns(): Boolean = driver.shown(R.id.iv_qrCode_loading) && timer() == "--:--" &&
        shadowOf(driver.current.findViewById<ImageView>(R.id.iv_qrCode_loading).drawable).createdFromResId == R.drawable.icon_warning_filled

    @Test
    fun theNoCardHomeShowsItsAdsAndItsFirstBoundCardBecomesTheDefault() {
        // Dropping every card of member 100001's OneID turns the Pay home into the no-card home;
        // sign-in then settles on its two ads instead of a countdown.
        Store.remove("cards") { it.str("MemberOneID") == "ONEID-SAMPLE-0001" }
        signInToPay("100001") { driver.current.findViewById<BannerViewPager<*>>(R.id.ad)?.data?.size == 2 }
        val main = driver.current
        assertEquals(2, main.findViewById<BannerViewPager<*>>(R.id.ad).data.size)
        bindFirstCard()
        val card = Store.items("cards").single { it.str("MemberOneID") == "ONEID-SAMPLE-0001" }.str("Id")
        // Waits until the member's parking car user points at the new card with autoCharge "true",
        // so the first bound card has become the default.
        driver.settle(done = { Store.find("parkingCarUsers", "oneId", "ONEID-SAMPLE-0001")?.let { it.str("walletId") == card && it.str("autoCharge") == "true" } == true })
        assertTrue(driver.textsOf(main.window.decorView).contains("4012-88**-****-1881"))
        val carUser = Store.find("parkingCarUsers", "oneId", "ONEID-SAMPLE-0001")!!
        assertEquals(card, carUser.str("walletId"))
        assertEquals("true", carUser.str("autoCharge"))
    }

    @Test
    fun aFirstCardOfAMemberWithNoParkingCarUserIsBoundAndKeptAsTheDefault() {
        signInToPay("100002") { driver.shown(R.id.cl_add_card_btn_area) }
        val main = driver.current
        bindFirstCard()
        val card = Store.items("cards").single { it.str("MemberOneID") == "ONEID-SAMPLE-0002" }.str("Id")
        // Member 100002 has no parking car user, so the default card is read from the member
        // record's walletId instead.
        driver.settle { Store.member("100002")!!.str("walletId") == card && driver.textsOf(main.window.decorView).contains("4012-88**-****-1881") }
        assertEquals(card, Store.member("100002")!!.str("walletId"))
        assertTrue(driver.textsOf(main.window.decorView).contains("4012-88**-****-1881"))
        // Binding must not end in a dialog about a missing car user.
        assertFalse(driver.dialogTexts().contains("no car user"))
    }

    /** The no-card home's add button, the bank's page binding a card; Android hands the binding screen's result back to the Pay home. */
    private fun bindFirstCard() {
        val main = driver.current
        // The binding screen is captured once it is current, because the later steps need it even
        // after it finishes.
        driver.tap(R.id.cl_add_card_btn_area) { driver.current is PayCardBindingActivity }
        val binding = driver.current as PayCardBindingActivity
        driver.tap(R.id.btn_normal_binding) { binding.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadData } != null }
        val webView = binding.findViewById<WebView>(R.id.webView)
        // BankBrowser fills the bank's form from the HTML the WebView loaded and returns the
        // address the bank redirects to; the test calls onPageFinished with it, because no page
        // actually loads in the shadowed WebView.
        val redirect = BankBrowser.bind(shadowOf(webView).lastLoadData.data, cardNo = "4012 8888 8888 1881", expiry = "12/30")!!
        shadowOf(webView).webViewClient.onPageFinished(webView, redirect)
        driver.settle(done = binding::isFinishing)
        // Delivers the finished binding screen's result code and intent to the Pay home, as
        // Android does for a started activity.
        shadowOf(main).receiveResult(Intent(main, PayCardBindingActivity::class.java), shadowOf(binding).resultCode, shadowOf(binding).resultIntent)
    }

    @Test
    fun theSavedInvoiceCarrierBarcodeShowsOnThePayHome() {
        driver.launch(Intent(app, BarcodeCarrierActivity::class.java))
        // A trailing slash is refused: the error shows and submit stays disabled.
        driver.type(R.id.edt_barcode, "AB12345/")
        assertTrue(driver.shown(R.id.tvConfirmPwdError))
        assertFalse(driver.current.findViewById<View>(R.id.btn_submit).isEnabled)
        driver.type(R.id.edt_barcode, "/ab12+.-")
        driver.tap(R.id.btn_submit)
        // Lowercase input is saved uppercased, and saving also turns on automatic display, which
        // the Pay home uses after sign-in.
        assertEquals("/AB12+.-", sp.invoiceVehicle)
        assertTrue(sp.isAutoShowVehicle)
        assertEquals("/AB12+.-", driver.current.findViewById<TextView>(R.id.tv_value).text.toString())
        assertTrue(driver.current.findViewById<ImageView>(R.id.iv_barcode).drawable is BitmapDrawable)

        signInToPay("100001") { driver.dialogTexts().contains("/AB12+.-") }
        assertTrue(driver.dialogTexts().contains("/AB12+.-"))
    }

    /** The member opens the Pay tab with a wallet PIN set earlier and types it; until [done] (the card's payment code counting down). */
    private fun signInToPay(memberSeq: String, done: () -> Boolean = ::counting) {
        val member = Store.member(memberSeq)!!
        // The token must be in place before the tab opens, or the Pay tab would not be reached as
        // a signed-in member.
        sp.accessToken = Store.issueTokens(member).first
        // With a PIN hash already set, the pad signs in instead of starting the first-time setup.
        member.addProperty("payPassword", "2468".sha512())
        driver.openTab(R.id.navigation_pay)
        driver.settle(done = { driver.shown(R.id.edt_login_pwd_hide_real_one) })
        driver.typeOnPad(R.id.edt_login_pwd_hide_real_one, "2468", done)
    }

    private fun timer() = driver.current.findViewById<TextView>(R.id.tv_timer_value)?.text.toString()

    /** A payment code's countdown runs (its first minute passed at most). */
    private fun counting() = timer().matches(Regex("0[34]:\\d\\d"))

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
