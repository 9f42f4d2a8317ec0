/*
 * Keeps a nullable access token that callers set and read, and runs two ad requests on
 * viewModelScope coroutines. The banner list request publishes its result through adList LiveData.
 * The banner record request only writes its outcome to the log.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.noCard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.model.BannerAd
import com.miretia.hotaiandroidappsharelib.shared.domain.main.AdBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetBannerAdUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.launch

class PayMainNoCardViewModel(private val getBannerAdUseCase: GetBannerAdUseCase,  private val adBannerRecordUseCase: AdBannerRecordUseCase):BaseViewModel() {
    /**
     * Only stored and returned here; neither ad call reads it.
     */
    private var accessToken:String? = null

    fun getAccessToken(): String? {
        return accessToken
    }

    fun setAccessToken(token: String?) {
        accessToken = token
    }
    private val _adList = MutableLiveData<List<BannerAd>?>()
    val adList: LiveData<List<BannerAd>?> get() = _adList

    /**
     * Always passes "1" to the use case and supplies no error handler, so only a success result
     * replaces the list seen by adList observers.
     */
    fun getAd() = viewModelScope.launch {
        getBannerAdUseCase.invoke("1").handleResult(
            onSuccess = {
                _adList.value = it
            }
        )
    }

    /**
     * Observers get nothing from this call; a false success logs "Fail" and an error logs "Error"
     * under the AdBannerRecord tag.
     */
    fun adBannerRecord(id:String) = viewModelScope.launch {
        adBannerRecordUseCase.invoke(id).handleResult(
            onSuccess = {
                Log.d("AdBannerRecord", if(it) "Success" else "Fail")
            },
            onError = {
                Log.d("AdBannerRecord", "Error")
            }
        )
    }

}
