/*
 * Hosts one WebView page and picks one of three load paths for it: a POST with a body, inline
 * HTML, or a plain GET. The URL, title and options come from a parcelable WebViewArg or from plain
 * string extras. Two client objects steer the page: the chrome client gates geolocation and file
 * upload and filters alerts, while the view client sends tel:, intent: and some external links out
 * of the WebView. A file chooser result returns through onActivityResult to the callback saved
 * when the page asked for it. Lifecycle overrides pause and resume the WebView, and onDestroy
 * wipes cache folders before detaching and destroying it.
 */
package com.miretia.toyota.citydriver.official.ui.component

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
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

import androidx.core.os.bundleOf

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityWebViewBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.GuidePageDialogFragment

import java.io.File
import java.net.URISyntaxException

import timber.log.Timber

open class WebViewActivity : BaseActivity() {

    companion object {
        /**
         * Marks the chooser result in onActivityResult; results with any other request code are
         * ignored there.
         */
        const val FILE_CHOOSER_REQUEST_CODE = 1234
        /**
         * Compared against postData, not against a URL: when postData equals this value,
         * initToolbarBtn switches the toolbar to the maintenance layout.
         */
        const val MAINTAIN_CARE = "MAINTAIN_CARE"

        /**
         * The block changes a default WebViewArg before it is stored under the key webViewArg,
         * which onCreate reads back, so any field the block leaves unset keeps its default.
         */
        fun createArgs(block: WebViewArg.() -> Unit): Bundle {
            val webViewArg = WebViewArg()
            block.invoke(webViewArg)
            return bundleOf(
                "webViewArg" to webViewArg
            )
        }

        fun createArgs(url: String, title: String): Bundle = createArgs {
            this.url = url
            this.title = title
        }
    }

    private lateinit var binding: ActivityWebViewBinding
    private val toolbar get() = binding.layoutToolbar
    protected val webView get() = binding.wvContainer
    /**
     * Holds the WebView's upload callback from onShowFileChooser until onActivityResult, and is
     * set to null after each delivery so a result is sent only once.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var args: WebViewArg
    /**
     * When set, shouldOverrideUrlLoading returns this hook's answer for every URL except tel:
     * links, which skips the intent and external-link handling.
     */
    var urlLoading: ((WebResourceRequest?) -> Boolean)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val params = intent.getParcelableCompat<WebViewArg>("webViewArg")
        // Callers through the graph's directions pass "url" and "title" as plain extras.
        this.args = params ?: WebViewArg(intent.getStringExtra("title") ?: "", intent.getStringExtra("url") ?: "")

        WebView.setWebContentsDebuggingEnabled(false)

        // Must run after args is assigned, because it reads the title and checks postData for the
        // maintenance layout.
        initToolbarBtn()

        webView.apply {
            webChromeClient = _webChromeClient
            webViewClient = _webViewClient
            setVerticalScrollBarEnabled(true)
            setHorizontalScrollBarEnabled(true)
            settings.apply {
                // 開啟 local storage
                domStorageEnabled = true
                // 開啟資料庫
                databaseEnabled = true
                setJavaScriptEnabled(true);
                setSupportZoom(true); //支援縮放
                setAllowFileAccess(true); //設置可以允許訪問文件
                setBuiltInZoomControls(true); //設置支援縮放
                setLoadWithOverviewMode(true); //將圖片調整到適合webView的大小
                setUseWideViewPort(true); //支援內容重新佈局
                javaScriptCanOpenWindowsAutomatically = true
                // Serves cached copies even when they are stale and goes to the network only on a
                // cache miss.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
        }
        Timber.d("webView start load:${args.url}")

        // With isPost, a url that starts with <!DOCTYPE is rendered as a document with no base URL
        // and no navigation buttons. Any other url is POSTed with postData as the body, encoded as
        // UTF-8 by toByteArray.
        if (args.isPost) {
            if (args.url.startsWith("<!DOCTYPE")) {
                webView.loadDataWithBaseURL(null, args.url, "text/html", "UTF-8", null)
                binding.layoutToolbar.btnBack.visibility = View.GONE
                binding.layoutToolbar.btnForward.visibility = View.GONE
                binding.layoutToolbar.refresh.visibility = View.GONE
            } else {
                Timber.d("postData: ${args.postData}")
                webView.postUrl(args.url, args.postData.toByteArray())
            }
        } else {
            // On the GET path the inline-HTML test expects a double quote before <!DOCTYPE, and
            // the string is passed to loadData with that quote still in it.
            if (args.url.startsWith("\"<!DOCTYPE")) {
                webView.loadData(args.url, "text/html", "UTF-8")
            } else {
                // A page whose title matches this string resource loses its back and forward
                // buttons; the refresh button stays.
                if (args.title == getString(R.string.additional_item_confirmation)) {
                    binding.layoutToolbar.btnBack.visibility = View.GONE
                    binding.layoutToolbar.btnForward.visibility = View.GONE
                }
                webView.loadUrl(args.url)
            }
        }

        // Runs last so that the UTagGO tag can show again the buttons that the branches above hid.
        isShowActionBtn()
    }

