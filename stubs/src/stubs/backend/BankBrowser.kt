/* Stand-in for the WebView's part in card binding (Robolectric's WebView loads no page): takes the self-submitting
 * page the app loaded, posts its form to the card bank's page on the stand-in (the form action's path on this
 * machine, as a hosts entry would route the bank's host), fills the bank's card page (or presses its Back button)
 * and hands back where the bank sends the member: the app's RedirectResult URL with the binding's status. */
package stubs.backend

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object BankBrowser {
    fun bind(appPage: String, cardNo: String, expiry: String, action: String = "bind"): String? {
        val formAction = Regex("action=['\"]([^'\"]+)['\"]").find(appPage)?.groupValues?.get(1) ?: return null
        val fields = Regex("name=['\"]([^'\"]+)['\"]\\s+value=['\"]([^'\"]*)['\"]").findAll(appPage)
            .map { it.groupValues[1] to unescape(it.groupValues[2]) }.toList()
        val bankPage = URL("http://localhost:${Backend.configuredPort()}/bank" + URL(formAction).path)
        val page = post(bankPage, fields).run { inputStream.use { it.readBytes().toString(Charsets.UTF_8) } }
        val session = Regex("name='session' value='([^']+)'").find(page)?.groupValues?.get(1) ?: return null
        val card = listOf("session" to session, "cardNo" to cardNo, "expiry" to expiry, "action" to action)
        return post(URL(bankPage, "bind"), card).run { getHeaderField("Location").also { disconnect() } }
    }

    private fun post(url: URL, form: List<Pair<String, String>>): HttpURLConnection =
        (url.openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { out ->
                out.write(form.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
            }
        }

    private fun unescape(s: String) = s.replace("&#39;", "'").replace("&quot;", "\"").replace("&lt;", "<")
        .replace("&gt;", ">").replace("&amp;", "&")
}
