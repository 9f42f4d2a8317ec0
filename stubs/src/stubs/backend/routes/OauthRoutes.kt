/* Stand-in for the OAuth sign-in gateway (LIB api/oauth, BuildConfig.OAUTH_URL) and the code exchange of the TPI
 * middle service: the sign URL for a PKCE challenge, a sign-in page that checks a stored member's password and
 * redirects to the app's redirect URI with code and memberSeq, the code exchange (S256 verifier check), token
 * verify, refresh and sign-out, and the member profile (AES-encrypted reply). Replies are BaseOauthResponse.
 * Also the member gateway's password sign-in and sign-out (inner routes of its AES envelope, GatewayRoutes). */
package stubs.backend.routes

import com.google.gson.JsonObject
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.TpiMiddleApi
import stubs.backend.Aes
import stubs.backend.Call
import stubs.backend.Reply
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.html
import stubs.backend.json
import stubs.backend.redirect
import stubs.backend.str
import com.miretia.hotaiandroidappsharelib.shared.util.sha256
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

class OauthRoutes : Routes() {
    /** Sign requests waiting for the member's password, and issued codes, by id. */
    private val signRequests: MutableMap<String, JsonObject> = java.util.concurrent.ConcurrentHashMap()
    private val codes: MutableMap<String, JsonObject> = java.util.concurrent.ConcurrentHashMap()

    init {
        post("oauth/Connect/RedirectUri") { c ->
            val id = UUID.randomUUID().toString()
            signRequests[id] = c.json
            ok(mapOf("authRedirectUri" to "${base(c)}oauth/Connect/Authorize?session=$id"))
        }
        get("oauth/Connect/Authorize") { c -> signInPage(c.query["session"].orEmpty(), null) }
        post("oauth/Connect/Authorize") { c -> signIn(c) }
        post(TPI_OAUTH_TOKEN) { c -> exchangeCode(c) }
        post("oauth/Connect/VerificationToken") { c ->
            val valid = Store.memberByToken(c.param("accessToken")) != null
            ok(mapOf("isVerification" to valid, "errorMsg" to if (valid) "" else "token is not valid",
                "errorCode" to if (valid) "" else "401"))
        }
        post("oauth/Connect/RefreshToken") { c ->
            val member = Store.memberByToken(c.param("refreshToken"))
                ?: return@post fail(401, "refresh token is not valid")
            Store.tokens.remove(c.param("refreshToken"))
            Store.tokens.remove(c.param("accessToken"))
            val (access, refresh) = Store.issueTokens(member)
            ok(mapOf("accessToken" to access, "refreshToken" to refresh, "tokenType" to "Bearer"))
        }
        post("oauth/Member/Signout") { c ->
            c.member() ?: return@post fail(401, "not signed in")
            Store.tokens.remove(c.token)
            ok(null)
        }
        post("oauth/api/app/service") { c ->
            val member = c.member() ?: return@post Reply(401, Aes.encrypt("{\"title\":\"Unauthorized\",\"status\":401}", Aes.member))
            val profile = mapOf("memberseq" to member.str("memberSeq")) +
                listOf("account", "countryCode", "email", "name", "birthday", "sex", "id", "state").associateWith { member.str(it) } +
                ("isCheckEmail" to member.get("isCheckEmail")?.asBoolean)
            Reply(200, Aes.encrypt(Store.gson.toJson(profile), Aes.member), "text/plain; charset=utf-8")
        }
        post("oauth/Connect/ModifyRedirectUri") { c ->
            c.member() ?: return@post fail(401, "not signed in")
            ok(mapOf("modifyRedirectUri" to "${base(c)}oauth/Member/Modify?returnUri=carclient://membermodify/success"))
        }
        post("oauth/Connect/DeleteRedirectUri") { c ->
            c.member() ?: return@post fail(401, "not signed in")
            ok(mapOf("deleteRedirectUri" to "${base(c)}oauth/Member/Delete?token=${c.token}"))
        }
        get("oauth/Member/Modify") { c ->
            html("<html><body><h1>Member data</h1><a href=\"${c.query["returnUri"]}\">Done</a></body></html>")
        }
        get("oauth/Member/Delete") { c ->
            val member = Store.memberByToken(c.query["token"]) ?: return@get html("<html><body>Not signed in</body></html>", 401)
            Store.remove("members") { it.str("memberSeq") == member.str("memberSeq") }
            Store.tokens.values.removeIf { it == member.str("memberSeq") }
            html("<html><body><h1>Account deleted</h1></body></html>")
        }
    }

