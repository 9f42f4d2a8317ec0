/* Stand-in for the push SDK's server and its token server (PUSH hipushcoresdkv3, settings hipushcoresdk_* in
 * res/values/hipush_strings.xml): a client-credentials token (scope ssregister), registering a device
 * (api/v3/register/addregister: a new register id, or the same id again for a device token it knows) and
 * updating a register's Info01-Info10 (api/v3/register/updateregisterinfo). Registers are stored under
 * "pushRegisters". The SDK talks HTTPS only, so PushHttps serves these routes over HTTPS on the port of those
 * settings while the backend runs, with a certificate for localhost made at start that this JVM's HTTPS
 * connections trust. Also the TPI middle service's push-id sync (LIB TpiMiddleApi, Fcm routes): a member's register id
 * as the app last synced it, stored under "fcmRegisterIds" by oneId (-9999 when there is none). */
package stubs.backend.routes

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.x509.X509V3CertificateGenerator
import stubs.backend.Backend
import stubs.backend.Call
import stubs.backend.Reply
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.json
import stubs.backend.str
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.security.auth.x500.X500Principal

class PushRoutes : Routes() {
    /** Access tokens issued by the token route. */
    private val tokens = mutableSetOf<String>()

    init {
        PushHttps.start()
        post("push/connect/token") { c ->
            val form = Backend.parseQuery(c.body)
            if (form["grant_type"] != "client_credentials" || form["scope"] != "ssregister" || form["client_id"].isNullOrEmpty())
                return@post json(mapOf("error" to "invalid_client"), 400)
            val token = UUID.randomUUID().toString()
            synchronized(tokens) { tokens += token }
            json(mapOf("access_token" to token, "token_type" to "Bearer", "expires_in" to 3600, "scope" to "ssregister"))
        }
        post("push/api/v3/register/addregister") { c ->
            val form = authorized(c) ?: return@post fail(401, "access token is not valid")
            if (form["AppId"].isNullOrEmpty() || form["AppToken"].isNullOrEmpty() || form["RegisterToken"].isNullOrEmpty())
                return@post fail(400, "AppId, AppToken and RegisterToken are required")
            synchronized(Store) {
                val known = Store.items(REGISTERS).firstOrNull { it.str("AppId") == form["AppId"] && it.str("RegisterToken") == form["RegisterToken"] }
                val id = known?.str("Id") ?: ((Store.items(REGISTERS).maxOfOrNull { it.str("Id")!!.toLong() } ?: 1000L) + 1).toString()
                val register = known ?: JsonObject().also { Store.add(REGISTERS, it) }
                form.forEach { (k, v) -> register.addProperty(k, v) }
                register.addProperty("Id", id)
                ok(id.toLong())
            }
        }
        post("push/api/v3/register/updateregisterinfo") { c ->
            val form = authorized(c) ?: return@post fail(401, "access token is not valid")
            val register = Store.find(REGISTERS, "Id", form["Id"]) ?: return@post fail(404, "register ${form["Id"]} is not found")
            if (register.str("AppToken") != form["AppToken"]) return@post fail(403, "AppToken does not match the register's app")
            (1..10).map { "Info%02d".format(it) }.forEach { register.addProperty(it, form[it].orEmpty()) }
            ok(register.str("Id")!!.toLong())
        }
        get("tpi/Fcm/GetFcmRegisterId") { c ->
            val synced = Store.find(FCM_IDS, "oneId", c.param("oneId"))
            center(mapOf("registerId" to (synced?.str("registerId")?.toLong() ?: -9999L),
                "signInTime" to (synced?.str("signInTime")?.toLong() ?: 0L), "lastUploadTime" to (synced?.str("lastUploadTime")?.toLong() ?: 0L)))
        }
        post("tpi/Fcm/SyncFcmRegisterId") { c -> sync(c, c.param("oneId"), c.param("fcmRegisterId")) }
        post("tpi/Fcm/SyncFcmRegisterIdV2") { c -> sync(c, c.param("OneId"), c.param("FcmRegisterId")) }
    }

