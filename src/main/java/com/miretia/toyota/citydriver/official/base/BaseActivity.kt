/*
 * Gives app screens a shared base that reacts to overlaid or obscured windows, pins the font
 * scale, hides the keyboard on taps outside a focused text field, and wraps runtime permission
 * requests, settings dialogs, photo capture, advertising-ID lookup and push registration. Each
 * permission helper either runs its callback at once when the permission is held, or stores it in
 * a nullable field and then asks EasyPermissions or shows a TwoButtonDialog first. Results come
 * back through onRequestPermissionsResult, which settles the location and camera callbacks by
 * request code. EasyPermissions then calls onPermissionsGranted or onPermissionsDenied, which run
 * and null whatever callbacks are still set. Several dialogs are shown under fragment tags, so a
 * repeated call can find one that is already showing.
 */
package com.miretia.toyota.citydriver.official.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.location.LocationManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.miretia.hipushcoresdkv3.HiPushManager
import com.miretia.hipushcoresdkv3.interfaces.ResponseHandler
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.clearTokens
import com.miretia.toyota.citydriver.official.ui.component.dialog.ScreenCoverDialogFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.main.ScreenshotDetectionActivity
import com.miretia.toyota.citydriver.official.ui.member.login.LoginActivity
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.models.PermissionRequest

import java.io.File
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors

import timber.log.Timber

/**
 * A subclass that overrides onRequestPermissionsResult must still call this one, or the stored
 * permission callbacks are never resolved.
 */
