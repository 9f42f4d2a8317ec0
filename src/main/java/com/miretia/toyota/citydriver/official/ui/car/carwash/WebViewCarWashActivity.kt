/*
 * Hosts a car-wash web page in a WebView that only loads after a terms-and-token chain completes.
 * onCreate reads a WebViewArg from the intent, sets up the toolbar, registers observers and asks
 * the view model to check the car-wash terms. Non-empty terms open an agreement dialog. Accepting
 * records agreement, and a successful record fetches a token. The token event builds the page
 * address and only then attaches the WebView clients and loads the page. The chrome client limits
 * geolocation to the page's own origin and routes file inputs through an image picker. The view
 * client hands tel, intent and map-direction links to other apps. Lifecycle callbacks pause,
 * resume and finally wipe the WebView.
 */
package com.miretia.toyota.citydriver.official.ui.car.carwash

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityWebViewBinding
import com.miretia.toyota.citydriver.official.databinding.ToolbarWebViewBinding
import com.miretia.toyota.citydriver.official.shareText
import com.miretia.toyota.citydriver.official.ui.component.WebViewArg
import com.miretia.toyota.citydriver.official.ui.component.dialog.GuidePageDialogFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

import java.io.File
import java.net.URISyntaxException

import kotlinx.coroutines.launch

import timber.log.Timber

class WebViewCarWashActivity : BaseActivity() {
    companion object {
        /**
         * Matched in onActivityResult to route the picker result back to the pending upload
         * callback.
         */
        const val FILE_CHOOSER_REQUEST_CODE = 1234
        /**
         * Sentinel compared against args.postData in initToolbarBtn to switch the toolbar into its
         * maintenance layout.
         */
        const val MAINTAIN_CARE = "MAINTAIN_CARE"

        /**
         * Stores the configured WebViewArg under "webViewArg", the same key onCreate reads back.
         */
        fun createArgs(block: WebViewArg.() -> Unit) = bundleOf(
            "webViewArg" to WebViewArg().apply(block)
        )
    }

    private lateinit var binding: ActivityWebViewBinding
    private lateinit var args: WebViewArg

    /**
     * Built by a factory from the shared repository and IO dispatcher delegates, and created
     * lazily on first access in initObserve.
     */
    val model by viewModels<WebViewCarWashViewModel> {
        WebViewCarWashViewModel.Factory(
            RepositoryDelegate.memberRepository,
            RepositoryDelegate.tpiMiddleRepository,
            DispatchersDelegate.ioDispatcher
        )
    }

    /**
     * Pending callback from the page's file input, held between onShowFileChooser and
     * onActivityResult; it is set to null after each delivery so a later result cannot answer a
     * finished request.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Optional hook checked in shouldOverrideUrlLoading after the tel rule; a non-null return ends
     * URL handling with that value, while null falls through to the built-in rules.
     */
    var urlLoading: ((WebResourceRequest?) -> Boolean)? = null

    protected val webView: WebView
        get() = binding.wvContainer

    private val toolbar: ToolbarWebViewBinding
        get() = binding.layoutToolbar

