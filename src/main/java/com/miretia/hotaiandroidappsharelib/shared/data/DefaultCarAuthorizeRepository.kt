/*
 * Implements the car authorization repository by picking a backend on each call: when brand is
 * "H", the list, bind and unbind calls go to TpiMiddleApiService, and otherwise to
 * CarAuthorizeService with the user identity read from ApiSharedPreferenceStore. Responses are
 * turned into domain types such as Car, BindAccount and the result values. getCarList on the
 * non-"H" path fills the private cars cache, and unBindCar later looks cars up in it, so a list
 * call must come before an unbind. getCarList also keeps the stored favorite car number pointing
 * at a fetched car.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.model.BindAccount
import com.miretia.hotaiandroidappsharelib.model.BindCarParameter
import com.miretia.hotaiandroidappsharelib.model.BindCarResult
import com.miretia.hotaiandroidappsharelib.model.Brand
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.UnbindCarResult
import com.miretia.hotaiandroidappsharelib.model.UpdateCarOwnerDataParameter
import com.miretia.hotaiandroidappsharelib.model.UpdateCarOwnerDataResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.CarAuthorizeService
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.DelNewRegisteredCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.DelNewRegisteredCarRequest.DelNewRegisterCarInput
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetOneIdCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetOneIdCarRequest.GetOneIdCarInput
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetOneIdCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetVerifiedListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetVerifiedListRequest.GetVerifiedInput
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.ModifyCarOwnerRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.ModifyCarOwnerRequest.ModifyCarOwnerDataInput
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.SetNewRegisteredCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.SetNewRegisteredCarRequest.SetNewRegisterCarInput
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.TpiMiddleApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetCarInformationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoSetMyCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import timber.log.Timber

/**
 * channel is sent only in CarAuthorizeService requests. No method here catches exceptions, so a
 * failing service call reaches the caller.
 */
