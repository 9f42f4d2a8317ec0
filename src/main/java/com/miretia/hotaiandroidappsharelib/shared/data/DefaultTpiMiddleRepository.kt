/*
 * Converts the app's parameters into the middle service's requests and the service's replies into
 * the app's models, with most overrides making one round trip through TpiMiddleApiService. Calls
 * that report only acceptance reduce the reply to whether its HTTP status was 2xx. The others copy
 * the reply's data field by field, filling many missing texts with empty strings and unknown codes
 * with a fallback enum value. The preference store is state shared across calls. It supplies the
 * access token that getOneId reads the member id from, and getOauthToken writes that token. It
 * also holds the terms that syncTermsVersion compares with the server's and that saveTerms writes
 * back.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.model.AddCarUserResult
import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem
import com.miretia.hotaiandroidappsharelib.model.BannerAd
import com.miretia.hotaiandroidappsharelib.model.Brand
import com.miretia.hotaiandroidappsharelib.model.CheckInvoiceParameter
import com.miretia.hotaiandroidappsharelib.model.City
import com.miretia.hotaiandroidappsharelib.model.CoverAd
import com.miretia.hotaiandroidappsharelib.model.GasStation
import com.miretia.hotaiandroidappsharelib.model.GasStationType
import com.miretia.hotaiandroidappsharelib.model.GetGasStationParameter
import com.miretia.hotaiandroidappsharelib.model.GetGolfCourseInfoParameter
import com.miretia.hotaiandroidappsharelib.model.GetParkingInfoDetailParameter
import com.miretia.hotaiandroidappsharelib.model.GetParkingInfoParameter
import com.miretia.hotaiandroidappsharelib.model.GetPoliceStationInfoParameter
import com.miretia.hotaiandroidappsharelib.model.GetServicePointParameter
import com.miretia.hotaiandroidappsharelib.model.GetTowingYardInfoParameter
import com.miretia.hotaiandroidappsharelib.model.GolfCourseArea
import com.miretia.hotaiandroidappsharelib.model.GolfCourseInfo
import com.miretia.hotaiandroidappsharelib.model.IsAppNeedUpdateResult
import com.miretia.hotaiandroidappsharelib.model.OpenStatus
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
import com.miretia.hotaiandroidappsharelib.model.ServicePointType
import com.miretia.hotaiandroidappsharelib.model.SyncBindCar
import com.miretia.hotaiandroidappsharelib.model.SyncFcmRegisterIdParameter
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.model.TermCategory
import com.miretia.hotaiandroidappsharelib.model.TowingYardInfo
import com.miretia.hotaiandroidappsharelib.model.Town
import com.miretia.hotaiandroidappsharelib.model.TownKw
import com.miretia.hotaiandroidappsharelib.model.UpdateReadParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserWithEditingParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetBindCarParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetPayRecordParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.model.mochicloud.Receipt
import com.miretia.hotaiandroidappsharelib.model.transGolfCourseInfo
import com.miretia.hotaiandroidappsharelib.model.transPoliceStationInfo
import com.miretia.hotaiandroidappsharelib.model.transTowingYardInfo
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.ReceiptInfo
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenParam
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.TpiMiddleApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.FetchServicePointResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GasStationData
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetBindCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetFcmRegisterIdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetGasStationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingInfoDetailRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingInfoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetPayRecordRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetPlaceInfoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetRepairItemsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetServicePointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetTermResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetWashCarTermsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoCheckInvoiceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.InboxData
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.PlaceInfoArea
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.PlaceInfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.PoiType
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SearchGasStationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SearchParkingLotsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SearchServicePointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SyncDefaultCardRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SyncFcmRegisterIdRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SyncFcmRegisterIdV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.UpdateReadRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.mapToBannerAdList
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.mapToCarSecretaryAdBannerList
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.mapToMainAdBannerList
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.toParkingInfo
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.main.BannerAdCategory
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * The middle service's repository: maps the client's replies to the app's models. The member is
 * the one the stored access token names; the brand is the client's config brand. Terms are kept
 * in the preference store.
 */
