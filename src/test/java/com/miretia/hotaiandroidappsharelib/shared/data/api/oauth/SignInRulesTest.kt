/*
 * Robolectric tests that run the whole sign-in path against a stub backend. A sign-in URL is
 * requested with a PKCE challenge, and a stub browser submits the phone number and password and
 * returns the redirect. The code from that redirect is exchanged through the repository for tokens
 * kept in the preference store. Later tests reuse the stored tokens to exercise refresh, the
 * expired-token retry and the member gateway.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import android.net.Uri
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultTpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.DefaultMemberGatewayApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberGatewayApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SigninRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.Device
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenParam
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.DefaultTpiMiddleApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.OauthTokenFailException
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.TpiMiddleApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import com.miretia.hotaiandroidappsharelib.shared.util.sha256
import com.miretia.toyota.citydriver.official.BuildConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import stubs.backend.SignInBrowser
import stubs.keystore.AndroidKeyStoreProvider

/** The sign-in's rules over loopback: the password page, the PKCE code exchange, the token refresh and the gateway's AES envelope. */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val redirectUri = "mytoyotaapp://login/success"
    private val clientId = "your-oauth-client-id"
    /**
     * One verifier per test instance. signIn sends its challenge by default, so the exchange
     * succeeds only with this same verifier.
     */
    private val codeVerifier = AesCrypt.codeVerifier(43)
    private lateinit var oauth: DefaultOauthApiService
    private lateinit var repository: DefaultTpiMiddleRepository
    private lateinit var store: ApiSharedPreferenceStore
    private lateinit var networkUtils: NetworkUtils

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        ApiSharedPreferenceStore.create(context)
        store = ApiSharedPreferenceStore.instance
        Backend.start()
        networkUtils = NetworkUtils(context)
        oauth = DefaultOauthApiService(
            OauthGatewayApiConfig(false, BuildConfig.OAUTH_URL, "YOUR_APP_ID", "1.0", BuildConfig.VERSION_NAME,
                AesCryptParameter(BuildConfig.MEMBER_AES_KEY, BuildConfig.MEMBER_AES_IV)),
            networkUtils
        )
        val tpi = DefaultTpiMiddleApiService(
            TpiMiddleApiConfig(false, "T", 1, "YOUR_APP_ID", BuildConfig.TPI_MIDDLE_URL, BuildConfig.TPI_CHARGE_URL),
            oauth, networkUtils
        )
        // The repository is the path that saves the exchanged tokens; the tests read them back
        // from store.
        repository = DefaultTpiMiddleRepository(store, tpi)
    }

    @After
    fun tearDown() = Backend.stop()

    /**
     * Returns the redirect URL after a correct password, or null when the stub browser is refused.
     * The challenge can be overridden to pair with a different verifier.
     */
    private fun signIn(password: String, challenge: String = AesCrypt.codeChallenge(codeVerifier)): String? {
        val signUrl = runBlocking {
            oauth.getSignUrl(GetSignUrlRequest(clientId, challenge, "S256", redirectUri, Device("test", "device-1")))
        }.authRedirectUri
        return SignInBrowser.signIn(signUrl, "0912345678", password)
    }

    /**
     * Takes code and memberSeq from the redirect's query; the !! fails the test if either is
     * missing.
     */
    private fun exchange(redirect: String, verifier: String) = Uri.parse(redirect).let {
        runBlocking {
            repository.getOauthToken(
                GetOauthTokenParam(clientId, verifier, it.getQueryParameter("code")!!, it.getQueryParameter("memberSeq")!!, redirectUri)
            )
        }
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneRedirectsWithCode() {
        // A refusal does not block a later correct attempt with the same account.
        assertNull(signIn("Wrong0000"))
        val redirect = signIn("Sample1234")!!
        // The redirect goes to the app's own redirect URI and carries the member number in its
        // query.
        assertTrue(redirect.startsWith(redirectUri))
        assertEquals("100001", Uri.parse(redirect).getQueryParameter("memberSeq"))
    }

    @Test
    fun codeExchangeNeedsTheVerifierOfTheChallenge() {
        val before = store.accessToken
        // A fresh random verifier does not match the challenge sent with signIn, so the exchange
        // fails and the stored token is left unchanged.
        val refused = runCatching { exchange(signIn("Sample1234")!!, AesCrypt.codeVerifier(43)) }.exceptionOrNull()
        assertTrue(refused is OauthTokenFailException)
        assertEquals(before, store.accessToken)

        // Signs in again to get a new code, then exchanges it with the verifier whose challenge
        // was sent.
        val tokens = exchange(signIn("Sample1234")!!, codeVerifier)
        assertEquals(tokens.accessToken, store.accessToken)
        assertEquals("ONEID-SAMPLE-0001", JWTUtil.getOneId(store.accessToken))
        assertTrue(runBlocking { oauth.verificatedToken() }.isVerification)
    }

    @Test
    fun refreshReplacesBothTokensAndAnOldRefreshTokenIsRefused() {
        val first = exchange(signIn("Sample1234")!!, codeVerifier)

        // refreshToken returns the new access token and saves both new tokens to the store.
        val renewed = runBlocking { oauth.refreshToken() }
        assertNotEquals(first.accessToken, renewed)
        assertEquals(renewed, store.accessToken)
        assertNotEquals(first.refreshToken, store.refreshToken)
        // until a verification clears the flag, a second refresh is declined without a call
        assertEquals("", runBlocking { oauth.refreshToken() })

        // Re-verifying lets the next refresh go out, so the refusal below comes from the server,
        // not from the local flag.
        assertTrue(runBlocking { oauth.verificatedToken() }.isVerification)
        // Puts back the refresh token that the first refresh already spent.
        store.refreshToken = first.refreshToken
        assertTrue(runCatching { runBlocking { oauth.refreshToken() } }.isFailure)
        // A failed refresh leaves the renewed access token in place.
        assertEquals(renewed, store.accessToken)
    }

    @Test
    fun aMemberCallWithAnExpiredTokenRefreshesItAndIsSentOnceMore() {
        exchange(signIn("Sample1234")!!, codeVerifier)
        // Overwrites the valid token so the modify call is refused at first. The client refreshes
        // and resends, and the stored token ends up valid again, as its one id shows.
        store.accessToken = "expired-access-token"
        val modify = runBlocking { oauth.getModifyRedirectUri(clientId) }
        assertTrue(modify.modifyRedirectUri.contains("oauth/Member/Modify"))
        assertEquals("ONEID-SAMPLE-0001", JWTUtil.getOneId(store.accessToken))
    }

    @Test
    fun passwordSignInThroughTheMemberGatewayEnvelope() {
        // the gateway takes calls from a holder of a token
        exchange(signIn("Sample1234")!!, codeVerifier)
        val gateway = DefaultMemberGatewayApiService(
            MemberGatewayApiConfig(false, BuildConfig.MEMBER_GATEWAY_URL, "1.0",
                AesCryptParameter(BuildConfig.MEMBER_AES_KEY, BuildConfig.MEMBER_AES_IV), "YOUR_APP_ID", BuildConfig.VERSION_NAME),
            networkUtils, oauth
        )

        // The password goes through sha256() before it is sent. A wrong one fails with a
        // MemberApiServiceException whose customMessage is the server's text.
        val refused = runCatching { runBlocking { gateway.signin(SigninRequest("0912345678", "Wrong0000".sha256())) } }
        assertEquals("Wrong mobile number or password", (refused.exceptionOrNull() as MemberApiServiceException).customMessage)

        val signedIn = runBlocking { gateway.signin(SigninRequest("0912345678", "Sample1234".sha256())) }
        // A gateway sign-in also replaces the stored access token with the one it returns.
        assertEquals(signedIn.accessToken, store.accessToken)
        assertEquals("ONEID-SAMPLE-0001", JWTUtil.getOneId(store.accessToken))
    }
}
