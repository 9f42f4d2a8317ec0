/*
 * Robolectric tests of the push manager module as a JavaScript host sees it. Each test starts a
 * stub backend, builds the module from its package and subscribes to every event the module
 * exposes. It then calls the module's promise methods through the host and checks the stored
 * register record, the resolved values, the emitted events and the rejection messages. The backend
 * is stopped after each test.
 */
package com.miretia.hipushcoresdkv3.rnmodules

import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.google.firebase.messaging.RemoteMessage
import com.miretia.hipushcoresdkv3.HiPushMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.Store
import stubs.backend.routes.PushRoutes
import stubs.backend.str
import stubs.push.PushSdks
import stubs.reactnative.JsHost
import stubs.reactnative.ShadowReactBridge
import stubs.reactnative.ShadowWritableNativeMap

/** The React Native host's part (README, "Push and React Native host"): JS takes the package's module, calls its promise methods and listens to its events. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactBridge::class, ShadowWritableNativeMap::class], instrumentedPackages = ["com.facebook.react.bridge"])
class HiPushManagerModuleTest {
    private lateinit var js: JsHost
    private lateinit var module: HiPushManagerModule

    @Before
    fun start() {
        PushSdks.reset()
        Backend.start()
        js = JsHost(RuntimeEnvironment.getApplication())
        module = HiPushManagerAppPackage().createNativeModules(js).single() as HiPushManagerModule
        // Every constant value is taken as an event name and registered as a listener, so the
        // tests can assert on the events of all those names.
        module.constants!!.values.forEach { module.addListener(it as String) }
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun registersTheDeviceAndUpdatesItsCustomInfo() {
        // js.call passes in a promise and returns what the promise resolves with; here that is the
        // new register id.
        val id = js.call { module.initRegister("fcm-token-1", true, it) } as Int
        // setRegisterInfo only stages info02 = 2; the stored record below holds 3, the value sent
        // by updateRegisterInfo.
        module.setRegisterInfo(JavaOnlyMap.of("info01", "RN", "info02", "2"))
        js.call { module.updateRegisterInfo(JavaOnlyMap.of("info01", "RN", "info02", "3"), it) }

        val stored = Store.find(PushRoutes.REGISTERS, "Id", id.toString())!!
        assertEquals(listOf("fcm-token-1", "RN", "3"), listOf("RegisterToken", "Info01", "Info02").map { stored.str(it) })
        // Registration emits exactly one event carrying the register id; single() also fails if
        // either update emitted an event.
        assertEquals("com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED" to mapOf("RegisterId" to id.toInt()), js.events.single())
    }

    @Test
    fun readsTheRegisterIdTokenInfoAndSdkVersion() {
        val id = js.call { module.initRegister("fcm-token-1", true, it) } as Int
        module.setRegisterInfo(JavaOnlyMap.of("info01", "RN"))

        assertEquals(id.toInt(), js.call(module::getRegisterId))
        assertEquals("fcm-token-1", js.call(module::getDeviceToken))
        assertEquals("RN", (js.call(module::getRegisterInfo) as Map<*, *>)["info01"])
        assertEquals("v3.0.0", js.call(module::getSdkVersion))
    }

    @Test
    fun hearsNewTokensAndPushMessages() {
        // PushTime "0" and the other fields are strings because remote message data is a
        // string-to-string map.
        val message = mapOf("MessageId" to "7", "Title" to "Hello", "Content" to "World", "PushTime" to "0")
        val service = Robolectric.setupService(HiPushMessagingService::class.java)
        service.onNewToken("fcm-token-2")
        service.onMessageReceived(RemoteMessage.Builder("push@example").setData(message).build())
        // Blocks until three events arrive. The first two are compared in order; the third only by
        // name, as its register id is not known here.
        js.awaitEvents(3)

        assertEquals(listOf(
            "com.miretia.hipushcoresdkv3.HIACTION_DEVICE_NEWTOKEN_RECEIVED" to mapOf("DeviceToken" to "fcm-token-2"),
            "com.miretia.hipushcoresdkv3.HIACTION_PUSH_MESSAGE_RECEIVED" to message,
        ), js.events.take(2))
        // the new token registered the device with the push server
        assertEquals("com.miretia.hipushcoresdkv3.HIACTION_APPSERVER_REGISTED", js.events[2].first)
    }

    @Test
    fun refusesWhatTheSdkCannotDo() {
        // Runs one promise call and returns the rejection message, or null when the call resolves.
        val refused = { call: (Promise) -> Unit -> runCatching { js.call(call) }.exceptionOrNull()?.message }
        assertEquals("This device is not registered yet!", refused { module.updateRegisterInfo(JavaOnlyMap.of("info01", "RN"), it) })
        assertEquals("There is no FCM device token, cannot register to HiPushServer!", refused { module.initRegister("", true, it) })
        // This first register succeeds, so the repeat below hits the already-registered rule even
        // with a different second argument.
        js.call { module.initRegister("fcm-token-1", true, it) }
        assertEquals("HiPushServer registration already completed!", refused { module.initRegister("fcm-token-1", false, it) })
    }
}
