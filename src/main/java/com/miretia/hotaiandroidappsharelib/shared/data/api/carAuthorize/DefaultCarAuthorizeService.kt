package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.CarApi
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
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
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.io.File
import timber.log.Timber

// Car authorization API client: sends authorized requests, parses the responses
// and retries once after a token refresh.
class DefaultCarAuthorizeService(
    private val apiConfig: CarAuthorizeApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
) : OkHttpConfigInstaller(), CarAuthorizeService {
    companion object {
        private const val OCP_APIM_SUBSCRIPTION_KEY: String = "Ocp-Apim-Subscription-Key"
        private const val CHANNEL: String = "TAPP"
        private const val AUTHORIZATION_HEADER_NAME: String = "Authorization"
        private const val AUTHORIZATION_VALUE: String = "Bearer"
        private const val APP_ID: String = "APP_ID"

        /**
         * Endpoint path of the get-coupon query.
         */
        private const val CAR_AUTHORIZE_GET_COUPON_API_PATH = "service/crapp/v1.0/CRAPP010_Q01"
    }

    /**
     * Keeps the failing response and its body text so makeRequest can map them to
     * CarAuthorizeApiServiceException.
     */
    class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String,
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    private val client: HttpClient = HttpClient(OkHttp) {
        /**
         * Request and response logging is installed only when debug is on.
         */
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()

        /**
         * With expectSuccess off, the validator below still runs on every response. A 401 becomes
         * UnauthorizedException, which starts the token refresh and retry in makeRequest. Any
         * other non-success status becomes ApiServerException.
         */
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                if (response.status == HttpStatusCode.Unauthorized) {
                    throw UnauthorizedException(response, response.bodyAsText())
                }
                if (!response.status.isSuccess()) {
                    throw ApiServerException(response, response.bodyAsText())
                }
            }
        }
    }

    private fun getAccessToken(): String {
        // A missing token yields an empty string, not null.
        return ApiSharedPreferenceStore.instance.accessToken.orEmpty()
    }

    /**
     * T is reified so the TypeToken keeps the full generic type, such as List<X>, when Gson parses
     * the body.
     */
    private suspend inline fun <reified T> HttpResponse.transform(): T {
        val text = body<String>()
        return try {
            val type = object : TypeToken<T>() {}.type
            return Gson().fromJson(text, type)
        } catch (exp: Exception) {
            // In debug builds the parse error, the raw body text and the response class are added
            // to the message. Release builds only get the generic text.
            return if (apiConfig.debug) {
                exp.printStackTrace()
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + this::class.java)
            } else {
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        }
    }

    private suspend inline fun <reified T> makeRequest(
        apiRoute: String,
        httpMethod: HttpMethod,
        request: Any?,
    ): T {
        if (networkUtils.hasNetworkConnection.not()) {
            throw NoNetworkException()
        }
        // The token is read once, so the first attempt always uses the stored token even if it is
        // refreshed while the call is in flight.
        val accessToken = ApiSharedPreferenceStore.instance.accessToken
        if (accessToken.isNullOrEmpty()) {
            throw RuntimeException("$apiRoute accessToken isNullOrEmpty");
        }

        val response: HttpResponse? = try {
            client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)

                header(OCP_APIM_SUBSCRIPTION_KEY, apiConfig.ocpApimSubscriptionKey)
                header(AUTHORIZATION_HEADER_NAME, "$AUTHORIZATION_VALUE $accessToken")
                header(APP_ID, CHANNEL)

                if(request != null){
                    when(request){
                        is OutgoingContent ->{
                            setBody(request)
                        }
                        else -> {
                            setBody(request)
                        }
                    }
                }
            }
        } catch (unauthorizedException: UnauthorizedException) {
            null
        } catch (serverException: ApiServerException) {
            // The error body is parsed as CarErrorResponse, and its title and message become the
            // thrown CarAuthorizeApiServiceException. If that body does not parse, the generic
            // server exception is thrown instead.
            val exceptionResponse = serverException.response
            val text = exceptionResponse.body<String>()
            val errorResult = try {
                Gson().fromJson<CarErrorResponse>(text, object: TypeToken<CarErrorResponse>() {}.type)
            } catch (exp: Exception) {
                if(apiConfig.debug) {
                    exp.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + exceptionResponse::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
            throw CarAuthorizeApiServiceException(errorResult.errorTitle, errorResult.errorMessage)
        }

        if (response == null) {
            // Connectivity is checked again because it may have dropped between the first call and
            // the token refresh.
            if (networkUtils.hasNetworkConnection.not()) {
                throw NoNetworkException()
            }

            val newAccessToken: String = oauthApiService.refreshToken()

            if(newAccessToken.isEmpty()){
                throw RuntimeException("$apiRoute newAccessToken isEmpty");
            }

            // The retry is not wrapped in try/catch. A second 401 escapes as
            // UnauthorizedException, and another error status escapes as the raw
            // ApiServerException instead of CarAuthorizeApiServiceException.
            val response2 = client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)

                header(OCP_APIM_SUBSCRIPTION_KEY, apiConfig.ocpApimSubscriptionKey)
                header(AUTHORIZATION_HEADER_NAME, "$AUTHORIZATION_VALUE $newAccessToken")
                header(APP_ID, CHANNEL)

                if (request != null) {
                    // The body is passed through checkBodyToken with the new token before
                    // resending. A null result sends EmptyContent, whereas the first attempt sends
                    // no body when request is null.
                    when(val checkedRequest = checkBodyToken(request, newAccessToken)){
                        null -> {
                            setBody(EmptyContent)
                        }
                        is OutgoingContent -> {
                            setBody(checkedRequest)
                        }
                        else -> {
                            setBody(checkedRequest)
                        }
                    }
                }
            }
            val text = response2.body<String>()
            try {
                val type = object : TypeToken<T>() {}.type
                return Gson().fromJson(text, type)
            } catch (exp: Exception) {
                return if (apiConfig.debug) {
                    exp.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + response2::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
        } else {
            val text = response.body<String>()
            return try {
                val type = object : TypeToken<T>() {}.type
                Gson().fromJson(text, type)
            } catch (exp: Exception) {
                return if (apiConfig.debug) {
                    exp.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + response::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
        }
    }

    /** 用新的AccessToken來更換 Body裡的舊的AccessToken, 回傳換好的輸入清單. */
    private fun checkBodyToken(originRequest: Any, newAccessToken: String): Any {
        /** 這些API是寫在參數的AccessToken而非header裡頭!*/
        return when (originRequest) {
            is GetOneIdCarRequest -> GetOneIdCarRequest(originRequest.getOneIdCarInput.map { getOneIdCarInput ->
                GetOneIdCarRequest.GetOneIdCarInput(
                    oneid = getOneIdCarInput.oneid,
                    brand = getOneIdCarInput.brand,
                    oneIdToken = newAccessToken,
                    oneIdMobile = getOneIdCarInput.oneIdMobile,
                    oneIdCustId = getOneIdCarInput.oneIdCustId
                )
            }.toMutableList())

            is GetVerifiedListRequest -> GetVerifiedListRequest(originRequest.getVerifiedListInput.map { getVerifiedInput ->
                GetVerifiedListRequest.GetVerifiedInput(
                    brand = getVerifiedInput.brand,
                    channel = getVerifiedInput.channel,
                    licsno = getVerifiedInput.licsno,
                    oneid = getVerifiedInput.oneid,
                    oneIdCustId = getVerifiedInput.oneIdCustId,
                    oneIdMobile = getVerifiedInput.oneIdMobile,
                    oneIdToken = newAccessToken
                )
            }.toMutableList())

            is SetNewRegisteredCarRequest -> SetNewRegisteredCarRequest(originRequest.setNewRegisterCarInput.map { setNewRegisterCarInput ->
                SetNewRegisteredCarRequest.SetNewRegisterCarInput(
                    brand = setNewRegisterCarInput.brand,
                    channel = setNewRegisterCarInput.channel,
                    custId = setNewRegisterCarInput.custId,
                    licsno = setNewRegisterCarInput.licsno,
                    oneIdToken = newAccessToken,
                    oneid = setNewRegisterCarInput.oneid,
                    oneIdCustId = setNewRegisterCarInput.oneIdCustId,
                    oneIdMobile = setNewRegisterCarInput.oneIdMobile
                )
            }.toMutableList())

            is DelNewRegisteredCarRequest -> DelNewRegisteredCarRequest(originRequest.delNewRegisterCarInput.map { delNewRegisterCarInput ->
                DelNewRegisteredCarRequest.DelNewRegisterCarInput(
                    brand = delNewRegisterCarInput.brand,
                    channel = delNewRegisterCarInput.channel,
                    custId = delNewRegisterCarInput.custId,
                    licsno = delNewRegisterCarInput.licsno,
                    oneIdToken = newAccessToken,
                    oneid = delNewRegisterCarInput.oneid,
                    oneIdCustId = delNewRegisterCarInput.oneIdCustId,
                    oneIdMobile = delNewRegisterCarInput.oneIdMobile
                )
            }.toMutableList())

            is ModifyCarOwnerRequest -> ModifyCarOwnerRequest(originRequest.modifyCarOwnerDataInput.map { modifyCarOwnerInput ->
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
                    oneIdToken = newAccessToken
                )
            }.toMutableList())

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
            Timber.d("online ${bytesSentTotal.toFloat()} / ${contentlength?.toFloat()}")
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

    /*
     * Uploads the photos as multipart form data, with the dealer, branch and evaluation number as query parameters.
     */
    private suspend fun makeBpPhotosMultipartFormRequestClient(
        apiRoute: String,
        httpMethod: HttpMethod,
        dlrcd: String?,
        brnhcd: String?,
        bpevano: String?,
        photos: List<ByteArray>
    ): HttpResponse {
        // A null evaluation number becomes "", so the files are named "_0.jpg", "_1.jpg" and so
        // on. With "A1" and two photos, they are "A1_0.jpg" and "A1_1.jpg".
        val bpevanoValue = bpevano ?: ""
        return client.submitFormWithBinaryData(
            url = apiConfig.url + "service/crapp/v1.0/" + apiRoute,
            formData = formData {
                // Every photo shares the part name "files". Only the index keeps the file names
                // distinct.
                photos.forEachIndexed { index, photo ->
                    append("files", photo, Headers.build {
                        append(HttpHeaders.ContentType, "image/jpeg")
                        append(HttpHeaders.ContentDisposition, "filename=\"${bpevanoValue}_$index.jpg\"")
                    })
                }
            }
        ) {
            method = httpMethod
            parameter("DLRCD", dlrcd ?: "")
            parameter("BRNHCD", brnhcd ?: "")
            parameter("BPEVANO", bpevanoValue)
            header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
            header("Authorization", "Bearer ${getAccessToken()}")
            header("APP_ID", "TAPP")
            onUpload { _, _ -> }
        }
    }

    /*
     * Sends the request with the stored access token; on UnauthorizedException the token is
     * refreshed and the request sent once more, on ApiServerException the error body is parsed.
     */
    override suspend fun getOneIdCar(getOneIdCarRequest: GetOneIdCarRequest): GetOneIdCarResponse {
        val apiRoute = "car/OwnerAuth/v1.0/getOneIdCar"
        val httpMethod = HttpMethod.Post
        return try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // A missing stored token fails with a plain RuntimeException before any request is
            // sent, so it never reaches the refresh path below.
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("$apiRoute accessToken isNullOrEmpty")
            }
            val response = client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $accessToken")
                header("APP_ID", "TAPP")
                // A null request sends no body at all.
                if (getOneIdCarRequest != null) {
                    setBody<Any>(getOneIdCarRequest)
                }
            }
            // The body is read as text first so that the raw response can go into the debug
            // message if parsing fails.
            val responseText = response.body<String>()
            try {
                Gson().fromJson<GetOneIdCarResponse>(
                    responseText,
                    object : TypeToken<GetOneIdCarResponse>() {}.type
                )
            } catch (e: Exception) {
                // The raw body and cause are included only in debug builds. Other builds get a
                // fixed message.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${e.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        } catch (e: UnauthorizedException) {
            // The network is checked again because the connection may have dropped since the first
            // attempt.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newAccessToken = oauthApiService.refreshToken()
            // An empty refreshed token ends the call instead of retrying with a blank bearer.
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$apiRoute newAccessToken isEmpty")
            }
            val response = client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $newAccessToken")
                header("APP_ID", "TAPP")
                if (getOneIdCarRequest != null) {
                    // The retry body goes through checkBodyToken with the refreshed token, while
                    // the first attempt sends the request object unchanged.
                    setBody(checkBodyToken(getOneIdCarRequest, newAccessToken))
                }
            }
            val responseText = response.body<String>()
            try {
                Gson().fromJson<GetOneIdCarResponse>(
                    responseText,
                    object : TypeToken<GetOneIdCarResponse>() {}.type
                )
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${ex.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        } catch (e: ApiServerException) {
            val response = e.response
            val responseText = response.body<String>()
            // An error body that cannot be parsed as CarErrorResponse turns into the generic
            // server exception instead of a titled one.
            val errorResponse = try {
                Gson().fromJson<CarErrorResponse>(
                    responseText,
                    object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${ex.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            throw CarAuthorizeApiServiceException(errorResponse.getErrorTitle(), errorResponse.getErrorMessage())
        }
    }

    override suspend fun getVerifiedList(getVerifiedListRequest: GetVerifiedListRequest): GetVerifiedListResponse {
        val path = "car/OwnerAuth/v1.0/getVerifiedList"
        try {
            val response =
                HttpStatement(HttpRequestBuilder().apply {
                    method = HttpMethod.Post
                    // The path has no leading slash, so apiConfig.url must end with "/": a base of
                    // ".../api/" gives ".../api/car/OwnerAuth/v1.0/getVerifiedList".
                    url(apiConfig.url + path)
                    contentType(ContentType.Application.Json)
                    header(OCP_APIM_SUBSCRIPTION_KEY, apiConfig.ocpApimSubscriptionKey)
                    if (networkUtils.hasNetworkConnection) {
                        val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
                        if (!accessToken.isNullOrEmpty()) {
                            header(AUTHORIZATION_HEADER_NAME, "Bearer $accessToken")
                        } else {
                            // This RuntimeException is not an UnauthorizedException, so a missing
                            // stored token ends the call without a refresh attempt.
                            throw RuntimeException("$path accessToken isNullOrEmpty")
                        }
                    } else {
                        throw NoNetworkException()
                    }
                    header(APP_ID, CHANNEL)
                    // A null request sends the POST with no body.
                    getVerifiedListRequest?.also {
                        setBody<Any>(it)
                    }
                }, client).execute()
            // The body is read as text and parsed separately so the raw text can go into the debug
            // message when parsing fails.
            val resposneBodyJson = response.body<String>()
            return try {
                Gson().fromJson<GetVerifiedListResponse>(
                    resposneBodyJson,
                    object : TypeToken<GetVerifiedListResponse>() {}.type
                )
            } catch (e: Exception) {
                // Debug builds put the parse error, raw body and response class into the message;
                // other builds give only the fixed text.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${e.message}=$resposneBodyJson=${response::class.java}"
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
        } catch (e: UnauthorizedException) {
            // Refresh the token once and repeat the request with the new one
            if (networkUtils.hasNetworkConnection) {
                // The retry runs inside this catch block, so an UnauthorizedException or
                // ApiServerException from it is not handled by the clauses here and reaches the
                // caller as is.
                val newAccessToken = oauthApiService.refreshToken()
                // An empty refreshed token fails the call rather than retrying without
                // authorization.
                if (newAccessToken.isNotEmpty()) {
                    val response =
                        HttpStatement(HttpRequestBuilder().apply {
                            method = HttpMethod.Post
                            url(apiConfig.url + path)
                            contentType(ContentType.Application.Json)
                            header(OCP_APIM_SUBSCRIPTION_KEY, apiConfig.ocpApimSubscriptionKey)
                            header(AUTHORIZATION_HEADER_NAME, "Bearer $newAccessToken")
                            header(APP_ID, CHANNEL)

                            // Unlike the first attempt, the retry body goes through checkBodyToken
                            // with the new token.
                            getVerifiedListRequest?.also {
                                setBody(
                                    checkBodyToken(
                                        it,
                                        newAccessToken
                                    )
                                )
                            }

                        }, client).execute()
                    val resposneBodyJson = response.body<String>()
                    return try {
                        Gson().fromJson<GetVerifiedListResponse>(
                            resposneBodyJson,
                            object : TypeToken<GetVerifiedListResponse>() {}.type
                        )
                    } catch (e: Exception) {
                        if (apiConfig.debug) {
                            e.printStackTrace()
                            throw CarAuthorizeApiServiceException(
                                "SERVER EXCEPTION",
                                "UNEXPECTED SERVER RESPONSE!${e.message}=$resposneBodyJson=${response::class.java}"
                            )
                        } else {
                            throw CarAuthorizeApiServiceException(
                                "SERVER EXCEPTION",
                                "UNEXPECTED SERVER RESPONSE!"
                            )
                        }
                    }
                } else {
                    throw RuntimeException("$path newAccessToken isEmpty")
                }
            } else {
                throw NoNetworkException()
            }
        } catch (e: ApiServerException) {
            // Turn the server's error body into a readable exception
            val errorResponseJson = e.response.body<String>()
            // An error body that does not parse as CarErrorResponse becomes the same generic
            // server exception as an unparsable success body.
            val errorResponse = try {
                Gson().fromJson<CarErrorResponse>(
                    errorResponseJson,
                    object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (parseException: Exception) {
                if (apiConfig.debug) {
                    parseException.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${parseException.message}=$errorResponseJson=${e.response::class.java}"
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            // Reached only when the error body parsed; its title and message become the thrown
            // exception's.
            throw CarAuthorizeApiServiceException(
                errorResponse.getErrorTitle(),
                errorResponse.getErrorMessage()
            )
        }
    }

    //endregion

    /**
     * Sends the request with the stored access token; when it is rejected, refreshes the token
     * and sends it again. Server errors become a [CarAuthorizeApiServiceException].
     */
    override suspend fun setNewRegisteredCar(setNewRegisteredCarRequest: SetNewRegisteredCarRequest): SetNewRegisteredCarResponse {
        val url: String = "car/OwnerAuth/v1.0/setNewRegisterdCar"
        val method = HttpMethod.Post
        /**
         * A second UnauthorizedException from the refreshed retry is not caught by the sibling
         * catch clauses, so the request is retried at most once per call.
         */
        return try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing token fails before any request is sent. This RuntimeException is not an
            // UnauthorizedException, so no refresh is attempted.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException(url + " accessToken isNullOrEmpty")
            }

            val response = client.request {
                this.method = method
                url(apiConfig.url + url)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $accessToken")
                header("APP_ID", "YOUR_APP_ID")
                // A null request sends no body at all, on both the first attempt and the retry.
                setNewRegisteredCarRequest?.let {
                    setBody<Any>(it)
                }
            }

            // The body is read as text first so the raw response can be included in the debug
            // error message when parsing fails.
            val text = response.body<String>()
            try {
                val g = Gson()
                val result = g.fromJson(
                    text,
                    SetNewRegisteredCarResponse::class.java
                )
                result
            } catch (e: Exception) {
                // Only debug builds put the parser message, the raw body and the response class
                // into the error. Other builds get the fixed text alone.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + text + "=" + response.javaClass.toString()
                    )

                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
        } catch (e: UnauthorizedException) {
            // The connection is checked again because the refresh and the retry are new network
            // calls.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newAccessToken: String = oauthApiService.refreshToken()
            // An empty refreshed token ends the call here rather than sending a bearer header with
            // no token.
            if (newAccessToken.isEmpty()) {
                throw RuntimeException(url + " newAccessToken isEmpty")
            }
            val response = client.request {
                this.method = method
                url(apiConfig.url + url)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $newAccessToken")
                header("APP_ID", "YOUR_APP_ID")
                setNewRegisteredCarRequest?.let {
                    // The retry body comes from checkBodyToken with the new token. When it returns
                    // null, the retry is sent with an empty body instead of the original request.
                    val newRequest = checkBodyToken(it, newAccessToken)
                    if (newRequest == null) {
                        setBody(
                            EmptyContent as OutgoingContent.NoContent?
                        )
                    } else {
                        setBody(
                            newRequest
                        )
                    }
                }

            }

            val text = response.body<String>()
            try {
                val g = Gson()
                val result = g.fromJson(
                    text,
                    SetNewRegisteredCarResponse::class.java
                )
                result
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + text + "=" + response.javaClass.toString()
                    )

                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
        } catch (e: ApiServerException) {
            // An error response is parsed as CarErrorResponse, and its title and message become
            // the thrown exception. A body that cannot be parsed gets the same generic handling as
            // a bad success response.
            val errorHttpResponse = e.response
            val text = errorHttpResponse.body<String>()
            val errorResponse = try {
                val g = Gson()
                g.fromJson(text, CarErrorResponse::class.java)
            } catch (parseException: Exception) {
                if (apiConfig.debug) {
                    parseException.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + parseException.message + "=" + text + "=" + errorHttpResponse.javaClass.toString()
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            throw CarAuthorizeApiServiceException(
                errorResponse.getErrorTitle(),
                errorResponse.getErrorMessage()
            )
        }
    }

    override suspend fun delRegisteredCar(delNewRegisteredCarRequest: DelNewRegisteredCarRequest): DelNewRegisteredCarResponse {
      val apiName = "car/OwnerAuth/v1.0/delNewRegisterdCar"
      val method = HttpMethod.Post
      try {
        if (networkUtils.hasNetworkConnection) {
          run {
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing or empty stored token throws here without trying a refresh. Only
            // UnauthorizedException leads to the refresh path.
            if (accessToken != null && !accessToken.isEmpty()) {
              val response = HttpStatement(HttpRequestBuilder().apply {

                this.method = method

                // The path is appended with no separator, so apiConfig.url must end with "/".
                url(this@DefaultCarAuthorizeService.apiConfig.url + apiName)

                contentType(ContentType.Application.Json)
                header(
                  "Ocp-Apim-Subscription-Key",
                  this@DefaultCarAuthorizeService.apiConfig.ocpApimSubscriptionKey
                )
                header("Authorization", "Bearer ${accessToken}")
                header(
                  "APP_ID",
                  "TAPP"
                )

                // A null request sends the call with no body.
                if (delNewRegisteredCarRequest != null) {
                  val body: Any = delNewRegisteredCarRequest
                  when (body) {

                    is OutgoingContent -> setBody(body)

                    else -> setBody(body)
                  }
                }

              }, this@DefaultCarAuthorizeService.client).execute()

              // The body is read as text first so that the raw response can go into the debug error
              // message.
              val responseText: String = response.body()

              try {
                return Gson().fromJson<DelNewRegisteredCarResponse>(
                    responseText,
                    object : TypeToken<DelNewRegisteredCarResponse>() {}.type
                )
              } catch (e: Exception) {
                // Only in debug mode does the message include the parse error, the raw response text
                // and the response class. Otherwise callers get the generic text.
                if (this@DefaultCarAuthorizeService.apiConfig.debug) {
                  e.printStackTrace()
                  throw CarAuthorizeApiServiceException(
                      "SERVER EXCEPTION",
                      "${"UNEXPECTED SERVER RESPONSE!"}${e.message}${"="}${responseText}${"="}${response.javaClass}"
                  )
                } else {
                  throw CarAuthorizeApiServiceException(
                      "SERVER EXCEPTION",
                      "UNEXPECTED SERVER RESPONSE!"
                  )
                }
              }
            } else {
              throw RuntimeException("$apiName accessToken isNullOrEmpty")
            }
          }
        } else {
          // This is not caught below, so it reaches the caller unchanged.
          throw NoNetworkException()
        }
      } catch (e: UnauthorizedException) {
        // The access token was rejected: retry below with a refreshed token.
      } catch (e: ApiServerException) {

        // The error body is parsed as CarErrorResponse, and its title and message become the thrown
        // exception.
        val responseFinal = e.response

        val responseText: String = responseFinal.body()

        val errorResponse = try {
          Gson().fromJson<CarErrorResponse>(
              responseText,
              object : TypeToken<CarErrorResponse>() {}.type
          )
        } catch (ex: Exception) {
          if (this@DefaultCarAuthorizeService.apiConfig.debug) {
            ex.printStackTrace()
            throw CarAuthorizeApiServiceException(
                "SERVER EXCEPTION",
                "${"UNEXPECTED SERVER RESPONSE!"}${ex.message}${"="}${responseText}${"="}${responseFinal.javaClass}"
            )
          } else {
            throw CarAuthorizeApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
          }
        }
        // This handler always throws, so a server error never falls through to the retry.
        throw CarAuthorizeApiServiceException(
            errorResponse.getErrorTitle(),
            errorResponse.getErrorMessage()
        )
      }

      /**
       * Only an UnauthorizedException reaches this point. Every other path in the try has already
       * returned or thrown. The request is retried exactly once, and nothing thrown during the retry
       * is caught here.
       */
      return when {
        // Connectivity is checked again because it may have dropped before the token refresh.
        networkUtils.hasNetworkConnection -> {
          /*1.update token*/
          /*2.use new token and request Car Authorize*/
          val accessToken = oauthApiService.refreshToken()
          // An empty refreshed token fails at once and the request is not sent.
          if (accessToken.isNotEmpty()) {

            HttpStatement(HttpRequestBuilder().apply {

              this.method = method

              url(apiConfig.url + apiName)

              contentType(ContentType.Application.Json)
              header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
              header("Authorization", "Bearer $accessToken")
              header("APP_ID", "TAPP")

              if (delNewRegisteredCarRequest != null) {
                // A null result from checkBodyToken sends an explicit empty body instead of leaving
                // the body unset.
                when (val body = checkBodyToken(delNewRegisteredCarRequest, accessToken)) {
                  null -> setBody(EmptyContent)

                  is OutgoingContent -> setBody(body)

                  else -> setBody<Any>(body)
                }
              }

            }, client).execute()

          } else {
            throw RuntimeException("$apiName newAccessToken isEmpty")
          }

        }

        else -> {
          throw NoNetworkException()
        }
      }.let {
        // The retry's response is parsed the same way as the first attempt.
        val responseText: String = it.body()

        try {

          Gson().fromJson<DelNewRegisteredCarResponse>(
              responseText,
              object : TypeToken<DelNewRegisteredCarResponse>() {}.type
          )

        } catch (e: Exception) {
          if (this@DefaultCarAuthorizeService.apiConfig.debug) {
            e.printStackTrace()
            throw CarAuthorizeApiServiceException(
                "SERVER EXCEPTION",
                "${"UNEXPECTED SERVER RESPONSE!"}${e.message}${"="}${responseText}${"="}${it.javaClass}"
            )
          } else {
            throw CarAuthorizeApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
          }
        }
      }
    }

    /**車主照片上傳 */
    override suspend fun uploadCarOwnerPic(
        pic1: File,
        pic2: File,
        pic3: File,
    ): UploadCarOwnerPicResponse {
        val uploadCarOwnerPicPath = "car/OwnerAuth/v1.0/uploadCarOwnerPic"
        suspend fun main(): UploadCarOwnerPicResponse {
            val route = uploadCarOwnerPicPath
            val method = HttpMethod.Post

            // Upload, read and parse the reply; token and server errors are handled below
            var response = kotlin.runCatching {
                // check internet
                if (!networkUtils.hasNetworkConnection) {
                    throw NoNetworkException()
                }

                // check access token
                var accessToken = ApiSharedPreferenceStore.getInstance().accessToken
                if (accessToken.isNullOrEmpty())
                    // A missing token fails before any request; this RuntimeException falls to the
                    // else branch, so no refresh is tried.
                    throw RuntimeException("$route accessToken isNullOrEmpty")

                val firstResponse = makeMultipartFormRequestClient(route, method, pic1, pic2, pic3)
                parseUploadResponse(firstResponse, route)
            }.getOrElse {
                when (it) {
                    is UnauthorizedException -> {
                        // Connectivity is checked again so a lost connection surfaces as
                        // NoNetworkException rather than as a refresh failure.
                        if (!networkUtils.hasNetworkConnection) {
                            throw NoNetworkException()
                        }

                        // refresh token & retry
                        var newAuthorizedAccessToken = oauthApiService.refreshToken()
                        // An empty refreshed token ends the call without retrying the upload.
                        if (newAuthorizedAccessToken.isEmpty()) {
                            throw RuntimeException("$route newAccessToken isEmpty")
                        }

                        // Only one retry is made: an UnauthorizedException, ApiServerException or
                        // parse error from this second request is not caught here and reaches the
                        // caller unchanged.
                        val innerResponse = makeMultipartFormRequestClient(route, method, pic1, pic2, pic3)
                        // Returns from main directly, so the outer response assignment is skipped
                        // on this path.
                        return parseUploadResponse(innerResponse, route)
                    }
                    is ApiServerException -> {
                        // The error body is read from the response as text and then parsed into
                        // CarErrorResponse.
                        val serverResponseText = it.response.call.body<String>()

                        val response = kotlin.runCatching {
                            Gson().fromJson<CarErrorResponse>(
                                serverResponseText,
                                object : TypeToken<CarErrorResponse?>() {}.type
                            )
                        }.getOrElse { serverError ->
                            if (apiConfig.debug) {
                                // In debug builds the message also includes the raw body text and
                                // the response class.
                                serverError.printStackTrace()
                                throw CarAuthorizeApiServiceException(
                                    "SERVER EXCEPTION",
                                    "UNEXPECTED SERVER RESPONSE!" + serverError.message +
                                            "=" + serverResponseText + "=" + it.response.javaClass
                                )
                            }
                            throw CarAuthorizeApiServiceException(
                                "SERVER EXCEPTION",
                                "UNEXPECTED SERVER RESPONSE!"
                            )
                        }
                        // A parsed server error becomes a CarAuthorizeApiServiceException carrying
                        // its title and message.
                        throw CarAuthorizeApiServiceException(response.errorTitle, response.errorMessage)
                    }
                    else -> {
                        // NoNetworkException, the empty-token RuntimeException and any other
                        // failure are rethrown as they are.
                        throw it
                    }
                }
            }
            return response
        }

        return main()
    }

    /**
     * Turns the body into UploadCarOwnerPicResponse; any parse failure becomes a
     * CarAuthorizeApiServiceException, with the raw text added only in debug builds.
     */
    private suspend fun parseUploadResponse(
        response: HttpResponse,
        route: String
    ): UploadCarOwnerPicResponse {
        val responseText = response.call.body<String>()

        return kotlin.runCatching {
            Gson().fromJson<UploadCarOwnerPicResponse>(
                responseText,
                object : TypeToken<UploadCarOwnerPicResponse?>() {}.type
            )
        }.getOrElse { parseError ->
            if (apiConfig.debug) {
                parseError.printStackTrace()
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!" + parseError.message +
                            "=" + responseText + "=" + response.javaClass
                )
            }

            throw CarAuthorizeApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
        }
    }

    override suspend fun modifyCarOwner(modifyCarOwnerRequest: ModifyCarOwnerRequest) : ModifyCarOwnerResponse {
        val path = "car/OwnerAuth/v1.0/modifyCarOwner"
        var requestMethod: HttpMethod = HttpMethod.Post
        val requestUrl = apiConfig.url + path
        var requestBody: Any? = modifyCarOwnerRequest
        try {
            // The network is checked before the token, so an offline device reports
            // NoNetworkException, not a missing token.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                // This RuntimeException is not caught by either handler below and reaches the
                // caller as is.
                throw RuntimeException("$path accessToken isNullOrEmpty")
            }

            val response = client.request(requestUrl) {
                method = requestMethod
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $accessToken")
                header("APP_ID", "TAPP")

                // A null request sends no body at all rather than a JSON null.
                requestBody?.let {
                    setBody(it)
                }
            }

            // The body is read as raw text first, so the debug message can include it when Gson
            // parsing fails.
            val responseJson = response.body<String>()
            val modifyCarOwnerResponse = try {
                Gson().fromJson<ModifyCarOwnerResponse>(
                    responseJson,
                    object : TypeToken<ModifyCarOwnerResponse>() {}.type
                )
            } catch (e: Exception) {
                // Only debug builds put the parse error, raw response text and response class into
                // the message; otherwise the message stays generic.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + responseJson + "=" + response::class.java
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            return modifyCarOwnerResponse
        } catch (e: UnauthorizedException) {
            // The access token was rejected: refresh it and send the request once more
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // The refreshed token is sent in the Authorization header and passed to checkBodyToken
            // for the retried body.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                // An empty refreshed token ends the call here without retrying.
                throw RuntimeException("$path newAccessToken isEmpty")
            }

            val response = client.request(requestUrl) {
                method = requestMethod
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $newAccessToken")
                header("APP_ID", "TAPP")

                requestBody?.let {
                    val body = checkBodyToken(requestBody, newAccessToken)
                    // A null result from checkBodyToken sends EmptyContent, so the retry goes out
                    // with no body.
                    when {
                        body == null -> setBody(EmptyContent)
                        body is OutgoingContent -> setBody(body)
                        else -> setBody(body)
                    }
                }
            }

            val responseJson = response.body<String>()
            val modifyCarOwnerResponse = try {
                Gson().fromJson<ModifyCarOwnerResponse>(
                    responseJson,
                    object : TypeToken<ModifyCarOwnerResponse>() {}.type
                )
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + responseJson + "=" + response::class.java
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            return modifyCarOwnerResponse
        } catch (e: ApiServerException) {
            // The server answered with an error body: report its title and message
            val response = e.response
            // The error body is parsed as CarErrorResponse, and its title and message become the
            // thrown service error.
            val responseJson = response.body<String>()
            val errorResponse = try {
                Gson().fromJson<CarErrorResponse>(
                    responseJson,
                    object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (e: Exception) {
                // A body that does not parse as CarErrorResponse falls back to the same generic
                // server exception used for success bodies.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + responseJson + "=" + response::class.java
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            throw CarAuthorizeApiServiceException(errorResponse.getErrorTitle(), errorResponse.getErrorMessage())
        }
    }

    /**
     * Posts the get-coupon query with the stored access token and parses the reply into
     * GetCouponResponse.
     */
    override suspend fun getCoupon(getCouponRequest: GetCouponRequest): GetCouponResponse {
        try {
            // Connectivity is checked before the token, so being offline always reports
            // NoNetworkException even when no token is stored.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A null or empty token fails before any request is sent.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("$CAR_AUTHORIZE_GET_COUPON_API_PATH accessToken isNullOrEmpty")
            }
            val builder = HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(apiConfig.url + CAR_AUTHORIZE_GET_COUPON_API_PATH)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $accessToken")
                header("APP_ID", "TAPP")
                // A null request sends the POST with no body.
                if (getCouponRequest != null) {
                    setBody<Any>(getCouponRequest)
                }
            }
            val response = HttpStatement(builder, client).execute()
            // The body is read as text first so the raw response can go into the debug error
            // message when parsing fails.
            val responseText = response.body<String>()
            try {
                return Gson().fromJson<GetCouponResponse>(responseText, object : TypeToken<GetCouponResponse>() {}.type)
            } catch (e: Exception) {
                // Debug builds add the parser message, raw response text and response class. Other
                // builds get only the generic text.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${e.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        } catch (e: UnauthorizedException) {
            // Refresh the access token and send the request once more
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // Only one refresh-and-retry happens: an UnauthorizedException thrown in this catch
            // block is not caught by the sibling catch clauses, so it reaches the caller.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$CAR_AUTHORIZE_GET_COUPON_API_PATH newAccessToken isEmpty")
            }
            val builder = HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(apiConfig.url + CAR_AUTHORIZE_GET_COUPON_API_PATH)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $newAccessToken")
                header("APP_ID", "TAPP")
                if (getCouponRequest != null) {
                    // The retry body goes through checkBodyToken with the new token, while the
                    // first attempt sends getCouponRequest unchanged.
                    setBody(checkBodyToken(getCouponRequest, newAccessToken))
                }
            }
            val response = HttpStatement(builder, client).execute()
            val responseText = response.body<String>()
            try {
                return Gson().fromJson<GetCouponResponse>(responseText, object : TypeToken<GetCouponResponse>() {}.type)
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${ex.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        } catch (e: ApiServerException) {
            // The error body is parsed as CarErrorResponse, and its title and message become the
            // thrown exception. An unparsable error body gets the same "SERVER EXCEPTION" handling
            // as a bad success body.
            val response = e.response
            val responseText = response.body<String>()
            val errorResponse = try {
                Gson().fromJson<CarErrorResponse>(responseText, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${ex.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            throw CarAuthorizeApiServiceException(errorResponse.getErrorTitle(), errorResponse.getErrorMessage())
        }
    }

    /**
     * Uploads the photos; on an unauthorized response the token is refreshed and the
     * request is sent once more. Server error responses are turned into
     * [CarAuthorizeApiServiceException].
     */
    override suspend fun uploadBpPhotos(
        dlrcd: String,
        brnhcd: String,
        bpevano: String,
        photos: List<ByteArray>,
    ): UploadCarOwnerPicResponse {

        val route = CarApi.UploadBpPhotos.route
        val method = CarApi.UploadBpPhotos.method

        var result: UploadCarOwnerPicResponse? = null
        try {
            // Checked before the token so a missing connection is reported as NoNetworkException
            // rather than as a token error.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.instance.accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("$route accessToken isNullOrEmpty")
            }
            val response: HttpResponse = makeBpPhotosMultipartFormRequestClient(
                route,
                method,
                dlrcd,
                brnhcd,
                bpevano,
                photos,
            )
            val responseText = response.body<String>()
            result = try {
                Gson().fromJson<UploadCarOwnerPicResponse>(
                    responseText,
                    object : TypeToken<UploadCarOwnerPicResponse>() {}.type,
                )
            } catch (ex: Exception) {
                // In debug builds the message carries the parse error, the raw body and the
                // response class; otherwise it is the fixed text only.
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + ex.message + "=" + responseText + "=" + response::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
        } catch (e: UnauthorizedException) {
            // Refreshing the token needs the network, so it is checked again here.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newAccessToken = oauthApiService.refreshToken()
            // An empty refreshed token stops before the request is resent.
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$route newAccessToken isEmpty")
            }
            val retryResponse: HttpResponse = makeBpPhotosMultipartFormRequestClient(
                route,
                method,
                dlrcd,
                brnhcd,
                bpevano,
                photos,
            )
            val retryResponseText = retryResponse.body<String>()
            result = try {
                Gson().fromJson<UploadCarOwnerPicResponse>(
                    retryResponseText,
                    object : TypeToken<UploadCarOwnerPicResponse>() {}.type,
                )
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + ex.message + "=" + retryResponseText + "=" + retryResponse::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
        } catch (e: ApiServerException) {
            // Reads the error body as CarErrorResponse; this branch always ends in a throw, so it
            // never returns a result.
            val exceptionResponseText = e.response.body<String>()
            val response = try {
                Gson().fromJson<CarErrorResponse>(
                    exceptionResponseText,
                    object : TypeToken<CarErrorResponse>() {}.type,
                )
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + ex.message + "=" + exceptionResponseText + "=" + e.response::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
            // Title and message come from the server's error body.
            throw CarAuthorizeApiServiceException(response.errorTitle, response.errorMessage)
        }

        // Null only when Gson gets an empty body, since it returns null at end of input instead of
        // throwing.
        return result ?: throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }
}
