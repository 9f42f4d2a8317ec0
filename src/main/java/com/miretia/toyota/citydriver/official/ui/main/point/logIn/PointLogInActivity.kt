/*
 * Hosts the points login flow. It inflates a layout holding a navigation host and sets up a custom
 * toolbar whose back arrow walks up the navigation graph. It then tells PointLogInViewModel
 * whether camera permission is already granted. The repository and dispatcher come from the
 * delegated RepositoryDelegate and DispatchersDelegate.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.logIn

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityPointLogInBinding
import com.vmadalin.easypermissions.EasyPermissions

class PointLogInActivity : BaseActivity(),
    EasyPermissions.PermissionCallbacks,
    IDispatchersDelegate by DispatchersDelegate,
    IRepositoryDelegate by RepositoryDelegate {

    private lateinit var binding: ActivityPointLogInBinding
    /**
     * The view model is built lazily on first access, which is the setHasPermission call at the
     * end of onCreate, using the delegated pointRepository and ioDispatcher.
     */
    private val model: PointLogInViewModel by viewModels {
        PointLogInViewModelFactory(
            pointRepository,
            ioDispatcher
        )
    }

    private lateinit var navController: NavController
    /**
     * Reads binding on every access, so it can only be used after onCreate assigns binding.
     */
    private val toolbar: Toolbar get() = binding.toolbarPointLogIn.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointLogInBinding.inflate(layoutInflater)
        // The NavHostFragment is looked up only after setContentView because it lives in this
        // layout.
        setContentView(binding.root)

        // Obtain navController
        navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_point_log_in)
            .let { it as NavHostFragment }
            .navController

        // Initialize toolbar
        setSupportActionBar(toolbar)
        // Clears the default action bar title so only the custom toolbarTitle text is shown.
        title = null
        binding.apply {
            toolbarPointLogIn.btnClose.visibility = View.GONE
            toolbarPointLogIn.toolbarTitle.text = getString(R.string.login_with_points)

            toolbar.setNavigationOnClickListener {
                // navigateUp returns false at the graph's start destination, and the activity then
                // falls back to normal back handling.
                if (!navController.navigateUp())
                    onBackPressed()
            }
        }
        model.setHasPermission(hasPermissionCamera())
    }
}
