/*
 * Runs the wallet PIN flows for member 100001 through the PIN pad, with the Store as backend.
 * setUp starts the backend, clears the preferences and issues the member a token, so every test
 * begins signed in but with a fresh install's settings. Tests either open the Pay tab (setup or
 * sign-in pad) or launch the PIN management screen after openPinManagement has stored the PIN hash
 * 2468. The checks read both the screen and the member's payPassword hash or the payOtps records.
 * typeNewPinTwice and sendSmsCode hold the steps that change and recovery share.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.sha512
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.PayPwdManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.backend.Backend
import stubs.backend.Store
import stubs.backend.str

/** The wallet PIN's jobs: set it on the first visit, sign in with it or a finger, switch biometrics on, change and recover it (from the hub or the PIN check). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class PayPinJobsTest {
    private lateinit var driver: StartDriver
    private val app get() = RuntimeEnvironment.getApplication()
    private val sp get() = ApiSharedPreferenceStore.getInstance()
    /**
     * A getter, so each access rereads member 100001 from the Store and sees changes the app made.
     */
    private val member get() = Store.member("100001")!!

    @Before
    fun setUp() {
        Backend.start()
        driver = StartDriver().apply { prepareHost() }
        // a fresh install: the preference store lives on in this JVM across the tests
        sp.preferences.value.edit().clear().commit()
        // Only the access token is given here; the member's PIN is left as seeded unless a test
        // sets it.
        sp.accessToken = Store.issueTokens(member).first
    }

    @Test
    fun theFirstVisitSetsThePinAndTheNextSignsInWithTheFinger() {
        openPayTab()
        driver.typeOnPad(R.id.edt_login_pwd_hide_real_one, "1357")
        // Typing the PIN a second time confirms it, and the biometrics offer appears.
        driver.typeOnPad(R.id.edt_login_pwd_hide_real_one, "1357") { driver.shown(R.id.btn_recognizing) }
        driver.tap(R.id.btn_recognizing) { driver.shown(R.id.btn_go_payment_main) }
        driver.tap(R.id.btn_go_payment_main) { driver.shown(R.id.cl_add_card_btn_area) }
        assertEquals("1357".sha512(), member.str("payPassword"))
        // Accepting the offer stores both flags: biometrics in use and a PIN already set.
        assertTrue(sp.isUsingBioMetric && sp.isPayPwdAlreadySetting)
        assertTrue(driver.shown(R.id.cl_add_card_btn_area))

        // Biometrics become available only now, so the second visit shows a prompt instead of the
        // PIN pad.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        driver.openTab(R.id.navigation_pay)
        driver.settle(done = { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // A successful prompt stands in for the PIN, so the cards load without typing one.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val cards = listOf("4111-11**-****-1111", "5500-00**-****-0004")
        driver.settle(done = { driver.texts().containsAll(cards) })
        assertTrue(driver.texts().containsAll(cards))
    }

    @Test
    fun switchingBiometricsOnAsksForThePin() {
        openPinManagement()
        // Turning the switch on asks for the PIN first; 1111 is refused and only 2468, the stored
        // PIN, switches it on.
        driver.tap(R.id.tv3)
        driver.typeOnPad(R.id.edt_pay_pwd, "1111") { driver.shown(R.id.tv_error) }
        assertTrue(driver.shown(R.id.tv_error))
        driver.typeOnPad(R.id.edt_pay_pwd, "2468") { driver.current.findViewById<SwitchCompat>(R.id.switch_biometrics)?.isChecked == true }
        assertTrue(sp.isUsingBioMetric)
        assertTrue(driver.current.findViewById<SwitchCompat>(R.id.switch_biometrics).isChecked)

        // Switching off takes effect at once with no PIN, so the flag is checked right after the
        // tap.
        driver.tap(R.id.tv3)
        assertFalse(sp.isUsingBioMetric)
    }

    @Test
    fun changingThePinAsksForTheOldOneAndTheNewOneTwice() {
        openPinManagement()
        driver.tap(R.id.layout_change_payment_password)
        // The old PIN step is left once its forgot link is gone, and the new PIN's pad follows.
        driver.typeOnPad(R.id.edt_pay_pwd, "2468") { !driver.shown(R.id.tv_forget_pay_pwd) }
        typeNewPinTwice("8642", R.id.layout_change_payment_password)
    }

    @Test
    fun aForgottenPinIsResetWithTheMemberPasswordAndAnSmsCode() {
        openPinManagement()
        driver.tap(R.id.layout_forget_pay_pwd)
        driver.type(R.id.edt_pwd, "Wrong0000")
        // until the refusal's dialog answers
        driver.tap(R.id.btn_send_otp) { driver.dialogTexts().isNotEmpty() }
        // A wrong member password creates no SMS code record.
        assertTrue(Store.items("payOtps").isEmpty())

        val code = sendSmsCode()
        // Picks a code that always differs from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        driver.typeOnPad(R.id.edt_otp_code, if (code == "000000") "111111" else "000000") { driver.shown(R.id.tvOtpError) }
        assertTrue(driver.shown(R.id.tvOtpError))
        driver.typeOnPad(R.id.edt_otp_code, code) { driver.shown(R.id.edt_pay_pwd) }
        typeNewPinTwice("9753", R.id.layout_forget_pay_pwd)
    }

    @Test
    fun thePinChecksForgotLinkOpensTheRecovery() {
        openPinManagement()
        driver.tap(R.id.layout_change_payment_password)
        driver.tap(R.id.tv_forget_pay_pwd) { driver.shown(R.id.edt_pwd) }
        assertTrue(driver.shown(R.id.btn_send_otp))
    }

    @Test
    fun anExpiredSmsCodeIsRefusedWithItsDialog() {
        openPinManagement()
        driver.tap(R.id.layout_forget_pay_pwd)
        val code = sendSmsCode()
        // An expiry of 0 makes the SMS code stale even though the member types it correctly.
        Store.find("payOtps", "memberSeq", "100001")!!.addProperty("expires", 0L)
        driver.typeOnPad(R.id.edt_otp_code, code) { driver.shown(R.id.tvOtpError) }
        assertTrue(driver.dialogTexts().contains(app.getString(R.string.payment_center_wallet_verify_code_expired)))
        assertTrue(driver.shown(R.id.tvOtpError))
        // The expired code leaves the PIN as it was.
        assertEquals("2468".sha512(), member.str("payPassword"))
    }

    @Test
    fun theSetupRefusesAConfirmationThatDiffers() {
        openPayTab()
        driver.typeOnPad(R.id.edt_login_pwd_hide_real_one, "1357")
        driver.typeOnPad(R.id.edt_login_pwd_hide_real_one, "7531") { driver.shown(R.id.ll_error_msg_area) }
        assertTrue(driver.shown(R.id.ll_error_msg_area))
        // A mismatched confirmation saves no PIN hash for the member.
        assertEquals("", member.str("payPassword"))
    }

    @Test
    fun aWrongPinIsRefusedAndTheFifthLocksTheWallet() {
        member.addProperty("payPassword", "2468".sha512())
        openPayTab()
        // each wrong PIN is answered before the next (the answer clears the PIN field)
        val wrongPin = { driver.typeOnPad(R.id.edt_login_pwd_hide_real_one, "0000") { driver.current.findViewById<EditText>(R.id.edt_login_pwd_hide_real_one).text.isEmpty() } }
        // One wrong PIN shows the error, but the wallet is not locked yet.
        wrongPin()
        assertTrue(driver.shown(R.id.ll_error_msg_area))
        assertFalse(driver.dialogTexts().contains(app.getString(R.string.payment_center_wallet_password_locked)))
        // Four more make five in all, and the lock dialog appears while the pad stays on screen.
        repeat(4) { wrongPin() }
        assertTrue(driver.dialogTexts().contains(app.getString(R.string.payment_center_wallet_password_locked)))
        assertTrue(driver.shown(R.id.edt_login_pwd_hide_real_one))
    }

    /** The Pay tab opened, until its PIN pad (sign-in or first setup) shows. */
    private fun openPayTab() {
        driver.openTab(R.id.navigation_pay)
        driver.settle(done = { driver.shown(R.id.edt_login_pwd_hide_real_one) })
    }

    /** The PIN management screen of a member whose wallet PIN is 2468. */
    private fun openPinManagement() {
        // The hash is stored before the screen opens, so its old-PIN and biometrics checks accept
        // 2468.
        member.addProperty("payPassword", "2468".sha512())
        driver.launch(Intent(app, PayPwdManagementActivity::class.java))
    }

    /** The new PIN typed twice: the stand-in holds its hash and the management screen (its [row]) shows again. */
    private fun typeNewPinTwice(pin: String, row: Int) {
        driver.typeOnPad(R.id.edt_pay_pwd, pin)
        // Only the second entry settles, until the management screen's row shows again.
        driver.typeOnPad(R.id.edt_pay_pwd, pin) { driver.shown(row) }
        assertEquals(pin.sha512(), member.str("payPassword"))
    }

    /** Recovery's first step: the member password sends the SMS code; the code the stand-in sent. */
    private fun sendSmsCode(): String {
        // The seeded member password passes, so the send step moves on to the code field.
        driver.type(R.id.edt_pwd, StartDriver.MEMBER_PASSWORD)
        driver.tap(R.id.btn_send_otp) { driver.shown(R.id.edt_otp_code) }
        // Reads the code the backend issued, so the test can type it without an SMS.
        return Store.find("payOtps", "memberSeq", "100001")!!.str("code")!!
    }

    companion object {
        /**
         * Exposed as a JVM field so JUnit can apply StartDriver's class rule once around all the
         * tests.
         */
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