    /** Keeps the register id the app syncs for a member, with the time of the sync. */
    private fun sync(c: Call, oneId: String?, registerId: String?): Reply {
        if (oneId.isNullOrEmpty() || registerId?.toLongOrNull() == null) return json(mapOf("errorMessage" to "oneId and register id are required"), 400)
        synchronized(Store) {
            val synced = Store.find(FCM_IDS, "oneId", oneId) ?: JsonObject().also { Store.add(FCM_IDS, it) }
            c.json.entrySet().forEach { (k, v) -> synced.add(k, v) }
            val now = System.currentTimeMillis() / 1000
            listOf("oneId" to oneId, "registerId" to registerId, "signInTime" to now.toString(), "lastUploadTime" to now.toString())
                .forEach { (k, v) -> synced.addProperty(k, v) }
        }
        return center(true)
    }

    /** The TPI middle service's reply frame. */
    private fun center(data: Any?) = json(mapOf("data" to data, "durations" to 0, "errorMessage" to null,
        "isSuccessfuleGrabData" to true, "requestId" to UUID.randomUUID().toString(), "statusCode" to 200))

    /** The form fields of a call that carries an issued access token, else null. */
    private fun authorized(c: Call): Map<String, String>? =
        Backend.parseQuery(c.body).takeIf { c.token != null && synchronized(tokens) { c.token in tokens } }

    private fun ok(id: Long) = json(mapOf("result" to true, "data" to id, "message" to ""))

    private fun fail(status: Int, message: String) = json(mapOf("result" to false, "data" to 0, "message" to message), status)

    companion object {
        const val REGISTERS = "pushRegisters"
        const val FCM_IDS = "fcmRegisterIds"
    }
}

/** The HTTPS listener of the push routes, on the port of the push settings (hipush_strings.xml). */
object PushHttps {
    const val PORT = 18443
    private val PASSWORD = "push".toCharArray()
    private var server: HttpsServer? = null
    /** Made at each start, from the TLS provider first in line then (inside a Robolectric test its Conscrypt, which the JDK's own TLS fails beside). */
    private lateinit var tls: SSLContext

    @Synchronized
    fun start() {
        stop()
        tls = selfSignedLocalhost()
        val until = System.currentTimeMillis() + 180_000
        var bound: HttpsServer? = null
        while (bound == null) {
            try {
                bound = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > until) throw e
                Thread.sleep(500)
            }
        }
        val s = bound
        s.httpsConfigurator = HttpsConfigurator(tls)
        s.createContext("/") { exchange -> serve(exchange) }
        s.executor = Executors.newFixedThreadPool(2) { r -> Thread(r, "push-stub").apply { isDaemon = true } }
        s.start()
        server = s
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
    }

    @Synchronized
    fun stop() {
        server?.let { s ->
            s.stop(0)
            (s.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        }
        server = null
    }

    private fun serve(exchange: HttpExchange) = exchange.use { ex ->
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull().orEmpty() }
        val call = Call(ex.requestMethod.uppercase(), ex.requestURI.rawPath.trim('/'), Backend.parseQuery(ex.requestURI.rawQuery),
            headers, ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val reply: Reply = Backend.dispatch(call)
        ex.responseHeaders.add("Content-Type", reply.type)
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    /** A key and a self-signed certificate for localhost; the context both serves with it and trusts it. */
    private fun selfSignedLocalhost(): SSLContext {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X500Principal("CN=localhost")
        @Suppress("DEPRECATION")
        val cert = X509V3CertificateGenerator().apply {
            setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()))
            setIssuerDN(name)
            setSubjectDN(name)
            setNotBefore(Date(System.currentTimeMillis() - 60_000))
            setNotAfter(Date(System.currentTimeMillis() + 86_400_000))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256WithRSA")
            addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.dNSName, "localhost")))
        }.generate(keys.private)
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("push", keys.private, PASSWORD, arrayOf(cert))
        }
        val km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, PASSWORD) }
        val tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
        return SSLContext.getInstance("TLS").apply { init(km.keyManagers, tm.trustManagers, null) }
    }
}
