/*
 * Robolectric tests of the middle API client against an okhttp MockWebServer. setUp stores an
 * access token, then points the oauth client and both base URLs of the middle config at paths of
 * one server. One test checks where a call goes and which headers and body it carries; the other
 * checks how a 422 reply's nested error reaches the exception.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle

import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.DefaultOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.OauthGatewayApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetBindCarRequest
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

/** The middle service client: its routes from TpiMiddleApi, its headers, and its 422 mapping. */
@RunWith(RobolectricTestRunner::class)
class DefaultTpiMiddleApiServiceTest {
    private val server = MockWebServer()
    private lateinit var service: DefaultTpiMiddleApiService

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        val context = RuntimeEnvironment.getApplication()
        ApiSharedPreferenceStore.create(context)
        // This is the token the Authorization header is checked against below.
        ApiSharedPreferenceStore.instance.accessToken = "token-1"
        server.start()
        val networkUtils = NetworkUtils(context)
        val oauth = DefaultOauthApiService(
            OauthGatewayApiConfig(false, server.url("/oauth/").toString(), "APP", "1", "1", AesCryptParameter("k", "i")),
            networkUtils
        )
        // The two base URLs sit under /tpi/ and /tpiCharge/, so the path check shows which one a
        // route uses.
        val config = TpiMiddleApiConfig(
            false, "TOYOTA", 1, "APP", server.url("/tpi/").toString(), server.url("/tpiCharge/").toString()
        )
        service = DefaultTpiMiddleApiService(config, oauth, networkUtils)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aCallGoesToItsRouteWithTheBrandAndToken() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"data":[{"userVehicleShipId":"V1","enableAutoPay":true,"oneId":"M1","account":"0912","licenseNo":"ABC-1234"}],"isSuccessfuleGrabData":true}"""
            )
        )

        val cars = service.getBindCar(GetBindCarRequest(brand = "TOYOTA", custId = "C1", mobile = "0912")).data

        assertEquals("ABC-1234", cars.single().licenseNo)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // GetBindCar is sent under the second base URL, joined with its route from TpiMiddleApi.
        assertEquals("/tpiCharge/" + TpiMiddleApi.GetBindCar.route, request.path)
        assertEquals("TOYOTA", request.getHeader("Brand"))
        // Both the config and the request carry the same brand, so this check does not tell which
        // one the header comes from.
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertTrue(request.body.readUtf8().filterNot { it.isWhitespace() }.contains("\"custId\":\"C1\""))
    }

    @Test
    fun a422OnAddCarUserCarriesTheParkingServiceMessage() = runBlocking {
        // The detail field holds a JSON document encoded as a string. The client parses it and
        // takes error.message as customMessage, while the exception's code is the HTTP status as
        // text, not error.code.
        server.enqueue(
            MockResponse().setResponseCode(422)
                .setBody("""{"type":"t","title":"x","status":422,"detail":"{\"error\":{\"code\":\"c\",\"message\":\"Plate already bound\"}}"}""")
        )
        try {
            service.addUsers(AddCarUserRequest("0912", "a@b.example", listOf("ABC-1234"), "A", null, false))
            fail("a 422 must throw")
        } catch (e: TpiMiddleApiServiceException) {
            assertEquals("Plate already bound", e.customMessage)
            assertEquals("422", e.code)
        }
    }
}