    /**
     * 當頁面暫停時，暫停 WebView 並清空其快取。
     *
     * 執行過程中遇到的錯誤會被捕捉並記錄在日誌中。
     */
    override fun onPause() {
        // clearCache(true) also deletes cached files on disk, and pauseTimers pauses JavaScript
        // timers for every WebView in the process, not only this one.
        super.onPause()
            try {
                webView.apply {
                    onPause()
                    clearCache(true)
                    pauseTimers()
                }
            } catch (e: Exception) {
                Timber.e("暫停 WebView 時出錯: ${e.message}")
            }
        }

    /**
     * 當頁面恢復時，恢復 WebView 及其計時器。
     *
     * 執行過程中遇到的錯誤會被捕捉並記錄在日誌中。
     */
    override fun onResume() {
        super.onResume()
        try {
            webView.apply {
                onResume()
                // resumeTimers undoes the process-wide pauseTimers from onPause.
                resumeTimers()
            }
        } catch (e: Exception) {
            Timber.e("恢復 WebView 時出錯: ${e.message}")
        }
    }

    /**
     * Makes all three navigation buttons visible for the UTagGO tag, whatever onCreate set before.
     */
    private fun isShowActionBtn() {
        if (args.tag == "UTagGO") {
            binding.layoutToolbar.btnBack.visibility = View.VISIBLE
            binding.layoutToolbar.btnForward.visibility = View.VISIBLE
            binding.layoutToolbar.refresh.visibility = View.VISIBLE
        }
    }

