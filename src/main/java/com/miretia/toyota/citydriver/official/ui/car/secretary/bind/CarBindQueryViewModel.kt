/*
 * Loads the accounts bound to a car number and publishes them as list rows, partly masking
 * seven-character accounts. getBindAccounts runs the use case inside vmsLaunch and passes its
 * outcome to handleResult. The handleResult block maps each returned record to a CarBindQueryItem
 * and sets list. Factory builds the use case from a repository and dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.bind

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarBindAccountsUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.list.BaseItem

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class CarBindQueryViewModel(
    private val getCarBindAccountsUseCase: GetCarBindAccountsUseCase
) : BaseViewModel() {

    // 列表
    private val _list = MutableLiveData<List<BaseItem>>()
    /**
     * This is the read-only view for observers, and only this class writes _list.
     */
    val list: LiveData<List<BaseItem>>
        get() = _list

    fun getBindAccounts(carNumber: String) = vmsLaunch {
        handleResult(getCarBindAccountsUseCase(carNumber)) {
            // Each successful load replaces the whole list rather than merging it.
            _list.value = it.map { item ->
                // 帳號長度為7時，於第4個字元後插入"***"
                val account = if (item.account.length == 7) {
                    val sb = StringBuilder(item.account)
                    // For example, "ABCDEFG" becomes "ABCD***EFG", which keeps all seven
                    // characters for a length of ten.
                    sb.insert(4, "***")
                    // This returns the masked item early from the map lambda.
                    return@map CarBindQueryItem(
                        item.date,
                        sb.toString()
                    )
                } else {
                    // Accounts of any other length, including empty ones, pass through unchanged.
                    item.account
                }
                return@map CarBindQueryItem(item.date, account)
            }
        }
    }

    class Factory(
        private val carAuthorizeRepository: CarAuthorizeRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, and this factory always builds this view model.
            return CarBindQueryViewModel(
                GetCarBindAccountsUseCase(
                    carAuthorizeRepository, ioDispatcher
                )
            ) as T
        }
    }
}
