/*
 * Hosts a web page for parking that is built from a fixed base address plus a path prefix and an
 * optional one-time token, and it sends some in-page links out to native screens. On creation it
 * reads car-user JSON from the intent into the view model, installs the link handler, wipes web
 * storage, and asks the model for car-user data. When the enable-service event delivers a token,
 * the page reloads with it. Each car-user result may show one warning dialog. A result from the
 * launched parking screen switches the prefix and fetches car-user data again.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment

/**
 * The class relies on WebViewActivity for the webView and for how the urlLoading handler is
 * called.
 */
class ParkingInfoWebActivity : WebViewActivity() {

    /**
     * Holds the link's query with "parking=" removed, and passes it to the parking screen as
     * GO_TO.
     */
    private var target: String? = null

    /**
     * This stays empty until the model's enable-service event arrives, and reload() adds the query
     * parameter only when it is not empty.
     */
    private var oneTimeToken = ""
    /**
     * This is the path segment that reload() puts after the base address, either "maps" or "main",
     * and a change takes effect only on the next reload().
     */
    private var prefixUrl = PREFIX_URL_MAPS

    val model: ViewModelFramework by viewModels {
        MapsBaseViewModelFactory(
            RepositoryDelegate.tpiMiddleRepository,
            RepositoryDelegate.mochiCloudRepository,
            RepositoryDelegate.memberRepository,
            DispatchersDelegate.ioDispatcher
        )
    }

    /**
     * On RESULT_OK the prefix becomes "main", unless SAVE_SUCCESS is set. For example, STATUS true
     * with SAVE_SUCCESS false gives "main" and one snackbar, while both flags true give both
     * snackbars and "maps". A result that is not OK changes nothing.
     */
    private val webViewActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                prefixUrl = PREFIX_URL_MAIN
                result.data?.run {
                    if (getBooleanExtra("STATUS", false)) {
                        this@ParkingInfoWebActivity.showMsgSnackBar(
                            window.decorView.rootView,
                            getString(R.string.setting_success)
                        )
                    }
                    if (getBooleanExtra("SAVE_SUCCESS", false)) {
                        prefixUrl = PREFIX_URL_MAPS
                        this@ParkingInfoWebActivity.showMsgSnackBar(
                            window.decorView.rootView,
                            getString(R.string.enable_auto_charge_success)
                        )
                    }
                }
                // This fetches the car user again so the observer below can recheck for removed
                // cars or cards.
                model.getCarUser()
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.apply {
            // A missing extra becomes an empty string, which Gson parses to null, so the later
            // reads use safe calls.
            carUserInfo =
                Gson().fromJson(intent.getStringExtra("CAR_USER_INFO") ?: "", object : TypeToken<AddCarUserWithEditingResult>() {}.type)
            mochiCloudCarUserInfo =
                Gson().fromJson(
                    intent.getStringExtra("MOCHI_CLOUD_CAR_USER_INFO") ?: "",
                    object : TypeToken<QryCarUserResult>() {}.type
                )
        }

        // Returning true means this class has handled the request itself, and false leaves it
        // unhandled here.
        urlLoading = setUrlLoading@{ request ->
            val url = request?.url
            return@setUrlLoading when {
                url?.query?.contains("parking=") == true -> {
                    // The replace removes every "parking=" in the whole query, so
                    // "parking=abc&x=1" gives "abc&x=1".
                    target = request?.url?.query?.replace("parking=", "")
                    webViewActivityLauncher.launch(
                        Intent(this@ParkingInfoWebActivity, ParkingInfoActivity::class.java).apply {
                            this.putExtra("GO_TO", target)
                            this.putExtra("FROM_PARKING_SETTING", true)
                            // The current car-user objects go back out as JSON, so the parking
                            // screen gets the same data this screen was opened with.
                            this.putExtra("CAR_USER_INFO", model.carUserInfo.toJson())
                            this.putExtra("MOCHI_CLOUD_CAR_USER_INFO", model.mochiCloudCarUserInfo.toJson())
                        }
                    )
                    return@setUrlLoading true
                }
                url?.host?.contains("www.google.com") == true && url.path?.contains("map") == true -> {
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                    return@setUrlLoading true
                }
                else -> false
            }

        }
        // This runs before the first reload(), so the page starts with no stored web data,
        // cookies, cache, form data or history from earlier sessions.
        clearData()
        prefixUrl = "" + prefixUrl
        // In this class reload() is called only from here, so a fresh token always brings a fresh
        // page load.
        model.isEnableServiceResult.observeEvent(this) {
            oneTimeToken = it.oneTimeToken
            reload()
        }

