/*
 * Gives view models one shared way to turn failures into LiveData events for the screen and to
 * show or hide a loading indicator around coroutine work. Work started through vmsLaunch sets
 * isLoading before its block runs and clears it afterwards. Results from that work go to
 * handleResult, which passes successes to a callback and failures either to a handler from the
 * caller or to handleExceptions. handleExceptions picks one event stream per exception type on the
 * main dispatcher and then clears the loading state, even when no branch matches.
 */
package com.miretia.toyota.citydriver.official.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.CarApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.CarAuthorizeApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.MiretiaApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberRepeatLoginException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.OauthRefreshTokenServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.PaymentApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.OtpException
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.PointApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.OauthTokenFailException
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.TpiMiddleApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result

import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException

import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    private var loadingCountLoaded = false
    /**
     * Counter of overlapping loads. It starts at 0, which keeps the non-null assertions in the
     * increase and decrease methods valid. It is private and isn't read by isLoading.
     */
    private val _loadingCount = MutableLiveData<Int>(0)
    /**
     * startLoading sets this to Event(true) and stopLoading sets it to Event(false). Each update
     * is a new Event instance, even when the flag value repeats.
     */
    private val _isLoading = MutableLiveData<Event<Boolean>>()
    val isLoading: LiveData<Event<Boolean>> = _isLoading

    /**
     * Fired only for Ktor's ClientRequestException, which covers 4xx responses. The internal
     * setter lets code in the same module post directly, and the public getter is read-only.
     */
    internal val _retry400 = MutableLiveData<Event<Unit>>()
    val retry400: LiveData<Event<Unit>> get() = _retry400

    /**
     * Carries either the exception's customMessage or the exception itself, depending on the
     * branch, so observers must check the payload type.
     */
    internal val _apiError = MutableLiveData<Event<Any>>()
    val apiError: LiveData<Event<Any>> get() = _apiError

    /**
     * Unlike the other streams, this one isn't wrapped in an Event. It receives a NoNetworkError
     * instance.
     */
    internal val _noNetworkMessage = MutableLiveData<Any>()
    val noNetworkMessage: LiveData<Any> get() = _noNetworkMessage

    internal val _repeatLoginEvent = MutableLiveData<Event<String>>()
    val repeatLoginEvent: LiveData<Event<String>> get() = _repeatLoginEvent

    private val _debugError = MutableLiveData<Event<Any>>()
    val debugError: LiveData<Event<Any>> get() = _debugError

    /**
     * Sends an exception to one stream, or to none if no branch matches, then calls stopLoading.
     * Launching on Dispatchers.Main lets it assign LiveData values directly, whatever thread the
     * caller is on.
     */
    fun handleExceptions(e: Exception) {
        viewModelScope.launch(Dispatchers.Main) {
            when (e) {
                is NoNetworkException -> {
                    _noNetworkMessage.value = NoNetworkError()
                }
                is MemberApiServiceException -> {
                    _apiError.value = Event(e.customMessage)
                }
                is MemberRepeatLoginException -> {
                    _repeatLoginEvent.value = Event(e.customMessage)
                }
                is PointApiServiceException -> {
                    _apiError.value = Event(e.customMessage)
                }
                is OtpException -> {
                    _apiError.value = Event(e.customMessage)
                }
                is PaymentApiServiceException -> {
                    _apiError.value = Event(e.customMessage)
                }
                is CarAuthorizeApiServiceException -> _apiError.value = Event(e)
                is CarApiServiceException -> {
                    _apiError.value = Event(e)
                }
                is MiretiaApiServiceException -> {
                    _apiError.value = Event(e)
                }
                is ClientRequestException -> {
                    _retry400.value = Event(Unit)
                }
                is TpiMiddleApiServiceException -> {
                    _apiError.value = Event(e.customMessage)
                }

                is ChargingApiServiceException -> {
                    _apiError.value = Event(e)
                }

                is ResponseException -> {
                    _apiError.value = Event(e)
                }


                is SSLHandshakeException -> {
                    // This branch and the timeout branch below post fixed user-facing text instead
                    // of the exception.
                    _apiError.value = Event("請確認日期與時間是否正確")
                }
                is SocketTimeoutException, is HttpRequestTimeoutException, is ConnectTimeoutException -> {
                    _apiError.value = Event("與伺服器溝通逾時，請重新嘗試")
                }

                is OauthRefreshTokenServiceException -> _apiError.value = Event(e)

                is OauthTokenFailException -> _apiError.value = Event(e)
            }
            // Runs after whichever branch matched, including no match, so a loading indicator is
            // cleared after any error.
            stopLoading()
        }
    }

    protected fun startLoading() {
        _isLoading.value = Event(true)
    }

    fun stopLoading() {
        _isLoading.value = Event(false)
    }

    fun increaseLoadingCount() {
        // Marks the counter as used, then adds one. The assertion relies on the initial value of
        // 0.
        loadingCountLoaded = true
        _loadingCount.value = _loadingCount.value!! + 1
    }

    fun decreaseLoadingCount() {
        // Ignores calls at zero, so unmatched decreases never make the count negative.
        if ((_loadingCount.value ?: 0) <= 0) return
        _loadingCount.value = _loadingCount.value!! - 1
    }

    /**
     * Returns null for null or blank input. Otherwise it returns the date as yyyy-MM-dd.
     */
    fun normalizeDateFormat(date: String?): String? {
        if (date.isNullOrBlank()) return null
        return try {
            // Removing separators makes yyyy/MM/dd, yyyy-MM-dd and yyyyMMdd input all reduce to
            // the same eight digits before parsing.
            val formattedDate = date.replace("/", "").replace("-", "")

            val inputFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            val parsedDate = inputFormat.parse(formattedDate)
            parsedDate?.let { outputFormat.format(it) }
        } catch (e: Exception) {
            // Any parse failure returns null instead of throwing.
            null
        }
    }

    /**
     * Shows loading, runs the block, then hides loading once the block returns normally. It
     * returns the Job, so callers can cancel or join it.
     */
    protected fun vmsLaunch(block: suspend () -> Unit) = viewModelScope.launch {
        Timber.d("startLoading")
        startLoading()
        block()
        stopLoading()
        Timber.d("stopLoading")
    }

    /**
     * Same launch without touching isLoading, for work that shouldn't show a loading indicator.
     */
    protected fun vmsLaunchWithoutLoading(block: suspend () -> Unit) =
        viewModelScope.launch { block() }

    /**
     * An Error goes to onError when one is supplied, otherwise to handleExceptions, which also
     * stops loading. A Success passes its data to onSuccess, which does nothing by default.
     */
    suspend fun <T> Result<T>.handleResult(
        onError: (suspend (Exception) -> Unit)? = null,
        onSuccess: suspend (T) -> Unit = {},
    ) {
        when (this) {
            is Result.Error -> {
                if (onError != null) {
                    onError.invoke(exception)
                } else {
                    handleExceptions(exception)
                }
            }
            is Result.Success -> {
                onSuccess.invoke(data)
            }
            else -> {
                // Any other Result subtype throws, which fails the calling coroutine.
                throw RuntimeException("Unexpected result:$this")
            }
        }
    }

    /**
     * The same routing for a result passed as an argument: failure, when given, replaces the
     * default handleExceptions; success receives the data.
     */
    @JvmName("handleResultOf")
    suspend fun <T> handleResult(
        result: Result<T>,
        failure: (suspend (Exception) -> Unit)? = null,
        success: suspend (T) -> Unit = {},
    ) {
        // Delegates to the extension, so both forms share one set of routing rules. The JvmName is
        // needed because the extension compiles to a JVM method that takes the receiver as its
        // first parameter, which would give it the same signature as this member.
        result.handleResult(failure, success)
    }
}
