/*
 * Backs a point-transfer screen: the UI pushes the target account, point amount, password and OTP
 * through setters. Each setter validates its input, records a field state and recomputes whether
 * the form can be submitted. Account validation can start a member-existence lookup whose
 * asynchronous answer is written back into the account state, after which submittability is
 * recomputed again. The point total, fetched at construction, is the upper bound for the transfer
 * amount. Separate calls verify the password, request and check an OTP, run a resend countdown and
 * submit the transfer, publishing each outcome through LiveData.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.transfer

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.model.PointTransferData
import com.miretia.hotaiandroidappsharelib.model.PointTransferResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.club.ConfirmPasswordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.CheckMemberIsExistedUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.CheckTransferOTPUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetMemberOTPSendUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetTotalPointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.TransferPointUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class PointTransferViewModel(
    private val checkTransferOTPUseCase: CheckTransferOTPUseCase,
    private val getMemberOTPSendUseCase: GetMemberOTPSendUseCase,
    private val getTotalPointUseCase: GetTotalPointUseCase,
    private val checkMemberIsExistedUseCase: CheckMemberIsExistedUseCase,
    private val confirmPasswordUseCase: ConfirmPasswordUseCase,
    private val transferPointUseCase: TransferPointUseCase
) : BaseViewModel() {

    /**
     * Raw total text from the use case; currentTotal strips whitespace and commas from it before
     * parsing.
     */
    private val _total = MutableLiveData<String>()
    val total: LiveData<String>
        get() = _total

    private val _account = MutableLiveData("")
    val account: String
        get() = _account.value ?: ""

    private val _movePoint = MutableLiveData(0)
    val movePoint: Int
        get() = _movePoint.value ?: 0

    private val _pwd = MutableLiveData("")
    private val pwd: String
        get() = _pwd.value ?: ""

    private val _submittable = MutableLiveData(false)
    // UI 連接:是否可以傳送
    val submittable: LiveData<Boolean>
        get() = _submittable

    // 帳號搬移:狀態
    private val _moveAccountFieldState = MutableLiveData<MoveAccountUiState>()
    // UI 連接:帳號搬移狀態
    val moveAccountFieldState: LiveData<MoveAccountUiState>
        get() = _moveAccountFieldState

    // 點數搬移:狀態
    private val _movePointFieldState = MutableLiveData<MovePointUiState>()
    // UI 連接:點數搬移狀態
    val movePointFieldState: LiveData<MovePointUiState>
        get() = _movePointFieldState

    private val _transferResultEvent = MutableLiveData<Event<PointTransferResult>>()
    // UI 連接:交易結果
    val transferResultEvent: LiveData<Event<PointTransferResult>>
        get() = _transferResultEvent

    private val _otpState = MutableLiveData("")
    private val otp: String
        get() = _otpState.value ?: ""

    /**
     * Loads the total up front so setMovePoint has a bound to compare against.
     */
    init {
        updateTotal()
    }

    /**
     * Recomputes submittable from the latest stored field states, which is why the setters and the
     * member lookup call it last. The account passes only once the lookup has set isExisted to
     * true, so Fine(null) while the lookup is pending still blocks submission. The OTP part passes
     * with a six-character code, or once checkTransferOTPResult is true.
     */
    private fun checkCanBeSubmit() {
        val currentAccountUiState = _moveAccountFieldState.value
        val accountValidationResult: Boolean =
            currentAccountUiState != null && currentAccountUiState is MoveAccountUiState.Fine && currentAccountUiState.isExisted == true

        val currentMovePointUiState = _movePointFieldState.value
        val pointValidationResult: Boolean =
            currentMovePointUiState != null && currentMovePointUiState == MovePointUiState.Fine

        val pwdValidationResult: Boolean = pwd.isNotEmpty()

        val otpState = _otpState.value
        val otpValidationResult =
            otpState != null && otpState.length == 6 || checkTransferOTPResult.value == true

        val result =
            accountValidationResult && pointValidationResult && otpValidationResult

        Timber.d("accountValidationResult=$accountValidationResult, pointValidationResult=$pointValidationResult")

        _submittable.value = result
    }

    // UI 連接:設定帳號
    fun setAccount(value: String) {
        _account.value = value

        // Checks run in order, so a short value always reports the length reason and never
        // triggers a lookup; for example, a nine-character input stops at the first branch.
        when {
            value.length < 10 -> {
                // 顯示帳號不足 10 碼
                _moveAccountFieldState.value =
                    MoveAccountUiState.DidNotPass(MoveAccountNotPassReason.ACCOUNT_LENGTH_LESS_THAN_TEN)
            }
            value == ApiSharedPreferenceStore.instance.mobile -> {
                // 顯示搬移帳號不能與自身帳號相同
                _moveAccountFieldState.value =
                    MoveAccountUiState.DidNotPass(MoveAccountNotPassReason.ACCOUNT_SAME_AS_CURRENT_USER)
            }
            else -> {
                // 透過API驗證member是否存在
                val fine = MoveAccountUiState.Fine(null) // isExisted 初始為 null，等待 API 結果
                // The lookup is launched before the state is set to Fine(null). Its handler
                // applies a result only while the state is still Fine and the account is
                // unchanged, so a later invalid input discards a stale answer.
                checkMemberIsExisted()
                _moveAccountFieldState.value = fine
            }
        }
        checkCanBeSubmit()
    }

    // UI 連接:設定轉移點數
    fun setMovePoint(value: Int) {
        _movePoint.value = value

        when {
            // Zero is rejected first, then a positive value is compared with currentTotal. Because
            // currentTotal is 0 until the total has loaded, any positive amount fails as more than
            // the total before then.
            value == 0 -> {
                // 顯示轉移點數為0
                _movePointFieldState.value =
                    MovePointUiState.DidNotPass(MovePointNotPassReason.POINT_IS_ZERO)
            }
            value > currentTotal -> {
                // 顯示轉移點數超過總點數
                _movePointFieldState.value =
                    MovePointUiState.DidNotPass(MovePointNotPassReason.MORE_THEN_TOTAL)
            }
            else -> {
                _movePointFieldState.value = MovePointUiState.Fine
            }
        }
        checkCanBeSubmit()
    }

    // UI 連接:設定會員密碼
    fun setPwd(value: String) {
        _pwd.value = value
        checkCanBeSubmit()
    }

    // UI 連接:設定 OTP
    fun setOtp(value: String) {
        _otpState.value = value
        checkCanBeSubmit()
    }

    // UI 連接:傳送
    fun startTransfer() = vmsLaunch {
        // Snapshots the current account, amount and OTP when the call runs, and publishes the
        // use-case result as an Event.
        val transferData = PointTransferData(account, movePoint, otp)
        transferPointUseCase(transferData).handleResult {
            _transferResultEvent.value = Event(it)
        }
    }

    // 取得點數總合
    fun updateTotal() = viewModelScope.launch {
        getTotalPointUseCase(Unit).handleResult {
            _total.value = it
        }
    }

    /**
     * Example: " 1,250 " trims to "1,250" and becomes 1250, while a null total parses as "0". Text
     * that is not digits after this cleanup makes parseInt throw.
     */
    private val currentTotal: Int
        get() = Integer.parseInt(_total.value?.trim()?.replace(",", "") ?: "0")

    // 帳號檢查
    private fun checkMemberIsExisted() = vmsLaunch {
        // Looks up whatever account is current when the coroutine runs. The result is applied only
        // while that account is still the current, validated one.
        val requestedAccount = this@PointTransferViewModel.account
        checkMemberIsExistedUseCase(requestedAccount)
            .handleResult {
                if (this@PointTransferViewModel.account == requestedAccount &&
                    _moveAccountFieldState.value is MoveAccountUiState.Fine
                ) {
                    _moveAccountFieldState.value = MoveAccountUiState.Fine(it)
                }
            }
        // Runs after the handler so that submittable reflects the lookup's outcome.
        checkCanBeSubmit()
    }

    private val _pwdIsValidEvent = MutableLiveData<Event<Unit>>()
    val pwdIsValidEvent: LiveData<Event<Unit>>
        get() = _pwdIsValidEvent

    // 密碼檢查
    fun verifyPwd() = vmsLaunch {
        // Sends whatever password was last set through setPwd; the answer is published as a
        // separate event and does not feed the submit check.
        confirmPasswordUseCase(this@PointTransferViewModel.pwd)
            .handleResult {
                _pwdIsValidEvent.value = Event(it)
            }
    }

    // OTP Countdown
    private var countDownTimer: CountDownTimer? = null

    private val _timeLeft = MutableLiveData<Int>()
    val timeLeft: LiveData<Int> = _timeLeft

    private val _isCounting = MutableLiveData(false)
    val isCounting: LiveData<Boolean> = _isCounting

    fun startCountdown(seconds: Int) {
        // Ignores repeat starts while a countdown is active, so only one timer runs at a time.
        if (_isCounting.value == true) return
        _isCounting.value = true

        // For example, 60 seconds gives 60000 ms with a tick every 1000 ms. Each tick reports the
        // whole seconds left, truncated, so 4500 ms shows as 4.
        val durationInMillis = (seconds * 1000).toLong()
        countDownTimer = object : CountDownTimer(durationInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _timeLeft.value = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                _timeLeft.value = 0
                _isCounting.value = false
            }
        }.start()
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        // timeLeft keeps its last value after cancelling; only onFinish resets it to 0.
        _isCounting.value = false
    }

    /**
     * Cancels the timer when the ViewModel is cleared so no further ticks are posted.
     */
    override fun onCleared() {
        super.onCleared()
        cancelCountdown()
    }

    private val _checkTransferOTPResult = MutableLiveData<Boolean>()
    val checkTransferOTPResult: LiveData<Boolean>
        get() = _checkTransferOTPResult

    fun checkTransferOtp() = vmsLaunch {
        checkTransferOTPUseCase(Unit).handleResult {
            // Only the exact string "Y" counts as passed; any other returnMsg stores false.
            _checkTransferOTPResult.value = it.returnMsg == "Y"
        }
    }

    private val _getMemberOTPSendResult = MutableLiveData<String>()
    val getMemberOTPSendResult: LiveData<String>
        get() = _getMemberOTPSendResult

    /**
     * The raw returnMsg is exposed unchanged for the UI to interpret.
     */
    fun getMemberOTPSend() = vmsLaunch {
        getMemberOTPSendUseCase(1).handleResult {
            _getMemberOTPSendResult.value = it.returnMsg
        }
    }
}
