/* Part of the stand-in backend (Backend.kt): the AES protocol of the member gateway, the payment gateway, the
 * point service and the sign-in member profile, spoken with the keys the app's settings give those clients.
 * The envelope {Body|data, Method, Route|API} arrives at one URL; its inner call is dispatched to the route
 * "<group>/<route>" and the reply body goes back encrypted. */
package stubs.backend

import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Aes {
    /** An AES key and IV as the app's AesCryptParameter(key, iv) gives them. */
    class Key(val key: String, val iv: String)

    /** The AesCryptParameter of the app's gateway settings; a test that configures other keys sets these. */
    var member = Key("YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_AES_IV_16CH")
    var payment = Key("YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_AES_IV_16CH")
    var point = Key("YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_AES_IV_16CH")

    private fun cipher(mode: Int, k: Key) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(k.key.toByteArray(), "AES"), IvParameterSpec(k.iv.toByteArray()))
    }

    fun encrypt(plain: String, k: Key): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, k).doFinal(plain.toByteArray()))

    fun decrypt(text: String, k: Key): String? =
        runCatching { String(cipher(Cipher.DECRYPT_MODE, k).doFinal(Base64.getDecoder().decode(text.trim().trim('"'))), Charsets.UTF_8) }.getOrNull()
}

/** Serves one envelope call: decrypts it, dispatches the inner call to "[prefix]<route>" and encrypts the reply. */
fun envelope(c: Call, prefix: String, key: Aes.Key): Reply {
    val outer = c.json
    val data = listOf("data", "body").firstNotNullOfOrNull { Call.field(outer, it)?.takeIf { e -> !e.isJsonNull }?.asString }.orEmpty()
    val route = listOf("route", "api").firstNotNullOfOrNull { Call.field(outer, it)?.asString }
        ?: return Reply(400, Aes.encrypt("{\"title\":\"no route\",\"status\":400}", key))
    val method = Call.field(outer, "method")?.asString?.uppercase() ?: "POST"
    val plain = if (data.isEmpty()) "" else Aes.decrypt(data, key)
        ?: return Reply(400, Aes.encrypt("{\"title\":\"decrypt failed\",\"status\":400}", key))
    val inner = Backend.dispatch(Call(method, prefix + route.trim('/'), c.query, c.headers, plain))
    return Reply(inner.status, Aes.encrypt(inner.body, key), "text/plain; charset=utf-8")
}

/** The point service's encrypted request body {aesString} as JSON. */
fun pointBody(c: Call): JsonObject = Call(c.method, c.path, c.query, c.headers,
    Call.field(c.json, "aesString")?.asString?.let { Aes.decrypt(it, Aes.point) }.orEmpty()).json

/** A point-service reply, encrypted as its client reads it. */
fun pointReply(value: Any?, status: Int = 200) = Reply(status, Aes.encrypt(Store.gson.toJson(value), Aes.point), "text/plain; charset=utf-8")
