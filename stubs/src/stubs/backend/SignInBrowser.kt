/* Stand-in for the browser in which the member signs in (the app opens the sign URL outside itself): loads the
 * sign-in page the sign URL names, submits the mobile number and password, and hands back where the page
 * redirects (the app's redirect URI with code and memberSeq), or null when the page refuses the password. */
package stubs.backend

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object SignInBrowser {
    fun signIn(signUrl: String, account: String, password: String): String? {
        val page = (URL(signUrl).openConnection() as HttpURLConnection).run { inputStream.use { it.readBytes().toString(Charsets.UTF_8) } }
        val session = Regex("name=\"session\" value=\"([^\"]+)\"").find(page)?.groupValues?.get(1) ?: return null
        val form = listOf("session" to session, "account" to account, "password" to password)
            .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        val post = URL(URL(signUrl), "Authorize").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write(form.toByteArray()) }
        return post.getHeaderField("Location").also { post.disconnect() }
    }
}
