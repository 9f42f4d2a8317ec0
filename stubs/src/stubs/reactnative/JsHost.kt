/* Stand-in for the React Native runtime, which is not here: React Native's own bridge classes (react-android)
 * are used, and this plays the two sides they hand off to. The native side: libreactnativejni is not loaded
 * (ShadowReactBridge) and a native map keeps its values in a Java map (ShadowWritableNativeMap). The JS side:
 * JsHost is the app's React context; the events a module emits through RCTDeviceEventEmitter reach the JS
 * listeners in [JsHost.events], and [JsHost.call] awaits a module's promise as JS does. A test that uses it runs
 * with @Config(shadows = [ShadowReactBridge::class, ShadowWritableNativeMap::class],
 * instrumentedPackages = ["com.facebook.react.bridge"]). */
package stubs.reactnative

import android.content.Context
import android.os.Looper
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

@Implements(className = "com.facebook.react.bridge.ReactBridge", isInAndroidSdk = false)
class ShadowReactBridge {
    companion object {
        @JvmStatic
        @Implementation
        fun staticInit() {}
    }
}

@Implements(className = "com.facebook.react.bridge.WritableNativeMap", isInAndroidSdk = false)
class ShadowWritableNativeMap {
    val values = LinkedHashMap<String, Any?>()

    @Implementation
    fun putString(key: String, value: String?) { values[key] = value }

    @Implementation
    fun putInt(key: String, value: Int) { values[key] = value }

    @Implementation
    fun putNull(key: String) { values[key] = null }
}

class JsHost(context: Context) : ReactApplicationContext(context) {
    /** Every event emitted to JS: its name and its data as JS sees it. */
    val events = mutableListOf<Pair<String, Any?>>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, method, args ->
            if (method.name == "emit") events += args[0] as String to toJs(args.getOrNull(1))
            null
        } as T

    /** Calls a promise method and waits (running the main looper, where replies arrive) until it settles. */
    fun call(method: (Promise) -> Unit): Any? {
        var settled: Pair<Boolean, Any?>? = null
        method(PromiseImpl({ settled = true to toJs(it.firstOrNull()) }, { settled = false to toJs(it.firstOrNull()) }))
        val until = System.currentTimeMillis() + 30_000
        while (settled == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val (resolved, value) = settled ?: error("the promise did not settle")
        if (!resolved) throw IllegalStateException((value as Map<*, *>)["message"] as String?)
        return value
    }

    /** Runs the main looper until [count] events have reached JS. */
    fun awaitEvents(count: Int) {
        val until = System.currentTimeMillis() + 30_000
        while (events.size < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun toJs(value: Any?): Any? =
        if (value is WritableNativeMap) Shadow.extract<ShadowWritableNativeMap>(value).values else value
}
