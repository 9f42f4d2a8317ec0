/*
 * ViewModel that mirrors the invoice vehicle barcode between shared preferences and observable
 * LiveData; the Factory supplies the preference store.
 */
package com.miretia.toyota.citydriver.official.ui.main.carrier

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class BarcodeCarrierViewModel(private val spStore: ApiSharedPreferenceStore) : BaseViewModel() {

    private val _barcodeValue = MutableLiveData<String>()
    val barcodeValue: LiveData<String>
        get() = _barcodeValue

    /**
     * Persists before publishing, so observers never see a value the store lacks; setting value
     * requires the main thread.
     */
    fun setBarcodeValue(value: String) {
        spStore.invoiceVehicle = value
        _barcodeValue.value = value
    }

    /**
     * A null stored value becomes "", which is also written back to the store.
     */
    fun initBarcode() {
        spStore.invoiceVehicle?.let {
            setBarcodeValue(it)
        } ?: run {
            setBarcodeValue("")
        }
    }

    class Factory(private val apiSharedPreferenceStore: ApiSharedPreferenceStore) :
        ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so this factory only suits BarcodeCarrierViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BarcodeCarrierViewModel(apiSharedPreferenceStore) as T
        }
    }

}
