/*
 * Lets a dialog switch between a member QR code page and an invoice carrier page, and loads the
 * member QR code text. The page starts on the QR code page, and the UI changes it through setPage.
 * getMemberQrCode runs the use case in viewModelScope and updates memberQrCodeText and loading
 * through LiveData for observers. Factory builds the use case from a repository and a dispatcher,
 * so the view model can be made through ViewModelProvider.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.member.GetMemberQrcodeTextUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MemberCodeViewModel(
    private val getMemberQrcodeTextUseCase: GetMemberQrcodeTextUseCase,
) : BaseViewModel() {

    /**
     * Page ids are stored in page; currentPage falls back to PAGE_MEMBER_QRCODE.
     */
    companion object {
        const val PAGE_MEMBER_QRCODE = 1

        const val PAGE_INVOICE_CARRIER = 2
    }

    private val _page = MutableLiveData<Int>()

    val page: LiveData<Int>
        get() = _page

    fun setPage(value: Int) {
        _page.value = value
    }

    /**
     * Returns PAGE_MEMBER_QRCODE whenever page holds no value.
     */
    val currentPage: Int
        get() = page.value ?: PAGE_MEMBER_QRCODE

    /**
     * The init block runs in textual order after _page is initialised, so moving it above that
     * declaration would touch an uninitialised field.
     */
    init {
        _page.value = PAGE_MEMBER_QRCODE
    }

    private val _memberQrCodeText = MutableLiveData<String?>(null)
    val memberQrCodeText: LiveData<String?> get() = _memberQrCodeText

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    fun getMemberQrCode(): Job {
        return viewModelScope.launch {
            // Clears the previous code first, so observers never show stale text while a reload is
            // in flight.
            _memberQrCodeText.value = null
            _loading.value = true

            handleResult(
                result = getMemberQrcodeTextUseCase(Unit),
                success = { _memberQrCodeText.value = it }
            )
            // Runs once handleResult returns, whichever branch it took.
            _loading.value = false
        }
    }

    class Factory(
        private val memberRepository: MemberRepository,
        private val ioDispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create returns a MemberCodeViewModel whatever modelClass
         * asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MemberCodeViewModel(
                getMemberQrcodeTextUseCase = GetMemberQrcodeTextUseCase(
                    memberRepository = memberRepository,
                    ioDispatcher = ioDispatcher
                )
            ) as T
        }
    }
}
