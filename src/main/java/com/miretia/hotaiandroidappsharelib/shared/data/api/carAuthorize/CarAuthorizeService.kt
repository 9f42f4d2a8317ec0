/*
 * Declares suspend calls that each return a typed response model, so every call must run inside a
 * coroutine or another suspend function. Six of them take one request object and return the
 * response type named after it. The other two upload photos: one takes three files, and the other
 * takes in-memory byte arrays along with identifying codes. Both uploads share a single response
 * type.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.DelNewRegisteredCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.DelNewRegisteredCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetOneIdCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetOneIdCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetVerifiedListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetVerifiedListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.ModifyCarOwnerRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.ModifyCarOwnerResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.SetNewRegisteredCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.SetNewRegisteredCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.UploadCarOwnerPicResponse

import java.io.File

interface CarAuthorizeService {

    suspend fun getCoupon(getCouponRequest: GetCouponRequest): GetCouponResponse

    suspend fun getOneIdCar(getOneIdCarRequest: GetOneIdCarRequest): GetOneIdCarResponse

    suspend fun getVerifiedList(getVerifiedListRequest: GetVerifiedListRequest): GetVerifiedListResponse

    suspend fun setNewRegisteredCar(setNewRegisteredCarRequest: SetNewRegisteredCarRequest): SetNewRegisteredCarResponse

    suspend fun modifyCarOwner(modifyCarOwnerRequest: ModifyCarOwnerRequest): ModifyCarOwnerResponse

    suspend fun delRegisteredCar(delNewRegisteredCarRequest: DelNewRegisteredCarRequest): DelNewRegisteredCarResponse

    /**
     * Exactly three files are required, each as its own parameter, so a caller with fewer pictures
     * has no way to leave one out.
     */
    suspend fun uploadCarOwnerPic(
        pic1: File, pic2: File, pic3: File
    ): UploadCarOwnerPicResponse

    /**
     * Photos arrive as raw byte arrays rather than files, and any list length is accepted. The
     * result reuses UploadCarOwnerPicResponse, so callers read it the same way as a
     * uploadCarOwnerPic result.
     */
    suspend fun uploadBpPhotos(
        dlrcd: String,
        brnhcd: String,
        bpevano: String,
        photos: List<ByteArray>
    ): UploadCarOwnerPicResponse
}
