/*
 * Collects a birthday as separate year, month and day strings plus an ID number for quick card
 * binding, and checks each field when it is assigned. Each setter publishes its checks as
 * Event-wrapped booleans and then recomputes the overall form state. Once the form is ready,
 * getQuickBindRequiredParameters sends the birthday, ID number and redirect URL to the use case
 * and publishes the returned data. The binding flow ends at that redirect URL, which
 * checkRedirectUrl detects and parseRedirectUrl turns into an AddCardResult. The nested Factory
 * builds both use cases on one repository and dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.quick

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.model.QuickBindCardParameters
import com.miretia.hotaiandroidappsharelib.model.QuickBindCardResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetDataForQuickBindCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetFastAddWarningUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.AddCardResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import timber.log.Timber
import java.util.Locale

class PayCardBindingCTBCQuickViewModel(
        private val getFastAddWarningUseCase: GetFastAddWarningUseCase,
        private val getDataForQuickBindCardUseCase: GetDataForQuickBindCardUseCase): BaseViewModel() {

    private val _quickBindData = MutableLiveData<QuickBindCardResult>()
    val quickBindData: LiveData<QuickBindCardResult>
        get() = _quickBindData
    private val _yearFieldVerifyResult = MutableLiveData<Event<Boolean>>()
    val yearFieldVerifyResult: LiveData<Event<Boolean>>
        get() = _yearFieldVerifyResult
    private val _mouthFieldVerifyResult = MutableLiveData<Event<Boolean>>()
    val mouthFieldVerifyResult: LiveData<Event<Boolean>>
        get() = _mouthFieldVerifyResult
    private val _dayFieldVerifyResult = MutableLiveData<Event<Boolean>>()
    val dayFieldVerifyResult: LiveData<Event<Boolean>>
        get() = _dayFieldVerifyResult
    private val _idNumberFieldVerifyResult = MutableLiveData<Event<Boolean>>()
    val idNumberFieldVerifyResult: LiveData<Event<Boolean>>
        get() = _idNumberFieldVerifyResult
    private val _formVerifyResult = MutableLiveData<Event<Boolean>>()
    val formVerifyResult: LiveData<Event<Boolean>>
        get() = _formVerifyResult
    private val _fastAddCardWarning = MutableLiveData<String>()
    val fastAddCardWarning: LiveData<String>
        get() = _fastAddCardWarning

    /**
     * Runs in vmsLaunch; handleResult passes the use case's value into fastAddCardWarning.
     */
    fun getFastAddCardWarning(): Job = vmsLaunch {
        val result = getFastAddWarningUseCase(Unit)
        handleResult(result) {
            _fastAddCardWarning.value = it
        }
    }

    // The form is ready only when the whole birthday and ID number are filled in and every date field is valid
    private fun isFormReady() {
        // peekContent reads each field result without consuming it, so observers still receive
        // their events. A field never set has a null value and counts as not ready. A length of 8
        // matches a birthday such as "19900115".
        if (birthday.length != 8 || idNumber.length != 10 || _yearFieldVerifyResult.value?.peekContent() != true
                || _mouthFieldVerifyResult.value?.peekContent() != true || _dayFieldVerifyResult.value?.peekContent() != true) {
            _formVerifyResult.value = Event(false)
        } else {
            _formVerifyResult.value = Event(true)
        }
    }

    /**
     * Plain concatenation with no separators, so "1990", "01" and "15" give "19900115".
     */
    private val birthday: String
        get() = yearOfBirthday + mouthOfBirthday + dayOfBirthday

    var yearOfBirthday: String = ""
        set(value) {
            // Check the year alone against a fixed month and day
            _yearFieldVerifyResult.value = Event(
                InputCheckHelper.isInputDateValid(value, "01",
                    "01"))
            // The full date is checked again with the new year so the day result follows it. This
            // is skipped while the month or day is still empty.
            if (mouthOfBirthday.isNotEmpty() && dayOfBirthday.isNotEmpty()) {
                _dayFieldVerifyResult.value =
                    Event(InputCheckHelper.isInputDateValid(value, mouthOfBirthday, dayOfBirthday))
            }
            // The field is stored only after the checks, which use value because the field still
            // holds the old year. It must come before isFormReady, which reads birthday.
            field = value
            isFormReady()
        }

    var mouthOfBirthday: String = ""
        set(value) {
            // Check the month alone against a fixed year and day
            _mouthFieldVerifyResult.value = Event(
                InputCheckHelper.isInputDateValid("1990",
                    value, "01"))
            // Same full-date check as in the year setter, with the new month in the middle
            // position.
            if (yearOfBirthday.isNotEmpty() && dayOfBirthday.isNotEmpty()) {
                _dayFieldVerifyResult.value = Event(
                    InputCheckHelper.isInputDateValid(
                        yearOfBirthday,
                        value,
                        dayOfBirthday))
            }
            // As in the year setter, the field is stored before isFormReady so birthday includes
            // the new month.
            field = value
            isFormReady()
        }

    var dayOfBirthday: String = ""
        set(value) {
            // Always checks the full date with the current year and month, even if either is still
            // empty.
            _dayFieldVerifyResult.value = Event(
                InputCheckHelper.isInputDateValid(yearOfBirthday, mouthOfBirthday,
                    value))
            field = value
            isFormReady()
        }

    var idNumber: String = ""
        set(value) {
            // The ID check is published, but isFormReady looks only at the ID's length.
            _idNumberFieldVerifyResult.value = Event(InputCheckHelper.checkIDNumber(value))
            field = value
            isFormReady()
        }
    /**
     * Does not look at formVerifyResult itself; it sends whatever birthday and idNumber hold at
     * call time.
     */
    fun getQuickBindRequiredParameters(): Job = vmsLaunch {
        val parameters = QuickBindCardParameters(
            REDIRECT_URL,
            birthday,
            idNumber
        )
        val result = getDataForQuickBindCardUseCase(parameters)
        handleResult(result) {
            _quickBindData.value = it
        }
    }
    /**
     * Null gives false. The check is a substring match, so the redirect URL with a query string
     * still matches.
     */
    fun checkRedirectUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        return url.contains(REDIRECT_URL)
    }

    /**
     * Starts as ADD_FAIL, which is returned when StatusDesc is missing or empty. For example,
     * "…RedirectResult?StatusDesc=Success" lowercases to "success" and returns ADD_SUCCESS.
     */
    fun parseRedirectUrl(url: String): AddCardResult {
        var result = AddCardResult.ADD_FAIL
        Timber.d("url: $url")
        val uri = Uri.parse(url)
        uri.getQueryParameter("StatusDesc")?.let {
            if (it.isNotEmpty()) {
                when {
                    // Lowercasing makes "Success" and "GoBack" match in any letter case. The
                    // "8:W1" and "8:W2" checks are case-sensitive substring tests.
                    it.lowercase(Locale.TAIWAN) == "success" -> {
                        return AddCardResult.ADD_SUCCESS
                    }
                    it.lowercase(Locale.TAIWAN) == "goback" -> {
                        return AddCardResult.ADD_CANCEL
                    }
                    it.contains("8:W1") -> {
                        return AddCardResult.ADD_FAIL_ISSUING_BANK_ERROR
                    }
                    it.contains("8:W2") -> {
                        return AddCardResult.ADD_FAIL_PHONE_ERROR
                    }
                    else -> {
                        return AddCardResult.ADD_FAIL
                    }
                }
            }
        }
        return result
    }

    companion object {
        /**
         * 4 + 2 + 2 adds up to the birthday length of 8 that isFormReady requires, and 10 is the
         * ID length it requires.
         */
        const val YEAR_STRING_LENGTH = 4
        const val MOUTH_STRING_LENGTH = 2
        const val DAY_STRING_LENGTH = 2
        const val ID_NUMBER_STRING_LENGTH = 10
        private const val REDIRECT_URL = "https://redirect-host.example/creditcard/RedirectResult"
    }

    class Factory(
        private val paymentRepository: PaymentRepository,
        private val ioDispatcher: CoroutineDispatcher
    ): ViewModelProvider.Factory {
        /**
         * Builds both use cases on the same paymentRepository and ioDispatcher.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val getFastAddWarningUseCase =
                GetFastAddWarningUseCase(paymentRepository, ioDispatcher)
            val getDataForQuickBindCardUseCase =
                GetDataForQuickBindCardUseCase(paymentRepository, ioDispatcher)
            // Casts to T without consulting modelClass.
            return PayCardBindingCTBCQuickViewModel(getFastAddWarningUseCase,
                    getDataForQuickBindCardUseCase) as T
        }
    }
}