open class BaseActivity : ScreenshotDetectionActivity(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Registered in a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires; only openCamera launches it.
     */
    private val cameraActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            // On success the camera app was given currentPhotoPath as its output, and openCamera
            // set that path before launching, so the media scanner is asked to index that JPEG; a
            // cancelled capture is not scanned.
            if (it.resultCode == Activity.RESULT_OK) {

                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(currentPhotoPath),
                    arrayOf("image/jpeg")
                ) { path, uri -> contentResolver }
            }
        }

    /**
     * 隱藏覆蓋視窗並偵測畫面遮蔽
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and later the window asks the system to hide other apps' non-system
            // overlay windows while this activity is visible.
            window.setHideOverlayWindows(true)
        }
        // Older versions rely only on the touch overlay that checkObscured installs.
        checkObscured()
    }

    private fun checkObscured() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.findViewWithTag<ConstraintLayout>(OBSCURED_OVERLAY_TAG) != null) return

        // The transparent full-size view is added last to the content root, so it sits above the
        // layout and sees each touch first.
        val overlayView = ConstraintLayout(this).apply {
            tag = OBSCURED_OVERLAY_TAG
            layoutParams = ViewGroup.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(
                ContextCompat.getColor(this@BaseActivity, R.color.transparent)
            )
            // The listener returns obscured. When another window covers this one, the touch is
            // consumed and never reaches the views below, and the cover dialog is shown. Otherwise
            // it returns false and the touch falls through. Because an unconsumed ACTION_DOWN ends
            // its part in the gesture, the check runs once for each new touch.
            setOnTouchListener { _, event ->
                val obscured = (event?.flags ?: 0) and
                        MotionEvent.FLAG_WINDOW_IS_OBSCURED != 0 ||
                        (event?.flags ?: 0) and
                        MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED != 0

                if (obscured) this@BaseActivity.showScreenCoverDialog()

                obscured
            }
        }
        // This runs on every resume, but the full-size transparent overlay is added to the content
        // root only once.
        rootView.addView(overlayView)
    }

    private fun showScreenCoverDialog() {
        // Returns early when a fragment tagged DIALOG_TAG_SCREEN_COVER is already attached, so
        // repeated obscured touches yield one cover dialog.
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG_SCREEN_COVER) != null) {
            return
        }

        ScreenCoverDialogFragment().show(
            supportFragmentManager,
            DIALOG_TAG_SCREEN_COVER
        )
    }

    /**
     * 清除token，跳轉到登入頁
     */
    fun logout() {
        // Tokens are cleared before the login screen starts and this activity finishes; other
        // activities in the back stack are not finished here.
        clearTokens()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * 跳出網路提示
     */
    fun showNetworkDisableDialog() {

        // show() only queues the fragment transaction. The lock together with
        // executePendingTransactions makes check-and-show one step for callers on this activity,
        // so a second call finds the NO_NETWORK_DIALOG_TAG fragment instead of adding a duplicate.
        synchronized(this) {
            if (supportFragmentManager.findFragmentByTag(NO_NETWORK_DIALOG_TAG) == null) {

                // The left button only dismisses; the right one dismisses and opens the system
                // settings screen.
                TwoButtonDialog(
                    title = getString(R.string.network_is_disable),
                    fragment = JustTextFragment(getString(R.string.open_wifi_or_network)),
                    leftButtonText = getString(R.string.confirm),
                    rightButtonText = getString(R.string.go_system_setting),
                    rightButtonClickCallback = {
                        it?.dismiss()
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                ).show(supportFragmentManager, NO_NETWORK_DIALOG_TAG)

                supportFragmentManager.executePendingTransactions()
            }
        }
    }

    /**
     * 監聽手機設定上改動字體大小，不受其影響
     */
    override fun attachBaseContext(newBase: Context?) {
        // Copies the incoming configuration, forces fontScale to 1.0 and applies it before the
        // base context is attached, so resources built for this activity ignore the user's font
        // size. For example, a system scale of 1.3 still lays text out at 1.0.
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

        // Only the location callback receives false here. The call, calendar and camera-storage
        // callbacks keep their values until a later grant runs them or a new request overwrites
        // them.
        hasLocationPermissionToDo?.let {
            it.invoke(false)
            hasLocationPermissionToDo = null
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

        // requestCode is not checked, so every callback still set runs once and is nulled, in this
        // order. Location and camera callbacks for REQUEST_FINE_LOCATION_PERMISSION or
        // REQUEST_CAMERA_PERMISSION were already settled and nulled in onRequestPermissionsResult.
        callTodo?.let {
            it.invoke()
            callTodo = null
        }

        hasLocationPermissionToDo?.let {
            it.invoke(true)
            hasLocationPermissionToDo = null
        }

        readCalenderTodo?.let {
            it.invoke()
            readCalenderTodo = null
        }

        cameraAndWriteExternalStorageTodo?.let {
            it.invoke()
            cameraAndWriteExternalStorageTodo = null
        }

        hasCameraPermissionToDo?.let {
            it.invoke(true)
            hasCameraPermissionToDo = null
        }
    }

    /**
     * 點擊EditText以外區域收起鍵盤
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is inspected, and only while an EditText holds focus; the event is
        // passed on to super either way, so the tap still reaches the view under it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && view is EditText) {
                val location = Rect()
                view.getGlobalVisibleRect(location)

                // A down point outside the field's visible bounds clears focus and hides the
                // keyboard. For example, a tap at y 900 when the field spans y 200 to 320 closes
                // it, while taps inside the field leave both alone.
                if (!location.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    hideIme()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun hideIme() {
        val decorView = window?.decorView
        if (
            decorView != null &&
            decorView.isAttachedToWindow
        ) {
            // With an attached decor view, the window insets controller hides the IME; otherwise
            // InputMethodManager is asked, using the decor view's window token to identify the
            // window.
            ViewCompat
                .getWindowInsetsController(decorView)
                ?.hide(WindowInsetsCompat.Type.ime())
        } else {
            this.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(
                window?.decorView?.windowToken,
                0
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Location and camera callbacks are invoked here with whether every requested permission
        // was granted, and then cleared.
        // This happens before EasyPermissions dispatches, so onPermissionsGranted later finds
        // those fields null.
        val isGranted = grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // isGranted is false for an empty grantResults, as when a request is interrupted, and for
        // any single denial: [GRANTED, DENIED] gives false.
        if (requestCode == REQUEST_FINE_LOCATION_PERMISSION) {
            hasLocationPermissionToDo?.let {
                it.invoke(isGranted)
                hasLocationPermissionToDo = null
            }
        }

        // requireCameraAndWriteExternalStoragePermission uses the same REQUEST_CAMERA_PERMISSION
        // code, so its result also settles a pending camera callback here.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            hasCameraPermissionToDo?.let {
                it.invoke(isGranted)
                hasCameraPermissionToDo = null
            }
        }

        // Forwarding afterwards lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied for the callbacks still set.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * 電話權限
     */
    private fun hasPermissionCallPhone(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)
    }

    fun tryMakePhoneCall(number: String) {
        // The number is placed into a tel: URI as given. ACTION_CALL dials without a confirmation
        // screen and needs CALL_PHONE, hence the check below.
        val makePhoneCall = {
            val callIntent =
                Intent(
                    Intent.ACTION_CALL,
                    Uri.parse("tel:$number")
                )
            startActivity(callIntent)
        }

        when {
            hasPermissionCallPhone() -> {
                makePhoneCall()
            }
            else -> {
                // The stored action runs from onPermissionsGranted once CALL_PHONE is granted; a
                // denial leaves it in place for a later grant.
                callTodo = makePhoneCall
                EasyPermissions.requestPermissions(
                    this,
                    PermissionRequest.Builder(this)
                        .code(REQUEST_CALL_PHONE_PERMISSION)
                        .perms(arrayOf(Manifest.permission.CALL_PHONE))
                        .theme(R.style.Theme_MyToyotaAndroid_Dialog)
                        .rationale(R.string.need_call_phone_permission)
                        .build()
                )
            }
        }
    }

    /**
     * 拍照權限
     */
    fun requireCameraAndWriteExternalStoragePermission(
        whenGranted: () -> Unit
    ) {
        if (
            EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            // Clears any earlier pending action so a later grant cannot run a stale one, then runs
            // the new action at once.
            cameraAndWriteExternalStorageTodo = null
            whenGranted()
        } else {
            // Both permissions must be held; if either is missing, both are requested and the
            // action waits in cameraAndWriteExternalStorageTodo for onPermissionsGranted.
            cameraAndWriteExternalStorageTodo = whenGranted
            EasyPermissions.requestPermissions(
                this,
                PermissionRequest.Builder(this)
                    .code(REQUEST_CAMERA_PERMISSION)
                    .perms(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    )
                    .theme(R.style.Theme_MyToyotaAndroid_Dialog)
                    .rationale(R.string.need_camera_and_file_permission)
                    .build()
            )
        }
    }

    /**
     * 定位權限
     */
    fun hasPermissionLocation(): Boolean {
        // Returns true only when both fine and coarse location are held; holding coarse alone
        // counts as not granted.
        return EasyPermissions.hasPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Pending location action. Each path below calls it at most once, with false unless the
     * permission was already held, and then nulls it.
     */
    private var hasLocationPermissionToDo: ((Boolean) -> Unit)? = null

    fun doAfterGetLocationPermission(
        isAsked: Boolean = false,
        toDoBlock: (Boolean) -> Unit
    ) {
        val isGrantedLocation = hasPermissionLocation()

        // With permission held, the block runs at once with true and nothing is stored.
        if (isGrantedLocation) {
            toDoBlock(isGrantedLocation)
            return
        }

        hasLocationPermissionToDo = toDoBlock

        // The dialog starts no runtime request. Close and each button report false and null the
        // field, so whichever fires first reports and later ones find null. The confirm button
        // also opens this app's details page in system settings, where location can be granted.
        val closeLocationDialog = TwoButtonDialog(
            title = getString(R.string.title_disable_location_permission),
            fragment = JustTextFragment(getString(R.string.need_location_permission)),
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.confirm),
            closeCallback = {
                hasLocationPermissionToDo?.let {
                    it.invoke(false)
                    hasLocationPermissionToDo = null
                }
            },
            leftButtonClickCallback = {
                it?.dismiss()
                hasLocationPermissionToDo?.let {
                    it.invoke(false)
                    hasLocationPermissionToDo = null
                }
            },
            rightButtonClickCallback = {
                hasLocationPermissionToDo?.let {
                    it.invoke(false)
                    hasLocationPermissionToDo = null
                }
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)

                it?.dismiss()
            }
        )

        // isAsked skips the dialog and reports false at once; the dialog built above is then
        // dropped unshown.
        if (isAsked) {
            hasLocationPermissionToDo?.let {
                it.invoke(false)
                hasLocationPermissionToDo = null
            }
        } else {
            // The camera explanation dialog in showDialog uses this same tag string.
            closeLocationDialog.show(
                supportFragmentManager,
                "DIALOG_TAG_LOCATION_PERMISSION"
            )
        }
    }

    /**
     * gps
     */
    fun checkGpsEnable(): Boolean {
        // Returns true if either the GPS or the network provider is on; an exception from a
        // provider check is logged and counts as off. Example: GPS off and network on gives true
        // with no dialog; both off shows the dialog and gives false.
        val locationManager =
            getSystemService(LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Timber.e(e)
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        return if (!gpsEnabled && !networkEnabled) {
            showGpsNeedDialog()
            false
        } else {
            true
        }
    }

    private fun showGpsNeedDialog() {
        // Shown under DIALOG_TAG_NEED_GPS; the right button opens the system location-source
        // settings.
        TwoButtonDialog(
            title = getString(R.string.dialog_title_no_gps),
            fragment = JustTextFragment(getString(R.string.dialog_content_no_gps)),
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.dialog_setting),
            rightButtonClickCallback = {
                it?.dismiss()
                startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
            }
        ).show(
            supportFragmentManager,
            DIALOG_TAG_NEED_GPS
        )
    }

    /**
     * 行事曆
     */
    private fun hasPermissionReadCalender(): Boolean {
        return EasyPermissions.hasPermissions(
            this,
            Manifest.permission.READ_CALENDAR
        )
    }

    /**
     * Pending calendar action, run and nulled by onPermissionsGranted after READ_CALENDAR is
     * granted.
     */
    private var readCalenderTodo: (() -> Unit)? = null
    fun tryGetReadCalenderPermission(whenHasPermission: () -> Unit) {
        if (hasPermissionReadCalender()) {
            whenHasPermission()
        } else {
            readCalenderTodo = whenHasPermission
            EasyPermissions.requestPermissions(
                this,
                PermissionRequest.Builder(this)
                    .code(REQUEST_READ_CALENDER_PERMISSION)
                    .perms(arrayOf(Manifest.permission.READ_CALENDAR))
                    .theme(R.style.Theme_MyToyotaAndroid_Dialog)
                    .rationale(R.string.need_read_calender_permission)
                    .build()
            )
        }
    }

    /**
     * 拍照
     * prefix為照片命名，順便區分照片類型
     */
    lateinit var currentPhotoPath: String

    /**
     * currentPhotoPath is set before the permission check, so the capture intent and the result
     * handler read the same path. Because the field is lateinit, reading it before any openCamera
     * call throws.
     */
    fun openCamera(prefix: String) {
        // Create an image file name
        val formatter = DateTimeFormatter.ofPattern("yyyyddMMHHmmss")
        // The pattern yields 14 digits in year, day, month, hour, minute, second order, so two
        // captures with the same prefix within one second get the same name.
        val formattedNow = formatter.format(LocalDateTime.now())
        // The name joins the app_name string, looked up by identifier at run time, with the prefix
        // and timestamp using underscores: prefix "car" gives <app_name>_car_<14 digits>.jpg.
        val photoName =
            resources?.getText(
                resources.getIdentifier("app_name", "string", packageName)
            ).toString() + "_" + prefix + "_" + formattedNow + ".jpg"

        // The app-specific pictures directory on external storage.
        val storageDir: File? =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        currentPhotoPath = "$storageDir/$photoName"

        // The capture intent is built only once both permissions are held, either right away or
        // later from onPermissionsGranted.
        requireCameraAndWriteExternalStoragePermission {
            val takePictureIntent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    // Ensure that there's a camera activity to handle the intent
                    resolveActivity(packageManager)?.also {
                        // The camera app writes to the file at currentPhotoPath, shared through
                        // the app's file provider; the result scans that file.
                        putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(
                                this@BaseActivity,
                                "$packageName.fileprovider",
                                File(currentPhotoPath)
                            )
                        )
                    }
                }

            // The result comes back to cameraActivityLauncher, which scans the file on RESULT_OK.
            cameraActivityLauncher.launch(takePictureIntent)
        }
    }

    /**
     * 權限回填
     */
    private var callTodo: (() -> Unit)? = null
    /**
     * This field and callTodo above hold pending camera-storage and phone-call actions; only
     * onPermissionsGranted runs and nulls them.
     */
    private var cameraAndWriteExternalStorageTodo: (() -> Unit)? = null

    /**
     * 詢問權限
     */
    fun requestPermissionNotification() {
        // Shows the prompt only when the asked-once flag is false, the device runs API 33 or
        // later, and POST_NOTIFICATIONS is not held. The right button opens notification settings
        // instead of requesting the runtime permission.
        val prefs = ApiSharedPreferenceStore.getInstance()
        // 只詢問一次
        if (
            !prefs.isSettingNotificationFirstTime &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !EasyPermissions.hasPermissions(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // 跳出dialog詢問
            synchronized(this) {

                // This prompt shares NO_NETWORK_DIALOG_TAG, so it is skipped while the network
                // dialog is showing, and while it is showing, showNetworkDisableDialog skips its
                // own dialog.
                if (supportFragmentManager.findFragmentByTag(NO_NETWORK_DIALOG_TAG) == null) {

                    TwoButtonDialog(
                        title = "通知設定",
                        fragment = JustTextFragment("請開啟通知設定，接收推播"),
                        leftButtonText = getString(R.string.dialog_cancel),
                        rightButtonText = getString(R.string.dialog_setting),
                        rightButtonClickCallback = {
                            it?.dismiss()
                            // 系統設定
                            this.jumpNotificationSetting()
                        }
                    ).show(supportFragmentManager, NO_NETWORK_DIALOG_TAG)

                    // The flag is set only after the dialog is shown, so a call skipped because
                    // the tag was taken can still show the prompt later.
                    prefs.isSettingNotificationFirstTime = true
                    supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }
    /**
     * 通知權限
     */
    fun jumpNotificationSetting() {
        val info = applicationInfo
        try {
            //新版本Android系统
            val intent = Intent().apply {
                // Opens this app's notification settings page. EXTRA_APP_PACKAGE carries the
                // package, and app_package and app_uid are added as extra keys as well.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, info.packageName)
                putExtra("app_package", info.packageName)
                putExtra("app_uid", info.uid)
            }

            startActivity(intent)
        } catch (e: Throwable) {
            // If starting the first intent throws, for example because no activity handles the
            // action, this app's details settings page is opened instead.
            e.printStackTrace()

            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", info.packageName, null)
            }

            startActivity(intent)
        }
    }

    /**
     * Checks CAMERA alone, unlike the camera-storage helper above.
     */
    fun hasPermissionCamera(): Boolean {
        return EasyPermissions.hasPermissions(
            this,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Pending camera result. It is set only while CAMERA is missing, and whichever comes first
     * reports it: onRequestPermissionsResult, a dialog button or close, or onPermissionsGranted.
     */
    private var hasCameraPermissionToDo: ((Boolean) -> Unit)? = null

    fun doAfterGetCameraPermission(whenHasPermission: (Boolean) -> Unit) {
        if (hasPermissionCamera()) {
            // Passes true, the result of a fresh check.
            hasPermissionCamera().let(whenHasPermission)
        } else {
            hasCameraPermissionToDo = whenHasPermission

            // On API 30 and later an explanation dialog comes first, and only its confirm button
            // requests CAMERA. Older versions request CAMERA with READ_EXTERNAL_STORAGE directly.
            // Both use REQUEST_CAMERA_PERMISSION, so the outcome reaches
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                showDialog(
                    getString(R.string.camera_permission_title),
                    R.string.camera_permission_request
                )
            } else {
                showRequestCameraPermission(R.string.camera_permission_request)
            }
        }
    }

    private fun showRequestCameraPermission(@StringRes rationale: Int) {
        EasyPermissions.requestPermissions(
            this,
            PermissionRequest.Builder(this)
                .code(REQUEST_CAMERA_PERMISSION)
                .perms(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
                .theme(R.style.Theme_MyToyotaAndroid_Dialog)
                .rationale(rationale)
                .build()
        )
    }

    /**
     * The dialog text is R.string.camera_permission, and rationale goes only to EasyPermissions.
     * Cancel and close report false once; confirm leaves the callback pending for the permission
     * result.
     */
    private fun showDialog(title: String, @StringRes rationale: Int) {
        val cancelableDialog = TwoButtonDialog(
            title = title,
            fragment = JustTextFragment(
                getString(R.string.camera_permission)
            ),
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.confirm),
            closeCallback = {
                hasCameraPermissionToDo?.let {
                    it.invoke(false)
                    hasCameraPermissionToDo = null
                }
            },
            leftButtonClickCallback = {
                it?.dismiss()
                hasCameraPermissionToDo?.let {
                    it.invoke(false)
                    hasCameraPermissionToDo = null
                }
            },
            rightButtonClickCallback = {
                EasyPermissions.requestPermissions(
                    this,
                    PermissionRequest.Builder(this)
                        .code(REQUEST_CAMERA_PERMISSION)
                        .perms(arrayOf(Manifest.permission.CAMERA))
                        .theme(R.style.Theme_MyToyotaAndroid_Dialog)
                        .rationale(rationale)
                        .build()
                )

                it?.dismiss()
            }
        )
        cancelableDialog.show(
            supportFragmentManager,
            "DIALOG_TAG_LOCATION_PERMISSION"
        )
    }
    /**
     * 取得advertisingId
     */
    fun getAdvertisingId(adId: (String) -> Unit = {}) {
        // Each call creates a new single-thread executor. shutdown right after execute lets the
        // queued lookup finish and then ends the thread. getAdvertisingIdInfo blocks, so it runs
        // off the calling thread, and adId is called on that background thread.
        val executor = Executors.newSingleThreadExecutor()
        // 背景操作
        executor.execute {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this)
                // An ID is passed only when ad tracking is not limited. A limit, or any of the
                // four caught exception types, falls through to the fixed fallback value below;
                // other exception types are not caught.
                if (!adInfo.isLimitAdTrackingEnabled) {
                    adId("${adInfo.id}")
                    return@execute
                }
            } catch (e: IOException) {
                Timber.e("getAD：與googlePlay服務的連接失敗：$e")
            } catch (e: GooglePlayServicesNotAvailableException) {
                Timber.e("getAD：設備未安裝googlePlay：$e")
            } catch (e: IllegalStateException) {
                Timber.e("getAD：IllegalStateException：$e")
            } catch (e: GooglePlayServicesRepairableException) {
                Timber.e("getAD：連接到googlePlay服務時出現錯誤：$e")
            }
            adId("000000000-0000-0000-0000-000000000000")
        }
        executor.shutdown()
    }


    fun initRegisterId(handler: (Long) -> Unit) {
        val instance: HiPushManager = HiPushManager.getInstance(this)
        // Registers HiPushManager's device token. On success a null result is stored as -1, and
        // handler receives the value read back from ApiSharedPreferenceStore; on failure only a
        // debug log is written and handler is not called.
        HiPushManager.getInstance(this).initRegister(
            instance.getDeviceToken(), true,
            object : ResponseHandler<Long> {
                override fun onSuccess(result: Long?) {
                    ApiSharedPreferenceStore.getInstance().registerId = result ?: -1L
                    handler(ApiSharedPreferenceStore.getInstance().registerId)
                }

                override fun onFailure(errorMessage: String, statuscode: Int) {
                    Timber.d("[$statuscode] errorMessage:$errorMessage")
                }
            }
        )
    }
    /**
     * The request codes differ so onRequestPermissionsResult can tell location results from camera
     * results; NO_NETWORK_DIALOG_TAG is the only tag visible outside this class.
     */
    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 101
        private const val REQUEST_FINE_LOCATION_PERMISSION = 102
        private const val REQUEST_CALL_PHONE_PERMISSION = 103
        private const val REQUEST_READ_CALENDER_PERMISSION = 104
        private const val REQUEST_POST_NOTIFICATION = 105
        const val NO_NETWORK_DIALOG_TAG = "check_network_enable_dialog"
        private const val DIALOG_TAG_NEED_GPS = "dialog_tag_need_gps"
        private const val DIALOG_TAG_SCREEN_COVER = "FullScreenDialog"
        private const val OBSCURED_OVERLAY_TAG = "obscured_overlay"
    }
}