class DefaultCarAuthorizeRepository(
    private val carAuthorizeService: CarAuthorizeService,
    private val tpiMiddleApiService: TpiMiddleApiService,
    private val brand: String,
    private val channel: String
) : CarAuthorizeRepository {

    /**
     * 保存取得的車車，給unbind method找出該car所需的資訊
     */
    private var cars: List<GetOneIdCarResponse.ResultData.OneIdCar> = listOf()

    /**
     * These values are read from the store singleton on every access, so a refreshed value is used
     * by the next request. The !! on accessToken, mobile and cuId throws NullPointerException when
     * nothing is stored, and oneId fails the same way because it decodes accessToken.
     */
    private val accessToken: String
        get() = ApiSharedPreferenceStore.getInstance().accessToken!!

    private val oneId: String
        get() = JWTUtil.getOneId(accessToken) ?: ""

    private val mobile: String
        get() = ApiSharedPreferenceStore.getInstance().mobile!!

    private val cuId: String
        get() = ApiSharedPreferenceStore.getInstance().cuid!!

    companion object {
        const val SERVER_DEFAULT_ERROR = "伺服器未提供錯誤訊息"
    }

    /**
     * isAll swaps the brand filter for "A". The cache is replaced only when the fetched list is
     * non-empty, so an empty or missing list returns an empty result and keeps the previous cache.
     */
    override suspend fun getCarList(isAll: Boolean): List<Car> {
        if (brand == "H") {
            return getCarListOnHino()
        }
        val brandParam = if (isAll) "A" else brand
        val input = GetOneIdCarInput(brandParam, oneId, cuId, mobile, accessToken)
        val inputDatas = listOf(input)
        val request = GetOneIdCarRequest(inputDatas)
        val response = carAuthorizeService.getOneIdCar(request)
        val carList: MutableList<Car> = mutableListOf()

        val cars = response.resultData?.oneIdCarList
        Timber.i("cars count = ${cars?.size}")
        if (cars?.isNotEmpty() == true) {
            this.cars = cars
            // 設定已選過車車
            val favoriteCarNumber = ApiSharedPreferenceStore.getInstance().favoriteCarNumber
            // For example, with "ABC-1" stored and plates ["XYZ-9","ABC-1"], the favorite stays
            // "ABC-1". With only ["XYZ-9"], it becomes "XYZ-9". An empty stored value also falls
            // back to the first car.
            if (favoriteCarNumber.isNotEmpty()) {
                if (cars.find { it.licsno == favoriteCarNumber } == null) {
                    // 舊的車車找不到了
                    ApiSharedPreferenceStore.getInstance().favoriteCarNumber = cars.first().licsno
                }
            } else {
                // 沒有選過車車，則設定第一台車為預設車車
                ApiSharedPreferenceStore.getInstance().favoriteCarNumber = cars.first().licsno
            }

            cars.map {
                // Only "T" and "L" are mapped here. Any other code throws, so one unmapped car
                // aborts the whole list instead of being skipped.
                val carBrand = when(it.brand) {
                    "T" -> Brand.TOYOTA
                    "L" -> Brand.LEXUS
                    else -> throw RuntimeException("Unexpected brand:${it.brand}")
                }
                // A missing model gets placeholder text and missing engine-mode fields become
                // empty strings. The other fields pass through unchanged.
                Car(carBrand, it.brand, it.licsno, (it.carnm
                    ?: "系統尚未提供車型"), it.custId, it.vin, it.engMode ?: "", it.engModeNm ?: "", it.iovFlag)
            }.forEach {
                carList.add(it)
            }
        }

        return carList
    }

    /**
     * Queries by oneId and never touches the cars cache, since Hino unbinding sends the plate
     * directly. A null data list gives an empty result.
     */
    private suspend fun getCarListOnHino(): List<Car> {
        val response = tpiMiddleApiService.getCarInformationOnHino(
            HinoGetCarInformationRequest(
                oneId, ""
            )
        )
        return response.data?.map {
            val brand = convertFranToBrand(it.fran)
            Car(
                brand, it.fran, it.licsno,
                it.carmdl ?: "系統尚未提供車型", "", "",
                iovFlag = ""
            )
        } ?: listOf()
    }

    /**
     * Unlike the "T"/"L" mapping in getCarList, unknown franchise names become Brand.UNKNOWN
     * instead of throwing.
     */
    private fun convertFranToBrand(fran: String) =
        when (fran) {
            "TOYOTA" -> Brand.TOYOTA
            "LEXUS" -> Brand.LEXUS
            "HINO" -> Brand.HINO
            else -> Brand.UNKNOWN
        }

    /**
     * There is no "H" branch here, so this always uses CarAuthorizeService. A missing result or
     * mobile list yields an empty list.
     */
    override suspend fun getBindAccountList(licenseNumber: String): List<BindAccount> {
        val input = GetVerifiedInput(brand, channel, licenseNumber, oneId, cuId, mobile, accessToken)
        val request = GetVerifiedListRequest(listOf(input))
        val response = carAuthorizeService.getVerifiedList(request)
        return response.resultData?.getVerifiedMobileList?.map {
            BindAccount(it.latestVerified, it.mobile)
        }



            ?: emptyList()
    }

    override suspend fun bindCar(parameter: BindCarParameter): BindCarResult {
        if (brand == "H") {
            return bindCarOnHino(parameter)
        }
        val input = SetNewRegisterCarInput(
            brand,
            channel,
            parameter.idNumber,
            parameter.carNumber,
            oneId,
            cuId,
            mobile,
            accessToken
        )
        val request = SetNewRegisteredCarRequest(listOf(input))
        val response = carAuthorizeService.setNewRegisteredCar(request)

        // Success depends only on resultCode. Otherwise clientMessage is split on "||". For
        // example, "X||Y" gives Fail("Y", SERVER_DEFAULT_ERROR, "X"), and a null clientMessage
        // gives the default text for both messages and an empty type.
        return if (checkApiIsSucceed(response.resultCode))
            BindCarResult.Success else {
            //clientMessage的格式為Type||Message||AdditionalMessage
            // 5000錯誤碼且TYPE為02時為資料驗證失敗
            val messages: List<String>? = response.clientMessage?.split("||")//Type||Message||AdditionalMessage

            if (response.resultCode == "5000" && messages?.getOrNull(0) == "02")
                BindCarResult.DataVerificationFailed
            else {
                val message = messages?.getOrNull(1) ?: SERVER_DEFAULT_ERROR
                val additionalMessage = messages?.getOrNull(2) ?: SERVER_DEFAULT_ERROR
                val messageType = messages?.getOrNull(0) ?: ""
                BindCarResult.Fail(message, additionalMessage, messageType)
            }
        }
    }

    private suspend fun bindCarOnHino(parameter: BindCarParameter): BindCarResult {
        val response = tpiMiddleApiService.setMyCarOnHino(
            HinoSetMyCarRequest(
                oneId, "A", parameter.carNumber, parameter.engineNO, parameter.idNumber
            )
        )
        // rs == 1 alone is not enough. Any entries in data turn it into DataVerificationFailed,
        // and only a null or empty data list counts as success.
        if (response.rs == 1 && response.data.isNullOrEmpty()) {
            return BindCarResult.Success
        }

        if (response.rs == 1) {
            return BindCarResult.DataVerificationFailed
        }

        // The message comes from a non-blank returnMsg first, then the first data entry's
        // errMessage, then the default text.
        val errMessage = if (response.returnMsg.isNullOrBlank().not()) {
            response.returnMsg
        } else {
            response.data?.firstOrNull()?.errMessage ?: SERVER_DEFAULT_ERROR
        }
        
        return BindCarResult.Fail(message = errMessage)
    }

    override suspend fun unBindCar(carNumber: String): UnbindCarResult {
        if (brand == "H") {
            return unBindCarOnHino(carNumber)
        }
        // If the plate is not cached, Success is returned without sending any request. The cached
        // car supplies the custId this request needs, which is why getCarList must run first.
        val car = cars.find { it.licsno == carNumber } ?: return UnbindCarResult.Success
        val input = DelNewRegisterCarInput(
            brand, channel, car.custId, car.licsno, oneId, cuId, mobile, accessToken
        )
        val request = DelNewRegisteredCarRequest(listOf(input))
        val response = carAuthorizeService.delRegisteredCar(request)

        return if (checkApiIsSucceed(response.resultCode))
            UnbindCarResult.Success
        else {
            UnbindCarResult.Fail(response.clientMessage ?: SERVER_DEFAULT_ERROR)
        }
    }

    /**
     * Needs no cached data. rs == 1 is success. Only a null returnMsg falls back to the default
     * text, so a blank one is passed through, unlike in bindCarOnHino.
     */
    private suspend fun unBindCarOnHino(carNumber: String): UnbindCarResult {
        val response = tpiMiddleApiService.setMyCarOnHino(
            HinoSetMyCarRequest(
                oneId, "D", carNumber
            )
        )
        return if (response.rs == 1) {
            UnbindCarResult.Success
        } else UnbindCarResult.Fail(response.returnMsg ?: SERVER_DEFAULT_ERROR)
    }

    /**
     * The pictures are uploaded first, and modifyCarOwner runs only if that upload succeeds. If
     * the second call fails, the upload is not undone here.
     */
    override suspend fun updateCarOwnerData(data: UpdateCarOwnerDataParameter): UpdateCarOwnerDataResult {
        val loadFileResponse = carAuthorizeService.uploadCarOwnerPic(
            data.picVehicleRegistration,
            data.picLicense,
            data.picLicenseUser
        )
        Timber.d("loadFileResponse: $loadFileResponse")

        when {
            checkApiIsSucceed(loadFileResponse.resultCode) -> {
                val input = ModifyCarOwnerDataInput(
                    brand,
                    channel,
                    data.ownerIdNumber,
                    data.ownerName,
                    data.ownerCarNumber,
                    data.ownerPhoneNumber,
                    oneId,
                    cuId,
                    mobile,
                    accessToken
                )

                val response = carAuthorizeService.modifyCarOwner(
                    ModifyCarOwnerRequest(listOf(input))
                )

                return if (checkApiIsSucceed(response.resultCode)) {
                    UpdateCarOwnerDataResult.Successes
                } else {
                    UpdateCarOwnerDataResult.Failed(
                        response.clientMessage ?: SERVER_DEFAULT_ERROR
                    )
                }
            }
            else -> {
                // A failed upload returns its own clientMessage and skips modifyCarOwner entirely.
                return UpdateCarOwnerDataResult.Failed(loadFileResponse.clientMessage ?: SERVER_DEFAULT_ERROR)
            }
        }
    }

    /**
     * Only the exact string "0000" counts as success. null or any other code is a failure.
     */
    private fun checkApiIsSucceed(returnCode: String?) = returnCode == "0000"
}
