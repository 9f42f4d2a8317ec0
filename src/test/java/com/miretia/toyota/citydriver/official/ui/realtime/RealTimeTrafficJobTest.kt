package com.miretia.toyota.citydriver.official.ui.realtime

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.component.ProportionalImageView
import com.miretia.toyota.citydriver.official.ui.component.dialog.CCTVDialog
import com.miretia.toyota.citydriver.official.ui.realtime.traffic.RealTimeTrafficActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * Real-time traffic over the stand-in: the freeway tab lists the selected road's nodes, a node's camera opens the
 * CCTV dialog, which shows the camera's stream frame and steps on to the next camera.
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
        // the default freeway's southbound nodes, the first northbound one closing the list
        assertEquals(listOf("Sample North IC", "Sample Junction", "Sample South IC", "Sample South IC"),
            adapter.data!!.map { it.cctvData.nodeName })
        // the first node's southbound camera button opens the camera
        nodes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ib_south_cctv).performClick()
        fun dialogs() = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<CCTVDialog>()
        driver.settle(done = { (dialogs().singleOrNull()?.view?.findViewById<ImageView>(R.id.iv_cctv)?.drawable as? BitmapDrawable)?.bitmap?.width == 64 })
        val dialog = dialogs().single()
        val view = dialog.requireView()
        // the node's first camera: its name split at the hyphens, with the direction between
        assertEquals("N1.南下.10.0K", view.findViewById<TextView>(R.id.tv_cctv_info).text.toString())
        assertTrue(Backend.calls.contains("POST traffic/GetKMPTCamera/5001"))
        assertTrue((view.findViewById<ProportionalImageView>(R.id.iv_cctv).drawable as BitmapDrawable).bitmap.width == 64)

        view.findViewById<View>(R.id.btn_next_cctv).performClick()
        driver.settle(done = { Backend.calls.contains("POST traffic/GetKMPTCamera/5002") })
        assertTrue(Backend.calls.contains("POST traffic/GetKMPTCamera/5002"))

        // closing the dialog stops its stream
        view.findViewById<View>(R.id.ivClose).performClick()
        fun streaming() = Thread.getAllStackTraces().keys.any { it.name == "MJPGDecoder" && it.isAlive }
        driver.settle(done = { dialogs().isEmpty() && !streaming() })
        assertTrue(dialogs().isEmpty() && !streaming())
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeApp() = StartDriver.beforeApp()

        @JvmStatic
        @AfterClass
        fun afterApp() = StartDriver.afterApp()
    }
}
