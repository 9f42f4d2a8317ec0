/*
 * Hosts the notification screen and, when it is opened from a push message, tells the shared
 * InboxViewModel which page to show. The view model belongs to the activity, so the page chosen
 * here is the same instance other fragments of that activity receive through activityViewModels.
 * onViewCreated reads the launch arguments, and only an FCM data source carrying a
 * MiretiaNotification can lead to model.setPage.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentNotifyContainerBinding
import com.miretia.toyota.citydriver.official.firebaseservice.MiretiaNotification
import com.miretia.toyota.citydriver.official.ui.inbox.CustomPushEvent
import com.miretia.toyota.citydriver.official.ui.splash.SplashActivity

class NotifyContainerFragment : BaseFragment() {

    private lateinit var binding: FragmentNotifyContainerBinding
    private lateinit var navController: NavController

    /**
     * The factory runs only when the activity has no InboxViewModel yet; later calls return the
     * existing instance.
     */
    override val model: InboxViewModel by activityViewModels {
        InboxViewModelFactory(tpiMiddleRepository, ioDispatcher)
    }
    var tabIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotifyContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Without arguments, or with a missing data source key (read as the empty default),
        // nothing is set.
        arguments?.let { bundle ->
            bundle.getString(SplashActivity.getBundleDataSource(), "").let { dataSource ->
                if (dataSource.isNullOrEmpty()) return@let
                if (dataSource == CustomPushEvent.DATA_SOURCE_FCM.event) {
                    (bundle.getSerializable("BUNDLE_DATA_NOTIFICATION") as? MiretiaNotification?)?.let {
                        // For the title "A|B|F", the bars become commas, the split gives [A, B,
                        // F], and the third item "F" leads to setPage(false). "A,B,X" gives true.
                        // A null title or fewer than three items makes no call.
                        it.mPage3Title.orEmpty()
                            .replace("|", ",").split(",").let { list ->
                                if (list.size > 2) {
                                    val page = list[2] != "F"
                                    model.setPage(page)
                                }
                            }
                    }
                }
            }
        }
    }
}