    private val _webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            val page = webView.url?.let { Uri.parse(it) }
            val pageOrigin = page?.let { "${it.scheme}://${it.authority}" }
            if (origin == null || pageOrigin == null || origin.trimEnd('/') != pageOrigin) {
                callback?.invoke(origin, false, false)
                return
            }
            // If location permission is already held, the answer is given at once; otherwise it
            // waits for the permission result. A retain flag of false makes the WebView ask again
            // on the next request.
            if (hasPermissionLocation()) callback?.invoke(origin, true, false)
            else doAfterGetLocationPermission { granted -> callback?.invoke(origin, granted, false) }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Returning true commits the activity to call this callback later, which
            // onActivityResult does on every outcome.
            fileUploadCallback = filePathCallback
            showFileChooser()
            return true
        }

        // Alerts that contain this location-denied text are cancelled and reported as handled, so
        // no dialog appears; all other alerts get the default dialog.
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            if (message != null && message.contains("不允許獲取位置信息。")) {
                result?.cancel() // 攔截
                return true
            }
            return false
        }


    }

    private val _webViewClient: WebViewClient = object : WebViewClient() {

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
            // A null request gives the string "null" here, so none of the checks below match and
            // the call falls through to the default handling.
            val url = request?.url.toString()
            if (url.run { startsWith("tel:") }) {
                // Handled here so the WebView never tries to load a tel: URL; every tel: in the
                // string is removed before dialing.
                tryMakePhoneCall(url.replace("tel:", ""))
                return true
            }
            if (urlLoading != null) { return urlLoading!!(request) }
            if (view != null && request != null && request?.url?.scheme == "intent") {
                try {
                    // The component and selector are cleared and BROWSABLE is added, so the target
                    // is found only by the parsed action, data and category. If no app takes the
                    // intent, a toast is shown; a malformed URI returns false and the WebView
                    // handles the URL itself.
                    val intent = Intent.parseUri(request?.url.toString(), Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    // Clears the four URI-grant flags and keeps all other flag bits that the URI
                    // carried.
                    intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                    try {
                        view.context.startActivity(intent)

                    } catch (e: Exception) {
                        Toast.makeText(view.context, "請安裝該APP並登入後再試一次", Toast.LENGTH_LONG).show()
                        e.printStackTrace()
                    }
                    return true
                } catch (e: URISyntaxException) {
                    return false
                }
            }

            // Links that contain any of these fixed host prefixes open outside the WebView with
            // ACTION_VIEW. The test is a substring match, so the prefix can appear anywhere in the
            // URL.
            if (url.contains("https://card.esunbank.com.tw/") || url.contains("https://ob.ctbcbank.com/etag") ||
                url.contains("https://www.cathaybk.com.tw/t") || url.contains("https://www.taishinbank.com.tw/") ||
                url.contains("https://www.feib.com.tw/")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }

            // These share-link hosts are likewise handed to an external viewer rather than loaded
            // in place.
            if(url.contains("https://link.chictrip.com.tw") || url.contains("https://chictrip-share.app.link")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }

            //連接車輛網[保養]
            if (url.contains("/MaintainCarePage/MaintainCare")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }
            // Falls back to the default, which lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun initToolbarBtn() = toolbar.apply {
        toolbarTitle.text = args.title
        btnClose.setOnClickListener { finish() }
        refresh.setOnClickListener { webView.reload() }
        btnBack.setOnClickListener { webView.goBack() }
        btnForward.setOnClickListener { webView.goForward() }

        // postData doubles as a mode flag here, so a POST whose body equals MAINTAIN_CARE also
        // gets the maintenance toolbar.
        if (args.postData == MAINTAIN_CARE) {
            initMaintainToolbar()
        }
    }

    /**
     * The close button gets a back icon, and refresh becomes an info button that opens the guide
     * dialog; its new listener replaces the reload listener set in initToolbarBtn.
     */
    private fun initMaintainToolbar() = toolbar.apply {
        btnClose.setImageDrawable(getDrawable(R.drawable.ic_web_view_back))
        btnBack.visibility = View.GONE
        btnForward.visibility = View.GONE
        refresh.setImageDrawable(getDrawable(R.drawable.icon_info))
        refresh.setOnClickListener {
            GuidePageDialogFragment().apply {
                show(supportFragmentManager, "GuidePageDialogFragment")
            }
        }
    }

    /**
     * The cache folders are wiped first; the WebView is then removed from its parent before
     * destroy, which WebView requires, and the cast throws if the parent is not a ViewGroup.
     */
    override fun onDestroy() {
        super.onDestroy()
        //強制清除webview暫存資料
        clearDataFolder()
        clearCacheFolder(cacheDir)
        val parent = webView.parent
        parent as ViewGroup

        parent.removeView(webView)
        webView.apply {
            removeAllViews()
            destroy()
        }
    }

    //強制清除atClub internal webview暫存資料
    private fun clearDataFolder() {
        try {
            val packageManager = applicationContext.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val dataDir = packageInfo.applicationInfo!!.dataDir

            clearCacheFolder(File( "$dataDir/app_webview/"))
        } catch (e: Exception) {
            Log.e("Clear Data", e.toString())
        }
    }
    /**
     * Deletes the contents of dir, but not dir itself, and returns how many entries were removed.
     * Subfolders are emptied first because delete removes only empty folders. Example: a.txt plus
     * sub/b.txt returns 3 (b.txt, sub, a.txt). A null dir or a dir that is not a directory returns
     * 0.
     */
    private fun clearCacheFolder(dir: File?): Int {
        var deletedFiles = 0
        if (dir == null) return 0
        if (dir.isDirectory) {
            try {
                val children = dir.listFiles()
                val len = children.size
                for (i in 0 until len) {
                    val isFile = children[i].isDirectory
                    if (isFile) {
                        deletedFiles += clearCacheFolder(children[i])
                    }
                    if (children[i].delete()) {
                        deletedFiles++
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.e(
                    "ClearCacheError",
                    java.lang.String.format("Failed to clean the cache, error %s", e.message)
                )
            }
        }
        return deletedFiles
    }

    //上傳檔案
    private fun showFileChooser() {
        // Limits the chooser to openable image content, whatever types the page asked for.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val chooserIntent = Intent.createChooser(intent, "選擇圖片")
        startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every outcome answers the saved callback once: parsed URIs on success, and null on
        // cancel or missing data, which lets the page open the chooser again.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val results =
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                    fileUploadCallback?.onReceiveValue(results)
                    fileUploadCallback = null
                } else {
                    fileUploadCallback?.onReceiveValue(null)
                    fileUploadCallback = null
                }
            } else {
                fileUploadCallback?.onReceiveValue(null)
                fileUploadCallback = null
            }
        }
    }

    /**
     * Uses the typed getParcelableExtra on API 33 and above, and the deprecated untyped form on
     * older versions.
     */
    @Suppress("DEPRECATION")
    inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getParcelableExtra(key, T::class.java)
        else
            getParcelableExtra(key)
}