        var isCarEmpty = false
        var isCardEmpty = false
        model.carUserInfoResult.observe(this) {
            val sharedStore = ApiSharedPreferenceStore.getInstance()
            // A null carUserInfo or a null list counts as not empty, so both flags stay false
            // unless a list or wallet id is present and empty.
            isCarEmpty = model.carUserInfo?.userLicenseNos?.isEmpty() ?: false
            isCardEmpty = model.carUserInfo?.walletId?.isEmpty() ?: false
            // This needs the shared blnCar flag to be true, and the dialog's button sets it false,
            // so the warning stops once it has been confirmed.
            val carCondition = isCarEmpty && RepositoryDelegate.apiSharedStore.blnCar == true

            //目前查不到車
            if (carCondition) {
                showCarWasRemovedDialog()
            }

            // The check on carCondition means each result shows at most one dialog, and the car
            // warning comes first.
            if (isCardEmpty && RepositoryDelegate.apiSharedStore.blnCard == true && !carCondition) {
                showCreditCardWasRemovedDialog()
                //目前查不到卡
            }
        }
        model.getCarUser()
    }


    /**
     * For example, prefix "maps" with token "abc" gives the base address followed by
     * "maps?OneTimeToken=abc", and with an empty token it gives the base address followed by just
     * "maps".
     */
    private fun reload() {
        var url = "https://parking-client.example/" + prefixUrl
        if (oneTimeToken.isNotEmpty()) url = String.format("$url?OneTimeToken=%s", oneTimeToken)
        webView.loadUrl(url)
    }

    private fun clearData() {
        webView.run {
            WebStorage.getInstance().deleteAllData()
            // Cookie removal is asynchronous, and the empty callback ignores when it finishes.
            CookieManager.getInstance().removeAllCookies {}
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()
        }
    }

    companion object {
        private const val PREFIX_URL_MAPS = "maps"
        private const val PREFIX_URL_MAIN = "main"
        /**
         * Both warning dialogs are shown under this one tag.
         */
        private val DIALOG_TAG_ALL_CARS_HAS_REMOVED_NOTICE = "dialog_tag_all_cars_has_removed_notice"
    }

    /**
     * The message is built from five string resources that alternate black and red text, starting
     * with black. Pressing the button sets blnCard to false, so this dialog is not raised again
     * while that flag stays false.
     */
    private fun showCreditCardWasRemovedDialog() {
        val title = "提醒"
        val hint = SpannableStringBuilder()
            .apply {
                getString(R.string.parking_info_remove_all_credit_card_notice_part_1).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.black_normal, null)
                    }))
                }
                getString(R.string.parking_info_remove_all_credit_card_notice_part_2).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.red_dark, null)
                    }))
                }
                getString(R.string.parking_info_remove_all_credit_card_notice_part_3).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.black_normal, null)
                    }))
                }
                getString(R.string.parking_info_remove_all_credit_card_notice_part_4).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.red_dark, null)
                    }))
                }
                getString(R.string.parking_info_remove_all_credit_card_notice_part_5).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.black_normal, null)
                    }))
                }
            }
            .run {
                JustSpannableFragment(this)
            }
        SingleButtonDialog(
            title = title,
            fragment = hint,
            buttonText = getString(R.string.confirm),
        ) {
            RepositoryDelegate.apiSharedStore.blnCard = false
        }.show(supportFragmentManager, DIALOG_TAG_ALL_CARS_HAS_REMOVED_NOTICE)
    }

    /**
     * This dialog follows the same five-part black and red layout as the card dialog. Its button
     * sets blnCar to false, which blocks this dialog from appearing again and lets a later result
     * show the card dialog instead.
     */
    private fun showCarWasRemovedDialog() {
        val title = "提醒"
        val hint = SpannableStringBuilder()
            .apply {
                getString(R.string.parking_info_remove_all_car_notice_part_1).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.black_normal, null)
                    }))
                }
                getString(R.string.parking_info_remove_all_car_notice_part_2).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.red_dark, null)
                    }))
                }
                getString(R.string.parking_info_remove_all_car_notice_part_3).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.black_normal, null)
                    }))
                }
                getString(R.string.parking_info_remove_all_car_notice_part_4).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.red_dark, null)
                    }))
                }
                getString(R.string.parking_info_remove_all_car_notice_part_5).run {
                    append(createCustomSpannableString(this, 0, this.length, {
                        it.color = resources.getColor(R.color.black_normal, null)
                    }))
                }
            }
            .run {
                JustSpannableFragment(this)
            }
        SingleButtonDialog(
            title = title,
            fragment = hint,
            buttonText = getString(R.string.confirm),
        ) {
            RepositoryDelegate.apiSharedStore.blnCar = false
        }.show(supportFragmentManager, DIALOG_TAG_ALL_CARS_HAS_REMOVED_NOTICE)
    }
}
