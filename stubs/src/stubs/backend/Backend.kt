/* Stand-in for the app's 14 backend groups (OAuth sign-in, member gateway, payment, point, car maintenance,
 * car ownership, loan, EV charging, traffic/CCTV, parking/POI, push, ad registration, TPI middle and its charge
 * URL), none of which can be had here: one HTTP server on the loopback port that the BuildConfig URL settings
 * name (default http://localhost:18080/, one path prefix per group). Routes live in stubs.backend.routes, one
 * file per group or per part (each a `class XRoutes : Routes()` found there at start); they work on Store. */
package stubs.backend

import com.miretia.toyota.citydriver.official.BuildConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.Executors

object Backend {
    private var server: HttpServer? = null
    private var table: List<Route> = emptyList()

    /** Every request seen since start, newest last ("POST oauth/Connect/RedirectUri"), for tests that check a call was made. */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The port of the BuildConfig URL settings (all groups share one host and port). */
    fun configuredPort(): Int = URI(BuildConfig.OAUTH_URL).port

    /** Starts the server (reseeding the store) on the loopback port and returns the port. */
    @Synchronized
    fun start(port: Int = configuredPort()): Int {
        stop()
        Store.reset()
        table = loadRoutes()
        calls.clear()
        val s = bind(port)
        s.createContext("/") { exchange -> serve(exchange) }
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        s.start()
        server = s
        return s.address.port
    }

    /** Binds the port, waiting while another build's tests on this machine hold it. */
    private fun bind(port: Int): HttpServer {
        val until = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > until) throw e
                Thread.sleep(500)
            }
        }
    }

    @Synchronized
    fun stop() {
        server?.let { s ->
            s.stop(0)
            (s.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        }
        server = null
        stubs.backend.routes.PushHttps.stop() // the push routes' HTTPS listener (PushRoutes.kt)
    }

    /** Handles one call as the table says; the envelope routes dispatch here again with the decrypted inner call. */
    fun dispatch(call: Call): Reply {
        calls += "${call.method} ${call.path}"
        for (route in table) {
            val params = route.match(call.method, call.path) ?: continue
            call.params = params
            return try {
                route.handle(call)
            } catch (e: Exception) {
                e.printStackTrace()
                Reply(500, "{\"title\":\"${e.javaClass.simpleName}\",\"status\":500}")
            }
        }
        return Reply(404, "{\"title\":\"Not Found\",\"status\":404,\"detail\":\"no stand-in route for ${call.method} ${call.path}\"}")
    }

    private fun serve(exchange: HttpExchange) {
        exchange.use { ex ->
            val uri = ex.requestURI
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull().orEmpty() }
            // a GET's body is not read: a client may declare one (the charging service's GET routes) and send none
            val body = if (ex.requestMethod.equals("GET", true)) "" else ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val call = Call(ex.requestMethod.uppercase(), uri.rawPath.trim('/').let(::decode), parseQuery(uri.rawQuery), headers, body)
            val reply = dispatch(call)
            reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            // the unsent body of such a GET would take the first bytes of the client's next call on this connection
            if (body.isEmpty() && (headers["content-length"]?.toLongOrNull() ?: 0) > 0) ex.responseHeaders.add("Connection", "close")
            ex.responseHeaders.add("Content-Type", reply.type)
            val bytes = reply.bytes ?: reply.body.toByteArray(Charsets.UTF_8)
            ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
        }
    }

    private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

    fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

    /** Every class in package stubs.backend.routes that extends Routes, so each part adds its routes in its own file. */
    private fun loadRoutes(): List<Route> {
        val loader = Backend::class.java.classLoader
        val pkg = "stubs/backend/routes"
        val names = loader.getResources(pkg).toList().filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list().orEmpty().toList() }
            .filter { it.endsWith(".class") && !it.contains('$') }
            .map { pkg.replace('/', '.') + "." + it.removeSuffix(".class") }
            .distinct().sorted()
        val routes = names.map { Class.forName(it, true, loader) }
            .filter { Routes::class.java.isAssignableFrom(it) && !java.lang.reflect.Modifier.isAbstract(it.modifiers) }
            .flatMap { (it.getDeclaredConstructor().newInstance() as Routes).table }
        routes.groupBy { it.method + " " + it.path }.filter { it.value.size > 1 }.keys.firstOrNull()?.let {
            error("two stand-in routes for $it")
        }
        // literal paths before patterns, so "a/b" wins over "a/{x}"
        return routes.sortedBy { it.path.count { c -> c == '{' || c == '*' } }
    }

    /** Runs the stand-in alone (README, "Backend"): port from the BuildConfig settings or the first argument. */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = start(args.firstOrNull()?.toInt() ?: configuredPort())
        println("stand-in backend on http://localhost:$port/ (Ctrl-C stops it)")
        Thread.currentThread().join()
    }
}
