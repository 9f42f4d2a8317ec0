/*
 * Loads the group-company app list through its use case and exposes it as GroupAppItems for the
 * screen. The nested Factory builds the model with that use case over the member repository and
 * the IO dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.GetGroupAppsUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher

class GroupAppsViewModel(
    private val getGroupAppsUseCase: GetGroupAppsUseCase
) : BaseViewModel() {

    /**
     * There is no initial value, so observers receive nothing until the first successful load.
     */
    private val _items = MutableLiveData<List<GroupAppItem>>()
    val items: LiveData<List<GroupAppItem>> = _items

    /**
     * Loads the group-company apps ("api/group-apps/android") and shows them as list items.
     */
    fun getData() = vmsLaunch {
        getGroupAppsUseCase(Unit).handleResult {
            // Each app keeps its name, URL and picture URL, in the order received.
            _items.value = it.map { app -> GroupAppItem(app.name, app.url, app.picUrl) }
        }
    }

    class Factory(
        private val apiSharedStore: ApiSharedPreferenceStore,
        private val memberRepository: MemberRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory only serves GroupAppsViewModel.
            return GroupAppsViewModel(GetGroupAppsUseCase(memberRepository, ioDispatcher)) as T
        }
    }
}