class DefaultTpiMiddleRepository(
    private val apiSharedStore: ApiSharedPreferenceStore,
    private val tpiMiddleApiService: TpiMiddleApiService,
) : TpiMiddleRepository {

    /**
     * Read through to the client's config on every access rather than cached, so each request
     * built below carries the brand the config holds at that moment.
     */
    private val brand: String
        get() = tpiMiddleApiService.getApiConfig().brand

    /**
     * Member id of the signed-in member, taken from the stored access token. A missing token is
     * passed in as an empty string, and a null result is turned into an empty string, so callers
     * always send some string.
     */
    private fun getOneId(): String {
        return JWTUtil.getOneId(apiSharedStore.accessToken.orEmpty()).orEmpty()
    }

    /**
     * Ktor's isSuccess is true only for 2xx statuses, so any other status maps to false. Every
     * Boolean override built on this reports the status alone and never reads the body.
     */
    private fun HttpResponse.isDone(): Boolean = status.isSuccess()

    /**
     * Records one banner id with the service and returns true only when the reply's status is 2xx.
     */
    override suspend fun coverdBannerRecord(bannerId: String): Boolean {
        return tpiMiddleApiService.coverdBannerRecord(bannerId).isDone()
    }

    /**
     * Same status-only result as coverdBannerRecord, for the ad banner record call.
     */
    override suspend fun adBannerRecord(bannerId: String): Boolean {
        return tpiMiddleApiService.adBannerRecord(bannerId).isDone()
    }

    override suspend fun coverCarSecretaryBannerRecord(bannerId: String): Boolean {
        return tpiMiddleApiService.coverCarSecretaryBannerRecord(bannerId).isDone()
    }

    /**
     * Takes the oneId from the caller, unlike the methods that read it from the stored token
     * through getOneId.
     */
    override suspend fun getFcmRegisterId(oneId: String): GetFcmRegisterIdResponse {
        return tpiMiddleApiService.getFcmRegisterId(oneId).data
    }

    /**
     * Returns the reply's data as it is, with no mapping.
     */
    override suspend fun getInbox(oneId: String): InboxData {
        return tpiMiddleApiService.getInbox(oneId).data
    }

    /**
     * Shared by setRead and deleteInbox, so both send the same body. That body holds the config
     * brand, the parameter's oneId, and each row reduced to its type and pushId, in the
     * parameter's order.
     */
    private fun UpdateReadParameter.toRequest() = UpdateReadRequest(
        brand = brand,
        oneId = oneId,
        rows = rows.map { UpdateReadRequest.InboxRow(type = it.type, pushId = it.pushId) }
    )

    /**
     * Marks the given inbox rows as read; the result is the HTTP status alone.
     */
    override suspend fun setRead(parameter: UpdateReadParameter): Boolean {
        return tpiMiddleApiService.setRead(parameter.toRequest()).isDone()
    }

    /**
     * The string goes out unchanged, and no brand or member id is added here, unlike setRead.
     */
    override suspend fun readRecord(parameter: String): Boolean {
        return tpiMiddleApiService.ReadRecord(parameter).isDone()
    }

    /**
     * Builds its body through the same toRequest as setRead, so both calls take one
     * UpdateReadParameter shape.
     */
    override suspend fun deleteInbox(parameter: UpdateReadParameter): Boolean {
        return tpiMiddleApiService.deleteInbox(parameter.toRequest()).isDone()
    }

    /**
     * Only the parking user id goes out; neither the stored token nor the brand is added here.
     */
    override suspend fun getPayRecord(parameter: GetPayRecordParameter): List<ParkingPayRecord> {
        return tpiMiddleApiService.getPayRecord(GetPayRecordRequest(parameter.mochiUserId)).map {
            // Copies the thirteen record fields one to one with no defaults, so the reply's values
            // reach the caller unchanged.
            ParkingPayRecord(
                type = it.type,
                title = it.title,
                payDate = it.payDate,
                amt = it.amt,
                deductionPoint = it.deductionPoint,
                payAmt = it.payAmt,
                cardNo = it.cardNo,
                incono = it.incono,
                plateNumber = it.plateNumber,
                parkingCheckedInAt = it.parkingCheckedInAt,
                parkingCheckedOutAt = it.parkingCheckedOutAt,
                parkingTime = it.parkingTime,
                onStreetParkingBills = it.onStreetParkingBills
            )
        }
    }

    override suspend fun getBindCar(parameter: GetBindCarParameter): MutableList<AutoChargeBindableItem> {
        // Matches the brand text to a Brand value ignoring letter case, falling back to
        // Brand.UNKNOWN. The request below still sends parameter.brand unchanged, and every
        // returned item gets this one brand.
        val carBrand = Brand.values().firstOrNull { it.name.equals(parameter.brand, true) } ?: Brand.UNKNOWN
        return tpiMiddleApiService.getBindCar(
            GetBindCarRequest(brand = parameter.brand, custId = parameter.custId, mobile = parameter.mobile)
        ).data.map {
            // isSelected and isBinded both come from enableAutoPay. A car already on auto pay
            // therefore starts selected and marked bound, and any other car starts as neither.
            AutoChargeBindableItem(
                brand = carBrand,
                licensePlateNumber = it.licenseNo,
                isSelected = it.enableAutoPay,
                isBinded = it.enableAutoPay,
                account = it.account,
                oneId = it.oneId,
                userVehicleShipId = it.userVehicleShipId
            )
        }.toMutableList()
    }

    // brandType is the GasStationType's position; openStatus is the OpenStatus's name.
    private fun GasStationData.toGasStation() = GasStation(
        name = name.orEmpty(),
        address = address.orEmpty(),
        contact = tel.orEmpty(),
        lat = latitude,
        lng = longitude,
        type = GasStationType.values().getOrElse(brandType) { GasStationType.OTHER },
        openStatus = OpenStatus.values().firstOrNull { it.name == openStatus } ?: OpenStatus.CLOSED,
        nextOpenTime = currentBusinessHours.orEmpty(),
        fullOpenTime = fullBusinessHours.orEmpty(),
        // A grade the station doesn't sell is left out of the reply, which Gson reads as 0.0: no price (not sold).
        gas92Price = gas.gas92.takeIf { it > 0 },
        gas95Price = gas.gas95.takeIf { it > 0 },
        gas98Price = gas.gas98.takeIf { it > 0 },
        gasDieselPrice = gas.diesel.takeIf { it > 0 },
        isOpen24Hours = isOpen24
    )

    /**
     * Each station goes through toGasStation. A brandType outside GasStationType's range, for
     * example -1, becomes OTHER. An openStatus that names no OpenStatus exactly becomes CLOSED.
     * Missing texts become empty strings, and any price at or below zero becomes null.
     */
    override suspend fun getGasStation(parameter: GetGasStationParameter): MutableList<GasStation> {
        return tpiMiddleApiService.getGasStation(
            GetGasStationRequest(latitude = parameter.lat, longitude = parameter.lng)
        ).data.map { it.toGasStation() }.toMutableList()
    }

    /**
     * The mapping lives in mapToMainAdBannerList; this only turns its list into a mutable one.
     */
    override suspend fun getMainPageAd(): MutableList<CoverAd> {
        return tpiMiddleApiService.getMainPageAd().mapToMainAdBannerList().toMutableList()
    }

    override suspend fun getAddSuccessNotify(): Boolean {
        return tpiMiddleApiService.getAddSuccessNotify().isDone()
    }

    /**
     * The status string goes out as given; the result is the HTTP status alone.
     */
    override suspend fun updCardTokenId(status: String): Boolean {
        return tpiMiddleApiService.updCardTokenId(status).isDone()
    }

    /**
     * Returns only the one-time token from the reply's data and drops the rest.
     */
    override suspend fun getParkingToken(userId: String): String {
        return tpiMiddleApiService.getParkingToken(userId).data.oneTimeToken
    }

    /**
     * Coordinates go as their toString text here, while searchParkingLots passes them unconverted.
     * Both replies pass through the shared toParkingInfo mapper.
     */
    override suspend fun getParkingInfo(parameter: GetParkingInfoParameter): List<ParkingInfo> {
        return tpiMiddleApiService.getParkingInfo(
            GetParkingInfoRequest(latitude = parameter.lat.toString(), longitude = parameter.lng.toString())
        ).data.map { it.toParkingInfo() }
    }

    /**
     * Uses the same mapper as the list calls, applied to the single lot in the reply's data.
     */
    override suspend fun getSingleParkingLot(id: String): ParkingInfo {
        return tpiMiddleApiService.getSingleParkingLot(id).data.toParkingInfo()
    }

    /**
     * The parameter's nameFilter goes into the request's nameFilters field. The result is mutable,
     * unlike getParkingInfo's.
     */
    override suspend fun searchParkingLots(parameter: SearchParkingLotsParameter): MutableList<ParkingInfo> {
        return tpiMiddleApiService.searchParkingLots(
            SearchParkingLotsRequest(
                longitude = parameter.lng,
                latitude = parameter.lat,
                nameFilters = parameter.nameFilter,
                addressFilter = parameter.addressFilter,
                isMiretiaPay = parameter.isMiretiaPay
            )
        ).data.map { it.toParkingInfo() }.toMutableList()
    }

    /**
     * The stored access token goes into the body, empty if none is stored, and the parameter's
     * ishtpay becomes isHtPay.
     */
    override suspend fun getParkingInfoDetail(parameter: GetParkingInfoDetailParameter): List<ParkingInfoDetail> {
        return tpiMiddleApiService.getParkingInfoDetail(
            GetParkingInfoDetailRequest(
                deviceId = parameter.deviceId,
                latitude = parameter.lat.toString(),
                longitude = parameter.lng.toString(),
                token = apiSharedStore.accessToken.orEmpty(),
                address = parameter.address,
                brand = parameter.brand,
                isHtPay = parameter.ishtpay
            )
        ).data.map {
            // Fields copy across one to one, with the reply's longitude and latitude renamed to
            // lng and lat.
            ParkingInfoDetail(
                openTime = it.openTime,
                name = it.name,
                address = it.address,
                lng = it.longitude,
                lat = it.latitude,
                tel = it.tel,
                price = it.price,
                priceInfo = it.priceInfo,
                isMiretiaPay = it.isMiretiaPay,
                openStatus = it.openStatus,
                comment = it.comment
            )
        }
    }

    /**
     * Brands go out by enum ordinal and grades by name, and a null list stays null rather than
     * becoming empty. The stations sit one level deeper, under data.data, than in getGasStation,
     * then pass through the same toGasStation.
     */
    override suspend fun searchGasStation(parameter: SearchGasStationParameter): MutableList<GasStation> {
        return tpiMiddleApiService.searchGasStation(
            SearchGasStationRequest(
                brand = parameter.brandList?.map { it.ordinal },
                gas = parameter.gasList?.map { it.name },
                latitude = parameter.lat,
                longitude = parameter.lng,
                openStatus = parameter.isOpening,
                isOpen24 = parameter.isOpen24
            )
        ).data.data.map { it.toGasStation() }.toMutableList()
    }

    /**
     * Maps the reply's camel-case fields to the Receipt's snake-case names, such as loveCode to
     * love_code; no field is given a default.
     */
    private fun ReceiptInfo.toReceipt() = Receipt(
        type = type,
        citizen_digital_number = citizenDigitalNumber,
        barcode = barcode,
        name = name,
        city = city,
        area = area,
        address = address,
        phone = phone,
        love_code = loveCode,
        ubn = ubn
    )

    override suspend fun qryCarUser(): QryCarUserResult? {
        // A member with no parking car user yet gets an empty list.
        val user = tpiMiddleApiService.qryCarUser().data.data.firstOrNull() ?: return null
        // Only the first entry of the reply is mapped. Its receipt goes through toReceipt, and the
        // other fields copy one to one.
        return QryCarUserResult(
            id = user.id,
            partnerMemberId = user.partnerMemberId,
            displayName = user.displayName,
            email = user.email,
            mobile = user.mobile,
            createdAt = user.createdAt,
            agreeTermsOfParkinglotService = user.agreeTermsOfParkinglotService,
            enableOnStreetParkingAutoPayUpdatedAt = user.enableOnStreetParkingAutoPayUpdatedAt,
            taipeiCity = user.taipeiCity,
            maxVehicleCount = user.maxVehicleCount,
            enableOnStreetParkingAutoPay = user.enableOnStreetParkingAutoPay,
            paymentFrozen = user.paymentFrozen,
            cities = user.cities,
            receipt = user.receipt.toReceipt()
        )
    }

    /**
     * The reply is discarded; nothing here checks its status or body.
     */
    override suspend fun syncUnBindCar(licenseNumber: String) {
        tpiMiddleApiService.syncUnBindCar(licenseNumber)
    }

    override suspend fun getUnRead(): Int {
        val unRead = tpiMiddleApiService.getUnRead().data
        // The count is the sum of both kinds: 2 unread services and 3 unread events give 5.
        return unRead.services + unRead.events
    }

    /**
     * The member id comes from the stored token through getOneId, so the member named is whoever
     * that token belongs to.
     */
    override suspend fun agreeUTagGoMemberTerms(): Boolean {
        return tpiMiddleApiService.agreeUTagGoMemberTerms(getOneId()).data
    }

    /**
     * Unlike agreeUTagGoMemberTerms, no member id goes out; the reply's Boolean data is returned
     * as it is.
     */
    override suspend fun getUTagGoMemberTerms(): Boolean {
        return tpiMiddleApiService.getUTagGoMemberTerms().data
    }

    /**
     * A null reply gives false.
     */
    override suspend fun isParkingPay(carNumber: String): Boolean {
        return tpiMiddleApiService.getIsParkingPay(carNumber)?.isParkingPay ?: false
    }

    override suspend fun addCarUser(parameter: AddCarUserParameter): AddCarUserResult {
        val response = tpiMiddleApiService.addUsers(
            AddCarUserRequest(
                mobile = parameter.mobile,
                email = parameter.email,
                licenseNos = parameter.licenseNos,
                displayName = parameter.displayName,
                receipt = parameter.receipt?.let {
                    // A null receipt sends none. Otherwise its type goes out as text through
                    // toString and the other fields go unchanged.
                    AddCarUserRequest.AddCarUserReceipt(
                        type = it.type.toString(),
                        barcode = it.barcode,
                        loveCode = it.loveCode,
                        ubn = it.ubn,
                        citizenDigitalNumber = it.citizenDigitalNumber
                    )
                },
                isUpdating = parameter.isUpdating
            )
        )
        // The reply's fields are returned without checks. The access token in it is not stored
        // here, unlike in getOauthToken.
        return AddCarUserResult(
            oneId = response.oneId,
            mochiUserId = response.mochiUserId,
            licenseNosInfo = response.licenseNosInfo,
            receipt = response.receipt,
            accessToken = response.accessToken
        )
    }

    /**
     * Both the config brand and the category pick the ads; the mapping to BannerAd is done in
     * mapToBannerAdList.
     */
    override suspend fun getBannerAdList(@BannerAdCategory category: String): List<BannerAd> {
        return tpiMiddleApiService.getBannerAds(brand, category).mapToBannerAdList()
    }

    override suspend fun getCityArea(): List<City> {
        // Every missing piece becomes empty. A null city list gives no cities, and a null district
        // list gives a city with no towns. Null names or zips become empty strings.
        return tpiMiddleApiService.getCityArea().data.orEmpty().map { city ->
            City(
                name = city.name.orEmpty(),
                town = city.districts.orEmpty().map { Town(name = it.name.orEmpty(), zip = it.zip.orEmpty()) }
            )
        }
    }

    /**
     * associate keys the map by city name. If two areas share a name, the later one's towns
     * replace the earlier ones, while keys keep the order of their first appearance.
     */
    override suspend fun getDropDownDataForSearchKwPlace(): Map<String, List<TownKw>> {
        return tpiMiddleApiService.getKwAdminAreaInfo().adminArea.associate { area ->
            area.cityName to area.townInfo.map { TownKw(townCode = it.townCode, townName = it.townName) }
        }
    }

    override suspend fun addCarUserWithEditing(parameter: AddCarUserWithEditingParameter): AddCarUserWithEditingResult {
        // A null reply throws IllegalStateException, so the parking e-mail below is stored only
        // once a reply has arrived.
        val response = tpiMiddleApiService.addCarUserWithEditing(
            AddCarUserWithEditingRequest(
                mobile = parameter.mobile,
                email = parameter.email,
                isEnablePoint = parameter.isEnablePoint,
                licenseNoStatuses = parameter.licenseNoStatuses,
                displayName = parameter.displayName,
                receipt = parameter.receipt?.let {
                    // Same receipt conversion as addCarUser, built into this request's own Receipt
                    // type.
                    AddCarUserWithEditingRequest.Receipt(
                        type = it.type.toString(),
                        barcode = it.barcode,
                        loveCode = it.loveCode,
                        ubn = it.ubn,
                        citizenDigitalNumber = it.citizenDigitalNumber
                    )
                },
                isUpdating = parameter.isUpdating,
                isEnableStreetParkingAutoPay = parameter.isEnableStreetParkingAutoPay
            )
        ) ?: throw IllegalStateException("AddCarUserWithEditing empty response")
        // The parking service's account e-mail is kept for the next edit.
        apiSharedStore.parkingEmail = response.email ?: parameter.email
        // If the reply has no e-mail, the stored one falls back to the parameter's, but this
        // result still carries the reply's value. A null access token becomes an empty string.
        return AddCarUserWithEditingResult(
            oneId = response.oneId,
            mochiUserId = response.mochiUserId,
            email = response.email,
            licenseNoRegiseredInfos = response.licenseNoRegiseredInfos,
            receipt = response.receipt,
            accessToken = response.accessToken.orEmpty(),
            licenseNoDeletedInfos = response.licenseNoDeletedInfos,
            userLicenseNos = response.userLicenseNos,
            walletId = response.walletId
        )
    }

    /**
     * Shared by the towing-yard, police-station and golf-course calls, which differ only in the
     * request they build and the mapper they apply to each place.
     */
    private suspend fun getPlaceInfo(request: GetPlaceInfoRequest): List<PlaceInfoData> {
        return tpiMiddleApiService.getPlaceInfo(request).data
    }

    /**
     * Lists by position: only the type and coordinates go out, with no keyword and no isSearch
     * flag.
     */
    override suspend fun getTowingYardList(parameter: GetTowingYardInfoParameter): MutableList<TowingYardInfo> {
        return getPlaceInfo(
            GetPlaceInfoRequest(poiType = PoiType.TOWING_YARD, lat = parameter.lat, lon = parameter.lng)
        ).map { it.transTowingYardInfo() }.toMutableList()
    }

    override suspend fun getPoliceStationList(parameter: GetPoliceStationInfoParameter): MutableList<PoliceStationInfo> {
        return getPlaceInfo(
            GetPlaceInfoRequest(poiType = PoiType.POLICE_STATION, lat = parameter.lat, lon = parameter.lng)
        ).map { it.transPoliceStationInfo() }.toMutableList()
    }

    /**
     * Adds the keyword and isSearch = true to the listing request, and still sends the
     * coordinates.
     */
    override suspend fun searchPoliceStationList(parameter: SearchPoliceStationParameter): MutableList<PoliceStationInfo> {
        return getPlaceInfo(
            GetPlaceInfoRequest(
                poiType = PoiType.POLICE_STATION,
                keyword = parameter.keyword,
                lat = parameter.lat,
                lon = parameter.lng,
                isSearch = true
            )
        ).map { it.transPoliceStationInfo() }.toMutableList()
    }

    /**
     * An empty townCode becomes an empty list rather than a list holding one empty code. So ""
     * gives [], and "x" gives ["x"].
     */
    override suspend fun searchTowingYardList(parameter: SearchTowingYardParameter): MutableList<TowingYardInfo> {
        return getPlaceInfo(
            GetPlaceInfoRequest(
                poiType = PoiType.TOWING_YARD,
                townCode = listOf(parameter.townCode).filter { it.isNotEmpty() },
                keyword = parameter.keyword,
                lat = parameter.lat,
                lon = parameter.lng,
                isSearch = true
            )
        ).map { it.transTowingYardInfo() }.toMutableList()
    }

    /**
     * Builds a new AllTerms from the store on each call, with each term as a (version, title,
     * content) triple. The car-wash term reads the carWashStation keys.
     */
    override suspend fun getAllTerms(): AllTerms = with(apiSharedStore) {
        AllTerms(
            miretiaMemberTerms = Triple(miretiaMemberTermsVersion, miretiaMemberTermsTitle, miretiaMemberTermsContent),
            miretiaPrivacyTerms = Triple(miretiaPrivacyTermsVersion, miretiaPrivacyTermsTitle, miretiaPrivacyTermsContent),
            appUseTerms = Triple(appUseTermsVersion, appUseTermsTitle, appUseTermsContent),
            automaticPaymentServiceTerms = Triple(
                automaticPaymentServiceTermsVersion,
                automaticPaymentServiceTermsTitle,
                automaticPaymentServiceTermsContent
            ),
            taipeiCityPublicParkingTerms = Triple(
                taipeiCityPublicParkingTermsVersion,
                taipeiCityPublicParkingTermsTitle,
                taipeiCityPublicParkingTermsContent
            ),
            chargingStationTerms = Triple(
                chargingStationTermsVersion,
                chargingStationTermsTitle,
                chargingStationTermsContent
            ),
            carWashTerms = Triple(carWashStationTermsVersion, carWashStationTermsTitle, carWashStationTermsContent)
        )
    }

    /**
     * Overlays the server's terms on the given ones by category. With withText false only the
     * versions are taken, so titles and texts stay as they were.
     */
    private fun AllTerms.overlay(response: GetTermResponse, withText: Boolean): AllTerms {
        // Changes this object in place. Categories the switch doesn't list are skipped, and a
        // category sent twice ends with its later entry.
        response.data.forEach { term ->
            fun Triple<Int, String, String>.next() =
                if (withText) Triple(term.version, term.title, term.content) else copy(first = term.version)
            // Take a stored term of (3, title, text) and a server version of 4. With withText
            // false it becomes (4, title, text). With withText true it becomes the server's own
            // triple.
            when (term.category) {
                TermCategory.MIRETIA_MEMBER.id -> miretiaMemberTerms = miretiaMemberTerms.next()
                TermCategory.MIRETIA_MEMBER_PRIVACY.id -> miretiaPrivacyTerms = miretiaPrivacyTerms.next()
                TermCategory.APP_USE.id -> appUseTerms = appUseTerms.next()
                TermCategory.AUTOMATIC_PAYMENT_SERVICE.id ->
                    automaticPaymentServiceTerms = automaticPaymentServiceTerms.next()
                TermCategory.TAIPEI_CITY_PUBLIC_PARKING.id ->
                    taipeiCityPublicParkingTerms = taipeiCityPublicParkingTerms.next()
                TermCategory.CHARGING_STATION.id -> chargingStationTerms = chargingStationTerms.next()
                TermCategory.CAR_WASH_STATION.id -> carWashTerms = carWashTerms.next()
            }
        }
        // Returns the same instance it changed, so the caller's object is changed as well.
        return this
    }

    /**
     * Agreement is needed on the first sync (isInit) or when the server holds a newer version of
     * any term than the one stored.
     */
    override suspend fun syncTermsVersion(isInit: Boolean): SyncTermsResult {
        // The stored terms, read first and never overlaid, so they keep the old versions.
        val local = getAllTerms()
        // A second getAllTerms call builds a separate object. Overlaying local itself would raise
        // its versions too and hide every newer one.
        val remote = getAllTerms().overlay(tpiMiddleApiService.getTermsVersion(), withText = false)
        // Counts only strictly higher server versions: stored 3 against server 4 is newer, while 4
        // against 4, or 4 against 3, is not.
        val isNewer = listOf(
            remote.miretiaMemberTerms.first > local.miretiaMemberTerms.first,
            remote.miretiaPrivacyTerms.first > local.miretiaPrivacyTerms.first,
            remote.appUseTerms.first > local.appUseTerms.first,
            remote.automaticPaymentServiceTerms.first > local.automaticPaymentServiceTerms.first,
            remote.taipeiCityPublicParkingTerms.first > local.taipeiCityPublicParkingTerms.first,
            remote.chargingStationTerms.first > local.chargingStationTerms.first,
            remote.carWashTerms.first > local.carWashTerms.first
        ).any { it }
        // The NeedAgree carries the server versions with the stored titles and texts. Nothing is
        // saved here; that is left to saveTerms.
        return if (isInit || isNewer) SyncTermsResult.NeedAgree(remote) else SyncTermsResult.NoNeedAgree
    }

    override suspend fun saveTerms(allTerms: AllTerms) {
        // Writes back the same 21 store entries getAllTerms reads, so a saved AllTerms is what the
        // next getAllTerms returns and syncTermsVersion compares against.
        with(apiSharedStore) {
            miretiaMemberTermsVersion = allTerms.miretiaMemberTerms.first
            miretiaMemberTermsTitle = allTerms.miretiaMemberTerms.second
            miretiaMemberTermsContent = allTerms.miretiaMemberTerms.third
            miretiaPrivacyTermsVersion = allTerms.miretiaPrivacyTerms.first
            miretiaPrivacyTermsTitle = allTerms.miretiaPrivacyTerms.second
            miretiaPrivacyTermsContent = allTerms.miretiaPrivacyTerms.third
            appUseTermsVersion = allTerms.appUseTerms.first
            appUseTermsTitle = allTerms.appUseTerms.second
            appUseTermsContent = allTerms.appUseTerms.third
            automaticPaymentServiceTermsVersion = allTerms.automaticPaymentServiceTerms.first
            automaticPaymentServiceTermsTitle = allTerms.automaticPaymentServiceTerms.second
            automaticPaymentServiceTermsContent = allTerms.automaticPaymentServiceTerms.third
            taipeiCityPublicParkingTermsVersion = allTerms.taipeiCityPublicParkingTerms.first
            taipeiCityPublicParkingTermsTitle = allTerms.taipeiCityPublicParkingTerms.second
            taipeiCityPublicParkingTermsContent = allTerms.taipeiCityPublicParkingTerms.third
            chargingStationTermsVersion = allTerms.chargingStationTerms.first
            chargingStationTermsTitle = allTerms.chargingStationTerms.second
            chargingStationTermsContent = allTerms.chargingStationTerms.third
            carWashStationTermsVersion = allTerms.carWashTerms.first
            carWashStationTermsTitle = allTerms.carWashTerms.second
            carWashStationTermsContent = allTerms.carWashTerms.third
        }
    }

    /**
     * The server's current terms with their texts, to be shown and agreed to.
     */
    override suspend fun syncTermsContent(): SyncTermsResult {
        // Always NeedAgree, even when nothing changed. A category missing from the reply keeps its
        // stored version, title and text.
        return SyncTermsResult.NeedAgree(getAllTerms().overlay(tpiMiddleApiService.getTermsContent(), withText = true))
    }

    override suspend fun getGolfCourseList(parameter: GetGolfCourseInfoParameter): MutableList<GolfCourseInfo> {
        // Used as an expression over the enum, this when must cover every GolfCourseArea, so
        // adding an area fails to compile until it is mapped here.
        val cityCodes = when (parameter.area) {
            GolfCourseArea.ALL -> PlaceInfoArea.ALL
            GolfCourseArea.NORTHERN -> PlaceInfoArea.NORTHERN
            GolfCourseArea.CENTRAL -> PlaceInfoArea.CENTRAL
            GolfCourseArea.SOUTHERN -> PlaceInfoArea.SOUTHERN
            GolfCourseArea.EASTERN -> PlaceInfoArea.EASTERN
        }
        // Lists by area only: no coordinates or keyword go out.
        return getPlaceInfo(GetPlaceInfoRequest(poiType = PoiType.GOLF_COURSE, cityCode = cityCodes))
            .map { it.transGolfCourseInfo() }.toMutableList()
    }

    /**
     * The caller's city codes go out unchanged, along with the keyword, the coordinates and
     * isSearch = true.
     */
    override suspend fun searchGolfCourseList(parameter: SearchGolfCourseParameter): MutableList<GolfCourseInfo> {
        return getPlaceInfo(
            GetPlaceInfoRequest(
                poiType = PoiType.GOLF_COURSE,
                cityCode = parameter.cityCodeList,
                keyword = parameter.keyword,
                lat = parameter.lat,
                lon = parameter.lng,
                isSearch = true
            )
        ).map { it.transGolfCourseInfo() }.toMutableList()
    }

    // orgKindId is the ServicePointType's name.
    private fun FetchServicePointResponse.toServicePoints(): MutableList<ServicePoint> {
        // A null list gives no points. Coordinates that are null or not numbers become 0.0, and an
        // orgKindId that names no ServicePointType becomes OTHER.
        return list.orEmpty().map {
            // Today's opening time wins over the general one when present. specialCar is true only
            // for exactly "Y". A null distance reads as 0.0, so factoryDist is "0.0", while 1.5
            // gives "1.5".
            ServicePoint(
                name = it.branchFullNm.orEmpty(),
                address = it.addr.orEmpty(),
                contact = it.tel.orEmpty(),
                lat = it.latitude?.toDoubleOrNull() ?: 0.0,
                lng = it.longitude?.toDoubleOrNull() ?: 0.0,
                type = ServicePointType.values().firstOrNull { type -> type.name == it.orgKindId }
                    ?: ServicePointType.OTHER,
                isOpen = it.openStatus,
                openTime = it.todayOpentime ?: it.openTime.orEmpty(),
                hasAed = it.isAED,
                hasEarlyRepair = it.isEbis,
                hasNightRepair = it.isNtis,
                hasSheetMetal = it.isBpis,
                specialCar = it.specialCar == "Y",
                businessHours = it.fullOpenTime.orEmpty(),
                factoryCode = it.brnhcd.orEmpty(),
                factoryDist = (it.distance ?: 0.0).toString(),
                dealerCode = it.dlrcd.orEmpty(),
                isBpEva = it.isBpEva ?: false
            )
        }.toMutableList()
    }

    /**
     * The type's name goes out as orgKindId, the same form toServicePoints reads back. Coordinates
     * go as their toString text.
     */
    override suspend fun getServicePoint(parameter: GetServicePointParameter): MutableList<ServicePoint> {
        return tpiMiddleApiService.getServicePoint(
            GetServicePointRequest(
                brand = brand,
                orgKindId = parameter.type.name,
                latitude = parameter.lat.toString(),
                longitude = parameter.lng.toString(),
                dlrcd = parameter.dealerCode,
                brnhcd = parameter.factoryCode
            )
        ).toServicePoints()
    }

    /**
     * Here the config brand goes out as carBrand and the coordinates go unconverted, unlike in
     * getServicePoint.
     */
    override suspend fun searchServicePoint(parameter: SearchServicePointParameter): MutableList<ServicePoint> {
        return tpiMiddleApiService.searchServicePoint(
            SearchServicePointRequest(
                orgKindId = parameter.type.name,
                carBrand = brand,
                city = parameter.city,
                district = parameter.town,
                keyword = parameter.keyword,
                isAed = parameter.supportAed,
                hasEbis = parameter.supportEarly,
                hasNtis = parameter.supportNight,
                hasBpis = parameter.supportSheet,
                latitude = parameter.lat,
                longitude = parameter.lng
            )
        ).toServicePoints()
    }

    override suspend fun getCarSecretaryPageAd(): List<CoverAd> {
        return tpiMiddleApiService.getCarSecretaryPageAd().mapToCarSecretaryAdBannerList()
    }

    /**
     * Returns the reply's data unmapped.
     */
    override suspend fun getCarWashTerms(): GetWashCarTermsResponse {
        return tpiMiddleApiService.getCarWashTerms().data
    }

    /**
     * Records the wash terms for the member named by the stored token.
     */
    override suspend fun addWashCarTerm(): Boolean {
        return tpiMiddleApiService.addCarWashTerms(getOneId()).data
    }

    /**
     * The oneId comes from the parameter, not from the stored token.
     */
    override suspend fun syncFcmRegisterId(parameter: SyncFcmRegisterIdParameter): Pair<Boolean, String?> {
        val response = tpiMiddleApiService.syncFcmRegisterId(
            SyncFcmRegisterIdRequest(
                oneId = parameter.oneId,
                fcmRegisterId = parameter.fcmRegisterId,
                appId = parameter.appId,
                deviceNo = parameter.deviceNo,
                osVersion = parameter.osVersion,
                appVersion = parameter.appVersion,
                mobile = parameter.mobile,
                packageId = parameter.packageId,
                adId = parameter.adId
            )
        )
        // The body text is read whatever the status, so the caller gets the server's text on
        // failure as well as on success.
        return Pair(response.isDone(), response.bodyAsText())
    }

    override suspend fun syncFcmRegisterIdV2(request: SyncFcmRegisterIdV2Request): Pair<Boolean, String?> {
        // The request is sent as given, with no mapping.
        val response = tpiMiddleApiService.syncFcmRegisterIdV2(request)
        return Pair(response.isDone(), response.bodyAsText())
    }

    override suspend fun syncBindCar(licenseNumber: String, isLexus: Boolean): SyncBindCar {
        // Only the reply's data is used; its five fields copy into SyncBindCar.
        val response = tpiMiddleApiService.syncBindCar(licenseNumber).data
        return SyncBindCar(
            userVehicleShipId = response.userVehicleShipId,
            enableAutoPay = response.enableAutoPay,
            oneId = response.oneId,
            account = response.account,
            licenseNo = response.licenseNo
        )
    }

    /**
     * The card id goes out as newDefaultCardTokenId; the result is true only for a 2xx status.
     */
    override suspend fun syncDefaultCard(cardId: String): Boolean {
        return tpiMiddleApiService.syncDefaultCard(SyncDefaultCardRequest(newDefaultCardTokenId = cardId)).isDone()
    }

    override suspend fun getWarrantyRecordServiceDetailsWebUrl(
        workOrderNumber: String,
        factoryCode: String,
        dealerCode: String
    ): String {
        // The repair-items call's result is returned directly as the URL string.
        return tpiMiddleApiService.getRepairItems(
            GetRepairItemsRequest(brnhcd = factoryCode, dlrcd = dealerCode, workno = workOrderNumber)
        )
    }

    override suspend fun isAppNeedUpdate(appVersion: String): IsAppNeedUpdateResult {
        val data = tpiMiddleApiService.getAppVersion(appVersion).data
        // Null data, or a reply that doesn't force an update, gives NotNeed. A forced update with
        // no message gives Need with an empty text.
        return if (data != null && data.isForceUpdate) {
            IsAppNeedUpdateResult.Need(data.message.orEmpty())
        } else {
            IsAppNeedUpdateResult.NotNeed
        }
    }

    override suspend fun checkInvoice(parameter: CheckInvoiceParameter): String {
        // The member id comes from the stored token, and a null returnMsg becomes an empty string.
        return tpiMiddleApiService.checkInvoiceOnHino(
            HinoCheckInvoiceRequest(
                oneId = getOneId(),
                invoiceNo = parameter.invoiceNo,
                totalAmount = parameter.totalAmount,
                randomNum = parameter.randomNum,
                invoiceDate = parameter.invoiceDate
            )
        ).returnMsg.orEmpty()
    }

    /**
     * Exchanges the sign-in code for tokens and stores them, so the next calls go out signed in.
     */
    override suspend fun getOauthToken(param: GetOauthTokenParam): GetOauthTokenResponse {
        // If this call throws, none of the store writes below run, so the old tokens stay in
        // place.
        val response = tpiMiddleApiService.getOauthToken(
            GetOauthTokenRequest(
                clientId = param.clientId,
                codeVerifier = param.codeVerifier,
                redirectUri = param.redirectUri,
                code = param.code,
                memberSeq = param.memberSeq
            )
        )
        // getOneId reads this token, so later calls name the member it belongs to.
        apiSharedStore.accessToken = response.accessToken
        apiSharedStore.refreshToken = response.refreshToken
        // The flag is reset together with the new refresh token, so it no longer describes the old
        // one.
        apiSharedStore.isRefreshTokenInvalid = false
        return response
    }
}
