package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.DelNewRegisteredCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetOneIdCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetVerifiedListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.ModifyCarOwnerRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.SetNewRegisteredCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils

import com.google.gson.reflect.TypeToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.header
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import timber.log.Timber

import java.io.File

/**
 * Multipart upload calls; each one retries once after refreshing the access token and turns server
 * error bodies into CarAuthorizeApiServiceException.
 */
class DefaultCarAuthorizeService : OkHttpConfigInstaller(), CarAuthorizeService {

    private val apiConfig: CarAuthorizeApiConfig
    private val networkUtils: NetworkUtils
    private val oauthApiService: IOauthApiService
    private val client: HttpClient

    /**
     * Wraps a failed response so the catch blocks below can read its body as a CarErrorResponse.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    /** 用新的AccessToken來更換 Body裡的舊的AccessToken, 回傳換好的輸入清單. */
    private fun checkBodyToken(originRequest: Any, newAccessToken: String): Any {
        /** 這些API是寫在參數的AccessToken而非header裡頭!*/
        return when (originRequest) {
            is GetOneIdCarRequest -> originRequest.getOneIdCarInput.map { getOneIdCarInput ->
                GetOneIdCarRequest.GetOneIdCarInput(
                    oneid = getOneIdCarInput.oneid,
                    brand = getOneIdCarInput.brand,
                    accessToken = newAccessToken,
                    oneIdMobile = getOneIdCarInput.oneIdMobile,
                    oneIdCustId = getOneIdCarInput.oneIdCustId
                )
            }.toMutableList()

            is GetVerifiedListRequest -> originRequest.getVerifiedListInput.map { getVerifiedInput ->
                GetVerifiedListRequest.GetVerifiedInput(
                    brand = getVerifiedInput.brand,
                    channel = getVerifiedInput.channel,
                    licsno = getVerifiedInput.licsno,
                    oneid = getVerifiedInput.oneid,
                    oneIdCustId = getVerifiedInput.oneIdCustId,
                    oneIdMobile = getVerifiedInput.oneIdMobile,
                    accessToken = newAccessToken
                )
            }.toMutableList()

            is SetNewRegisteredCarRequest -> originRequest.setNewRegisterCarInput.map { setNewRegisterCarInput ->
                SetNewRegisteredCarRequest.SetNewRegisterCarInput(
                    brand = setNewRegisterCarInput.brand,
                    channel = setNewRegisterCarInput.channel,
                    custId = setNewRegisterCarInput.custId,
                    licsno = setNewRegisterCarInput.licsno,
                    accessToken = newAccessToken,
                    oneid = setNewRegisterCarInput.oneid,
                    oneIdCustId = setNewRegisterCarInput.oneIdCustId,
                    oneIdMobile = setNewRegisterCarInput.oneIdMobile
                )
            }.toMutableList()

            is DelNewRegisteredCarRequest -> originRequest.delNewRegisterCarInput.map { delNewRegisterCarInput ->
                DelNewRegisteredCarRequest.DelNewRegisterCarInput(
                    brand = delNewRegisterCarInput.brand,
                    channel = delNewRegisterCarInput.channel,
                    custId = delNewRegisterCarInput.custId,
                    licsno = delNewRegisterCarInput.licsno,
                    accessToken = newAccessToken,
                    oneid = delNewRegisterCarInput.oneid,
                    oneIdCustId = delNewRegisterCarInput.oneIdCustId,
                    oneIdMobile = delNewRegisterCarInput.oneIdMobile
                )
            }.toMutableList()

            is ModifyCarOwnerRequest -> originRequest.modifyCarOwnerDataInput.map { modifyCarOwnerInput ->
                ModifyCarOwnerRequest.ModifyCarOwnerDataInput(
                    brand = modifyCarOwnerInput.brand,
                    channel = modifyCarOwnerInput.channel,
                    custId = modifyCarOwnerInput.custId,
                    custNm = modifyCarOwnerInput.custNm,
                    licsNo = modifyCarOwnerInput.licsNo,
                    mobile = modifyCarOwnerInput.mobile,
                    oneId = modifyCarOwnerInput.oneId,
                    oneIdCustId = modifyCarOwnerInput.oneIdCustId,
                    oneIdMobile = modifyCarOwnerInput.oneIdMobile,
                    accessToken = newAccessToken
                )
            }.toMutableList()

            else -> {
                // Types not listed pass through unchanged, while listed types come back as a
                // MutableList of rebuilt inputs rather than the request object. For example, a
                // GetOneIdCarRequest with two inputs yields a two-element list with every other
                // field copied, and an empty input list yields an empty list.
                originRequest
            }
        }
    }

