/*
 * Builds the map screens' view model by giving each use case it needs one of three repositories
 * plus a shared coroutine dispatcher. The factory holds only these four dependencies, and each
 * create call makes fresh use case instances. The two token use cases are backed by the member
 * repository, and the license plate and parking record lookups are backed by the cloud repository.
 * All the others, including the lookup by id, are backed by the middle repository.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.main.AdBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetBannerAdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetParkingInfoDetailUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetParkingInfoUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.SearchParkingLotsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.AddCarUserUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.AddCarUserWithEditingUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.GetLicensePlatesUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.GetParkingInfoByIdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.GetParkingRecodesUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.CarSelectionUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.GetParkingTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.QryCarUserUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.utagGo.AgreeUTagGoMemberTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.utagGo.GetUTagGoMemberTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.RefreshTokenUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The constructor parameters are the only state, and the same dispatcher is handed to every use
 * case built below.
 */
class MapsBaseViewModelFactory(
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val mochiCloudRepository: MochiCloudRepository,
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is not consulted: a ViewModelFramework is built and
     * cast to T whatever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(modelClass) {
        // The token and parking info use cases are built first as locals and then passed in with
        // the ones built inline. Their order has no effect, since each constructor takes only a
        // repository and the dispatcher.
        val getSsoTokenUseCase = GetSsoTokenUseCase(memberRepository, ioDispatcher)
        val getParkingInfoUseCase = GetParkingInfoUseCase(tpiMiddleRepository, ioDispatcher)
        GetParkingInfoDetailUseCase(tpiMiddleRepository, ioDispatcher)
        // Every call builds a new ViewModelFramework. Any reuse of one instance comes from
        // ViewModelProvider caching it per owner and key, not from this factory.
        return ViewModelFramework(
            getSsoTokenUseCase = getSsoTokenUseCase,
            getParkingInfoUseCase = getParkingInfoUseCase,
            addCarUserUseCase = AddCarUserUserCase(tpiMiddleRepository,ioDispatcher),
            getLicensePlatesUseCase = GetLicensePlatesUseCase (mochiCloudRepository, ioDispatcher),
            getParkingRecodsUseCase = GetParkingRecodesUseCase(mochiCloudRepository, ioDispatcher),
            carSelectionUesCase = CarSelectionUesCase(tpiMiddleRepository, ioDispatcher),
            getBannerAdUseCase = GetBannerAdUseCase(tpiMiddleRepository, ioDispatcher),
            searchParkingLotsUseCase = SearchParkingLotsUseCase(tpiMiddleRepository, ioDispatcher),
            refreshTokenUseCase = RefreshTokenUseCase(memberRepository, ioDispatcher),
            getParkinkingInfoByIdUseCase = GetParkingInfoByIdUseCase(tpiMiddleRepository, ioDispatcher),
            addCarUserWithEditingUserCase = AddCarUserWithEditingUserCase(tpiMiddleRepository, ioDispatcher),
            qryCarUserUseCase =  QryCarUserUseCase(tpiMiddleRepository, ioDispatcher),
            adBannerRecordUseCase = AdBannerRecordUseCase(tpiMiddleRepository, ioDispatcher),
            getParkingTokenUseCase = GetParkingTokenUseCase(tpiMiddleRepository, ioDispatcher),
            getUTagGoMemberTermsUseCase = GetUTagGoMemberTermsUseCase(tpiMiddleRepository, ioDispatcher),
            agreeUTagGoMemberTermsUseCase = AgreeUTagGoMemberTermsUseCase(tpiMiddleRepository, ioDispatcher),
        ) as T
    }
}
