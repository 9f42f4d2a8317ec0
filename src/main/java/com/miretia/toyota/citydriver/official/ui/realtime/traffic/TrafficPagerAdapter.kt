/*
 * Feeds a ViewPager2 from a list of BaseFragment pages filled by initPager. It reports the list
 * size as the page count and hands back the stored fragment for each position.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.traffic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.miretia.toyota.citydriver.official.base.BaseFragment

/**
 * Pager adapter for [BaseFragment].
 */
class TrafficPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Empty until initPager runs, so the pager shows no pages before then. Each call appends, so
     * calling it twice lists every page twice.
     */
    private val _pages: MutableList<BaseFragment> = mutableListOf()

    fun initPager(fragments: List<BaseFragment>) {
        _pages.addAll(fragments)
    }

    override fun getItemCount(): Int {
        return _pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return _pages[position]
    }
}
