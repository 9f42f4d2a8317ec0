/*
 * Collects a user's invoice choice for charging and sends it to the backend. The screen first sets
 * a type and name with updateInvoiceType, then fills content, donation or company fields through
 * the setters, which only store them in private fields. checkNextBtnEnableOrNot and
 * verifyInvoiceData both branch on the type to decide which fields must be non-empty.
 * verifyInvoiceData wraps the fields in an InvoiceData and emits it once as a ConsumableEvent,
 * which the caller can pass to updateInvoiceSetting. That method and fetchDonateTargetList run use
 * cases inside vmsLaunch and post their results to LiveData.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DonationDetail
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetDntInvoiceListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustInvoiceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetDonationInvoiceListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.UpdateCustomerInvoiceUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

class ChargingInvoiceViewModel(
    private val getDonationInvoiceListUseCase: GetDonationInvoiceListUseCase,
    private val updateCustomerInvoiceUseCase: UpdateCustomerInvoiceUseCase
) : BaseViewModel() {

    /**
     * The value picks the validation branch; while it is null or outside 0 to 4, the button check
     * returns false and verifyInvoiceData emits nothing.
     */
    val invoiceType = MutableLiveData<Int>()
    val donateTargetList = MutableLiveData<List<DonationDetail>>()
    val invoiceInfo = MutableLiveData<ConsumableEvent<InvoiceData>>()
    val invoiceUpdateResult = MutableLiveData<ConsumableEvent<Boolean>>()

    /**
     * Holds the content for the chosen type; for type 3 it holds the love code set by
     * updateDonateTarget.
     */
    private var invoiceData: String? = null
    private var invoiceName: String? = null
    private var companyName: String? = null
    private var companyAddress: String? = null
    private var companyEmail: String? = null
    private var orgName: String? = null

    fun getInvoiceType(): LiveData<Int> = invoiceType
    fun updateInvoiceData(data: String) {
        this.invoiceData = data
    }

    fun updateCompanyName(name: String) {
        companyName = name
    }

    fun updateCompanyAddress(address: String) {
        companyAddress = address
    }

    fun updateCompanyEmail(email: String) {
        companyEmail = email
    }

    fun updateOrgName(name: String) {
        orgName = name
    }

    // Types 0-2 need only the invoice content, type 3 also a donation target, type 4 the company details
    fun checkNextBtnEnableOrNot(): Boolean {
        // Reading invoiceType.value gives the latest set value, so updateInvoiceType must run
        // before this for any branch to pass.
        return when(invoiceType.value) {
            0,
            1,
            2 -> {
                // Slashes are stripped before the length test, so content such as "//" keeps the
                // button disabled; the !! is reached only after the null check has passed.
                !invoiceData.isNullOrEmpty() && invoiceData?.replace("/", "")?.length!! > 0
            }

            // Unlike types 0 to 2, this branch does not strip slashes.
            3 -> {
                invoiceData?.isNotEmpty() == true && orgName?.isNotEmpty() == true

            }
            4 -> {
                invoiceData?.isNotEmpty() == true
                        && companyName?.isNotEmpty() == true
                        && companyAddress?.isNotEmpty() == true
                        && companyEmail?.isNotEmpty() == true
            }
            else -> false
        }
    }

    /**
     * Requires the same fields per type as the button check but tests only for non-empty values.
     */
    fun verifyInvoiceData() {
        if (invoiceType.value == null) return
        // This local shadows the LiveData property of the same name, which is why the emit below
        // uses this.invoiceInfo.
        var invoiceInfo: InvoiceData? = null
        when(invoiceType.value) {
            0,
            1,
            2 -> {
                if (!invoiceData.isNullOrEmpty()) {
                    invoiceInfo = InvoiceData(
                        invType = invoiceType.value!!,
                        invName = invoiceName ?: "",
                        invContent = invoiceData!!
                    )
                }
            }

            3 -> {
                if (!invoiceData.isNullOrEmpty() && !orgName.isNullOrEmpty()) {
                    invoiceInfo = InvoiceData(
                        invType = invoiceType.value!!,
                        invName = invoiceName ?: "",
                        invContent = invoiceData!!,
                        donateOrgName = orgName!!
                    )
                }
            }

            4 -> {
                if (!invoiceData.isNullOrEmpty()
                    && !companyName.isNullOrEmpty()
                    && !companyAddress.isNullOrEmpty()
                    && !companyEmail.isNullOrEmpty()
                ) {
                    invoiceInfo = InvoiceData(
                        invType = invoiceType.value!!,
                        invName = invoiceName ?: "",
                        invContent = invoiceData!!,
                        companyName = companyName!!,
                        companyAddr = companyAddress!!,
                        companyEmail = companyEmail!!
                    )
                }
            }
        }

        // When a required field is missing, observers receive no event and only an error is
        // logged.
        if (invoiceInfo != null) {
            this.invoiceInfo.value = ConsumableEvent(invoiceInfo)
        } else {
            Timber.e("fail to handle invoice data")
        }
    }

    fun updateInvoiceSetting(info: InvoiceData) {
        // The account id is the stored mobile number; if it is null, no request is sent and only
        // an error is logged.
        val userAccount = ApiSharedPreferenceStore.getInstance().mobile
        userAccount?.let {
            vmsLaunch {
                val result = updateCustomerInvoiceUseCase(UpdCustInvoiceRequest(
                    accountId = userAccount,
                    invType = info.invType,
                    invContent = info.invContent,
                    companyName = info.companyName,
                    companyAddr = info.companyAddr,
                    companyEmail = info.companyEmail
                ))

                // Failures go to the base class handler; on success the response flag is posted as
                // a one-time event, so each update result is handled once.
                handleResult(result, failure = {
                    super.handleExceptions(it)
                }, success = {
                    invoiceUpdateResult.postValue(ConsumableEvent(it.isSuccessfuleGrabData))
                })
            }
        } ?: Timber.e("fail to get user account")
    }

    fun fetchDonateTargetList() {
        vmsLaunch {
            // The donation list request is sent with a default-constructed request object.
            val result = getDonationInvoiceListUseCase(GetDntInvoiceListRequest())
            handleResult(result, failure = {
                super.handleExceptions(it)
            }, success = {
                donateTargetList.postValue(it.data.donations)
            })
        }
    }


    fun updateInvoiceType(type: Int, name: String) {
        // Assigning value directly means this must be called on the main thread; the name is kept
        // for invName in InvoiceData.
        invoiceType.value = type
        this.invoiceName = name
    }

    fun updateDonateTarget(loveCode: String, orgName: String) {
        // The love code is stored as the invoice content, so types 3 checks see it as invoiceData.
        updateInvoiceData(loveCode)
        updateOrgName(orgName)
    }

    class Factory(
        private val chargingRepository: ChargingRepository,
        private val ioDispatcher: CoroutineDispatcher
    ): ViewModelProvider.Factory {
        /**
         * modelClass is ignored and this view model is always returned through an unchecked cast;
         * both use cases share one repository and dispatcher.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChargingInvoiceViewModel(
                GetDonationInvoiceListUseCase(chargingRepository, ioDispatcher),
                UpdateCustomerInvoiceUseCase(chargingRepository, ioDispatcher)
            ) as T
        }
    }
}
