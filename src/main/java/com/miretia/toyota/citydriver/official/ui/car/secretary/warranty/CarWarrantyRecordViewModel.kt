/*
 * Loads a car's repair records for the screen and resolves a web address for one record's details,
 * handing both to observers through LiveData. getData first looks up the stored verification map.
 * Without a true entry for the car it posts an event toward the engine-number check instead of
 * loading; otherwise it runs the record use case and maps each record to a list item.
 * navigateToRepairItems sends the chosen item's number, factory code and dealer code to the URL
 * use case and posts the URL as an event. The Factory builds both use cases on one shared
 * dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.warranty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.GetCarWarrantyRecordParameter
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetCarWarrantyRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetWarrantyRecordServiceDetailsWebUrlParameters
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetWarrantyRecordServiceDetailsWebUrlUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Repair history of one car. The history is shown only once the car's engine number has been
 * verified (VerifiedEngineNoFragment stores "custId,plate" -> true); until then the screen is sent
 * to that check.
 */
class CarWarrantyRecordViewModel(
    private val getCarWarrantyRecordUseCase: GetCarWarrantyRecordUseCase,
    private val getWarrantyRecordServiceDetailsWebUrlUseCase: GetWarrantyRecordServiceDetailsWebUrlUseCase
) : BaseViewModel() {

    /**
     * The mutable holders are private behind read-only getters, so only this model writes the list
     * and the two navigation streams.
     */
    private val _list = MutableLiveData<List<CarWarrantyRecordItem>>()
    val list: LiveData<List<CarWarrantyRecordItem>>
        get() = _list

    private val _navigateToRepairItemsDetailAction = MutableLiveData<Event<String>>()
    val navigateToRepairItemsDetailAction: LiveData<Event<String>>
        get() = _navigateToRepairItemsDetailAction

    private val _navigateToVerifiedEngineNoAction = MutableLiveData<Event<Unit>>()
    val navigateToVerifiedEngineNoAction: LiveData<Event<Unit>>
        get() = _navigateToVerifiedEngineNoAction

    fun getData(car: Car) {
        // The key is the customer id, a comma, then the plate. For example, custId "A1" with plate
        // "ABC-123" gives "A1,ABC-123", which must match the form the class comment describes.
        val engKey = "${car.custId},${car.licensePlateNumber}"
        // Comparing with != true sends a null map, a missing key and a stored false all to
        // verification; only a stored true lets loading go ahead.
        if (ApiSharedPreferenceStore.getInstance().verifiedEngNoList?.get(engKey) != true) {
            _navigateToVerifiedEngineNoAction.value = Event(Unit)
            // Returning here means no request is made, and list keeps whatever value it held
            // before.
            return
        }
        // vmsLaunch and handleResult come from BaseViewModel. The block below receives a value
        // with records and replaces the whole list in one assignment.
        vmsLaunch {
            handleResult(
                getCarWarrantyRecordUseCase(GetCarWarrantyRecordParameter(car.licensePlateNumber, car.custId))
            ) { result ->
                _list.value = result.records.map {
                    // Copies seven fields one to one. number, factoryCode and dealerCode are the
                    // three that navigateToRepairItems later sends back to find the details page.
                    CarWarrantyRecordItem(
                        date = it.date,
                        milage = it.milage,
                        total = it.total,
                        number = it.number,
                        customerRequest = it.customerRequest,
                        factoryCode = it.factoryCode,
                        dealerCode = it.dealerCode
                    )
                }
            }
        }
    }

    /**
     * Each call starts its own request. The item's number is passed as the work order, alongside
     * its factory and dealer codes.
     */
    fun navigateToRepairItems(item: CarWarrantyRecordItem) {
        vmsLaunch {
        handleResult(
            getWarrantyRecordServiceDetailsWebUrlUseCase(
                GetWarrantyRecordServiceDetailsWebUrlParameters(
                    workOrder = item.number,
                    factoryCode = item.factoryCode,
                    dealerCode = item.dealerCode
                )
            )
        ) { url ->
            _navigateToRepairItemsDetailAction.value = Event(url)
        }
        }
    }

    class Factory(
        private val secretaryRepository: SecretaryRepository,
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CarWarrantyRecordViewModel(
                GetCarWarrantyRecordUseCase(secretaryRepository, ioDispatcher),
                GetWarrantyRecordServiceDetailsWebUrlUseCase(tpiMiddleRepository, ioDispatcher)
            ) as T
        }
    }
}
