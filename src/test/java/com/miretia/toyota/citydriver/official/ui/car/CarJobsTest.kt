package com.miretia.toyota.citydriver.official.ui.car

import android.content.Intent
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
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.car.carwash.WebViewCarWashActivity
import com.miretia.toyota.citydriver.official.ui.car.manage.CarManageActivity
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
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.Store

/** The car pages' jobs, each from the screen the app opens for it, signed in as the seeded member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class CarJobsTest {
    private lateinit var driver: StartDriver
    private val app get() = RuntimeEnvironment.getApplication()
    private val oneId = "ONEID-SAMPLE-0001"

    @Before
    fun setUp() {
        Backend.start()
        driver = StartDriver().apply { prepareHost() }
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member("100001")!!).first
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
    private fun dialog(): View =
        fragments((driver.current as FragmentActivity).supportFragmentManager)
            .filterIsInstance<DialogFragment>().last { it.isAdded && it.view != null }.requireView()

    private fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun bound(plate: String) = Store.items("boundCars").filter { it.get("LICSNO").asString == plate }
        .map { it.get("ONEID").asString }

    @Test
    fun addsACarByPlateAndOwnerId() {
        driver.launch(Intent(app, CarAddActivity::class.java))
        type(R.id.edt_license_plate_front, "EVA")
        type(R.id.edt_license_plate_back, "5678")
        type(R.id.edt_id_number, "A123456789")
        click(view(R.id.btn_submit))

        assertEquals(listOf(oneId), bound("EVA-5678"))
        assertTrue(texts(dialog()).contains(app.getString(R.string.car_add_succeed)))
    }

    @Test
    fun aCarBoundToAnotherAccountIsRefused() {
        driver.launch(Intent(app, CarAddActivity::class.java))
        type(R.id.edt_license_plate_front, "XYZ")
        type(R.id.edt_license_plate_back, "9999")
        type(R.id.edt_id_number, "B987654321")
        click(view(R.id.btn_submit))

        assertEquals(listOf("ONEID-OTHER-0002"), bound("XYZ-9999"))
        // the refusal offers customer service and the bound-accounts page
        assertTrue(texts(dialog()).containsAll(listOf(app.getString(R.string.call_customer_service), app.getString(R.string.check_licence))))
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

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeApp() = StartDriver.beforeApp()

        @JvmStatic
        @AfterClass
        fun afterApp() = StartDriver.afterApp()
    }
}
