package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.miretia.toyota.citydriver.official.R

/**
 * The inbox tabs' titles, by tab index (member service, then campaign info).
 */
val TAB_TITLES = arrayOf(
    R.string.inbox_tab_member_service,
    R.string.inbox_tab_campaign_info
)

/**
 * Pager adapter for the inbox tabs' [InboxMessageHolderFragment]s.
 */
class SectionsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val _pages: MutableList<Fragment> = mutableListOf()

    fun initPager(fragments: List<Fragment>) {
        _pages.addAll(fragments)
    }

    override fun getItemCount(): Int {
        return _pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return _pages[position]
    }
}
