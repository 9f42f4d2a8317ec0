/*
 * Declares, as one interface of suspend functions, the calls the app makes for inbox messages,
 * banner records, parking and pay records, gas stations, police stations, towing yards, golf
 * courses, service points, car binding, terms, FCM registration ids, update checks, invoices and
 * OAuth tokens. Each call must run inside a coroutine. The declaration itself holds no state.
 * Callers get back models, Booleans, Strings or lists. Only the two FCM sync methods declare
 * exceptions.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.model.AddCarUserResult
import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem
import com.miretia.hotaiandroidappsharelib.model.BannerAd
import com.miretia.hotaiandroidappsharelib.model.CheckInvoiceParameter
import com.miretia.hotaiandroidappsharelib.model.City
import com.miretia.hotaiandroidappsharelib.model.CoverAd
import com.miretia.hotaiandroidappsharelib.model.GasStation
import com.miretia.hotaiandroidappsharelib.model.GetGasStationParameter
import com.miretia.hotaiandroidappsharelib.model.GetGolfCourseInfoParameter
import com.miretia.hotaiandroidappsharelib.model.GetParkingInfoDetailParameter
import com.miretia.hotaiandroidappsharelib.model.GetParkingInfoParameter
import com.miretia.hotaiandroidappsharelib.model.GetPoliceStationInfoParameter
import com.miretia.hotaiandroidappsharelib.model.GetServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.GetTowingYardInfoParameter
import com.miretia.hotaiandroidappsharelib.model.GolfCourseInfo
import com.miretia.hotaiandroidappsharelib.model.IsAppNeedUpdateResult
import com.miretia.hotaiandroidappsharelib.model.ParkingInfo
import com.miretia.hotaiandroidappsharelib.model.ParkingInfoDetail
import com.miretia.hotaiandroidappsharelib.model.ParkingPayRecord
import com.miretia.hotaiandroidappsharelib.model.PoliceStationInfo
import com.miretia.hotaiandroidappsharelib.model.SearchGasStationParameter
import com.miretia.hotaiandroidappsharelib.model.SearchGolfCourseParameter
import com.miretia.hotaiandroidappsharelib.model.SearchParkingLotsParameter
import com.miretia.hotaiandroidappsharelib.model.SearchPoliceStationParameter
import com.miretia.hotaiandroidappsharelib.model.SearchServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.SearchTowingYardParameter
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.model.SyncBindCar
import com.miretia.hotaiandroidappsharelib.model.SyncFcmRegisterIdParameter
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.model.TowingYardInfo
import com.miretia.hotaiandroidappsharelib.model.TownKw
import com.miretia.hotaiandroidappsharelib.model.UpdateReadParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserWithEditingParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetBindCarParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetPayRecordParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenParam
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.TpiMiddleApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetFcmRegisterIdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetWashCarTermsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.InboxData
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SyncFcmRegisterIdV2Request
import com.miretia.hotaiandroidappsharelib.shared.domain.main.BannerAdCategory

interface TpiMiddleRepository {

    /**
     * The three banner record calls share one shape: a banner id String goes in and a Boolean
     * comes out, so callers can treat them alike.
     */
    suspend fun coverdBannerRecord(bannerId: String): Boolean

    suspend fun adBannerRecord(bannerId: String): Boolean

    suspend fun coverCarSecretaryBannerRecord(bannerId: String): Boolean

    /**
     * Looked up by oneId, the same key that getInbox takes.
     */
    suspend fun getFcmRegisterId(oneId: String): GetFcmRegisterIdResponse

    /** 查詢會員訊息 */
    suspend fun getInbox(oneId: String): InboxData

    /**
     * setRead and deleteInbox accept the same UpdateReadParameter, so one object built for an
     * inbox item can feed either call.
     */
    suspend fun setRead(parameter: UpdateReadParameter): Boolean

    /**
     * Unlike setRead and deleteInbox, this takes a bare String rather than an UpdateReadParameter.
     */
    suspend fun readRecord(parameter: String): Boolean

    suspend fun deleteInbox(parameter: UpdateReadParameter): Boolean

    /**
     * Returns a read-only List, while most list lookups here return a MutableList that callers may
     * sort or filter in place.
     */
    suspend fun getPayRecord(parameter: GetPayRecordParameter): List<ParkingPayRecord>

    suspend fun getBindCar(parameter: GetBindCarParameter): MutableList<AutoChargeBindableItem>

    suspend fun getGasStation(parameter: GetGasStationParameter): MutableList<GasStation>

    suspend fun getMainPageAd(): MutableList<CoverAd>

    suspend fun getAddSuccessNotify(): Boolean

    suspend fun updCardTokenId(status: String): Boolean

    suspend fun getParkingToken(userId: String): String

    suspend fun getParkingInfo(parameter: GetParkingInfoParameter): List<ParkingInfo>

    /**
     * Declared non-null, so a caller gets a ParkingInfo or an exception, never null.
     */
    suspend fun getSingleParkingLot(id: String): ParkingInfo

    suspend fun searchParkingLots(parameter: SearchParkingLotsParameter): MutableList<ParkingInfo>

    suspend fun getParkingInfoDetail(parameter: GetParkingInfoDetailParameter): List<ParkingInfoDetail>

    suspend fun searchGasStation(parameter: SearchGasStationParameter): MutableList<GasStation>

    /**
     * This is the only call whose whole result may be null, so callers must check for null before
     * reading the car user.
     */
    suspend fun qryCarUser(): QryCarUserResult?

    suspend fun syncUnBindCar(licenseNumber: String)

    /**
     * Returns the unread count as an Int rather than the messages themselves.
     */
    suspend fun getUnRead(): Int

    suspend fun agreeUTagGoMemberTerms(): Boolean

    suspend fun getUTagGoMemberTerms(): Boolean

    suspend fun isParkingPay(carNumber: String): Boolean

    suspend fun addCarUser(parameter: AddCarUserParameter): AddCarUserResult

    /**
     * category carries the BannerAdCategory annotation, so pass a value meant for that annotation
     * rather than a free string.
     */
    suspend fun getBannerAdList(@BannerAdCategory category: String): List<BannerAd>

    suspend fun getCityArea(): List<City>

    /**
     * Results come grouped in a map whose String keys each hold a list of TownKw.
     */
    suspend fun getDropDownDataForSearchKwPlace(): Map<String, List<TownKw>>

    suspend fun addCarUserWithEditing(parameter: AddCarUserWithEditingParameter): AddCarUserWithEditingResult

    suspend fun getTowingYardList(parameter: GetTowingYardInfoParameter): MutableList<TowingYardInfo>

    suspend fun getPoliceStationList(parameter: GetPoliceStationInfoParameter): MutableList<PoliceStationInfo>

    suspend fun searchPoliceStationList(parameter: SearchPoliceStationParameter): MutableList<PoliceStationInfo>

    suspend fun searchTowingYardList(parameter: SearchTowingYardParameter): MutableList<TowingYardInfo>

    /**
     * syncTermsVersion and syncTermsContent both report through SyncTermsResult. saveTerms takes
     * the same AllTerms shape that getAllTerms returns.
     */
    suspend fun getAllTerms(): AllTerms

    suspend fun syncTermsVersion(isInit: Boolean): SyncTermsResult

    suspend fun saveTerms(allTerms: AllTerms)

    suspend fun syncTermsContent(): SyncTermsResult

    suspend fun getGolfCourseList(parameter: GetGolfCourseInfoParameter): MutableList<GolfCourseInfo>

    suspend fun searchGolfCourseList(parameter: SearchGolfCourseParameter): MutableList<GolfCourseInfo>

    suspend fun getServicePoint(parameter: GetServicePointParameter): MutableList<ServicePoint>

    suspend fun searchServicePoint(parameter: SearchServicePointParameter): MutableList<ServicePoint>

    suspend fun getCarSecretaryPageAd(): List<CoverAd>

    suspend fun getCarWashTerms(): GetWashCarTermsResponse

    suspend fun addWashCarTerm(): Boolean

    @Throws(NoNetworkException::class, TpiMiddleApiServiceException::class)
    suspend fun syncFcmRegisterId(parameter: SyncFcmRegisterIdParameter): Pair<Boolean, String?>

    /**
     * Same contract and exceptions as syncFcmRegisterId, but the input is a
     * SyncFcmRegisterIdV2Request.
     */
    @Throws(NoNetworkException::class, TpiMiddleApiServiceException::class)
    suspend fun syncFcmRegisterIdV2(request: SyncFcmRegisterIdV2Request): Pair<Boolean, String?>

    /**
     * isLexus defaults to false for Kotlin callers. Java callers see no default and must pass both
     * arguments.
     */
    suspend fun syncBindCar(licenseNumber: String, isLexus: Boolean = false): SyncBindCar

    suspend fun syncDefaultCard(cardId: String): Boolean

    suspend fun getWarrantyRecordServiceDetailsWebUrl(workOrderNumber: String, factoryCode: String, dealerCode: String): String

    suspend fun isAppNeedUpdate(appVersion: String): IsAppNeedUpdateResult

    suspend fun checkInvoice(parameter: CheckInvoiceParameter): String

    /**
     * Unlike the other calls, this one takes and returns types from the oauth model package.
     */
    suspend fun getOauthToken(param: GetOauthTokenParam): GetOauthTokenResponse
}
