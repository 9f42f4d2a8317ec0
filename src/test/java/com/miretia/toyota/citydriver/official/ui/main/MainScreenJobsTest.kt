/*
 * Drives the main screen of a signed-in member against the stub backend. setUp waits until the
 * home menu's first tile and the car panel's plate number show, then sets driver.follow to false.
 * The tap helper does most of the work: it waits for a view, taps it and names what opened. That
 * can be an app screen, a browser page, or a destination of the outer nav graph, which it pops so
 * the next tap starts from the main screen again. The tests compare those names, and the toolbar's
 * numbers, with the values the Store holds.
 */
package com.miretia.toyota.citydriver.official.ui.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.component.WebViewArg
import com.miretia.toyota.citydriver.official.ui.main.home.HomeFragment
import com.miretia.toyota.citydriver.official.ui.main.home.menu.HomeMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Store
import stubs.backend.str

/**
 * The main screen's jobs, from the main screen a signed-in member lands on: the bottom tabs, the home menu's
 * tiles and the favourite-car panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class MainScreenJobsTest {
    private lateinit var driver: StartDriver
    /**
     * This is read again on each use, because the current activity can change between taps.
     */
    private val main get() = driver.current as FragmentActivity
    /**
     * The outer nav graph, whose main destination holds the bottom tabs. tap checks it to see
     * whether a tap has left main.
     */
    private val outer get() = Navigation.findNavController(main, R.id.fragmentContainerView)

    @Before
    fun setUp() {
        driver = StartDriver.freshStart()
        driver.signedIn()
        // the warranty tile and the panel read the current car, which the home loads after its menu
        driver.launch { driver.current is MainActivity && homeMenuPage(0)?.layoutManager?.findViewByPosition(0) != null &&
            main.findViewById<View>(R.id.layout_car_panel)?.findViewById<TextView>(R.id.tv_car_number)?.text?.isNotEmpty() == true }
        driver.follow = false
    }

    @Test
    fun theBottomTabsSwitchTheirScreens() {
        val bottom = bottomHost()!!.navController
        // Each tab is tapped and waited on until the bottom graph reaches it. The destination read
        // afterwards is what gets recorded, so a tab that didn't switch shows up as a wrong entry
        // in the list.
        val shown = listOf(R.id.navigation_pay, R.id.navigation_point, R.id.navigation_notify, R.id.navigation_more, R.id.navigation_home).map { tab ->
            driver.tap(tab) { bottom.currentDestination?.id == tab }
            bottom.currentDestination?.id
        }
        assertEquals(listOf(R.id.navigation_pay, R.id.navigation_point, R.id.navigation_notify, R.id.navigation_more, R.id.navigation_home), shown)
    }

    @Test
    fun eachHomeMenuTileOpensItsScreenOrPage() {
        // Page 0 has 8 tiles and page 1 has 6, 14 in all, matching the 14 expected entries. The
        // pager's page is set inside the lookup, which tap calls while it waits, so the right page
        // is current before the tile is read.
        val opened = listOf(0 to 8, 1 to 6).flatMap { (page, tiles) ->
            (0 until tiles).map { tile ->
                tap {
                    main.findViewById<ViewPager2>(R.id.viewpager)?.currentItem = page
                    homeMenuPage(page)?.layoutManager?.findViewByPosition(tile)
                }
            }
        }
        // Entries follow tap's naming. A bare URL is a browser page, a class name is an app
        // screen, followed by its web page's URL when it has one, and verifiedEngineNoFragment is
        // an outer-graph destination.
        assertEquals(listOf(
            "https://www.brand-motors.example/owner_news.aspx",
            "https://www.brand-motors.example/Guidebook/",
            "ServicePointActivity",
            "verifiedEngineNoFragment",
            "ParkingChargeActivity",
            "WebViewCarWashActivity https://carwash.openhub.com.tw/",
            "ChargingStationActivity",
            "https://aichat.brand-motors.example/Webhook/",
            "RoadsideAssistanceActivity",
            "https://ebill.ba.org.tw/Others/ETag/Index",
            "WebViewActivity https://www.brand-motors.example/CarSchool/dashboard-lights.html",
            "GasStationActivity",
            "WebViewActivity https://www.brand-motors.example/CarSchool/",
            "WebViewActivity https://chictrip.tw/uEfEst",
        ), opened)
    }

    @Test
    fun theFavouriteCarPanelShowsTheCarAndOpensItsServices() {
        val panel = main.findViewById<View>(R.id.layout_car_panel)
        assertEquals("ABC-1234", panel.findViewById<TextView>(R.id.tv_car_number).text.toString())
        assertEquals("Sample Sedan", panel.findViewById<TextView>(R.id.tv_car_model).text.toString())
        // each is read anew: the main screen comes back with a new view after a screen of its graph
        val opened = (0 until 3).map { tap { main.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager?.findViewByPosition(it) } } +
            tap { main.findViewById<View>(R.id.layout_mamage_favorite_car) }
        assertEquals(listOf(
            "car_secretary",
            "CarReserveMaintainActivity",
            "WebViewActivity https://www.brand.example/owner_discount.aspx",
            "CarManageActivity",
        ), opened)
    }

    @Test
    fun theToolbarShowsTheMembersPointsAndUnreadMessagesAndItsBellOpensTheInbox() {
        val toolbar = main.findViewById<View>(R.id.layout_toolbar)
        val (points, unread) = toolbar.findViewById<TextView>(R.id.tv_point) to toolbar.findViewById<TextView>(R.id.tv_unread)
        driver.settle { points.text.isNotEmpty() && unread.isShown }
        // The expected pair comes from the Store: the member's points formatted with grouping
        // separators for the default locale (12345 gives 12,345 where commas group digits), and
        // the count of that member's unread inbox items.
        val stored = "%,d".format(Store.find("pointAccounts", "oneid", "ONEID-SAMPLE-0001")!!.get("point").asInt) to
            "${Store.items("inbox").count { it.str("oneId") == "ONEID-SAMPLE-0001" && !it.get("isRead").asBoolean }}"
        assertEquals(stored, points.text.toString() to unread.text.toString())
        assertEquals("InboxActivity", tap { toolbar.findViewById(R.id.layout_bell) })
    }

    /** MainFragment's host of the bottom tabs' screens. */
    private fun bottomHost() = (driver.current as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.fragmentContainerView)
        ?.childFragmentManager?.fragments?.firstOrNull()?.childFragmentManager?.findFragmentById(R.id.nav_host_bottom) as? NavHostFragment

    /** The visible tiles of the home menu's page, once its fragment has laid them out. */
    private fun homeMenuPage(page: Int): RecyclerView? {
        // The home fragment is the bottom host's first child. ViewPager2's FragmentStateAdapter
        // tags each page f followed by its item id, so f0 is the first page when the ids are the
        // positions.
        val home = bottomHost()?.childFragmentManager?.fragments?.firstOrNull() as? HomeFragment
        return (home?.childFragmentManager?.findFragmentByTag("f$page") as? HomeMenuFragment)?.view?.findViewById(R.id.recycler_view)
    }

    /**
     * Taps the view once it shows and names what opened: the app's screen (with its web page, query left out), the
     * browser's page, or the outer graph's destination (then back to the main screen).
     */
    private fun tap(view: () -> View?): String {
        // Waits for the view first, since it may not be laid out yet. The lambda is called again
        // for the tap, so a view from a rebuilt screen isn't used.
        driver.settle { view() != null }
        // The counts are taken before the tap, and whichever list grows tells what the tap opened.
        val (started, external) = driver.started.size to driver.external.size
        // The tap is done when a screen starts, an outside intent is asked for, or the outer graph
        // leaves main.
        driver.tap(view()!!) { driver.started.size > started || driver.external.size > external || outer.currentDestination?.id != R.id.main }
        return when {
            driver.started.size > started -> driver.started.last().let { intent ->
                listOfNotNull(
                    intent.component!!.className.substringAfterLast('.'),
                    intent.getParcelableExtra<WebViewArg>("webViewArg")?.url?.substringBefore('?')
                ).joinToString(" ")
            }
            // An intent for outside the app is named by its data URI, with everything from ? on
            // dropped.
            driver.external.size > external -> driver.external.last().data.toString().substringBefore('?')
            else -> main.resources.getResourceEntryName(outer.currentDestination!!.id).also {
                // Pops back to main without removing main itself, then waits for the bottom bar so
                // the next tap starts from the main screen.
                outer.popBackStack(R.id.main, false)
                driver.settle { outer.currentDestination?.id == R.id.main && main.findViewById<View>(R.id.nav_view)?.isShown == true }
            }
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