    init {
        post("member/api/signin") { c ->
            val member = Store.items("members").firstOrNull { it.str("account") == (c.param("account") ?: c.param("username")) }
            if (member == null || Store.passwordSha256(member) != c.param("password"))
                return@post json(mapOf("title" to "Bad Request", "status" to 400, "detail" to "", "traceId" to "", "type" to "",
                    "errors" to mapOf("4001" to listOf("Wrong mobile number or password"))), 400)
            val (access, refresh) = Store.issueTokens(member)
            json(mapOf("access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer",
                "memberState" to member.str("memberState"), "isCheckEmail" to member.get("isCheckEmail")?.asBoolean))
        }
        post("member/api/signout") { c ->
            c.param("refresh_token")?.let { Store.tokens.remove(it) }
            c.token?.let { Store.tokens.remove(it) }
            json(null)
        }
    }

    private fun signInPage(session: String, error: String?): Reply {
        if (session !in signRequests) return html("<html><body>Sign-in request expired</body></html>", 400)
        return html("""<html><body><h1>Sign in</h1>${error?.let { "<p id=\"error\">$it</p>" }.orEmpty()}
            <form method="post" action="Authorize"><input type="hidden" name="session" value="$session">
            <input name="account" placeholder="Mobile number"><input name="password" type="password" placeholder="Password">
            <button type="submit">Sign in</button></form></body></html>""", if (error == null) 200 else 401)
    }

    private fun signIn(c: Call): Reply {
        val form = stubs.backend.Backend.parseQuery(c.body)
        val session = form["session"].orEmpty()
        val request = signRequests[session] ?: return signInPage(session, null)
        val member = Store.items("members").firstOrNull { it.str("account") == form["account"] || it.str("mobile") == form["account"] }
        if (member == null || Store.passwordSha256(member) != form["password"]?.sha256()) return signInPage(session, "Wrong mobile number or password")
        signRequests.remove(session)
        val code = UUID.randomUUID().toString()
        codes[code] = request.deepCopy().apply { addProperty("memberSeq", member.str("memberSeq")) }
        val target = request.str("redirectUri").orEmpty()
        return redirect("$target${if ('?' in target) '&' else '?'}code=$code&memberSeq=${URLEncoder.encode(member.str("memberSeq"), "UTF-8")}")
    }

    /** The authorization-code exchange: the code once, for the same client, member and redirect URI, and a verifier matching the challenge. */
    private fun exchangeCode(c: Call): Reply {
        val grant = codes.remove(c.param("code")) ?: return refused("invalid_grant: unknown or used code")
        val verifier = c.param("codeVerifier").orEmpty()
        // A challenge method that is missing, or is anything but "plain" (in any case), is checked
        // as S256 here, whereas PKCE treats a missing method as plain.
        val challenge = if (grant.str("codeChallengeMethod").equals("plain", true)) verifier
            else Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        if (challenge != grant.str("codeChallenge")) return refused("invalid_grant: code verifier does not match the challenge")
        if (c.param("clientId") != grant.str("clientId") || c.param("memberSeq") != grant.str("memberSeq") ||
            c.param("redirectUri") != grant.str("redirectUri")) return refused("invalid_grant: request does not match the code")
        val (access, refresh) = Store.issueTokens(Store.member(grant.str("memberSeq")) ?: return refused("invalid_grant: no member"))
        return ok(mapOf("tokenType" to "Bearer", "accessToken" to access, "refreshToken" to refresh))
    }

    private fun base(c: Call) = "http://${c.header("host") ?: "localhost"}/"

    private fun ok(data: Any?) = json(response(0, "", data))

    /** A refused code exchange: its client reads a non-zero rtnCode and msg. */
    private fun refused(message: String) = json(response(400, message, null))

    private fun fail(status: Int, message: String) =
        json(response(status, message, null) + mapOf("title" to message, "status" to status.toString(),
            "errors" to mapOf(status.toString() to listOf(message))), status)

    private fun response(rtnCode: Int, msg: String, data: Any?) =
        mapOf("rtnCode" to rtnCode, "msg" to msg, "data" to data, "errors" to emptyMap<String, Any>())

    companion object {
        /** The TPI middle route of the code exchange (LIB TpiMiddleApi.GetOauthToken). */
        const val TPI_OAUTH_TOKEN = "tpi/Oauth/GetOauthToken"
    }
}
