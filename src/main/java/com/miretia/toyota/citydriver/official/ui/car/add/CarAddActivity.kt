/*
 * Hosts the add-car navigation graph under a custom toolbar, and exposes the toolbar and setTitle
 * for its fragments. requirePermissions runs a callback only once camera access is held, plus
 * storage access below Android 13. When permissions are missing, it parks the callback in
 * grantedTodo and asks with request code 101. onPermissionsGranted matches that code and re-enters
 * requirePermissions with the parked callback. The companion result codes are what callers read
 * when this activity finishes.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityCarAddBinding
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.models.PermissionRequest

class CarAddActivity : BaseActivity() {
    companion object {
        /**
         * CarAddBaseFragment acts on 20001 and 20002; it does not match the photo-capture codes.
         */
        const val RESULT_CODE_SUCCESS = 20001
        const val RESULT_CODE_UPDATE_INFO_SUCCESS = 20002
        const val RESULT_CODE_PHOTO_CAPTURE_SUCCESS = 20003
        const val RESULT_CODE_PHOTO_CAPTURE_FAILED = 20004
    }

    private lateinit var binding: ActivityCarAddBinding
    private lateinit var navController: NavController

    /**
     * Callback waiting on a pending permission request, or null when none is pending.
     */
    private var grantedTodo: (() -> Unit)? = null

    val toolbar: Toolbar get() = binding.toolbarCarAdd.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCarAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_car_add) as NavHostFragment
        navController = navHostFragment.navController

        setSupportActionBar(toolbar)

        // Leaves the action bar's own title empty so the custom toolbarTitle view carries the
        // title.
        title = null
        binding.toolbarCarAdd.toolbarTitle.text = getString(R.string.car_add_title)
        binding.toolbarCarAdd.btnClose.visibility = View.GONE
        toolbar.setNavigationOnClickListener {
            // navigateUp returns false at the graph's start destination, and then the press falls
            // back to onBackPressed.
            if (!navController.navigateUp()) {
                onBackPressed()
            }
        }
    }

    fun setTitle(title: String) {
        binding.toolbarCarAdd.toolbarTitle.text = title
    }

    fun requirePermissions(whenGranted: () -> Unit) {
        @Suppress("DEPRECATION")
        val perms = mutableListOf(
            Manifest.permission.CAMERA,
        )
        // For example, API 30 asks for CAMERA and WRITE_EXTERNAL_STORAGE, while API 34 asks for
        // CAMERA only.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val permsArray = perms.toTypedArray()
        if (EasyPermissions.hasPermissions(this, *permsArray)) {
            grantedTodo = null
            whenGranted.invoke()
        } else {
            grantedTodo = whenGranted
            // The rationale dialog uses request code 101, which is the code onPermissionsGranted
            // matches.
            EasyPermissions.requestPermissions(
                this,
                PermissionRequest.Builder(this)
                    .code(101)
                    .perms(permsArray)
                    .theme(R.style.Theme_MyToyotaAndroid_Dialog)
                    .rationale(R.string.need_camera_and_file_permission)
                    .build()
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        when (requestCode) {
            101 -> {
                // Goes back through requirePermissions instead of invoking the callback directly,
                // because the granted list can cover only some of the permissions. The callback
                // runs only once every permission is held.
                grantedTodo?.let { requirePermissions(it) }
            }
        }
    }
}
