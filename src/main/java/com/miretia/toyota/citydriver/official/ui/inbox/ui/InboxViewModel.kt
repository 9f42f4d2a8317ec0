/*
 * Loads the inbox, splits it into the two tab lists with their unread counts, deletes marked
 * messages and fetches the unread total. Each result is posted as a one-shot Event, so an observer
 * that re-attaches does not handle it again. The tab and edit-mode flags are plain LiveData that
 * the screens set and observe. Every request names the member by the one ID read from the stored
 * access token.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.model.InboxRow
import com.miretia.hotaiandroidappsharelib.model.UpdateReadParameter
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.InboxData
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.inbox.DeleteInboxMessageUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.inbox.GetInboxListUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetUnreadCountByTpiMiddleApiUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.inbox.ui.main.Inbox
import com.miretia.toyota.citydriver.official.ui.inbox.ui.main.InboxServiceItem

/**
 * The inbox's two tabs (member service, campaign info), their edit mode and the unread count,
 * shared by the notify tab, InboxActivity and each tab's list.
 */
class InboxViewModel(
    private val getInboxListUseCase: GetInboxListUseCase,
    private val deleteInboxMessageUseCase: DeleteInboxMessageUseCase,
    private val getUnreadCountByTpiMiddleApiUseCase: GetUnreadCountByTpiMiddleApiUseCase
) : BaseViewModel() {

    // true: member service tab, false: campaign info tab
    private val _page = MutableLiveData<Boolean?>(true)
    val page: LiveData<Boolean?> = _page

    /**
     * currentTab is the index form of page: 0 is member service and 1 is campaign info. Only
     * setPage updates the two together.
     */
    private val _currentTab = MutableLiveData(0)
    val currentTab: LiveData<Int> = _currentTab

    private val _pageStateEdit = MutableLiveData(false)
    val pageStateEdit: LiveData<Boolean> = _pageStateEdit

    private val _isSelectedAllPressed = MutableLiveData(false)
    val isSelectedAllPressed: LiveData<Boolean> = _isSelectedAllPressed

    private val _isCancelEditModePressed = MutableLiveData(false)
    val isCancelEditModePressed: LiveData<Boolean> = _isCancelEditModePressed

    private val _dataSelected = MutableLiveData<Event<Boolean>>()
    val dataSelected: LiveData<Event<Boolean>> = _dataSelected

    private val _retriveInbox = MutableLiveData<Event<Inbox>>()
    val retriveInbox: LiveData<Event<Inbox>> = _retriveInbox

    private val _serviceList = MutableLiveData<Event<List<InboxServiceItem>>>()
    val serviceList: LiveData<Event<List<InboxServiceItem>>> = _serviceList

    private val _eventMsgList = MutableLiveData<Event<List<InboxServiceItem>>>()
    val eventMsgList: LiveData<Event<List<InboxServiceItem>>> = _eventMsgList

    private val _deleteResult = MutableLiveData<Event<Boolean>>()
    val deleteResult: LiveData<Event<Boolean>> = _deleteResult

    private val _unread = MutableLiveData<Event<Int>>()
    val unread: LiveData<Event<Int>> = _unread

    /**
     * Both values are set here so they stay in step. For example, setPage(false) posts page=false
     * and currentTab=1.
     */
    fun setPage(isMemberService: Boolean) {
        _page.value = isMemberService
        _currentTab.value = if (isMemberService) 0 else 1
    }

    fun setPageStateEdit(isEdit: Boolean) {
        _pageStateEdit.value = isEdit
    }

    fun setSelectedAllPressed(isPressed: Boolean) {
        _isSelectedAllPressed.value = isPressed
    }

    fun setCancelEditModePressed(isPressed: Boolean) {
        _isCancelEditModePressed.value = isPressed
    }

    /**
     * The value is wrapped in an Event so a selection signal is handled once, not replayed when a
     * list observes again.
     */
    fun selectedData(isPageDataSelected: Boolean) {
        _dataSelected.value = Event(isPageDataSelected)
    }

    /**
     * The ID is read again from the current token on every call. orEmpty turns a null result into
     * a non-null String for the use cases.
     */
    private fun oneId() = JWTUtil.getOneId(ApiSharedPreferenceStore.getInstance().accessToken).orEmpty()

    fun getInboxData() = vmsLaunch {
        getInboxListUseCase(oneId()).handleResult {
            // A null response or a missing list becomes an empty list, so a tab is cleared rather
            // than left holding old items.
            val services = it?.services.orEmpty().map { it.toItem() }
            val events = it?.events.orEmpty().map { it.toItem() }
            // Unread counts come from each item's isRead flag. For example, three campaign
            // messages with one read give the campaign tab an unread count of 2. The Inbox takes
            // the events first, then the services.
            _retriveInbox.value = Event(
                Inbox(events, events.count { !it.isRead }, services, services.count { !it.isRead })
            )
            // Each tab's list gets its own Event, separate from the combined Inbox that carries
            // the counts.
            _serviceList.value = Event(services)
            _eventMsgList.value = Event(events)
        }
    }

    /**
     * Deletes the marked messages; the result is posted on failure too (false), so the page
     * leaves edit mode and reloads either way.
     */
    fun deleteInbox(items: MutableList<InboxServiceItem>) = vmsLaunch {
        // Each marked item becomes an InboxRow of its type and id, and a null id is sent as an
        // empty String.
        deleteInboxMessageUseCase(
            UpdateReadParameter(oneId(), items.map { InboxRow(it.type, it.id.orEmpty()) })
        ).handleResult(
            onError = {
                handleExceptions(it)
                _deleteResult.value = Event(false)
            }
        ) {
            // A null success value posts false; only an explicit true reports a successful delete.
            _deleteResult.value = Event(it == true)
        }
    }

    /**
     * Runs without the loading indicator, so refreshing the badge does not block the screen.
     */
    fun getUnreadByTpiMiddleApi() = vmsLaunchWithoutLoading {
        getUnreadCountByTpiMiddleApiUseCase(Unit).handleResult {
            _unread.value = Event(it)
        }
    }

    /**
     * Fields are passed by position in InboxServiceItem's constructor order, so the two lists must
     * stay aligned. The literal false fills isOpenPrivacyDialog. checkToDel keeps its default
     * false, so no loaded message starts marked for deletion.
     */
    private fun InboxData.InboxService.toItem() = InboxServiceItem(
        id, type, title, body, pushDate, isRead, detailUrl, isCarOwner, adType, btnText, event,
        actionLink, isCoupon, sprayPaintLink, false, externalUrl, licsno, sprayLicsno
    )
}
