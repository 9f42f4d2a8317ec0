package com.miretia.toyota.citydriver.official.ui.realtime

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.component.ProportionalImageView
import com.miretia.toyota.citydriver.official.ui.component.dialog.CCTVDialog
import com.miretia.toyota.citydriver.official.ui.realtime.traffic.RealTimeTrafficActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.Store

/**
 * Real-time traffic over the stand-in: the freeway tab lists the selected road's nodes with the one nearest the user
 * marked, refreshes them, follows a cross-road link to the crossing road, and a node's camera opens the CCTV dialog,
 * which shows the camera's stream frame and steps to the next and previous camera.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class RealTimeTrafficJobTest {
    @Test
    fun listsTheRoadsNodesAndWatchesItsCameras() {
        val driver = StartDriver().apply { prepareHost() }
        val activity = driver.launchAsMember(RealTimeTrafficActivity::class.java)
        driver.settle()

        val nodes = activity.findViewById<RecyclerView>(R.id.rv_highway_cctv_list)
        val adapter = nodes.adapter as TrafficNodeAdapter
        fun names() = adapter.data!!.map { it.cctvData.nodeName }
        fun marked() = driver.rows(nodes).dropLast(1).map { it.findViewById<View>(R.id.iv_current_position).isShown }
        // the default freeway's southbound nodes, the first northbound one closing the list
        assertEquals(listOf("Sample North IC", "Sample Junction", "Sample South IC", "Sample South IC"), names())
        // the node nearest the user (the app's default place) is marked, again after the find-me button
        assertEquals(listOf(false, true, false, false), marked())
        driver.tap(R.id.btn_find_me)
        assertEquals(listOf(false, true, false, false), marked())

        // refresh asks for the road's nodes again, and marks the nearest once the position has come
        driver.tap(R.id.refresh) {
            Backend.calls.count { it == "POST traffic/GetKMPTNode/1661" } == 2 && names().size == 4 && marked() == listOf(false, true, false, false)
        }
        assertEquals("Sample North IC", names()[0])

        // the junction's cross-road link switches to the crossing freeway's nodes
        driver.tap(driver.rows(nodes)[1].findViewById<View>(R.id.ib_node_cross_road)) { names() == listOf("Sample Hill IC", "Sample Junction", "Sample Valley IC", "Sample Valley IC") }
        assertTrue(Backend.calls.contains("POST traffic/GetKMPTNode/1701"))

        // the first node's southbound camera button opens the camera
        fun dialogs() = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<CCTVDialog>()
        driver.tap(driver.rows(nodes)[0].findViewById<View>(R.id.ib_south_cctv)) {
            (dialogs().singleOrNull()?.view?.findViewById<ImageView>(R.id.iv_cctv)?.drawable as? BitmapDrawable)?.bitmap?.width == 64
        }
        val view = dialogs().single().requireView()
        fun info() = view.findViewById<TextView>(R.id.tv_cctv_info).text.toString()
        // the node's camera: its name split at the hyphens, with the direction between
        assertEquals("N3.南下.8.0K", info())
        assertTrue(Backend.calls.contains("POST traffic/GetKMPTCamera/5006"))
        assertTrue((view.findViewById<ProportionalImageView>(R.id.iv_cctv).drawable as BitmapDrawable).bitmap.width == 64)

        // the next camera is the next node's; the previous one is the first again (no previous before it)
        driver.tap(view.findViewById<View>(R.id.btn_next_cctv)) { info() == "N3.南下.14.0K" }
        assertTrue(Backend.calls.contains("POST traffic/GetKMPTCamera/5007"))
        driver.tap(view.findViewById<View>(R.id.btn_prev_cctv)) { info() == "N3.南下.8.0K" }
        assertTrue(!view.findViewById<View>(R.id.btn_prev_cctv).isShown)

        // closing the dialog stops its stream
        driver.tap(view.findViewById<View>(R.id.ivClose)) { dialogs().isEmpty() && !streaming() }
        assertTrue(dialogs().isEmpty() && !streaming())
    }

    @Test
    fun theCameraDialogComesBackWhenTheScreenIsRecreated() {
        val driver = StartDriver().apply { prepareHost() }
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member("100001")!!).first
        val screen = Robolectric.buildActivity(RealTimeTrafficActivity::class.java).setup()
        fun nodes() = screen.get().findViewById<RecyclerView>(R.id.rv_highway_cctv_list)
        fun info() = fragments(screen.get().supportFragmentManager).filterIsInstance<CCTVDialog>().singleOrNull()?.view?.findViewById<TextView>(R.id.tv_cctv_info)?.text?.toString()
        driver.settle { (nodes().adapter?.itemCount ?: 0) > 1 }
        driver.tap(driver.rows(nodes())[0].findViewById<View>(R.id.ib_south_cctv)) { info()?.contains("南下") == true }
        val camera = info()!!
        // the screen turns: the dialog is restored on the camera it was opened at
        screen.recreate()
        driver.settle { info() == camera }
        assertEquals(camera, info())
        // leaving the screen stops the restored dialog's stream, which would otherwise keep calling the stand-in
        screen.pause().stop().destroy()
        driver.settle { !streaming() }
        assertTrue(!streaming())
    }

    /** Whether a CCTV dialog's stream is still being read. */
    private fun streaming() = Thread.getAllStackTraces().keys.any { it.name == "MJPGDecoder" && it.isAlive }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
