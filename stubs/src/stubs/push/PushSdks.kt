/* Stand-in for a new app process, as far as the push SDKs go: each Robolectric test starts the app afresh, but the
 * SDKs' singletons (which keep the first context they are given, its preferences, database and request queue) live
 * in static fields of the test JVM. A test that reaches the push SDKs calls PushSdks.reset() before it starts. */
package stubs.push

object PushSdks {
    private val singletons = listOf(
        com.miretia.hipushcoresdkv3.HiPushManager::class.java, com.miretia.hipushcoresdkv3.utilities.CommonHelper::class.java,
        com.zendadex.hipushcoresdk.HiPushManager::class.java, com.zendadex.hipushcoresdk.HiInboxManager::class.java,
        com.zendadex.hipushcoresdk.utilities.CommonHelper::class.java, com.zendadex.hipushcoresdk.utilities.InboxDbHelper::class.java,
        com.zendadex.hipushcoresdk.utilities.PushMessaging::class.java,
    )

    fun reset() = singletons.forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
}
