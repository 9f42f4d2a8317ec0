/*
 * Runs a card-binding step: building the view model starts a fetch through the use case with the
 * fixed redirect URL and publishes the result in reqjsonpwd. Callers then test URLs with
 * checkRedirectUrl and map matching ones to an AddCardResult. Factory supplies the use case's
 * repository and dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.normal

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetUrlForAddCardUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.AddCardResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import timber.log.Timber
import java.util.Locale

class PayCardBindingNormalViewModel(
    private val getUrlForAddCardUseCase: GetUrlForAddCardUseCase
) : BaseViewModel() {

    class Factory(
        private val paymentRepository: PaymentRepository,
        private val ioDispatcher: CoroutineDispatcher,
    ) :
        ViewModelProvider.Factory {
        /**
         * Returns this view model whatever modelClass is, with a new use case on each call.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val gufacuc = GetUrlForAddCardUseCase(paymentRepository, ioDispatcher)
            @Suppress("UNCHECKED_CAST")
            return PayCardBindingNormalViewModel(gufacuc) as T
        }
    }

    companion object {
        /**
         * Sent to the use case and matched in checkRedirectUrl, so both depend on this one value.
         */
        private const val REDIRECT_URL =
            "https://card-binding.example/creditcard/RedirectResult"
    }

    private val _reqjsonpwd = MutableLiveData<String>()
    val reqjsonpwd: LiveData<String> = _reqjsonpwd

    init {
        getUrl()
    }

    private fun getUrl(): Job = vmsLaunch {
        val result = getUrlForAddCardUseCase(REDIRECT_URL)
        handleResult(result) {
            _reqjsonpwd.value = it
        }
    }

    /**
     * Null gives false; a URL holding the redirect address anywhere, for example with a query
     * string appended, gives true.
     */
    fun checkRedirectUrl(url: String?): Boolean {
        if (url == null)
            return false
        return url.contains(REDIRECT_URL)
    }

    fun parseRedirectUrl(url: String): AddCardResult {
        Timber.d("url: $url")
        val uri = Uri.parse(url)
        val desc = uri.getQueryParameter("StatusDesc")
        // Order decides the result: missing or empty StatusDesc fails, "SUCCESS" or "GoBack" in
        // any case means success or cancel, and a text holding both 8:W1 and 8:W2 maps to the bank
        // error.
        return when {
            desc.isNullOrEmpty() -> AddCardResult.ADD_FAIL
            desc.lowercase(Locale.TAIWAN) == "success" -> AddCardResult.ADD_SUCCESS
            desc.lowercase(Locale.TAIWAN) == "goback" -> AddCardResult.ADD_CANCEL
            desc.contains("8:W1") -> AddCardResult.ADD_FAIL_ISSUING_BANK_ERROR
            desc.contains("8:W2") -> AddCardResult.ADD_FAIL_PHONE_ERROR
            else -> AddCardResult.ADD_FAIL
        }
    }
}
