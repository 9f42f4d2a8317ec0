/*
 * Shows consumption records and point records as two tabs over a ViewPager2 with swiping turned
 * off, so pages change only through the tab bar or the activity-scoped PointRecordViewModel.
 * initView builds the pager adapter and the tab titles. When the fragment is opened from parking
 * settings, initView also retitles the host ParkingInfoActivity toolbar and hides its buttons.
 * initObserves selects whichever tab the view model's page value names. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPointRecordBinding
import com.miretia.toyota.citydriver.official.ui.main.point.record.consume.ConsumeRecordsFragment
import com.miretia.toyota.citydriver.official.ui.main.point.record.list.PointRecordListFragment
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoActivity
import com.miretia.toyota.citydriver.official.ui.parking.setting.SettingFragment

class PointRecordFragment : BaseFragment() {
    private var _binding: FragmentPointRecordBinding? = null

    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the activity, so another fragment in the same activity can switch this
     * fragment's tab through setPage.
     */
    override val model: PointRecordViewModel by activityViewModels()

    private lateinit var pageAdapter: FragmentStateAdapter

    override fun initView() {
        pageAdapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = PAGE_COUNT

            override fun createFragment(position: Int): Fragment {
                // Only the consumption page receives the user id; if the arguments or the key are
                // missing, it gets an empty string.
                val mochiUserId: String = if (arguments != null){
                    requireArguments().getString(SettingFragment.MOCHI_USER_ID, "")
                } else {
                    ""
                }
                // Positions come from 0 until PAGE_COUNT, so only 0 and 1 occur; any other value
                // throws.
                return when (position) {
                    PointRecordViewModel.PAGE_CONSUMPTION -> ConsumeRecordsFragment.newInstance(mochiUserId)
                    PointRecordViewModel.PAGE_POINT -> PointRecordListFragment.newInstance()
                    else -> throw RuntimeException("Unexpected position:$position")
                }
            }
        }
        with(binding) {
            viewpager.apply {
                adapter = pageAdapter
                // Swiping is disabled, so only a tab tap or a page value moves the pager.
                isUserInputEnabled = false
            }

            // Indices must line up with the page constants: 0 is consumption and 1 is point.
            val titles = arrayOf(
                getString(R.string.consumption_record),
                getString(R.string.point_record_tab_title_right)
            )

            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }

        arguments?.let {
            // The host is cast to ParkingInfoActivity only when this flag is true; under any other
            // activity, a true flag throws ClassCastException.
            if (requireArguments().getBoolean("FROM_PARKING_SETTING", false)) {
                (activity as ParkingInfoActivity).toolbarParkingInfo.also {
                    it.toolbarTitle.text = getString(R.string.consumption_record)
                    it.cardSetting.visibility = View.GONE // hidden setting button
                    it.search.visibility = View.GONE // hidden search button
                }
            }
        }
    }

    override fun initObserves() {
        // getTabAt returns null for a page outside 0..1, so such values are ignored; selecting a
        // tab also moves the pager through the mediator.
        model.page.observe(viewLifecycleOwner) { page ->
            binding.tabLayout.getTabAt(page)?.select()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPointRecordBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view hierarchy from being held.
        _binding = null
    }

    companion object {
        /**
         * Must equal the number of titles and page constants, or titles[position] goes out of
         * bounds.
         */
        private const val PAGE_COUNT = 2
    }
}
