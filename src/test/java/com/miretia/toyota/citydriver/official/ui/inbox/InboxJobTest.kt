package com.miretia.toyota.citydriver.official.ui.inbox

import android.os.Looper
import androidx.lifecycle.LiveData
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.ui.inbox.ui.InboxViewModel
import com.miretia.toyota.citydriver.official.ui.inbox.ui.InboxViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.Store
import stubs.keystore.AndroidKeyStoreProvider

/** The inbox's data over the stand-in: the signed-in member's two boxes and unread count (the screens: InboxScreenJobsTest). */
@RunWith(RobolectricTestRunner::class)
class InboxJobTest {
    private lateinit var inbox: InboxViewModel

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        RepositoryDelegate.initNetworkUtils(app)
        RepositoryDelegate.initAppSharedPreferenceStore(app)
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member("100001")!!).first
        val repositories = RepositoryDelegate
        inbox = InboxViewModelFactory(repositories.tpiMiddleRepository, DispatchersDelegate.ioDispatcher)
            .create(InboxViewModel::class.java)
    }

    @After
    fun tearDown() {
        Backend.stop()
        // the store is made once per process; the next test's application makes its own
        ApiSharedPreferenceStore::class.java.getDeclaredField("created").apply { isAccessible = true }.set(null, null)
    }

    private fun <T> await(data: LiveData<Event<T>>): T {
        val until = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return data.value!!.peekContent()
    }

    @Test
    fun listsTheMembersMessagesAndCountsTheUnread() {
        inbox.getInboxData()
        val services = await(inbox.serviceList)
        assertEquals(listOf("M001", "M002"), services.map { it.id })
        assertEquals(listOf("E001"), await(inbox.eventMsgList).map { it.id })
        inbox.getUnreadByTpiMiddleApi()
        assertEquals(2, await(inbox.unread))
    }
}
