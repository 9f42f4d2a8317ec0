/*
 * Shows a consumption or point record screen inside a navigation host. The goTo argument picks
 * which page the view model opens on, the toolbar title, and the analytics event logged on
 * creation. The toolbar's navigation button first pops the nav stack and falls back to the
 * activity's back handling only when nothing is left to pop.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityPointRecordBinding

class PointRecordActivity : BaseActivity() {

    private lateinit var binding:ActivityPointRecordBinding
    private lateinit var navController: NavController

    private val model: PointRecordViewModel by viewModels()

    private val args:PointRecordActivityArgs by navArgs()

    /**
     * Passed in as the goTo argument: CONSUMPTION maps to page 0 and POINT to page 1.
     */
    enum class GoTo {
        CONSUMPTION, POINT
    }

    private fun getToolbar(): Toolbar {
        return binding.toolbarPointRecord.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the container is missing or is not a NavHostFragment.
        navController =
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_point_record) as NavHostFragment).navController

        // Clearing the title after setting the action bar hides the bar's own title text, so the
        // toolbar's title view shows the title instead.
        setSupportActionBar(getToolbar())


        /**
         * not showToolbar TitleText
         */
        title = null


        /**
         * not show close button
         */
        binding.toolbarPointRecord.btnClose.visibility = View.GONE


        when (args.goTo) {
            GoTo.CONSUMPTION -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Record_Consumption_Btn.toString())

                model.setPage(0)
                binding.toolbarPointRecord.toolbarTitle.text = getString(R.string.consumption_record)
            }
            GoTo.POINT -> {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Record_Points_Btn.toString())

                model.setPage(1)
                binding.toolbarPointRecord.toolbarTitle.text = getString(R.string.point_record_tab_title_right)
            }
        }



        getToolbar().setNavigationOnClickListener {
            // navigateUp returns false at the graph's start destination, and back handling takes
            // over there.
            if (!navController.navigateUp())
                onBackPressed()

        }


    }
}
