/*
 * Runs the card-binding web flow in a WebView. When the view model publishes reqjsonpwd, the
 * fragment wraps it in an HTML form that submits itself on load, and loads that page. Each
 * finished page load goes to the view model; once checkRedirectUrl accepts the URL,
 * parseRedirectUrl maps it to an AddCardResult. That result's code becomes the hosting
 * PayCardBindingActivity's result, and the activity then finishes.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.normal

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.PayCardBindingNormalFragmentBinding
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.AddCardResult
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.PayCardBindingActivity
import timber.log.Timber

class PayCardBindingNormalFragment : BaseFragment() {

    private var _binding: PayCardBindingNormalFragmentBinding ?= null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * The cast fails if the fragment is hosted by any other activity.
     */
    private val mActivity get() = requireActivity() as PayCardBindingActivity
    private val webview get() = binding.let { it.webView }

    override val model: PayCardBindingNormalViewModel by viewModels {
        PayCardBindingNormalViewModel.Factory(paymentRepository, ioDispatcher)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PayCardBindingNormalFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        mActivity.setMyToolbarTitle(R.string.general_bind_card)
        webview.webViewClient = mWebViewClient
        webview.settings.apply {
            domStorageEnabled = true
            // JavaScript must be on, or the page's onload handler never submits the form.
            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.reqjsonpwd.observe(viewLifecycleOwner) {
            val data = getHtmlString(it)
            // Each new value builds a fresh page and reloads it, so the form is posted again.
            webview.loadData(data, "text/html", "UTF-8")
        }
    }

    // Page that auto-submits reqjsonpwd to the bank's card binding endpoint
    private fun getHtmlString(reqjsonpwd: String): String {
        return "\n" +
                "            <!doctype html><html>\n" +
                "                <body onload='document.frm1.submit()'>\n" +
                "                    <form action='https://epos.ctbcbank.com/mFastPay/TxnServlet' method='post' name='frm1'>\n" +
                "                        <input type='hidden' name='reqjsonpwd' value='${TextUtils.htmlEncode(reqjsonpwd)}'>\n" +
                "                    </form>\n" +
                "                </body>\n" +
                "            </html>\n" +
                "            "
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (!isAdded) return  // once detached, requireActivity() would throw
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (!isAdded) return  // once detached, requireActivity() would throw
            // Pages that are not the redirect, such as the form page itself, are ignored, so the
            // web flow keeps loading. The url!! below relies on checkRedirectUrl returning true
            // only for a non-null URL.
            if (model.checkRedirectUrl(url)) {
                val result = model.parseRedirectUrl(url!!)
                Timber.d("bind card result: $result")
                val data = Intent()
                // Only these three failure results carry the raw StatusCode. For example, a
                // redirect ending in ?StatusCode=X puts X under add_result, while a missing
                // parameter puts null. Every other result returns an Intent with no extras.
                if (result == AddCardResult.ADD_FAIL
                    || result == AddCardResult.ADD_FAIL_ISSUING_BANK_ERROR
                    || result == AddCardResult.ADD_FAIL_PHONE_ERROR) {
                    val uri = Uri.parse(url)
                    val statusCode = uri.getQueryParameter("StatusCode")
                    Timber.e("bind card status code: $statusCode")
                    data.putExtra("add_result", statusCode)
                }
                // The enum's code is used directly as the activity result code.
                mActivity.setResult(result.code, data)
                mActivity.finish()
            }
            super.onPageFinished(view, url)
        }
    }
}
