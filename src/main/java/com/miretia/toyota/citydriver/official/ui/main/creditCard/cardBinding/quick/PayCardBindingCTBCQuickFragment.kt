/*
 * Collects a birth year, month, day and ID number for quick card binding, masking each field when
 * it loses focus and restoring the typed value when focus returns, while text watchers copy the
 * unmasked text into the view model. The view model reports per-field and whole-form validity
 * through events that toggle the error rows and the submit button. Submitting asks the model for
 * session parameters, and their arrival loads a self-submitting HTML form into the WebView that
 * posts them to the bank. The WebView client checks every finished page for a redirect the model
 * recognizes, then finishes the hosting activity with the parsed result code.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.quick

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.PayCardBindingCTBCQuickFragmentBinding
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.AddCardResult
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.PayCardBindingActivity
import timber.log.Timber

class PayCardBindingCTBCQuickFragment : BaseFragment(), ActionMode.Callback {

    /**
     * Returning false here cancels the selection action mode, so the four input fields that use
     * this callback show no copy, cut or paste menu.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}

    private var _binding: PayCardBindingCTBCQuickFragmentBinding? = null

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    override val model: PayCardBindingCTBCQuickViewModel by viewModels {
        PayCardBindingCTBCQuickViewModel.Factory(paymentRepository, ioDispatcher)
    }

    /**
     * The cast throws unless the fragment is hosted by PayCardBindingActivity.
     */
    private val mActivity: PayCardBindingActivity
        get() = requireActivity() as PayCardBindingActivity

    private val webview: WebView get() = binding.webView

    /**
     * This and the three birth fields hold the raw text captured when a field last lost focus, and
     * are written back into the field when it regains focus.
     */
    private var idNumber = ""

    private var birthYear = ""

    private var birthMon = ""

    private var birthDay = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PayCardBindingCTBCQuickFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHideKeyboardOnTouchOutside(view)
    }

    override fun initView() {
        super.initView()
        mActivity.setMyToolbarTitle(R.string.quickly_bind_card)
        // The warning text arrives later through fastAddCardWarning, observed in initObserves.
        model.getFastAddCardWarning()
        binding.edtBirthYear.customSelectionActionModeCallback = this

        val mYearWatcher : TextWatcher  = object : TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Text containing an asterisk is not copied, so model.yearOfBirthday keeps its
                // last asterisk-free value; a four-character value such as "1990" moves focus on
                // to the month field.
                if (!editable.toString().contains("*")){
                    model.yearOfBirthday = editable.toString()
                    if (editable?.length == 4) {
                        binding.edtBirthMonth.requestFocus()
                    }
                }
            }

        }
        binding.edtBirthYear.addTextChangedListener(mYearWatcher)
        // The watcher is detached while the focus handler rewrites the text, so swapping between
        // raw and masked text does not reach the model, and it is reattached afterwards.
        binding.edtBirthYear.setOnFocusChangeListener { _, hasFocus ->
            binding.edtBirthYear.removeTextChangedListener(mYearWatcher)
            onYearFocusChange(hasFocus)
            binding.edtBirthYear.addTextChangedListener(mYearWatcher)
        }



        binding.edtBirthMonth.customSelectionActionModeCallback = this

        val mMonthWatcher : TextWatcher  = object : TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (!editable.toString().contains("*")){
                    model.mouthOfBirthday = editable.toString()
                    // A two-character month such as "07" moves focus to the day field, which in
                    // turn runs this field's focus-loss masking.
                    if (editable?.length == 2) {
                        binding.edtBirthDay.requestFocus()
                    }
                }

            }

        }

        binding.edtBirthMonth.addTextChangedListener(mMonthWatcher)
        // Same detach, rewrite and reattach order as the year field.
        binding.edtBirthMonth.setOnFocusChangeListener { _, hasFocus ->
            binding.edtBirthMonth.removeTextChangedListener(mMonthWatcher)
            onMonFocusChange(hasFocus)
            binding.edtBirthMonth.addTextChangedListener(mMonthWatcher)
        }
        binding.edtBirthDay.customSelectionActionModeCallback = this
        val mDayWatcher : TextWatcher  = object : TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (!editable.toString().contains("*")){
                    model.dayOfBirthday = editable.toString()
                    if (editable?.length == 2) {
                        // A complete two-character day moves focus to the ID number field.
                        binding.edtIdNumber.requestFocus()
                    }
                }
            }

        }

        binding.edtBirthDay.addTextChangedListener(mDayWatcher)
        binding.edtBirthDay.setOnFocusChangeListener { _, hasFocus ->
            binding.edtBirthDay.removeTextChangedListener(mDayWatcher)
            onDayFocusChange(hasFocus)
            binding.edtBirthDay.addTextChangedListener(mDayWatcher)
        }


        binding.edtIdNumber.customSelectionActionModeCallback = this

        binding.edtIdNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (!editable.toString().contains("*")){
                    // Only the ID value is trimmed before it reaches the model; the date fields
                    // are stored as typed.
                    model.idNumber =  editable.toString().trim()
                }
            }

        })
        // Unlike the date fields, the watcher stays attached here, so only the asterisk check
        // decides whether the rewritten text reaches model.idNumber.
        binding.edtIdNumber.setOnFocusChangeListener { _, hasFocus ->
            onIdNumberFocusChange(hasFocus)
        }

        binding.btnCardQuickBinding.setOnClickListener {
            // The analytics event is sent before the request; the parameters come back through
            // quickBindData.
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Pay_addCTBCcard_send_Btn.toString())
            model.getQuickBindRequiredParameters()
        }

        webview.webViewClient = mWebViewClient
        webview.settings.domStorageEnabled = true
        // JavaScript must be enabled because the loaded form submits itself from the body onload
        // handler.
        webview.settings.javaScriptEnabled = true
        webview.settings.defaultTextEncodingName = "UTF-8"
    }


    override fun initObserves() {
        super.initObserves()
        // A false value means the field failed validation and shows its error row; true hides it.
        model.yearFieldVerifyResult.observe(viewLifecycleOwner,EventObserver{b ->
            binding.clYearInputFieldError.visibility = if (!b) View.VISIBLE else View.GONE

        })
        model.mouthFieldVerifyResult.observe(viewLifecycleOwner, EventObserver{b ->
            binding.clMonthInputFieldError.visibility = if (!b) View.VISIBLE else View.GONE
        })

        model.dayFieldVerifyResult.observe(viewLifecycleOwner, EventObserver{b ->
            binding.clDayInputFieldError.visibility = if (!b) View.VISIBLE else View.GONE
        })

        model.idNumberFieldVerifyResult.observe(viewLifecycleOwner, EventObserver{b ->
            binding.clIdNumberInputFieldError.visibility = if (!b) View.VISIBLE else View.GONE
        })

        // The submit button is enabled only while the latest whole-form result is true.
        model.formVerifyResult.observe(viewLifecycleOwner, EventObserver{b ->
            binding.btnCardQuickBinding.isEnabled = b
        })

       model.quickBindData.observe(viewLifecycleOwner) {
           Timber.d("parameters: $it")
           // Each new parameter set builds a fresh form and reloads the WebView, which is made
           // visible once loading starts.
           val html = getHtmlString(it.sessionId, it.encryptData)
           webview.loadData(html,"text/html","UTF-8")
           webview.visibility = View.VISIBLE
       }

        model.fastAddCardWarning.observe(viewLifecycleOwner) {
            binding.tWarningText.text = it
        }
    }

    /**
     * The returned page posts the session id and encrypted data as hidden fields to the bank
     * endpoint as soon as it loads; the pages that follow are handled by mWebViewClient.
     */
    private fun getHtmlString(sessionID: String, encData: String): String {
        return """
            <body onload='document.myForm.submit()'>
                <form id='myForm' name='myForm' method='post' action='https://ob.ctbcbank.com/api/cpc/init-bind-card'>
                    <input type='hidden' name='sessionId' value="$sessionID" />
                    <input type='hidden' name='EncryptData' value="$encData" />
                </form>
            </body>
            """
    }

    /**
     * Gaining focus puts the saved raw year back; losing it saves the current text and displays
     * maskAll of it, e.g. leaving with "1990" stores "1990" in birthYear and shows the masked
     * form.
     */
    private fun onYearFocusChange(hasFocus: Boolean) {
        if(hasFocus) {
            binding.edtBirthYear.setText(birthYear)
        } else {
            birthYear = binding.edtBirthYear.text.toString()
            binding.edtBirthYear.setText(InputMask().maskAll(birthYear))
        }
    }

    /**
     * Same save-and-mask cycle as the year, using birthMon.
     */
    private fun onMonFocusChange(hasFocus: Boolean) {
        if(hasFocus) {
            binding.edtBirthMonth.setText(birthMon)
        } else {
            birthMon = binding.edtBirthMonth.text.toString()
            binding.edtBirthMonth.setText(InputMask().maskAll(birthMon))
        }
    }

    /**
     * Same save-and-mask cycle as the year, using birthDay.
     */
    private fun onDayFocusChange(hasFocus: Boolean) {
        if(hasFocus) {
            binding.edtBirthDay.setText(birthDay)
        } else {
            birthDay = binding.edtBirthDay.text.toString()
            binding.edtBirthDay.setText(InputMask().maskAll(birthDay))
        }
    }

    /**
     * Besides swapping raw and masked text via maskIdNumber, the eye icon shows the visible state
     * while focused and the hidden state while masked.
     */
    private fun onIdNumberFocusChange(hasFocus: Boolean) {
        if(hasFocus) {
            binding.edtIdNumber.setText(idNumber)
            binding.imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgEye.context,
                    R.drawable.icon_visable
                )
            )
        } else {
            binding.imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgEye.context,
                    R.drawable.icon_invisable
                )
            )
            idNumber = binding.edtIdNumber.text.toString()
            binding.edtIdNumber.setText(InputMask().maskIdNumber(idNumber))
        }
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Timber.d("URL: $url")
            super.onPageStarted(view, url, favicon)
        }

        // Runs for every page the WebView finishes, including the auto-submit page; pages the
        // model does not recognize as the redirect are ignored.
        override fun onPageFinished(view: WebView?, url: String?) {
            if (model.checkRedirectUrl(url)) {
                val result = model.parseRedirectUrl(url!!)
                Timber.d("bind card result: $result")
                val intent = Intent()
                // Only these three failure results attach the StatusCode query parameter as the
                // "add_result" extra; e.g. a redirect ending in "?StatusCode=X" sends "X", and a
                // missing parameter sends null, while other results send an empty intent.
                if (
                    result == AddCardResult.ADD_FAIL ||
                    result == AddCardResult.ADD_FAIL_ISSUING_BANK_ERROR ||
                    result == AddCardResult.ADD_FAIL_PHONE_ERROR
                ) {
                    val statusCode = Uri.parse(url).getQueryParameter("StatusCode")
                    Timber.e("bind card status code: $statusCode")
                    intent.putExtra("add_result", statusCode)
                }
                // The result's code becomes the activity result code before the activity closes.
                mActivity.setResult(result.code, intent)
                mActivity.finish()
            }
            super.onPageFinished(view, url)
        }
    }
}
