package com.miretia.toyota.citydriver.official.ui.main.pay

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.sha512
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.PayPwdManagementActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.Store
import stubs.backend.str

/** The wallet PIN's jobs: set it on the first visit, sign in with it or a finger, switch biometrics on, change and recover it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"], qualifiers = "w400dp-h1600dp")
class PayPinJobsTest {
    private lateinit var driver: StartDriver
    private val app get() = RuntimeEnvironment.getApplication()
    private val sp get() = ApiSharedPreferenceStore.getInstance()
    private val member get() = Store.member("100001")!!

    @Before
    fun setUp() {
        Backend.start()
        driver = StartDriver().apply { prepareHost() }
        // a fresh install: the preference store lives on in this JVM across the tests
        sp.preferences.value.edit().clear().commit()
        sp.accessToken = Store.issueTokens(member).first
    }

    @Test
    fun theFirstVisitSetsThePinAndTheNextSignsInWithTheFinger() {
        openPayTab()
        type(R.id.edt_login_pwd_hide_real_one, "1357")
        type(R.id.edt_login_pwd_hide_real_one, "1357")
        tap(R.id.btn_recognizing)
        tap(R.id.btn_go_payment_main)
        assertEquals("1357".sha512(), member.str("payPassword"))
        assertTrue(sp.isUsingBioMetric && sp.isPayPwdAlreadySetting)
        assertTrue(shown(R.id.cl_add_card_btn_area))

        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        openPayTab()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        driver.settle()
        assertTrue(driver.texts().containsAll(listOf("4111-11**-****-1111", "5500-00**-****-0004")))
    }

    @Test
    fun switchingBiometricsOnAsksForThePin() {
        member.addProperty("payPassword", "2468".sha512())
        driver.launch(Intent(app, PayPwdManagementActivity::class.java))
        tap(R.id.tv3)
        type(R.id.edt_pay_pwd, "1111")
        assertTrue(shown(R.id.tv_error))
        type(R.id.edt_pay_pwd, "2468")
        assertTrue(sp.isUsingBioMetric)
        assertTrue(driver.current.findViewById<SwitchCompat>(R.id.switch_biometrics).isChecked)

        tap(R.id.tv3)
        assertFalse(sp.isUsingBioMetric)
    }

    @Test
    fun changingThePinAsksForTheOldOneAndTheNewOneTwice() {
        member.addProperty("payPassword", "2468".sha512())
        driver.launch(Intent(app, PayPwdManagementActivity::class.java))
        tap(R.id.layout_change_payment_password)
        type(R.id.edt_pay_pwd, "2468")
        type(R.id.edt_pay_pwd, "8642")
        type(R.id.edt_pay_pwd, "8642")
        assertEquals("8642".sha512(), member.str("payPassword"))
        assertTrue(shown(R.id.layout_change_payment_password))
    }

    @Test
    fun aForgottenPinIsResetWithTheMemberPasswordAndAnSmsCode() {
        member.addProperty("payPassword", "2468".sha512())
        driver.launch(Intent(app, PayPwdManagementActivity::class.java))
        tap(R.id.layout_forget_pay_pwd)
        type(R.id.edt_pwd, "Wrong0000")
        tap(R.id.btn_send_otp)
        assertTrue(Store.items("payOtps").isEmpty())

        type(R.id.edt_pwd, StartDriver.MEMBER_PASSWORD)
        tap(R.id.btn_send_otp)
        val code = Store.find("payOtps", "memberSeq", "100001")!!.str("code")!!
        type(R.id.edt_otp_code, if (code == "000000") "111111" else "000000")
        assertTrue(shown(R.id.tvOtpError))
        type(R.id.edt_otp_code, code)
        type(R.id.edt_pay_pwd, "9753")
        type(R.id.edt_pay_pwd, "9753")
        assertEquals("9753".sha512(), member.str("payPassword"))
        assertTrue(shown(R.id.layout_forget_pay_pwd))
    }

    @Test
    fun theSetupRefusesAConfirmationThatDiffers() {
        openPayTab()
        type(R.id.edt_login_pwd_hide_real_one, "1357")
        type(R.id.edt_login_pwd_hide_real_one, "7531")
        assertTrue(shown(R.id.ll_error_msg_area))
        assertEquals("", member.str("payPassword"))
    }

    @Test
    fun aWrongPinIsRefusedAndTheFifthLocksTheWallet() {
        member.addProperty("payPassword", "2468".sha512())
        openPayTab()
        type(R.id.edt_login_pwd_hide_real_one, "0000")
        assertTrue(shown(R.id.ll_error_msg_area))
        assertFalse(dialogTexts().contains(app.getString(R.string.payment_center_wallet_password_locked)))
        repeat(4) { type(R.id.edt_login_pwd_hide_real_one, "0000") }
        assertTrue(dialogTexts().contains(app.getString(R.string.payment_center_wallet_password_locked)))
        assertTrue(shown(R.id.edt_login_pwd_hide_real_one))
    }

    private fun openPayTab() {
        driver.launch(Intent(app, MainActivity::class.java))
        driver.current.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_pay
        driver.settle()
    }

    private fun type(id: Int, text: String) {
        driver.current.findViewById<EditText>(id).setText(text)
        driver.settle()
    }

    private fun tap(id: Int) {
        driver.current.findViewById<View>(id).performClick()
        driver.settle()
    }

    private fun shown(id: Int) = driver.current.findViewById<View>(id)?.isShown == true

    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { textsOf(it.window!!.decorView) }

    private fun textsOf(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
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
