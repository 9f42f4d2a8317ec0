/*
 * Loads the terms a member must agree to and later saves their acceptance. syncUiData fetches term
 * content and publishes it through termsData only when the result is NeedAgree. saveTerms syncs
 * the terms again and, if agreement is still needed, builds each term from the first element of
 * that sync and the second and third elements of the published terms. It saves this merge, runs
 * the benefits and privacy version check, and only then signals termsSavedAction. saveTerms
 * therefore expects termsData to hold terms from an earlier syncUiData call.
 */
package com.miretia.toyota.citydriver.official.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.CheckBenefitsAndPrivacyVersionUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SaveTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SyncTermsContentUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.Job

class MemberTermsViewModel(
    private val syncTermsContentUseCase: SyncTermsContentUseCase,
    private val syncTermsUseCase: SyncTermsUseCase,
    private val saveTermsUseCase: SaveTermsUseCase,
    private val checkBenefitsAndPrivacyVersionUseCase: CheckBenefitsAndPrivacyVersionUseCase,
) : BaseViewModel() {
    /**
     * Set only after both the save and the version check pass through handleResult; the Unit
     * payload comes from the check result.
     */
    private val _termsSavedAction = MutableLiveData<Event<Unit>>()
    val termsSavedAction: LiveData<Event<Unit>> = _termsSavedAction

    /**
     * Holds the terms last shown for agreement, and saveTerms reads them back as the local side of
     * the merge.
     */
    private val _termsData =
        MutableLiveData<Event<AllTerms>>()
    val termsData: LiveData<Event<AllTerms>> = _termsData

    /**
     * Each step runs inside the previous handleResult block, so a failed sync, save or check stops
     * the chain before termsSavedAction changes. If this sync does not return NeedAgree, nothing
     * is saved and no action is sent.
     */
    fun saveTerms(): Job = vmsLaunch {
        val result = syncTermsUseCase(false)
        handleResult(result) { syncTermsResult ->
            if (syncTermsResult is SyncTermsResult.NeedAgree) {
                val remoteTerms = syncTermsResult.allTerms
                // Throws if termsData was never set, for example when saveTerms runs before
                // syncUiData has published NeedAgree terms.
                val localTerms = _termsData.value?.peekContent()!!

                // First element comes from the synced terms, the rest from the terms shown to the user
                val allTerms = AllTerms(
                    miretiaMemberTerms = Triple(
                        remoteTerms.miretiaMemberTerms.first,
                        localTerms.miretiaMemberTerms.second,
                        localTerms.miretiaMemberTerms.third
                    ),
                    miretiaPrivacyTerms = Triple(
                        remoteTerms.miretiaPrivacyTerms.first,
                        localTerms.miretiaPrivacyTerms.second,
                        localTerms.miretiaPrivacyTerms.third
                    ),
                    appUseTerms = Triple(
                        remoteTerms.appUseTerms.first,
                        localTerms.appUseTerms.second,
                        localTerms.appUseTerms.third
                    ),
                    automaticPaymentServiceTerms = Triple(
                        remoteTerms.automaticPaymentServiceTerms.first,
                        localTerms.automaticPaymentServiceTerms.second,
                        localTerms.automaticPaymentServiceTerms.third
                    ),
                    taipeiCityPublicParkingTerms = Triple(
                        remoteTerms.taipeiCityPublicParkingTerms.first,
                        localTerms.taipeiCityPublicParkingTerms.second,
                        localTerms.taipeiCityPublicParkingTerms.third
                    ),
                    chargingStationTerms = Triple(
                        remoteTerms.chargingStationTerms.first,
                        localTerms.chargingStationTerms.second,
                        localTerms.chargingStationTerms.third
                    ),
                    carWashTerms = Triple(
                        remoteTerms.carWashTerms.first,
                        localTerms.carWashTerms.second,
                        localTerms.carWashTerms.third
                    )
                )

                // All seven merged triples are stored together, and the version check runs only
                // after this save result is handled. For example, carWashTerms is saved as its
                // remote first element with its local second and third elements.
                val saveTermsResult = saveTermsUseCase(allTerms)
                handleResult(saveTermsResult) {
                    val checkResult = checkBenefitsAndPrivacyVersionUseCase(Unit)
                    handleResult(checkResult) {
                        _termsSavedAction.value = Event(it)
                    }
                }
            }
        }
    }

    /**
     * Fills termsData and must run before saveTerms.
     */
    fun syncUiData(): Job = vmsLaunch {
        getTerms()
    }

    private suspend fun getTerms() {
        // Any result other than NeedAgree leaves termsData unchanged, so it keeps whatever terms
        // it already held.
        val res = syncTermsContentUseCase(Unit)

        handleResult(res) { syncTermsResult ->
            if (syncTermsResult is SyncTermsResult.NeedAgree) {
                _termsData.value = Event(syncTermsResult.allTerms)
            }
        }
    }
}
