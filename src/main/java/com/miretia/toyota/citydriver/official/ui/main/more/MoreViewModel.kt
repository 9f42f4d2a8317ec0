/*
 * Runs the account and member actions behind one screen: deleting the account, signing out,
 * checking for a wallet password, syncing terms, fetching two redirect URIs and fetching an SSO
 * token. Each public method starts work through vmsLaunch and calls exactly one use case. It then
 * posts the outcome, wrapped in an Event, into its own private MutableLiveData, which is exposed
 * to observers as a read-only LiveData. The methods share no state beyond these holders and need
 * no call order, though deleteAccount reads the stored mobile number first.
 */
package com.miretia.toyota.citydriver.official.ui.main.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.DeleteAccountUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.member.GetOauthDelAccRedirectUriUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.member.GetOauthModifyRedirectUriUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.member.SignOutUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.HasWalletPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.UiState
import com.miretia.toyota.citydriver.official.ui.member.login.LoginResult

class MoreViewModel(
    private val getSsoTokenUseCase: GetSsoTokenUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val hasWalletPwdUseCase: HasWalletPwdUseCase,
    private val syncTermsUseCase: SyncTermsUseCase,
    private val getOauthModifyRedirectUriUseCase: GetOauthModifyRedirectUriUseCase,
    private val getOauthDelAccRedirectUriUseCase: GetOauthDelAccRedirectUriUseCase
) : BaseViewModel() {
    /**
     * Despite its name, only syncTerms writes this holder, with the terms-agreement outcome.
     */
    private val _isTokenValidatedResult: MutableLiveData<Event<LoginResult>> = MutableLiveData()
    val isTokenValidatedResult: LiveData<Event<LoginResult>> = _isTokenValidatedResult

    private val _deleteAccountResult: MutableLiveData<Event<UiState<Unit>>> = MutableLiveData()
    val deleteAccountResult: LiveData<Event<UiState<Unit>>> = _deleteAccountResult

    fun deleteAccount() = vmsLaunch {
        // The mobile number in ApiSharedPreferenceStore must already be set, because a null value
        // throws NullPointerException at the !! before the use case runs.
        deleteAccountUseCase(ApiSharedPreferenceStore.getInstance().mobile!!).let { result ->
            when (result) {
                is Result.Success -> {
                    _deleteAccountResult.value = Event(UiState.Success(result.data))
                }
                is Result.Error -> handleExceptions(result.exception)
                else -> throw RuntimeException("Unexpected result$result")
            }
        }
    }

    /**
     * The block form this view model's calls use, over BaseViewModel's handleResult.
     */
    private suspend fun <T> Result<T>.handleResult(
        exceptionBlock: ((Exception) -> Unit)? = null,
        successBlock: suspend (T) -> Unit
    ) {
        // When exceptionBlock is null, onError is passed as null, so BaseViewModel's handleResult
        // decides what happens on failure. Otherwise the block is wrapped in a lambda of the same
        // shape.
        handleResult(onError = exceptionBlock?.let { block -> { e: Exception -> block(e) } }, onSuccess = successBlock)
    }

    private val _logoutSucceededEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val logoutSucceededEvent: LiveData<Event<Unit>> = _logoutSucceededEvent

    fun logout() = vmsLaunch {
        // Only success is observable, since no exceptionBlock is given and a failed sign-out posts
        // no event.
        signOutUseCase(Unit).handleResult(
            successBlock = {
                _logoutSucceededEvent.value = Event(Unit)
            }
        )
    }

    private val _hasWalletPwdEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val hasWalletPwdEvent: LiveData<Event<Boolean>> = _hasWalletPwdEvent

    fun checkHasSetPwd() = vmsLaunch {
        // On failure the exception is printed and false is posted, so observers receive an answer
        // either way.
        hasWalletPwdUseCase(Unit).handleResult(
            exceptionBlock = {
                it.printStackTrace()
                _hasWalletPwdEvent.value = Event(false)
            },
            successBlock = {
                _hasWalletPwdEvent.value = Event(it)
            }
        )
    }

    fun syncTerms() = vmsLaunch {
        // A NeedAgree result posts LoginResult.Need carrying its allTerms, and NoNeedAgree posts
        // LoginResult.NoNeed. Any other SyncTermsResult posts nothing.
        syncTermsUseCase(false).handleResult(
            successBlock = { syncTermsResult ->
                if (syncTermsResult is SyncTermsResult.NeedAgree) {
                    _isTokenValidatedResult.value = Event(LoginResult.Need(syncTermsResult.allTerms))
                } else if (syncTermsResult == SyncTermsResult.NoNeedAgree) {
                    _isTokenValidatedResult.value = Event(LoginResult.NoNeed)
                }
            }
        )
    }

    private val _getModifyRedirectUriResult: MutableLiveData<Event<String>> = MutableLiveData()
    val getModifyRedirectUriResult: LiveData<Event<String>> = _getModifyRedirectUriResult

    fun getModifyRedirectUri(oauthClientId: String) = vmsLaunch {
        // This posts the URI string unchanged on success and posts nothing on failure.
        getOauthModifyRedirectUriUseCase(oauthClientId).handleResult(
            successBlock = {
                _getModifyRedirectUriResult.value = Event(it)
            }
        )
    }

    private val _getDelAccRedirectUriResult: MutableLiveData<Event<String>> = MutableLiveData()
    val getDelAccRedirectUriResult: LiveData<Event<String>> = _getDelAccRedirectUriResult

    fun getDelAccRedirectUri(oauthClientId: String) = vmsLaunch {
        // This works like getModifyRedirectUri but uses the delete-account use case and its own
        // holder.
        getOauthDelAccRedirectUriUseCase(oauthClientId).handleResult(
            successBlock = {
                _getDelAccRedirectUriResult.value = Event(it)
            }
        )
    }

    private val _badgeToken: MutableLiveData<Event<String>> = MutableLiveData()
    val badgeTokenLiveData: LiveData<Event<String>> = _badgeToken

    fun getBadgeToken() {
        vmsLaunch {
            // Only the token field of the successful result is posted, and a failure posts
            // nothing.
            getSsoTokenUseCase("MTASK").handleResult(
                successBlock = {
                    _badgeToken.value = Event(it.token)
                }
            )
        }
    }
}
