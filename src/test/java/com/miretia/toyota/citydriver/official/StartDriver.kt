package com.miretia.toyota.citydriver.official

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.SignInBrowser
import stubs.backend.Store
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import kotlinx.coroutines.runBlocking
import com.miretia.toyota.citydriver.official.local.sharedPreferences.MyToyotaSharedPreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import stubs.push.PushSdks
import stubs.keystore.AndroidKeyStoreProvider
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Plays the host's part around the app under Robolectric: the device's key store, Firebase's init
 * provider and WorkManager, the activities the app starts (each started intent is launched in
 * turn), and the browser in sign-in (it opens the sign URL at the stand-in, signs in, and hands the
 * redirect back to the app as the deep-link intent Android would deliver).
 */
class StartDriver {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity on top, the one the user sees. */
    val current: Activity get() = controllers.last().get()

    fun prepareHost() {
        // A fresh install in a new process: the app's preference stores (objects that live on in this JVM) start
        // empty, and so do the push SDKs' singletons.
        ApiSharedPreferenceStore.getInstance().preferences.value.edit().clear().commit()
        MyToyotaSharedPreferenceStore.getInstance().preferences.value.edit().clear().commit()
        PushSdks.reset()
        // Install-time permissions the manifest asks for, as the device grants them.
        shadowOf(app).grantPermissions("android.permission.HIDE_OVERLAY_WINDOWS", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        // Analytics binds its measurement service (the app's own, from the library's manifest), which Android hands over.
        val measurement = Intent("com.google.android.gms.measurement.START").setClass(app, AppMeasurementService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(measurement, measurement.component,
            Robolectric.setupService(AppMeasurementService::class.java).onBind(measurement))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    /**
     * Launches the manifest's launcher activity, as tapping the app's icon does, and settles (until [done] holds,
     * when given).
     */
    fun launch(intent: Intent = launcherIntent(), done: (() -> Boolean)? = null): Activity {
        start(intent)
        settle(done = done)
        return current
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        controllers += Robolectric.buildActivity(type, intent.setClassName(app, name)).setup()
    }

    private fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    /**
     * Runs the main thread, launching on top every activity the app starts meanwhile, until [done] holds (the
     * screen, view or backend call a step expects; checked after each idle of the main looper, up to
     * [timeoutMillis], 60 s by default). Without [done]: until 3 s pass with no started screen and no backend call
     * (up to 20 s by default).
     */
    fun settle(timeoutMillis: Long? = null, done: (() -> Boolean)? = null) {
        val end = now() + (timeoutMillis ?: if (done == null) 20_000 else 60_000)
        var quietSince = now()
        var backendCalls = Backend.calls.size
        while (now() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component?.packageName == app.packageName) {
                started += next
                if (follow) start(next)
            } else if (next != null) external += next
            if (next != null || Backend.calls.size != backendCalls) {
                backendCalls = Backend.calls.size
                quietSince = now()
            }
            // A condition that can't be read yet (a list not laid out) is not met yet.
            if (next == null && (done?.let { runCatching(it).getOrDefault(false) } ?: (now() - quietSince >= 3_000))) {
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            if (next == null) Thread.sleep(20)
        }
    }

    /** Real time: the sandbox's System clock is the looper's fake one, which idling moves on. */
    private fun now() = java.time.Instant.now().toEpochMilli()

    /** The app's own screens it started, in order; with [follow] false they are only recorded, not launched. */
    val started = mutableListOf<Intent>()
    var follow = true

    /** Intents the app handed to other apps (the browser, the store). */
    val external = mutableListOf<Intent>()

    /**
     * The browser's part: the stand-in browser opens the sign URL the app handed over and signs
     * in; the redirect it ends on (the app's deep link) comes back, or null when the page refuses
     * the password.
     */
    fun browserSignIn(signUrl: String, account: String, password: String): Uri? =
        SignInBrowser.signIn(signUrl, account, password)?.let(Uri::parse)

    /**
     * The state a member leaves after signing in and agreeing to the terms: tokens the stand-in issued, the
     * terms' versions stored through the app's own repository, and the app version the splash marks.
     */
    fun signedIn(memberSeq: String = "100001") {
        val (access, refresh) = Store.issueTokens(Store.member(memberSeq)!!)
        with(ApiSharedPreferenceStore.getInstance()) {
            accessToken = access
            refreshToken = refresh
            this.memberSeq = memberSeq
            appVersion = "254"
        }
        runBlocking {
            with(RepositoryDelegate.tpiMiddleRepository) { saveTerms((syncTermsVersion(true) as SyncTermsResult.NeedAgree).allTerms) }
        }
    }

    /** Opens the app's screen [type] as the signed-in member [memberSeq] (an access token the stand-in issued). */
    fun launchAsMember(type: Class<out Activity>, memberSeq: String = "100001"): Activity {
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member(memberSeq)!!).first
        return launch(Intent(app, type))
    }

    /**
     * The rows of [list] as the screen lays them out: reading row i scrolls the list to it, as the user scrolls, and
     * fails when the list has no room on the screen to show it.
     */
    fun rows(list: RecyclerView): List<View> = object : AbstractList<View>() {
        override val size get() = list.adapter?.itemCount ?: 0
        override fun get(index: Int): View {
            list.scrollToPosition(index)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            return checkNotNull(list.findViewHolderForAdapterPosition(index)) { "row $index of ${name(list)} is not shown: the list has no room on the screen" }.itemView
        }
    }

    /** The rows of the current screen's list [listId], as the screen lays them out. */
    fun rows(listId: Int): List<View> = rows(current.findViewById<RecyclerView>(listId))

    /** The rows of [list] once its data has come, as the screen lays them out. */
    fun filledRows(list: RecyclerView): List<View> {
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        return rows(list)
    }

    /** Every fragment on the current screen, each one's children included (dialogs too). */
    fun fragments(): List<Fragment> {
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((current as FragmentActivity).supportFragmentManager)
    }

    /** Settles until [done] holds, and fails naming [what] when it does not. */
    fun until(what: String, done: () -> Boolean) {
        settle(done = done)
        check(done()) { "no $what" }
    }

    /** The shown fragment of [type] anywhere on the current screen (dialogs included). */
    fun <T : Fragment> shown(type: Class<T>): T {
        fun find(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { type.isInstance(it) && it.isAdded }
            ?: fragments.firstNotNullOfOrNull { find(it.childFragmentManager.fragments) }
        return type.cast(find((current as FragmentActivity).supportFragmentManager.fragments))
            ?: error("no ${type.simpleName} shown")
    }

    /** Hands a link to the app as Android does: a VIEW intent to the activity that filters it. */
    fun openLink(uri: Uri, done: (() -> Boolean)? = null): Activity =
        launch(Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName), done)

    /** Every shown text on the current screen, top to bottom. */
    fun texts(): List<String> = mutableListOf<String>().also { collect(current.window.decorView, it) }

    /** Every shown text under [view], top to bottom. */
    fun textsOf(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    /** Every shown text in the dialogs on screen. */
    fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { textsOf(it.window!!.decorView) }

    /** The main screen opened on its bottom tab [item] (e.g. `R.id.navigation_pay`), as the user taps it; settles until [done]. */
    fun openTab(item: Int, done: (() -> Boolean)? = null) {
        launch(Intent(app, MainActivity::class.java))
        current.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
        settle(done = done)
    }

    /** The user types [text] into the field [id] of the current screen; settles until [done]. */
    fun type(id: Int, text: String, done: (() -> Boolean)? = null) = type(current.findViewById<EditText>(id), text, done)

    /** The user types [text] into [field] (a dialog's too), which must be shown on the screen; settles until [done]. */
    fun type(field: EditText, text: String, done: (() -> Boolean)? = null) {
        checkOnScreen(field)
        field.setText(text)
        settle(done = done)
    }

    /** The PIN pad's keys fill its hidden field [id] with [pin]; settles until [done]. */
    fun typeOnPad(id: Int, pin: String, done: (() -> Boolean)? = null) {
        current.findViewById<EditText>(id).setText(pin)
        settle(done = done)
    }

    /** The user taps the view [id] of the current screen; settles until [done]. */
    fun tap(id: Int, done: (() -> Boolean)? = null) = tap(current.findViewById<View>(id) ?: error("no view ${name(id)} on ${current.javaClass.simpleName}"), done)

    /** The user taps [view], which must be shown on the screen with a size; settles until [done]. */
    fun tap(view: View, done: (() -> Boolean)? = null) {
        checkOnScreen(view)
        view.performClick()
        settle(done = done)
    }

    /**
     * Fails unless [view] is shown, has a size and lies on the screen (one below the fold is scrolled to first, as
     * the user scrolls to it).
     */
    fun checkOnScreen(view: View) {
        check(view.isShown) { "${name(view)} is not shown" }
        check(view.width > 0 && view.height > 0) { "${name(view)} has no size (${view.width}x${view.height})" }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        check(view.getGlobalVisibleRect(Rect())) { "${name(view)} lies off the screen" }
    }

    private fun name(id: Int) = runCatching { app.resources.getResourceEntryName(id) }.getOrDefault(id.toString())

    private fun name(view: View) = (if (view.id != View.NO_ID) name(view.id) else view.javaClass.simpleName) +
        ((view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: "")

    /** Whether the view [id] is on the current screen and shown. */
    fun shown(id: Int) = current.findViewById<View>(id)?.isShown == true

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    fun screenshot(file: File): File {
        // Checked and pressed states animate their drawables (on a render thread the screenshot doesn't run): end those.
        val root = current.window.decorView.apply { jumpDrawablesToCurrentState() }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The dialogs on screen are windows of their own, drawn over it where they lie.
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            val view = dialog.window!!.decorView.apply { jumpDrawablesToCurrentState() }
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        const val MEMBER_ACCOUNT = "0912345678"
        const val MEMBER_PASSWORD = "Sample1234"

        /** Before the application starts: its preference stores need the key store. */
        fun beforeApp() {
            AndroidKeyStoreProvider.install()
            Backend.start()
        }

        fun afterApp() = Backend.stop()

        /** A test class's rule (`@JvmField @ClassRule val host = StartDriver.appRule()`): [beforeApp] before it, [afterApp] after. */
        fun appRule(): TestRule = object : ExternalResource() {
            override fun before() = beforeApp()
            override fun after() { afterApp() }
        }

        /** A test's start: the stand-in restarted on its seed data, and a driver on a freshly prepared host. */
        fun freshStart(): StartDriver {
            Backend.start()
            return StartDriver().apply { prepareHost() }
        }
    }
}