    /**
     * On API 33 and up this uses the typed overload; below that, the deprecated untyped overload's
     * result is inferred as the reified T.
     */
    inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? = if (Build.VERSION.SDK_INT >= 33) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to a default WebViewArg when the extra is absent, so args is set before
        // initToolbarBtn reads title and postData.
        args = intent.getParcelableCompat<WebViewArg>("webViewArg") ?: WebViewArg()
        // This call is static, so it turns off remote content debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        initToolbarBtn()
        initObserve()
        model.checkCarWashTerm()
        // Runs after initToolbarBtn, so back, forward and refresh start hidden even in maintenance
        // mode, where refresh was turned into the info button.
        showActionBtn()
    }

    private fun initObserve() {
        model.carWashTermCheckLiveData.observeEvent(this) { term ->
            if (term.isNotEmpty()) {
                showWashCarTermsDialog(term)
            }
        }

        model.addCarWashTermsLiveData.observeEvent(this) { success ->
            if (success) {
                // Agreement recorded: the token fetch leads to carWashTokenLiveData and the
                // WebView load; a failed record closes the screen instead.
                model.getCarWashToken()
            } else {
                finish()
            }
        }

        model.carWashTokenLiveData.observeEvent(this) { token ->
            val url = buildCarWashUrl(token)
            initWebView(url)
        }
    }

    /**
     * Keys link, token and appid are skipped so the app's own values are not duplicated; e.g.
     * token "abc" with deeplink query store=5&token=z yields token=abc, appid, then store=5, and a
     * key that repeats is appended once with its first value.
     */
    private fun buildCarWashUrl(token: String): String {
        val uri = Uri.parse("https://carwash.example/")
            .buildUpon()
            .appendQueryParameter("token", token)
            .appendQueryParameter("appid", "YOUR_APP_ID")
            .apply {
                args.deeplinkUri?.let { deepUri ->
                    deepUri.queryParameterNames
                        .filter { it !in setOf("link", "token", "appid") } // 排除重複
                        .forEach { key ->
                            appendQueryParameter(key, deepUri.getQueryParameter(key).orEmpty())
                        }
                }
            }
            .build()

        return uri.toString()
    }

    private fun showWashCarTermsDialog(term: String) {
        // Closing the dialog ends the activity, while the button records agreement, which drives
        // the token fetch through addCarWashTermsLiveData.
        val dialog = CarWashTermsDialog(
            title = getString(R.string.auto_charging_utaggo_terms_0),
            fragment = JustTextFragment(term),
            closeCallback = {
                finish()
            },
            buttonText = getString(R.string.auto_charging_utaggo_agree),
            buttonClickCallback = {
                model.addCarWashTermsAgree()
            }
        )

        // The timestamp gives each shown dialog a distinct fragment tag.
        dialog.show(supportFragmentManager, "terms${System.currentTimeMillis()}")
    }

    private val _webChromeClient = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            val page = webView.url?.let { Uri.parse(it) }
            val pageOrigin = page?.let { "${it.scheme}://${it.authority}" }
            if (origin == null || pageOrigin == null || origin.trimEnd('/') != pageOrigin) {
                // A null or foreign origin is denied with retain=false, so the decision is not
                // remembered.
                callback?.invoke(origin, false, false)
                return
            }
            // If permission is already held, the request is allowed at once; otherwise the runtime
            // permission is requested first and its outcome is passed back, again without
            // retaining it.
            if (hasPermissionLocation()) callback?.invoke(origin, true, false)
            else doAfterGetLocationPermission { granted -> callback?.invoke(origin, granted, false) }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Replaces any earlier pending callback; returning true commits the app to answering
            // it later in onActivityResult.
            fileUploadCallback = filePathCallback
            showFileChooser()
            return true
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // 攔截特定的 HTML alert
            if (message?.contains("不允許獲取位置信息。") == true) {
                // Cancelling swallows this one location-denied alert, and any other message gets
                // the default dialog by returning false.
                result?.cancel()
                return true  // 表示我們已經處理過這個 alert
            }

            // 其他的 alert 正常顯示
            return false
        }
    }

    private val _webViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Timber.w("request: $request")
            Timber.w("error: ${error?.description}")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request becomes the string "null", which matches none of the checks below.
            val url = request?.url.toString()
            if (url.startsWith("tel:")) {
                // Only the "tel:" text is removed, and the rest is passed on as the number.
                tryMakePhoneCall(url.replace("tel:", ""))
                return true
            }

            urlLoading?.invoke(request)?.let {
                return it
            }

            if (view != null && request != null && request.url.scheme == "intent") {
                try {
                    // Adding BROWSABLE and clearing component and selector keeps the page from
                    // targeting a specific component; only activities that accept browsable
                    // intents can receive it.
                    val intent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    }
                    try {
                        // If the app is missing, a toast is shown, yet true is still returned so
                        // the WebView never tries to load the intent: URL itself.
                        view.context.startActivity(intent)
                    } catch (e: Exception) {
                        //失敗的話可能他沒安裝
                        Toast.makeText(view.context, "請安裝該APP並登入後再試一次", Toast.LENGTH_LONG)
                            .show()
                        e.printStackTrace()
                    }
                    return true
                } catch (e: URISyntaxException) {
                    // A malformed intent URI is left to the WebView's default handling.
                    return false
                }
            }

            // Direction links open outside the WebView through ACTION_VIEW.
            if (url.contains("https://www.google.com/maps/dir/")) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                startActivity(intent)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun initWebView(url: String) {
        webView.apply {
            // Clients are attached here, so geolocation, upload and link rules apply only once the
            // token has arrived.
            webChromeClient = _webChromeClient
            webViewClient = _webViewClient
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            settings.apply {
                domStorageEnabled = true
                databaseEnabled = true
                javaScriptEnabled = true
                setSupportZoom(true)
                allowFileAccess = true
                builtInZoomControls = true
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptCanOpenWindowsAutomatically = true
                // Uses cached resources even when stale and goes to the network only when nothing
                // is cached; onPause clears that cache each time.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            // JavaScript bridge calls arrive off the main thread, so onShare launches on the
            // activity's lifecycleScope, which also drops the share once the activity is
            // destroyed.
            addJavascriptInterface(
                CarWashJsBridge(onShare = { message ->
                    lifecycleScope.launch {
                        shareText(this@WebViewCarWashActivity, message)
                    }
                }),
                "hotaiapp"           // 網頁裡的 window.hotaiapp
            )
        }

        Timber.d("webView start load:$url")
        // In POST mode, a value beginning with "<!DOCTYPE" is rendered as inline HTML with no base
        // URL and navigation hidden; otherwise postData is sent as UTF-8 bytes to the URL.
        if (args.isPost) {
            if (url.startsWith("<!DOCTYPE")) {
                webView.loadDataWithBaseURL(
                    null,
                    url,
                    "text/html",
                    "UTF-8",
                    null
                )
                toolbar.btnBack.isVisible = false
                toolbar.btnForward.isVisible = false
                toolbar.refresh.isVisible = false
                return
            }
            Timber.d("postData: ${args.postData}")
            val postData = args.postData.toByteArray(Charsets.UTF_8)
            webView.postUrl(url, postData)
            return
        }

        // A value beginning with a quoted "<!DOCTYPE" is loaded as HTML data; any other value is
        // loaded as a URL, with back and forward hidden when the title equals the additional-item
        // confirmation string.
        if (url.startsWith("\"<!DOCTYPE")) {
            webView.loadData(url, "text/html", "UTF-8")
        } else {
            if (args.title == getString(R.string.additional_item_confirmation)) {
                toolbar.btnBack.isVisible = false
                toolbar.btnForward.isVisible = false
            }
            webView.loadUrl(url)
        }
    }

    private fun showActionBtn() {
        toolbar.btnBack.isVisible = false
        toolbar.btnForward.isVisible = false
        toolbar.refresh.isVisible = false
    }

    private fun initToolbarBtn() {
        toolbar.apply {
            toolbarTitle.text = args.title
            btnClose.setOnClickListener {
                finish()
            }
            refresh.setOnClickListener {
                webView.reload()
            }
            btnBack.setOnClickListener {
                webView.goBack()
            }
            btnForward.setOnClickListener {
                webView.goForward()
            }

            // Maintenance mode is chosen by the postData sentinel, not by a separate flag.
            if (args.postData == MAINTAIN_CARE) {
                initMaintainToolbar()
            }
        }
    }

    private fun initMaintainToolbar() {
        toolbar.apply {
            // The close button gets a back icon, and refresh is reused as an info button that
            // opens the guide dialog instead of reloading.
            btnClose.setImageDrawable(getDrawable(R.drawable.ic_web_view_back))
            btnBack.isVisible = false
            btnForward.isVisible = false
            refresh.setImageDrawable(getDrawable(R.drawable.icon_info))
            refresh.setOnClickListener {
                GuidePageDialogFragment().show(
                    supportFragmentManager,
                    "GuidePageDialogFragment"
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // WebView data and cache folders are wiped first, then the view is detached from its
        // parent before destroy so it is not destroyed while still attached.
        clearDataFolder()
        clearCacheFolder(cacheDir)

        (webView.parent as ViewGroup).removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }

    private fun clearDataFolder() {
        try {
            val packageName: String = applicationContext.packageName
            val packageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)

            // Targets the app_webview folder under the app's data directory; any failure is logged
            // and the remaining cleanup in onDestroy still runs.
            clearCacheFolder(File("${packageInfo.applicationInfo!!.dataDir}/app_webview/"))
        } catch (e: Exception) {
            Log.e("Clear Data", e.toString())
        }
    }

    /**
     * Deletes contents depth-first and returns how many entries were removed, leaving dir itself;
     * e.g. file a plus folder s holding b gives b, s, a = 3, and null or a non-directory returns
     * 0.
     */
    private fun clearCacheFolder(dir: File?): Int {
        var deletedFiles = 0
        if (dir != null && dir.isDirectory) {
            try {
                for (child in dir.listFiles()) {
                    //first delete subdirectories recursively
                    if (child.isDirectory) {
                        deletedFiles += clearCacheFolder(child)
                    }

                    //then delete the files and subdirectories in this dir
                    //only empty directories can be deleted, so subdirs have been done first
                    if (child.delete()) {
                        deletedFiles++
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception stops the walk, and the count reached so far is still returned.
                val errorMessage = String.format("Failed to clean the cache, error %s", e.message)
                Log.e("ClearCacheError", errorMessage)
            }
        }

        return deletedFiles
    }

    private fun showFileChooser() {
        // Limits the picker to images and wraps it in a system chooser.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val chooserIntent = Intent.createChooser(intent, "選擇圖片")
        startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch answers the pending callback, with parsed URIs or null, then clears it;
        // answering null on cancel lets the page's file input fire again.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // 選擇檔案成功
                if (data != null) {
                    val results = WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data
                    )
                    fileUploadCallback?.onReceiveValue(results)
                    fileUploadCallback = null
                } else {
                    fileUploadCallback?.onReceiveValue(null)
                    fileUploadCallback = null
                }
            } else {
                // 選擇檔案失敗
                fileUploadCallback?.onReceiveValue(null)
                fileUploadCallback = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            webView.apply {
                // pauseTimers is global to all WebViews in the process, so onResume must call
                // resumeTimers; clearCache(true) also deletes disk files each time the screen is
                // paused.
                onPause()
                clearCache(true)
                pauseTimers()
            }
        } catch (e: Exception) {
            Timber.e("clearCache Webview 時出錯: $e.message)")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            webView.apply {
                // Mirrors onPause, restarting the page and the global JavaScript timers; failures
                // are logged only.
                onResume()
                resumeTimers()
            }
        } catch (e: Exception) {
            Timber.e("恢復 Webview 時出錯: $e.message)")
        }
    }

    // 網址方塊
    private fun showCarWashUrlDialog(url: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle("測試用：洗車地圖完整URL")
            .setMessage(url)
            .setPositiveButton("確定", null)
            .setOnDismissListener { onConfirm() }
            .show()
    }
}
