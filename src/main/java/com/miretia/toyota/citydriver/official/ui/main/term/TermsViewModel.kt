/*
 * Loads terms text through the sync use case and keeps selected entries as nullable strings for
 * the screen to read. getData launches the call through vmsLaunch and passes the result to
 * handleResult. When the result is NeedAgree, the lambda copies one component of each terms entry
 * into its field. The Factory builds both use cases on one shared repository and dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.term

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.GetLatestVersionTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SyncTermsContentUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import timber.log.Timber

class TermsViewModel(
    private val syncTermsContentUseCase: SyncTermsContentUseCase,
    private val getLatestVersionTermsUseCase: GetLatestVersionTermsUseCase
) : BaseViewModel() {
    /**
     * Each private var backs a read-only getter and stays null until getData receives a NeedAgree
     * result, so read the getters only after that result has been delivered.
     */
    private var _termsOfMember: String? = null
    val termsOfMember get() = _termsOfMember
    private var _termsOfMemberPrivacy: String? = null
    val termsOfMemberPrivacy get() = _termsOfMemberPrivacy
    private var _termsOfApp: String? = null
    val termsOfApp get() = _termsOfApp
    private var _termsOfParkingAutopay: String? = null
    val termsOfParkingAutopay get() = _termsOfParkingAutopay
    private var _termsOfParkingWithTaipei: String? = null
    val termsOfParkingWithTaipei get() = _termsOfParkingWithTaipei
    private var _termsOfCharge: String? = null
    val termsOfCharge get() = _termsOfCharge
    private var _termsOfCarWash: String? = null
    val termsOfCarWash get() = _termsOfCarWash

    /**
     * create ignores modelClass and always returns a TermsViewModel, so register this factory only
     * where that type is requested.
     */
    class Factory(
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return TermsViewModel(
                SyncTermsContentUseCase(tpiMiddleRepository, ioDispatcher),
                GetLatestVersionTermsUseCase(tpiMiddleRepository, ioDispatcher)
            ) as T
        }
    }

    /**
     * Returns the launched Job so the caller can wait for it or cancel it. A result that is not
     * NeedAgree assigns nothing, so the fields keep their earlier values.
     */
    fun getData(): Job = vmsLaunch {
        handleResult(syncTermsContentUseCase(Unit)) { result ->
            if (result is SyncTermsResult.NeedAgree) {
                result.allTerms.apply {
                    Timber.d("data: $this")
                    // Only the third component of each terms entry is stored, and the other
                    // components are dropped.
                    _termsOfApp = appUseTerms.third // 使用者同意條款
                    _termsOfParkingAutopay = automaticPaymentServiceTerms.third
                    _termsOfParkingWithTaipei = taipeiCityPublicParkingTerms.third
                    _termsOfCharge = chargingStationTerms.third
                    _termsOfCarWash = carWashTerms.third
                }
            }
        }
    }
}
