/*
 * Calls the car-owner authorization endpoints of a remote API through a Ktor client running on
 * OkHttp, and decodes each JSON reply with Gson into the reified result type. Every public call
 * goes through makeRequest for JSON bodies or makeMultipartRequest for uploads. Both check
 * connectivity and the access token held in ApiSharedPreferenceStore, then send the request with
 * subscription, bearer and app headers. The client's response validator turns a 401 into
 * UnauthorizedException and any other non-success status into ApiServerException, and the helpers
 * catch both. A 401 leads to one token refresh through IOauthApiService and one resend. Other
 * error bodies are parsed as CarErrorResponse and rethrown as CarAuthorizeApiServiceException.
 */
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
    /**
     * Header names and values used by makeRequest. The two multipart builders write the same names
     * and values as literals, so a change here does not reach them.
     */
    companion object {
        private const val OCP_APIM_SUBSCRIPTION_KEY: String = "Ocp-Apim-Subscription-Key"
        private const val CHANNEL: String = "TAPP"
        private const val AUTHORIZATION_HEADER_NAME: String = "Authorization"
        private const val AUTHORIZATION_VALUE: String = "Bearer"
        /**
         * The header name is APP_ID and the value sent under it is CHANNEL, so each JSON request
         * carries the header APP_ID: TAPP.
         */
        private const val APP_ID: String = "APP_ID"

        /**
         * Endpoint path of the get-coupon query.
         */
        private const val CAR_AUTHORIZE_GET_COUPON_API_PATH = "service/crapp/v1.0/CRAPP010_Q01"
    }

    /**
     * Thrown by the response validator for any non-success status other than 401. It carries the
     * HttpResponse, so the catch blocks can read the error body from serverException.response and
     * parse it as CarErrorResponse.
     */
    class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String,
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    /**
     * The only HTTP client here, shared by the JSON and multipart paths. Its timeout, Gson and
     * optional logging setup come from the OkHttpConfigInstaller helpers.
     */
    private val client: HttpClient = HttpClient(OkHttp) {
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()

        /**
         * Turns off Ktor's built-in status check. Without it Ktor could throw its own
         * ResponseException types for non-2xx replies, which no catch clause here expects. The
         * validator below then decides which two exception types the callers see.
         */
        expectSuccess = false
        HttpResponseValidator {
            // The 401 check must come before the isSuccess check. Otherwise a 401 would become
            // ApiServerException and the refresh-and-retry path would never run.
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

    /**
     * Used only by the multipart builders, and it is read while each request is being built. A
     * null stored token becomes an empty string, which gives the header "Bearer ".
     */
    private fun getAccessToken(): String {
        return ApiSharedPreferenceStore.instance.accessToken.orEmpty()
    }

    /**
     * Returns the exception instead of throwing it, and the caller throws it. If the body does not
     * parse as CarErrorResponse, the result is a generic SERVER EXCEPTION. In debug builds its
     * message also carries the parser message, the raw text and the response class.
     */
    private suspend fun toServiceException(exceptionResponse: HttpResponse): CarAuthorizeApiServiceException {
        val text = exceptionResponse.body<String>()
        val errorResult = try {
            Gson().fromJson<CarErrorResponse>(text, object: TypeToken<CarErrorResponse>() {}.type)
        } catch (exp: Exception) {
            if (apiConfig.debug) exp.printStackTrace()
            return CarAuthorizeApiServiceException("SERVER EXCEPTION", if (apiConfig.debug) "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + exceptionResponse::class.java else "UNEXPECTED SERVER RESPONSE!")
        }
        return CarAuthorizeApiServiceException(errorResult.errorTitle, errorResult.errorMessage)
    }

    /**
     * Being reified and inline, T is substituted at each call site, so the TypeToken captures the
     * full generic type for Gson. Any parse failure becomes a CarAuthorizeApiServiceException
     * instead of a Gson exception. The raw body goes into the message only in debug.
     */
    private suspend inline fun <reified T> HttpResponse.transform(): T {
        val text = body<String>()
        return try {
            val type = object : TypeToken<T>() {}.type
            return Gson().fromJson(text, type)
        } catch (exp: Exception) {
            return if (apiConfig.debug) {
                exp.printStackTrace()
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + this::class.java)
            } else {
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        }
    }

    /**
     * JSON request path shared by the six non-upload calls. A 401 on the first try maps to a null
     * response. That sends control into a single refresh-and-resend, with the new token in the
     * header and, for the known request types, inside the body. Other error statuses are parsed as
     * CarErrorResponse and thrown. Network or timeout exceptions from the client are not caught
     * and reach the caller unchanged.
     */
    private suspend inline fun <reified T> makeRequest(
        apiRoute: String,
        httpMethod: HttpMethod,
        request: Any?,
    ): T {
        // Checked before the token, so a caller without connectivity gets NoNetworkException even
        // when it is also logged out.
        if (networkUtils.hasNetworkConnection.not()) {
            throw NoNetworkException()
        }
        // Read once. This value, not getAccessToken, goes into the first attempt's Authorization
        // header.
        val accessToken = ApiSharedPreferenceStore.instance.accessToken
        if (accessToken.isNullOrEmpty()) {
            throw RuntimeException("$apiRoute accessToken isNullOrEmpty");
        }

        // A null response here means only that the first attempt was rejected with 401. Any other
        // outcome either returns a response or throws.
        val response: HttpResponse? = try {
            client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)

                header(OCP_APIM_SUBSCRIPTION_KEY, apiConfig.ocpApimSubscriptionKey)
                header(AUTHORIZATION_HEADER_NAME, "$AUTHORIZATION_VALUE $accessToken")
                header(APP_ID, CHANNEL)

                // Both branches pass the request to setBody. Objects that are not OutgoingContent
                // are serialized by the client's installed content converter. A null request sends
                // no body.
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
            // Swallowed so that the refresh-and-retry below runs outside this try block.
            null
        } catch (serverException: ApiServerException) {
            val exceptionResponse = serverException.response
            // The error body is parsed here rather than through toServiceException. The result is
            // the same: a title and message from CarErrorResponse, or a generic SERVER EXCEPTION
            // when parsing fails.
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
            // Connectivity is checked again because the refresh call itself needs the network.
            if (networkUtils.hasNetworkConnection.not()) {
                throw NoNetworkException()
            }

            // Refreshes the token through the OAuth service. Only the returned value is used for
            // the retry; the store is not re-read here.
            val newAccessToken: String = oauthApiService.refreshToken()

            // An empty refreshed token aborts with a RuntimeException that names the route,
            // instead of resending with an empty bearer.
            if(newAccessToken.isEmpty()){
                throw RuntimeException("$apiRoute newAccessToken isEmpty");
            }

            // The retry is wrapped in try/catch. A second 401 or another error status is
            // rethrown as CarAuthorizeApiServiceException.
            val response2 = try { client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)

                header(OCP_APIM_SUBSCRIPTION_KEY, apiConfig.ocpApimSubscriptionKey)
                header(AUTHORIZATION_HEADER_NAME, "$AUTHORIZATION_VALUE $newAccessToken")
                header(APP_ID, CHANNEL)

                if (request != null) {
                    // The body is rebuilt by checkBodyToken, because the five OwnerAuth request
                    // types also carry the token inside their payload, and a resend with only a
                    // new header would still hold the old one.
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
            } } catch (unauthorizedException: UnauthorizedException) {
                // A second 401 is not retried again and surfaces as a generic SERVER EXCEPTION, so
                // at most two requests go out per call.
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            } catch (serverException: ApiServerException) {
                // The retry's error body is parsed by toServiceException, which returns the
                // exception built from CarErrorResponse, and it is thrown here.
                throw toServiceException(serverException.response)
            }
            // The retry's success body is decoded the same way as a first-attempt success, with
            // the same debug-only detail on parse failure.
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
            // First attempt succeeded: decode its body as T without touching the token.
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
                // Any other type, for example GetCouponRequest, is resent exactly as given. For
                // the five matched types a new request object is built: with two input entries,
                // the resend holds two new entries with the same fields and oneIdToken set to the
                // new token, and the caller's request object is not changed.
                originRequest
            }
        }
    }

    /**
     * Because makeMultipartRequest is inline, this lambda is inlined into a suspend context and
     * may call the suspending client builder even though send is declared as a plain function
     * type.
     */
    private suspend inline fun <reified T> makeMultipartFormRequest(
        apiRoute: String,
        httpMethod: HttpMethod,
        pictureFile1: File?,
        pictureFile2: File?,
        pictureFile3: File?
    ): T = makeMultipartRequest(apiRoute) {
        makeMultipartFormRequestClient(apiRoute, httpMethod, pictureFile1, pictureFile2, pictureFile3)
    }

    /**
     * The flow both uploads share; [send] builds and sends the request, and sends it again for
     * the retry. Three outcomes: a parsed T, a single retry after UnauthorizedException, or server
     * error text rethrown. Exceptions thrown inside a catch block are not caught by its sibling
     * catch clauses.
     */
    private suspend inline fun <reified T> makeMultipartRequest(apiRoute: String, send: () -> HttpResponse): T {
        // Catches only the two validator exceptions. NoNetworkException and RuntimeException
        // thrown in the try body are not matched by either clause, so they propagate.
        return try {
            /** check network connection first! */
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            /** check local access token */
            val localAccessToken: String? = ApiSharedPreferenceStore.instance.accessToken
            // The token is only checked for presence here. The header value is read again by
            // getAccessToken inside send.
            if (localAccessToken.isNullOrEmpty()) {
                throw RuntimeException("$apiRoute accessToken isNullOrEmpty")
            }

            /** get json and instantiate object by converting it */
            send().transform()
        } catch (e: UnauthorizedException) {
            /** check network status */
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            /** get new access token */
            val newAccessToken: String = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$apiRoute newAccessToken isEmpty")
            }

            // The retry calls send again, which rebuilds the whole multipart body and reads the
            // header token from the store through getAccessToken. newAccessToken is only checked
            // for emptiness and is not passed on.
            send().transform()
        } catch (se: ApiServerException) {
            /** get json and instantiate object by converting it */
            val response = se.response
            // The type is inferred from the declared String, so the whole error body is read as
            // text.
            val jsonString: String = response.body()
            val errorResponse: CarErrorResponse = try {
                val gson = Gson()
                val itemType = object : TypeToken<CarErrorResponse>() {}.type
                gson.fromJson(jsonString, itemType)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                // In debug builds the message carries the parser error, the raw text and the
                // response class. Otherwise it is the bare generic text.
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
     * Builds the owner-picture upload. client.post sets POST, but method is then overwritten by
     * httpMethod. Each present file is read fully into memory as a form part named PictureFile1 to
     * PictureFile3, with a Content-Length header taken from the file's size on disk.
     */
    private suspend fun makeMultipartFormRequestClient(
        apiRoute: String,
        httpMethod: HttpMethod,
        pictureFile1: File?,
        pictureFile2: File?,
        pictureFile3: File?
    ): HttpResponse = client.post(apiConfig.url + apiRoute) {
        method = httpMethod
        /** set subscription-key to header */
        header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
        header(HttpHeaders.Authorization, "Bearer ${getAccessToken()}")
        header("APP_ID", "TAPP")

        /** set body to request */
        setBody(
            MultiPartFormDataContent(
                formData {
                    // A null file is left out of the form. uploadCarOwnerPic always passes three
                    // non-null files, so all three parts are sent on that path.
                    if (pictureFile1 != null) {
                        append("PictureFile1", pictureFile1.readBytes(),
                            Headers.build(
                                {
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
        // Logs upload progress as bytes sent over total length. The total is printed as null when
        // the length is unknown.
        onUpload { bytesSentTotal, contentlength ->
            Timber.d("online ${bytesSentTotal.toFloat()} / ${contentlength?.toFloat()}")
        }
    }

    /**
     * Same retry and error flow as the owner-picture upload. Only the request builder differs.
     */
    private suspend inline fun <reified T> makeBpPhotosMultipartFormRequest(
        apiRoute: String,
        httpMethod: HttpMethod,
        dlrcd:String,
        brnhcd:String,
        bpevano:String,
        pictureFiles: List<ByteArray>
    ): T = makeMultipartRequest(apiRoute) {
        makeBpPhotosMultipartFormRequestClient(apiRoute, httpMethod, dlrcd, brnhcd, bpevano, pictureFiles)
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
        // A null evaluation number becomes an empty string, which is used both as the query
        // parameter and as the filename prefix, giving names such as _0.jpg.
        val bpevanoValue = bpevano ?: ""
        // The route is appended to the service/crapp/v1.0/ prefix, unlike makeRequest, which
        // appends routes to the base URL directly.
        return client.submitFormWithBinaryData(
            url = apiConfig.url + "service/crapp/v1.0/" + apiRoute,
            formData = formData {
                // All photos share the part name files and are told apart by index. For bpevano A1
                // and three photos the filenames are A1_0.jpg, A1_1.jpg and A1_2.jpg, each sent as
                // image/jpeg.
                photos.forEachIndexed { index, photo ->
                    append("files", photo, Headers.build {
                        append(HttpHeaders.ContentType, "image/jpeg")
                        append(HttpHeaders.ContentDisposition, "filename=\"${bpevanoValue}_$index.jpg\"")
                    })
                }
            }
        ) {
            method = httpMethod
            // Dealer and branch codes travel as query parameters rather than form fields. Null
            // values are sent as empty strings.
            parameter("DLRCD", dlrcd ?: "")
            parameter("BRNHCD", brnhcd ?: "")
            parameter("BPEVANO", bpevanoValue)
            header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
            header("Authorization", "Bearer ${getAccessToken()}")
            header("APP_ID", "TAPP")
            // An empty progress callback: this upload reports no progress.
            onUpload { _, _ -> }
        }
    }

    /*
     * Sends the request with the stored access token; on UnauthorizedException the token is
     * refreshed and the request sent once more, on ApiServerException the error body is parsed.
     */
    override suspend fun getOneIdCar(getOneIdCarRequest: GetOneIdCarRequest): GetOneIdCarResponse =
        makeRequest("car/OwnerAuth/v1.0/getOneIdCar", HttpMethod.Post, getOneIdCarRequest)

    /**
     * On a retry after 401, the oneIdToken inside every GetVerifiedInput is replaced with the
     * refreshed token.
     */
    override suspend fun getVerifiedList(getVerifiedListRequest: GetVerifiedListRequest): GetVerifiedListResponse =
        makeRequest("car/OwnerAuth/v1.0/getVerifiedList", HttpMethod.Post, getVerifiedListRequest)

    //endregion

    /**
     * Sends the request with the stored access token; when it is rejected, refreshes the token
     * and sends it again. Server errors become a [CarAuthorizeApiServiceException].
     */
    override suspend fun setNewRegisteredCar(setNewRegisteredCarRequest: SetNewRegisteredCarRequest): SetNewRegisteredCarResponse =
        makeRequest("car/OwnerAuth/v1.0/setNewRegisterdCar", HttpMethod.Post, setNewRegisteredCarRequest)

    /**
     * Shares the same refresh-and-retry path, and its inputs have their oneIdToken replaced on the
     * resend.
     */
    override suspend fun delRegisteredCar(delNewRegisteredCarRequest: DelNewRegisteredCarRequest): DelNewRegisteredCarResponse =
        makeRequest("car/OwnerAuth/v1.0/delNewRegisterdCar", HttpMethod.Post, delNewRegisteredCarRequest)

    /**車主照片上傳 */
    override suspend fun uploadCarOwnerPic(
        pic1: File,
        pic2: File,
        pic3: File,
    ): UploadCarOwnerPicResponse =
        makeMultipartFormRequest("car/OwnerAuth/v1.0/uploadCarOwnerPic", HttpMethod.Post, pic1, pic2, pic3)

    /**
     * Each ModifyCarOwnerDataInput keeps all its fields on a retry except oneIdToken, which takes
     * the refreshed token.
     */
    override suspend fun modifyCarOwner(modifyCarOwnerRequest: ModifyCarOwnerRequest): ModifyCarOwnerResponse =
        makeRequest("car/OwnerAuth/v1.0/modifyCarOwner", HttpMethod.Post, modifyCarOwnerRequest)

    /**
     * GetCouponRequest is not among the types checkBodyToken rebuilds, so a retry after 401
     * changes only the Authorization header.
     */
    override suspend fun getCoupon(getCouponRequest: GetCouponRequest): GetCouponResponse =
        makeRequest(CAR_AUTHORIZE_GET_COUPON_API_PATH, HttpMethod.Post, getCouponRequest)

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
    ): UploadCarOwnerPicResponse =
        makeBpPhotosMultipartFormRequest(CarApi.UploadBpPhotos.route, CarApi.UploadBpPhotos.method, dlrcd, brnhcd, bpevano, photos)
}