    /**
     * Must stay inline and reified so TypeToken<T> captures the real type at runtime. With an
     * erased T, Gson would have no concrete target type.
     */
    private suspend inline fun <reified T> makeMultipartFormRequest(
        apiRoute: String,
        httpMethod: HttpMethod,
        pictureFile1: File?,
        pictureFile2: File?,
        pictureFile3: File?
    ): T {
        // Three outcomes: a parsed T, a single retry after UnauthorizedException, or server error
        // text rethrown. Exceptions thrown inside a catch block are not caught by its sibling
        // catch clauses.
        return try {
            /** check network connection first! */
            if (!networkUtils.hasNetworkConnection) {
                // The network is checked before the token so an offline device reports
                // NoNetworkException rather than a token error.
                throw NoNetworkException()
            }

            /** check local access token */
            var localAccessToken: String? = ApiSharedPreferenceStore.instance.accessToken
            // A missing token fails here, before any file bytes are read or sent.
            if (localAccessToken.isNullOrEmpty()) {
                throw RuntimeException("$apiRoute accessToken isNullOrEmpty")
            }

            /** get json and instantiate object by converting it */
            val response =
                makeMultipartFormRequestClient(apiRoute, httpMethod, pictureFile1, pictureFile2, pictureFile3)
            // The body is read as a String so the raw text can be shown in the debug error message
            // if parsing fails.
            val jsonString: String = response.body()
            try {
                val gson = Gson()
                // The anonymous subclass keeps generic arguments such as List<X> that a plain
                // class reference would lose.
                val itemType = object : TypeToken<T>() {}.type
                return gson.fromJson(jsonString, itemType)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                // Outside debug, only the fixed text is exposed and never the server body.
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    if (apiConfig.debug) "UNEXPECTED SERVER RESPONSE!${e.message}=${jsonString}=${response.javaClass}" else "UNEXPECTED SERVER RESPONSE!"
                )
            }
        } catch (e: UnauthorizedException) {
            /** check network status */
            if (!networkUtils.hasNetworkConnection) {
                // The refresh needs the network, so connectivity is checked again after the 401.
                throw NoNetworkException()
            }

            /** get new access token */
            val newAccessToken: String = oauthApiService.refreshToken()
            // An empty refreshed token stops here instead of sending a second request that would
            // also be rejected.
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$apiRoute newAccessToken isEmpty")
            }

