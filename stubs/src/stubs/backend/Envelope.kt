/* Part of the stand-in backend (Backend.kt): the AES protocol of the member gateway, the payment gateway, the
 * point service and the sign-in member profile, spoken with the keys the app's settings give those clients.
 * The envelope {Body|data, Method, Route|API} arrives at one URL; its inner call is dispatched to the route
 * "<group>/<route>" and the reply body goes back encrypted. */
package stubs.backend

import com.google.gson.JsonObject
import com.miretia.toyota.citydriver.official.BuildConfig
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter

/** The envelope's AES, as LIB's AesCrypt makes it, with the AesCryptParameter of the app's gateway settings. */
object Aes {
    var member = AesCryptParameter(BuildConfig.MEMBER_AES_KEY, BuildConfig.MEMBER_AES_IV)
    var payment = AesCryptParameter(BuildConfig.PAYMENT_AES_KEY, BuildConfig.PAYMENT_AES_IV)
    var point = AesCryptParameter(BuildConfig.POINT_AES_KEY, BuildConfig.POINT_AES_IV)

    fun encrypt(plain: String, k: AesCryptParameter): String = AesCrypt.encryptMember(plain, k)

    fun decrypt(text: String, k: AesCryptParameter): String? = AesCrypt.decryptMember(text.trim().trim('"'), k)
}

/** Serves one envelope call: decrypts it, dispatches the inner call to "[prefix]<route>" and encrypts the reply. */
fun envelope(c: Call, prefix: String, key: AesCryptParameter): Reply {
    val outer = c.json
    val data = listOf("data", "body").firstNotNullOfOrNull { Call.field(outer, it)?.takeIf { e -> !e.isJsonNull }?.asString }.orEmpty()
    val route = listOf("route", "api").firstNotNullOfOrNull { Call.field(outer, it)?.asString }
        ?: return Reply(400, Aes.encrypt("{\"title\":\"no route\",\"status\":400}", key))
    val method = Call.field(outer, "method")?.asString?.uppercase() ?: "POST"
    val plain = if (data.isEmpty()) "" else Aes.decrypt(data, key)
        ?: return Reply(400, Aes.encrypt("{\"title\":\"decrypt failed\",\"status\":400}", key))
    val inner = Backend.dispatch(Call(method, prefix + route.trim('/'), c.query, c.headers, plain))
    // plain-text and image replies (the payment gateway's card warnings and payment codes) go back as they are
    if (!inner.type.startsWith("application/json")) return inner
    return Reply(inner.status, Aes.encrypt(inner.body, key), "text/plain; charset=utf-8")
}

/** The point service's encrypted request body {aesString} as JSON. */
fun pointBody(c: Call): JsonObject = Call(c.method, c.path, c.query, c.headers,
    Call.field(c.json, "aesString")?.asString?.let { Aes.decrypt(it, Aes.point) }.orEmpty()).json

/** A point-service reply, encrypted as its client reads it. */
fun pointReply(value: Any?, status: Int = 200) = Reply(status, Aes.encrypt(Store.gson.toJson(value), Aes.point), "text/plain; charset=utf-8")
