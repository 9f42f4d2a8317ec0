/*
 * Creates CCTVViewModel for a ViewModelProvider. It builds the three use cases it needs, and all
 * of them share the one repository and coroutine dispatcher given to the factory.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTCCTVListByCityNodeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTCCTVListByNodeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTCameraInfoUseCase

import kotlinx.coroutines.CoroutineDispatcher

class CCTVViewModelFactory(private val miretiaRepository: MiretiaRepository, private val ioDispatcher: CoroutineDispatcher) : ViewModelProvider.Factory{

    /**
     * The with block never reads modelClass, so every call returns a new CCTVViewModel cast
     * unchecked to T, whatever class was requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return with(modelClass){
            CCTVViewModel(
                GetKMPTCCTVListByNodeUseCase(miretiaRepository, ioDispatcher),
                GetKMPTCCTVListByCityNodeUseCase(miretiaRepository, ioDispatcher),
                GetKMPTCameraInfoUseCase(miretiaRepository, ioDispatcher)
            )
        } as T
    }
}