            /** get json and instantiate object by converting it */
            val response =
                makeMultipartFormRequestClient(apiRoute, httpMethod, pictureFile1, pictureFile2, pictureFile3)
            // This is the only retry. A second failure propagates to the caller without being
            // converted.
            val jsonString: String = response.body()
            try {
                val gson = Gson()
                val itemType = object : TypeToken<T>() {}.type
                return gson.fromJson(jsonString, itemType)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    if (apiConfig.debug) "UNEXPECTED SERVER RESPONSE!${e.message}=${jsonString}=${response.javaClass}" else "UNEXPECTED SERVER RESPONSE!"
                )
            }
        } catch (se: ApiServerException) {
            /** get json and instantiate object by converting it */
            val response = se.response
            val jsonString: String = response.body()
            // A parsed error body supplies the title and message of the thrown exception. A body
            // that cannot be parsed falls back to the generic SERVER EXCEPTION.
            val errorResponse: CarErrorResponse = try {
                val gson = Gson()
                val itemType = object : TypeToken<CarErrorResponse>() {}.type
                gson.fromJson(jsonString, itemType)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    if (apiConfig.debug) "UNEXPECTED SERVER RESPONSE!${e.message}=${jsonString}=${response.javaClass}" else "UNEXPECTED SERVER RESPONSE!"
                )
            }

            /** throw error */
            throw CarAuthorizeApiServiceException(errorResponse.errorTitle, errorResponse.errorMessage)
        }
    }

    /**
     * Builds and sends one multipart request. Each non-null file becomes one part.
     */
    private suspend fun makeMultipartFormRequestClient(
        apiRoute: String,
        httpMethod: HttpMethod,
        pictureFile1: File?,
        pictureFile2: File?,
        pictureFile3: File?
    ): HttpResponse = client.post(apiConfig.url + apiRoute) {
        // This overrides the POST from client.post, so the caller's method is the one sent.
        method = httpMethod
        /** set subscription-key to header */
        header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
        // Evaluated on every call, so the retry reads the token again instead of reusing the first
        // request's value.
        header(HttpHeaders.Authorization, "Bearer ${getAccessToken()}")
        header("APP_ID", "TAPP")

        /** set body to request */
        setBody(
            MultiPartFormDataContent(
                formData {
                    // Null files are skipped. With all three null, the form has no parts.
                    if (pictureFile1 != null) {
                        // Part names PictureFile1 to PictureFile3 are the field names sent in the
                        // form. readBytes holds the whole file in memory.
                        append("PictureFile1", pictureFile1.readBytes(),
                            Headers.build(
                                {
                                    // The length is in bytes, for example a 2 MiB file gives
                                    // "2097152".
                                    append(HttpHeaders.ContentLength, pictureFile1.length().toString())
                                }
                            ))
                    }
                    if (pictureFile2 != null) {
                        append("PictureFile2", pictureFile2.readBytes(),
                            Headers.build(
                                {
                                    append(HttpHeaders.ContentLength, pictureFile2.length().toString())
                                }
                            ))
                    }
                    if (pictureFile3 != null) {
                        append("PictureFile3", pictureFile3.readBytes(),
                            Headers.build(
                                {
                                    append(HttpHeaders.ContentLength, pictureFile3.length().toString())
                                }
                            ))
                    }
                }
            )
        )
        // Progress is only logged and has no effect on the request.
        onUpload { bytesSentTotal, contentlength ->
            Timber.d("online ${bytesSentTotal.toFloat()} / ${contentlength.toFloat()}")
        }
    }

    /**
     * Same flow as makeMultipartFormRequest, with the dealer, branch and evaluation fields and
     * photos already held in memory as byte arrays.
     */
    private suspend inline fun <reified T> makeBpPhotosMultipartFormRequest(
        apiRoute: String,
        httpMethod: HttpMethod,
        dlrcd:String,
        brnhcd:String,
        bpevano:String,
        pictureFiles: List<ByteArray>
    ): T {
        // The outcomes and the single retry are the same as in makeMultipartFormRequest.
        return try {
            /** check network connection first! */
            if (!networkUtils.hasNetworkConnection) {
                // The network is checked before the token so offline is reported first.
                throw NoNetworkException()
            }

            /** check local access token */
            var localAccessToken: String? = ApiSharedPreferenceStore.instance.accessToken
            // A missing token fails before the photos are sent.
            if (localAccessToken.isNullOrEmpty()) {
                throw RuntimeException("$apiRoute accessToken isNullOrEmpty")
            }

            /** get json and instantiate object by converting it */
            val response =
                makeBpPhotosMultipartFormRequestClient(apiRoute, httpMethod, dlrcd, brnhcd, bpevano, pictureFiles)
            val jsonString: String = response.body()
            try {
                val gson = Gson()
                val itemType = object : TypeToken<T>() {}.type
                return gson.fromJson(jsonString, itemType)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    if (apiConfig.debug) "UNEXPECTED SERVER RESPONSE!${e.message}=${jsonString}=${response.javaClass}" else "UNEXPECTED SERVER RESPONSE!"
                )
            }
        } catch (e: UnauthorizedException) {
            /** check network status */
            if (!networkUtils.hasNetworkConnection) {
                // The refresh needs the network, so connectivity is checked again.
                throw NoNetworkException()
            }

            /** get new access token */
            val newAccessToken: String = oauthApiService.refreshToken()
            // An empty refreshed token stops here instead of sending a second request that would
            // also be rejected.
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$apiRoute newAccessToken isEmpty")
            }

            /** get json and instantiate object by converting it */
            val response =
                makeBpPhotosMultipartFormRequestClient(apiRoute, httpMethod, dlrcd, brnhcd, bpevano, pictureFiles)
            // This is the only retry. Its failures propagate to the caller unchanged.
            val jsonString: String = response.body()
            try {
                val gson = Gson()
                val itemType = object : TypeToken<T>() {}.type
                return gson.fromJson(jsonString, itemType)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    if (apiConfig.debug) "UNEXPECTED SERVER RESPONSE!${e.message}=${jsonString}=${response.javaClass}" else "UNEXPECTED SERVER RESPONSE!"
                )
            }
        } catch (se: ApiServerException) {
            /** get json and instantiate object by converting it */
            val response = se.response
            val jsonString: String = response.body()
            // A parsed error body supplies the exception's title and message. A body that cannot
            // be parsed gives the generic SERVER EXCEPTION.
            val errorResponse: CarErrorResponse = try {
                val gson = Gson()
                val itemType = object : TypeToken<CarErrorResponse>() {}.type
                gson.fromJson(jsonString, itemType)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    if (apiConfig.debug) "UNEXPECTED SERVER RESPONSE!${e.message}=${jsonString}=${response.javaClass}" else "UNEXPECTED SERVER RESPONSE!"
                )
            }

            /** throw error */
            throw CarAuthorizeApiServiceException(errorResponse.errorTitle, errorResponse.errorMessage)
        }
    }

}
