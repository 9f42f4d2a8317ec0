/*
 * Robolectric tests of the car API client against an okhttp MockWebServer. setUp seeds a stored
 * access token and refresh token, then points both the oauth client and the car client at paths of
 * the same server. Each test queues canned replies in the order the client will make its requests,
 * then takes the requests from the server in that order to check method, path, token header and
 * body.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetExtendedMaintainMemoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.QueryLevelRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.DefaultOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.OauthGatewayApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.keystore.AndroidKeyStoreProvider

/** The car maintenance client against a loopback server: request shape, token refresh, error mapping. */
@RunWith(RobolectricTestRunner::class)
class DefaultCarApiServiceTest {
    private val server = MockWebServer()
    private lateinit var store: ApiSharedPreferenceStore
    private lateinit var service: DefaultCarApiService

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        val context = RuntimeEnvironment.getApplication()
        ApiSharedPreferenceStore.create(context)
        store = ApiSharedPreferenceStore.instance
        store.accessToken = "token-1"
        store.refreshToken = "refresh-1"
        store.isRefreshTokenInvalid = false
        server.start()
        val networkUtils = NetworkUtils(context)
        val oauth = DefaultOauthApiService(
            OauthGatewayApiConfig(false, server.url("/oauth/").toString(), "APP", "1", "1", AesCryptParameter("k", "i")),
            networkUtils
        )
        // Both clients share one server, so one queue serves the oauth calls and the car calls in
        // the single order the client makes them.
        service = DefaultCarApiService(CarApiConfig(false, server.url("/car/").toString(), ""), networkUtils, oauth)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A successful level reply, used as the body of the retried call.
     */
    private val level = """{"ResultCode":"0000","ResultData":{"LEVEL":[{"CARLEVEL":"A","DUEDT_S":"20260101","DUEDT_E":"20261231"}]}}"""

    @Test
    fun a401RefreshesTheTokenAndSendsTheCallOnceMore() = runBlocking {
        // Queue order matters: the 401 answers the first call, the token body answers the refresh
        // call, and the level reply answers the retry.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"rtnCode":0,"data":{"accessToken":"token-2","refreshToken":"refresh-2"},"errors":{}}"""))
        server.enqueue(MockResponse().setBody(level))

        val response = service.queryLevel(QueryLevelRequest(custid = "C1", fran = "T", licsno = "ABC-1234"))

        assertEquals("A", response.resultData.level.first().carLevel)
        val first = server.takeRequest()
        assertEquals("POST", first.method)
        assertEquals("/car/CRAPP010_Q02", first.path)
        assertEquals("token-1", first.getHeader("securityToken"))
        // Whitespace is stripped so the check does not depend on how the JSON is laid out; the
        // plate travels under the upper-case key.
        assertTrue(first.body.readUtf8().filterNot { it.isWhitespace() }.contains("\"LICSNO\":\"ABC-1234\""))
        val refresh = server.takeRequest()
        assertEquals("/oauth/Connect/RefreshToken", refresh.path)
        assertTrue(refresh.body.readUtf8().filterNot { it.isWhitespace() }.contains("refresh-1"))
        val retry = server.takeRequest()
        assertEquals("/car/CRAPP010_Q02", retry.path)
        // The retry is sent with the token from the refresh reply, not the one seeded in setUp.
        assertEquals("token-2", retry.getHeader("securityToken"))
        assertEquals("token-2", store.accessToken)
    }

    @Test
    fun anErrorBodyBecomesTheServiceException() = runBlocking {
        // ClientMessage packs code, title and message separated by "||". The client splits it into
        // the exception's errorCode, errorTitle and errorMessage: E12, Plate unknown, No car with
        // this plate.
        server.enqueue(
            MockResponse().setResponseCode(400)
                .setBody("""{"ResultCode":"5000","ClientMessage":"E12||Plate unknown||No car with this plate"}""")
        )
        try {
            service.queryLevel(QueryLevelRequest(custid = "C1", fran = "T", licsno = "ZZZ-0000"))
            fail("a 400 must throw")
        } catch (e: CarApiServiceException) {
            assertEquals("Plate unknown", e.errorTitle)
            assertEquals("No car with this plate", e.errorMessage)
            assertEquals("E12", e.errorCode)
        }
        // A 400 is not retried: exactly one request reaches the server.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun anErrorBodyOnTheRetryAfterARefreshBecomesTheServiceException() = runBlocking {
        // The same 401, refresh and retry sequence as above, but this time the retry fails, so the
        // error mapping also applies to the second car call.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"rtnCode":0,"data":{"accessToken":"token-2","refreshToken":"refresh-2"},"errors":{}}"""))
        server.enqueue(
            MockResponse().setResponseCode(400)
                .setBody("""{"ResultCode":"5000","ClientMessage":"E12||Plate unknown||No car with this plate"}""")
        )
        try {
            service.queryLevel(QueryLevelRequest(custid = "C1", fran = "T", licsno = "ZZZ-0000"))
            fail("a 400 on the retry must throw")
        } catch (e: CarApiServiceException) {
            assertEquals("Plate unknown", e.errorTitle)
        }
        // Three requests reach the server: the original, the refresh and the retry, with no
        // further retry after the 400.
        assertEquals(3, server.requestCount)
    }

    @Test
    fun aReplyWrappedAsAStringKeepsTheLineBreakOfAMemo() = runBlocking {
        // Gson encodes the reply once more, turning the whole body into a JSON string with its
        // newline escaped. The assertion shows the client unwraps it and keeps the real line
        // break.
        val reply = """{"ResultCode":"0000","ResultData":{"REMIND":[{"MEMO":"Every 10,000 km\nor 6 months"}]}}"""
        server.enqueue(MockResponse().setBody(Gson().toJson(reply)))

        val response = service.getExtendedMaintainMemo(GetExtendedMaintainMemoRequest(licsno = "ABC-1234", vin = "VIN-1"))

        assertEquals("Every 10,000 km\nor 6 months", response.resultData.remind!!.first().memo)
    }
}
