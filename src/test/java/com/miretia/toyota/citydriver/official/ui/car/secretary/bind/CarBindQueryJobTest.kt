package com.miretia.toyota.citydriver.official.ui.car.secretary.bind

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.Store

/**
 * A car bound to another account: adding it is refused, and the refusal opens the accounts it is bound to.
 * Its own sandbox (instrumentedPackages is part of its key) in which the secretary's models are not instrumented:
 * instrumenting gives a class a no-argument constructor, so this page's `activityViewModels()` without a factory
 * would build an empty secretary model where Android fails and the page falls back to the plate it is handed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official.ui.car.secretary.bind"])
class CarBindQueryJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCarBoundElsewhereShowsTheAccountsItIsBoundTo() {
        Backend.start()
        val driver = StartDriver().apply { prepareHost() }
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member("100001")!!).first
        driver.launch(Intent(app, CarAddActivity::class.java))
        driver.type(R.id.edt_license_plate_front, "XYZ")
        driver.type(R.id.edt_license_plate_back, "9999")
        driver.type(R.id.edt_id_number, "B187654324")
        driver.tap(R.id.btn_submit) { driver.dialogTexts().isNotEmpty() }

        // the refusal offers customer service and the bound-accounts page
        assertTrue(driver.dialogTexts().containsAll(listOf(app.getString(R.string.call_customer_service), app.getString(R.string.check_licence))))
        driver.tap(driver.shown(DialogFragment::class.java).requireView().findViewById<android.view.View>(R.id.btnMain)) {
            driver.shown(R.id.rv_data) && driver.rows(R.id.rv_data).isNotEmpty()
        }
        assertTrue(driver.rows(R.id.rv_data).flatMap { driver.textsOf(it) }.containsAll(listOf("2024/06/30", "0922000111")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
