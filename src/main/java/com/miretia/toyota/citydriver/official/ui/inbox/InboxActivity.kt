/*
 * Hosts the inbox navigation graph and, when opened from a push notification, tells the view model
 * which page to show. onCreate inflates the binding, takes the NavController from the
 * fragment_container host, then reads the launch extras. Only when the data source equals the
 * fcmPush token and the notification extra is a MiretiaNotification does it parse mPage3Title and
 * call setPage.
 */
package com.miretia.toyota.citydriver.official.ui.inbox

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityInboxBinding
import com.miretia.toyota.citydriver.official.firebaseservice.MiretiaNotification
import com.miretia.toyota.citydriver.official.ui.inbox.ui.InboxViewModel
import com.miretia.toyota.citydriver.official.ui.inbox.ui.InboxViewModelFactory
import com.miretia.toyota.citydriver.official.ui.splash.SplashActivity

class InboxActivity : BaseActivity(), IDispatchersDelegate by DispatchersDelegate, IRepositoryDelegate by RepositoryDelegate {

    private lateinit var binding: ActivityInboxBinding
    private lateinit var navController: NavController

    var tabIndex = 0

    /**
     * Created lazily on first access through the factory, which receives the delegated repository
     * and IO dispatcher.
     */
    private val model by viewModels<InboxViewModel> {
        InboxViewModelFactory(tpiMiddleRepository, ioDispatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if fragment_container holds anything other than a NavHostFragment.
        val host = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = host.navController

        intent?.extras?.apply {
            val dataSource = getString(SplashActivity.getBundleDataSource(), "")
            if (!dataSource.isNullOrEmpty() && dataSource == CustomPushEvent.DATA_SOURCE_FCM.event) {
                val notification = getSerializable("BUNDLE_DATA_NOTIFICATION")
                if (notification is MiretiaNotification) {
                    // Pipes are turned into commas so both act as separators. For example, "A|B|F"
                    // becomes three segments and calls setPage(false), while "A,B,T" calls
                    // setPage(true). With two or fewer segments, setPage is not called.
                    notification.mPage3Title
                        .orEmpty()
                        .replace("|", ",")
                        .split(',')
                        .let { segmentArray ->
                            if (segmentArray.size > 2) {
                                model.setPage(segmentArray[2] != "F")
                            }
                        }
                }

            }
        }

    }
}
